/*
 * Binds RegisterActivity's six view fields and routes clicks on six views to its onClick method
 * through debouncing listeners. agreement and serviceAgreement are both fields and click targets,
 * so each is looked up once, cast into the field and given a listener. The other four clickable
 * views are held only here. unbind clears the fields, detaches every listener and throws if called
 * twice.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.PhoneSmsView;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RegisterActivity target;

    /**
     * These six references exist only so unbind can detach their listeners. Two of them point to
     * the same views as the agreement and serviceAgreement fields.
     */
    private View agreementView;
    private View serviceAgreementView;
    private View registerView;
    private View shortcutView;
    private View forgetView;
    private View privacyView;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
        target.passwrod = Utils.findRequiredViewAsType(source, R.id.passwrod, "field 'passwrod'", EditText.class);
        target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", PhoneSmsView.class);
        View view;
        // The view is found once and then cast with castView, so the field and the click listener
        // share the same lookup. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
        target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", ImageView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.serviceAgreement, "field 'serviceAgreement' and method 'onClick'");
        target.serviceAgreement = Utils.castView(view, R.id.serviceAgreement, "field 'serviceAgreement'", TextView.class);
        serviceAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // register, shortcut, forget and privacy are only click targets. Their views are kept in
        // this class and not on the activity.
        view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
        registerView = view;
        // All six listeners call the same onClick, which branches on the view id. Debouncing
        // collapses rapid repeat taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shortcut, "method 'onClick'");
        shortcutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.phone_code = null;
        target.passwrod = null;
        target.send_code = null;
        target.agreement = null;
        target.serviceAgreement = null;

        // Each of the six listeners is removed before its reference is dropped, so the views stop
        // calling into the activity.
        agreementView.setOnClickListener(null);
        agreementView = null;
        serviceAgreementView.setOnClickListener(null);
        serviceAgreementView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        shortcutView.setOnClickListener(null);
        shortcutView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;

        // The base binding is released last, after this class's fields and listeners are cleared.
        super.unbind();
    }
}
