/*
 * Wires PersonalFragment to its layout. The constructor looks up three header views and fourteen
 * clickable rows in the given root view. Each row gets a debouncing listener that hands the
 * clicked view to the fragment's onClick, so the fragment tells rows apart by view id. Each row
 * view is kept in a field so unbind can detach its listener. unbind may run once: it clears the
 * fragment's fields and listeners, then hands over to the superclass binding.
 */
package com.ralvario.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.widget.CircleImageView;

/**
 * Binds PersonalFragment's header views and sends the clicks of the header and of every entry row
 * to onClick; the superclass binds the BaseFragment fields.
 */
public class PersonalFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null once unbind has run; a second unbind is detected by this being null.
   */
  private PersonalFragment target;

  private View userLlClick;

  private View personalDataClick;

  private View newsClick;

  private View myCurriculumClick;

  private View myOrderClick;

  private View myEnshrineClick;

  private View myNoteClick;

  private View myQuestionClick;

  private View myLibraryClick;

  private View myMockClick;

  private View myDataClick;

  private View settingClick;

  private View helpCenterClick;

  private View customerServiceClick;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    // The base binding fills BaseFragment's own fields first, from the same root view.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these ids fails at bind time rather than on first use.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    userLlClick = bindClick(source, R.id.user_ll, target);
    personalDataClick = bindClick(source, R.id.personal_data, target);
    newsClick = bindClick(source, R.id.news, target);
    myCurriculumClick = bindClick(source, R.id.my_curriculum, target);
    myOrderClick = bindClick(source, R.id.my_order, target);
    myEnshrineClick = bindClick(source, R.id.my_enshrine, target);
    myNoteClick = bindClick(source, R.id.my_note, target);
    myQuestionClick = bindClick(source, R.id.my_question, target);
    myLibraryClick = bindClick(source, R.id.my_library, target);
    myMockClick = bindClick(source, R.id.my_mock, target);
    myDataClick = bindClick(source, R.id.my_data, target);
    settingClick = bindClick(source, R.id.setting, target);
    helpCenterClick = bindClick(source, R.id.help_center, target);
    customerServiceClick = bindClick(source, R.id.customer_service, target);
  }

  /**
   * Does the same work for all fourteen rows. It finds the required view, throwing when the id is
   * absent, and installs a DebouncingOnClickListener that drops a click arriving right after
   * another. The listener passes the view itself on, so target.onClick can switch on its id. The
   * returned view is what unbind later clears.
   */
  private static View bindClick(View source, int id, final PersonalFragment target) {
    View view = Utils.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.phone = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the row
    // views no longer hold it.
    userLlClick.setOnClickListener(null);
    userLlClick = null;
    personalDataClick.setOnClickListener(null);
    personalDataClick = null;
    newsClick.setOnClickListener(null);
    newsClick = null;
    myCurriculumClick.setOnClickListener(null);
    myCurriculumClick = null;
    myOrderClick.setOnClickListener(null);
    myOrderClick = null;
    myEnshrineClick.setOnClickListener(null);
    myEnshrineClick = null;
    myNoteClick.setOnClickListener(null);
    myNoteClick = null;
    myQuestionClick.setOnClickListener(null);
    myQuestionClick = null;
    myLibraryClick.setOnClickListener(null);
    myLibraryClick = null;
    myMockClick.setOnClickListener(null);
    myMockClick = null;
    myDataClick.setOnClickListener(null);
    myDataClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    helpCenterClick.setOnClickListener(null);
    helpCenterClick = null;
    customerServiceClick.setOnClickListener(null);
    customerServiceClick = null;

    // Called last, so the base binding clears BaseFragment's fields after this class has cleared
    // its own.
    super.unbind();
  }
}
