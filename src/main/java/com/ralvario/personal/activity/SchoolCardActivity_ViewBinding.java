/*
 * Connects SchoolCardActivity to its layout: the constructor looks up each annotated view in the
 * source view and stores it on the activity, then attaches click listeners that forward five views
 * to the activity's single OnClick handler. unbind reverses this, clearing the fields and
 * detaching the listeners before letting the base binding release its own part.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.recycle.CustomRecyclerView;

public class SchoolCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolCardActivity target;

  /**
   * Each of these five fields keeps one clickable view found in the constructor, so unbind can
   * detach its listener.
   */
  private View view2131297553;

  private View view2131297185;

  private View view2131297182;

  private View view2131296559;

  private View view2131297084;

  public SchoolCardActivity_ViewBinding(SchoolCardActivity target) {
    // Binding an activity without an explicit root searches its window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolCardActivity_ViewBinding(final SchoolCardActivity target, View source) {
    // The base binding is constructed first with the same target and source; its unbind is called
    // last, so the two run in reverse order.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message, so a layout change shows up at bind time.
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
    target.identitycard = Utils.findRequiredViewAsType(source, R.id.identitycard, "field 'identitycard'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    target.zhuanye = Utils.findRequiredViewAsType(source, R.id.zhuanye, "field 'zhuanye'", EditText.class);
    target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", EditText.class);
    target.zhuanyelevel = Utils.findRequiredViewAsType(source, R.id.zhuanyelevel, "field 'zhuanyelevel'", EditText.class);
    target.studytime = Utils.findRequiredViewAsType(source, R.id.studytime, "field 'studytime'", TextView.class);
    target.studyexpr_recycler = Utils.findRequiredViewAsType(source, R.id.studyexpr_recycler, "field 'studyexpr_recycler'", CustomRecyclerView.class);
    target.examexpr_recycler = Utils.findRequiredViewAsType(source, R.id.examexpr_recycler, "field 'examexpr_recycler'", CustomRecyclerView.class);
    target.practiceexpr_content = Utils.findRequiredViewAsType(source, R.id.practiceexpr_content, "field 'practiceexpr_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xueli_ll, "method 'OnClick'");
    view2131297553 = view;
    // The debouncing listener drops extra clicks that arrive before the first one is handled, so a
    // double tap on save sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.studytime_ll, "method 'OnClick'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.studyexpr, "method 'OnClick'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examexpr, "method 'OnClick'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolCardActivity target = this.target;
    // target is nulled first, making unbind single-use; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realname = null;
    target.identitycard = null;
    target.phone = null;
    target.xueli = null;
    target.zhuanye = null;
    target.english = null;
    target.zhuanyelevel = null;
    target.studytime = null;
    target.studyexpr_recycler = null;
    target.examexpr_recycler = null;
    target.practiceexpr_content = null;

    // Listeners are detached so the views stop holding references to the activity through the
    // forwarding callbacks.
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;

    super.unbind();
  }
}
