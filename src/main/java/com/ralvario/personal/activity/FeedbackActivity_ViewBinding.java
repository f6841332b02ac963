/*
 * Binds a FeedbackActivity's fields to its layout and routes clicks on the four category views
 * through debounced listeners to onClick. Each category view is looked up once, cast to TextView
 * for its field, and kept in its own holder field so unbind can remove its listener. The text box
 * and photo grid are bound without listeners. unbind clears the activity's fields first, then the
 * listeners, then calls the parent, and it fails if called twice.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.PhotoGridView;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Holds the suggest view. The next three fields hold the error, other and gensee views in the
   * same way, each used only by unbind.
   */
  private View view2131297195;

  private View view2131296552;

  private View view2131296901;

  private View view2131296607;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view serves as both a field and a click source. The description names both uses, so
    // a lookup failure reports them together.
    view = Utils.findRequiredView(source, R.id.suggest, "field 'suggest' and method 'onClick'");
    target.suggest = Utils.castView(view, R.id.suggest, "field 'suggest'", TextView.class);
    view2131297195 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so one press
    // selects a category only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'onClick'");
    target.error = Utils.castView(view, R.id.error, "field 'error'", TextView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onClick'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gensee, "field 'gensee' and method 'onClick'");
    target.gensee = Utils.castView(view, R.id.gensee, "field 'gensee'", TextView.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoGridView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggest = null;
    target.error = null;
    target.other = null;
    target.gensee = null;
    target.content = null;
    target.photo = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which
    // reference the activity.
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;

    super.unbind();
  }
}
