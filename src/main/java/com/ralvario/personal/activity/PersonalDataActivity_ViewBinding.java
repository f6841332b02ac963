/*
 * Connects PersonalDataActivity to its layout. It fills eleven view fields and routes clicks from
 * eight views to the activity's onClick. Three of the clickable views are also stored as fields,
 * because the activity changes their visibility. Each clickable view is kept in a private field so
 * unbind can detach its listener. unbind then clears every activity field before releasing the
 * base binding.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.CircleImageView;

public class PersonalDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses it to refuse a second call.
   */
  private PersonalDataActivity target;

  /**
   * Each of these eight fields holds one clickable view, so unbind can remove the listener that
   * refers to the activity.
   */
  private View view2131297180;

  private View view2131297096;

  private View view2131296462;

  private View view2131296632;

  private View view2131296860;

  private View view2131297132;

  private View view2131296946;

  private View view2131297035;

  /**
   * Uses the window's decor view as the root, so ids are searched for across the whole window.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the requested type. The quoted
    // text names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.sexName = Utils.findRequiredViewAsType(source, R.id.sexName, "field 'sexName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The same view is both stored in the activity's study_plan field and given a click listener,
    // so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.study_plan, "field 'study_plan' and method 'onClick'");
    target.study_plan = view;
    view2131297180 = view;
    // The debouncing wrapper ignores clicks until the main loop re-enables them, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider lines are only fields. The activity shows and hides them but never reacts to
    // clicks on them.
    target.study_plan_line = Utils.findRequiredView(source, R.id.study_plan_line, "field 'study_plan_line'");
    view = Utils.findRequiredView(source, R.id.school_roll, "field 'school_roll' and method 'onClick'");
    target.school_roll = view;
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coaching_agreement, "field 'coaching_agreement' and method 'onClick'");
    target.coaching_agreement = view;
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.school_roll_line = Utils.findRequiredView(source, R.id.school_roll_line, "field 'school_roll_line'");
    target.coaching_agreement_line = Utils.findRequiredView(source, R.id.coaching_agreement_line, "field 'coaching_agreement_line'");
    // head_ll and the rows after it have no field in the activity. They are kept here only so
    // their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onClick'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickName_ll, "method 'onClick'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexName_ll, "method 'onClick'");
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onClick'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // receiver_address also reaches onClick, which sends it to the address screen.
    view = Utils.findRequiredView(source, R.id.receiver_address, "method 'onClick'");
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Calling unbind again fails here rather than on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after the binding is released.
    target.head = null;
    target.name = null;
    target.nickName = null;
    target.sexName = null;
    target.phone = null;
    target.study_plan = null;
    target.study_plan_line = null;
    target.school_roll = null;
    target.coaching_agreement = null;
    target.school_roll_line = null;
    target.coaching_agreement_line = null;

    // Every clickable view gets a null listener before its reference is dropped.
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;

    // The base binding is released after this subclass has cleared its own bindings.
    super.unbind();
  }
}
