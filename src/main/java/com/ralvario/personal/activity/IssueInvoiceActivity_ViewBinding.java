/*
 * Binds IssueInvoiceActivity's annotated fields to views under a root view and routes clicks on
 * the two checkboxes, the type field and the submit button to its OnClick. The four clickable
 * views are kept so unbind can detach their listeners. unbind then nulls every bound field in the
 * activity and calls the base binding's unbind. Every lookup goes through the required-view
 * helpers, so a missing or wrongly typed view fails during construction with the quoted field
 * description.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class IssueInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; clearing it is what makes a second unbind call throw.
   */
  private IssueInvoiceActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View typeRb1View;
  private View typeRb2View;
  private View typeView;
  private View submitView;

  public IssueInvoiceActivity_ViewBinding(IssueInvoiceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public IssueInvoiceActivity_ViewBinding(final IssueInvoiceActivity target, View source) {
    // The base binding runs before any field of this activity is assigned.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type_rb1, "field 'type_rb1' and method 'OnClick'");
    target.type_rb1 = Utils.castView(view, R.id.type_rb1, "field 'type_rb1'", AppCompatCheckBox.class);
    typeRb1View = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, which limits
    // double toggles and duplicate submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_rb2, "field 'type_rb2' and method 'OnClick'");
    target.type_rb2 = Utils.castView(view, R.id.type_rb2, "field 'type_rb2'", AppCompatCheckBox.class);
    typeRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'OnClick'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.identifyNumber = Utils.findRequiredViewAsType(source, R.id.identifyNumber, "field 'identifyNumber'", EditText.class);
    target.identifyNumber_ll = Utils.findRequiredView(source, R.id.identifyNumber_ll, "field 'identifyNumber_ll'");
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.email_ll = Utils.findRequiredView(source, R.id.email_ll, "field 'email_ll'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
    target.desc_ll = Utils.findRequiredView(source, R.id.desc_ll, "field 'desc_ll'");
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.address_ll = Utils.findRequiredView(source, R.id.address_ll, "field 'address_ll'");
    target.o_bank = Utils.findRequiredViewAsType(source, R.id.o_bank, "field 'o_bank'", EditText.class);
    target.o_bank_ll = Utils.findRequiredView(source, R.id.o_bank_ll, "field 'o_bank_ll'");
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.bank_ll = Utils.findRequiredView(source, R.id.bank_ll, "field 'bank_ll'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.phone_ll = Utils.findRequiredView(source, R.id.phone_ll, "field 'phone_ll'");
    // Submit has no field in the activity, only a click handler, so only its view is looked up and
    // kept.
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueInvoiceActivity target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_rb1 = null;
    target.type_rb2 = null;
    target.title = null;
    target.type = null;
    target.money = null;
    target.identifyNumber = null;
    target.identifyNumber_ll = null;
    target.email = null;
    target.email_ll = null;
    target.desc = null;
    target.desc_ll = null;
    target.address = null;
    target.address_ll = null;
    target.o_bank = null;
    target.o_bank_ll = null;
    target.bank = null;
    target.bank_ll = null;
    target.phone = null;
    target.phone_ll = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    typeRb1View.setOnClickListener(null);
    typeRb1View = null;
    typeRb2View.setOnClickListener(null);
    typeRb2View = null;
    typeView.setOnClickListener(null);
    typeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
