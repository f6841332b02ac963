/*
 * Connects OfflineCurriculumActivity to its layout. The list and the edit bar are looked up by id,
 * and the select-all and delete buttons get debounced listeners that both call the activity's
 * onClick, which tells them apart by view id. The two clickable views are kept only so that unbind
 * can detach their listeners after nulling the activity's fields.
 */
package com.ralvario.curriculum.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.selectdelete.SelectDeleteView;

/**
 * Binds OfflineCurriculumActivity's list and edit bar and routes the select-all and delete clicks
 * to its onClick.
 */
public class OfflineCurriculumActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfflineCurriculumActivity target;

  private View allSelectClick;

  private View deleteClick;

  public OfflineCurriculumActivity_ViewBinding(OfflineCurriculumActivity target) {
    // With no explicit root, the lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCurriculumActivity_ViewBinding(final OfflineCurriculumActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup checks only the raw SelectDeleteView class; the type argument declared on the
    // activity's field is not checked.
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", SelectDeleteView.class);
    // delete_select is bound as a plain View, since the activity only toggles its visibility.
    target.delete_select = Utils.findRequiredView(source, R.id.delete_select, "field 'delete_select'");
    view = Utils.findRequiredView(source, R.id.all_select, "field 'all_select' and method 'onClick'");
    target.all_select = Utils.castView(view, R.id.all_select, "field 'all_select'", TextView.class);
    allSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete button has no field in the activity, only the click handler, so the view is kept
    // here just for unbind.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineCurriculumActivity target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select = null;
    target.delete_select = null;
    target.all_select = null;

    allSelectClick.setOnClickListener(null);
    allSelectClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;

    super.unbind();
  }
}
