/*
 * Puts the views of a TikuHomeFragment's layout into its fields once the base binding has run, and
 * clears them on unbind. The constructor calls super first, so base-class views are bound before
 * these six. unbind nulls these fields and then hands over to the base unbind. unbind works only
 * once: a second call finds target null and throws.
 */
package com.ralvario.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.widget.CircleProgressBar;

public class TikuHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TikuHomeFragment target;

  public TikuHomeFragment_ViewBinding(TikuHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class; the quoted text
    // names the field in that error.
    target.grid = Utils.findRequiredViewAsType(source, R.id.entrance_grid, "field 'grid'", CustomRecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    TikuHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
    target.right = null;
    target.total = null;
    target.progress = null;
    target.progress_tv = null;
    target.tablayout = null;

    super.unbind();
  }
}
