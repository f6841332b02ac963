/*
 * Binds ReceiverAddressActivity's four view fields to views in its layout and sends clicks on the
 * region row to the activity's OnClick method. unbind undoes both and can run only once per
 * binding, because target is cleared on the first call.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class ReceiverAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiverAddressActivity target;

    private View areanameLlView;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public ReceiverAddressActivity_ViewBinding(ReceiverAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceiverAddressActivity_ViewBinding(final ReceiverAddressActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another type, and the quoted
        // description names the field in that error.
        target.areaname = Utils.findRequiredViewAsType(source, R.id.areaname, "field 'areaname'", TextView.class);
        target.manual_areaname = Utils.findRequiredViewAsType(source, R.id.manual_areaname, "field 'manual_areaname'", EditText.class);
        target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", EditText.class);
        target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", EditText.class);
        View view;
        // The row is not stored on the activity. It is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.areaname_ll, "method 'OnClick'");
        areanameLlView = view;
        // The debouncing listener collapses rapid repeat taps into one call of target.OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiverAddressActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaname = null;
        target.manual_areaname = null;
        target.contact_name = null;
        target.contact_phone = null;

        areanameLlView.setOnClickListener(null);
        areanameLlView = null;

        // The subclass clears its own bindings before the base class releases its own.
        super.unbind();
    }
}
