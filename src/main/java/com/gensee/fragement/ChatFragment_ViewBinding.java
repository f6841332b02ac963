/*
 * Binds ChatFragment's chat view after the base binding has bound its own fields. Unbinding runs
 * in the reverse order: this binding clears its field first and then hands over to the base
 * unbind.
 */
package com.gensee.fragement;

import android.view.View;

import butterknife.internal.Utils;

import com.gensee.view.GSImplChatView;
import com.ralvario.R;
import com.ralvario.base.BaseFragment_ViewBinding;

/**
 * Binds the chat view of ChatFragment on top of the base binding.
 */
public class ChatFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChatFragment target;

    public ChatFragment_ViewBinding(ChatFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a GSImplChatView; the
        // quoted text names the field in the error.
        target.mGSImplChatView = Utils.findRequiredViewAsType(source, R.id.impchatview, "field 'mGSImplChatView'", GSImplChatView.class);
    }

    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGSImplChatView = null;

        super.unbind();
    }
}
