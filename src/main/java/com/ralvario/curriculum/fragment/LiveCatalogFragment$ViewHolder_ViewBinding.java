/*
 * Fills the three view fields of a LiveCatalogFragment.ViewHolder from its row view on
 * construction, and nulls them in unbind, which may run only once.
 */
package com.ralvario.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.recycle.CustomRecyclerView;

public class LiveCatalogFragment$ViewHolder_ViewBinding implements Unbinder {
  private LiveCatalogFragment.ViewHolder target;

  public LiveCatalogFragment$ViewHolder_ViewBinding(LiveCatalogFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The optional lookup leaves time null when the inflated row lacks that id, which is why
    // setContent null-checks it; play and live_recycler must exist.
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    target.live_recycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'live_recycler'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveCatalogFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.play = null;
    target.live_recycler = null;
  }
}
