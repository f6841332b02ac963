/*
 * Looks up the detail screen's cover image, text fields, source widget, read button and catalogue
 * list in the given view tree and stores them on the activity. Taps on the read button are then
 * sent to the activity's onClick. unbind reverses this: it clears every stored view, detaches the
 * click listener and hands over to the base binding.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.WordImgTextView;

/**
 * Binds LibraryDetailsActivity's book views and catalogue and routes the read button to its onClick.
 */
public class LibraryDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LibraryDetailsActivity target;

  /**
   * Kept only so that unbind can remove the listener from the read button.
   */
  private View readClick;

  public LibraryDetailsActivity_ViewBinding(LibraryDetailsActivity target) {
    // Without an explicit root, views are searched for in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LibraryDetailsActivity_ViewBinding(final LibraryDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.presser = Utils.findRequiredViewAsType(source, R.id.presser, "field 'presser'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.src = Utils.findRequiredViewAsType(source, R.id.src, "field 'src'", WordImgTextView.class);
    // The read button is looked up once and used both as the read field and as the click source;
    // castView only checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.read, "field 'read' and method 'onClick'");
    target.read = Utils.castView(view, R.id.read, "field 'read'", TextView.class);
    readClick = view;
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", CustomRecyclerView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LibraryDetailsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.author = null;
    target.presser = null;
    target.subject = null;
    target.src = null;
    target.read = null;
    target.catalog = null;

    readClick.setOnClickListener(null);
    readClick = null;

    super.unbind();
  }
}
