/*
 * Connects ServiceAgreementActivity's fields and clicks to its inflated layout. The constructor
 * looks up seven views by id and casts them into the activity's fields. It then attaches a
 * debounced click listener to the area row and to the agree view, and both forward to the
 * activity's OnClick. The two clicked views are kept in fields so unbind can detach their
 * listeners. unbind then clears every field it set and hands off to the base binding, and it can
 * succeed only once per binding.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.WordImgTextView;

public class ServiceAgreementActivity_ViewBinding extends BaseActivity_ViewBinding{
    private ServiceAgreementActivity target;
    /**
     * Held only so unbind can remove the listener set on it; the same holds for agreeClick.
     */
    private View areanameLlClick;
    private View agreeClick;

    public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
        // Binds against the window's decor view, so an id anywhere in the activity's window
        // resolves.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceAgreementActivity_ViewBinding(final ServiceAgreementActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view has another type, and
        // the quoted text names the field in that error, so a layout change fails here at bind
        // time.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
        target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", EditText.class);
        target.areaname = Utils.findRequiredViewAsType(source, R.id.areaname, "field 'areaname'", TextView.class);
        target.manual_areaname = Utils.findRequiredViewAsType(source, R.id.manual_areaname, "field 'manual_areaname'", EditText.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", WordImgTextView.class);
        view =   Utils.findRequiredView(source,R.id.areaname_ll, "method 'OnClick'");
        areanameLlClick = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a fast double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.agree, "method 'OnClick'");
        agreeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceAgreementActivity target = this.target;
        // A second unbind finds target already null and throws, because the field is cleared right
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name = null;
        target.idcard = null;
        target.contact_phone = null;
        target.areaname = null;
        target.manual_areaname = null;
        target.company = null;
        target.content_tv = null;
        // Removing the listeners means the views no longer reach the activity through the
        // anonymous classes.
        areanameLlClick.setOnClickListener(null);
        areanameLlClick = null;
        agreeClick.setOnClickListener(null);
        agreeClick = null;
        super.unbind();
    }
}
