/*
 * Dialog that shows an invitation line built from a subject and a group. When the join button is
 * pressed, it passes the stored key to the AppUtils group-join helper and closes. Callers chain
 * setKey and setContent, since both return the dialog.
 */
package com.ralvario.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.utils.AppUtils;

/**
 * 加QQ群界面
 */
public class SubscribeDialog extends BaseDialog {
    @BindView(R.id.content)
    TextView content;
    /**
     * Stays null until setKey is called; onClick passes it on as it is.
     */
    private String key;

    public SubscribeDialog(Activity context) {
        super(context);
    }

    @OnClick({R.id.join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join:    //加群
                AppUtils.joinQQGroup(getContext(), key);
                dismiss();
                break;
        }
    }

    @Override
    public int getContentView() {  //设置布局
        return R.layout.dialog_subscribe;
    }

    @Override
    public void initView() {

    }

    public SubscribeDialog setKey(String key) {  //设置key
        this.key = key;
        return this;
    }

    public SubscribeDialog setContent(String subject, String group) {  //设置显示内容
        // %1$s takes the subject and %2$s takes the group. For example, setContent("math", "123")
        // puts math in the first slot and 123 after the colon.
        this.content.setText(String.format("加QQ群领取%1$s历年真题及解析：%2$s", subject, group));
        return this;
    }
}
