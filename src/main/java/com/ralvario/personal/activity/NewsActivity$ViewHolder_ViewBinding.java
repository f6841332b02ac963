/*
 * Attaches the title, time and content views of one news row to a NewsActivity.ViewHolder and
 * later detaches them. The content view must be a WordImgTextView, and it is stored in the holder
 * field contet. unbind clears the holder's three fields and may run only once.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.widget.WordImgTextView;

public class NewsActivity$ViewHolder_ViewBinding implements Unbinder {
  private NewsActivity.ViewHolder target;

  @UiThread
  public NewsActivity$ViewHolder_ViewBinding(NewsActivity.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The view id is content while the field is contet; the string names the field so that a
    // failed lookup reports it.
    target.contet = Utils.findRequiredViewAsType(source, R.id.content, "field 'contet'", WordImgTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.contet = null;
  }
}
