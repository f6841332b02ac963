/*
 * Binds TermTagActivity's eleven views: the title and content text, plus a container view, a
 * heading TextView and a LabelsView for each of the input, output and tool groups. Every lookup is
 * required, so a layout missing any of these ids throws while binding. unbind nulls all eleven
 * fields before the base binding clears its own, and it throws if called twice.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.LabelsView;

public class TermTagActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TermTagActivity target;

  @UiThread
  public TermTagActivity_ViewBinding(TermTagActivity target) {
    // The decor view root lets lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermTagActivity_ViewBinding(TermTagActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Each container is looked up as a plain View because the activity only changes its
    // visibility.
    target.input_view = Utils.findRequiredView(source, R.id.input_view, "field 'input_view'");
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", TextView.class);
    // LabelsView is matched by its raw class, so its type argument is not checked here.
    target.input_content = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'input_content'", LabelsView.class);
    target.output_view = Utils.findRequiredView(source, R.id.output_view, "field 'output_view'");
    target.output = Utils.findRequiredViewAsType(source, R.id.output, "field 'output'", TextView.class);
    target.output_content = Utils.findRequiredViewAsType(source, R.id.output_content, "field 'output_content'", LabelsView.class);
    target.tool_view = Utils.findRequiredView(source, R.id.tool_view, "field 'tool_view'");
    target.tool = Utils.findRequiredViewAsType(source, R.id.tool, "field 'tool'", TextView.class);
    target.tool_content = Utils.findRequiredViewAsType(source, R.id.tool_content, "field 'tool_content'", LabelsView.class);
  }

  @Override
  public void unbind() {
    TermTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.input_view = null;
    target.input = null;
    target.input_content = null;
    target.output_view = null;
    target.output = null;
    target.output_content = null;
    target.tool_view = null;
    target.tool = null;
    target.tool_content = null;

    super.unbind();
  }
}
