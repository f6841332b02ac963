/*
 * Binds the content, video and paper views of LibraryContentFragment on top of the base fragment's
 * bindings, and routes clicks on video and paper to the fragment's OnClick. The two clicked views
 * are also kept in their own fields, so unbind can detach the listeners after the fragment's
 * fields are nulled. unbind clears the fragment fields, removes both listeners, then releases the
 * base bindings; a second call throws.
 */
package com.ralvario.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.widget.WordImgTextView;

public class LibraryContentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LibraryContentFragment target;

  private View videoClickView;
  private View paperClickView;

  public LibraryContentFragment_ViewBinding(final LibraryContentFragment target, View source) {
    super(target, source);

    this.target = target;

    // content must be a WordImgTextView in the layout, or binding fails here.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    View view;
    // The lookup is kept as a plain View so that one object can be both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'OnClick'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, then forwards the view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Repeats the video steps for paper, reusing the same local view variable.
    view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'OnClick'");
    target.paper = Utils.castView(view, R.id.paper, "field 'paper'", TextView.class);
    paperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LibraryContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.video = null;
    target.paper = null;

    // The listeners are removed through the saved views, because target.video and target.paper
    // were already nulled above.
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    paperClickView.setOnClickListener(null);
    paperClickView = null;

    super.unbind();
  }
}
