/*
 * Binds the views of KaFeiActivity's layout onto the activity's fields and routes taps on the
 * submit button to the activity's OnClick method. Unbinding reverses this. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. A missing id or a view of the wrong class makes the lookup throw, naming the field in the
 * message. unbind nulls every field, detaches the submit listener and then lets the base binding
 * clear its own fields; calling it a second time throws.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.widget.NoEmojiEditText;

public class KaFeiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private KaFeiActivity target;
    /**
     * Keeps the submit button only so unbind can detach its listener; the activity itself holds no
     * field for it.
     */
    private View view7f0903a8;

    public KaFeiActivity_ViewBinding(KaFeiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KaFeiActivity_ViewBinding(final KaFeiActivity target, View source) {
        // The base binding runs first so the fields it owns are bound before this class binds the
        // KaFei-specific ones.
        super(target, source);

        this.target = target;

        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.yifu = Utils.findRequiredViewAsType(source, R.id.yifu, "field 'yifu'", TextView.class);
        target.yifu2 = Utils.findRequiredViewAsType(source, R.id.yifu2, "field 'yifu2'", TextView.class);
        target.yingfu = Utils.findRequiredViewAsType(source, R.id.yingfu, "field 'yingfu'", TextView.class);
        target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
        target.jigou = Utils.findRequiredViewAsType(source, R.id.jigou, "field 'jigou'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", NoEmojiEditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", NoEmojiEditText.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", EditText.class);
        // The submit button is fetched as a plain View because only its click is used.
        view7f0903a8 = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
        // The debouncing listener ignores further clicks until the main thread runs the re-enable
        // step it posts after each click, so a quick double tap calls OnClick once.
        view7f0903a8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KaFeiActivity target = this.target;
        // A null target means unbind already ran; throwing turns a repeated unbind into an
        // immediate error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.total = null;
        target.yifu = null;
        target.yifu2 = null;
        target.yingfu = null;
        target.explain = null;
        target.jigou = null;
        target.tv = null;
        target.tv2 = null;
        target.realname = null;
        target.phone = null;
        target.yanzhengma = null;
        target.day = null;

        // The anonymous listener captures target, so it is detached here to stop the button from
        // keeping the activity reachable.
        view7f0903a8.setOnClickListener(null);
        view7f0903a8 = null;

        // The base binding is cleared last, after this class has released everything it bound.
        super.unbind();
    }
}
