/*
 * Shows a student QQ group number from an OrderEntryQQBean in a dialog that Back and outside taps
 * cannot close, with three actions: join the group through AppUtils, copy the number to the
 * clipboard, or confirm the join. Confirming opens a TitleDialog whose OK button calls hasAdd on
 * the server. Within this class, only a "Y" reply dismisses the dialog.
 */
package com.ralvario.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.OrderEntryQQBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.AppUtils;
import com.ralvario.utils.ToastUtil;

public class OrderEntryQQDialog extends BaseDialog {

    @BindView(R.id.content)
    TextView content;

    /**
     * Supplies the number that is shown and copied, the join key, and the id sent on confirmation;
     * it must be non-null before show or onClick runs.
     */
    private OrderEntryQQBean qqBean;

    private ClipboardManager clipboardManager;

    public OrderEntryQQDialog(Activity activity, OrderEntryQQBean qqBean) {
        super(activity);
        this.qqBean = qqBean;
    }

    @Override
    public void initView() {
        setCancelable(false);
        // The clipboard service is fetched once here and reused by the copy button.
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void show() {
        super.show();
        // The %1$s placeholder takes the group number from getQq(), and it is filled in again on
        // every show.
        content.setText(String.format("学员QQ群号：%1$s", qqBean.getQq()));
    }

    @OnClick({R.id.join, R.id.complete, R.id.copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join:
                AppUtils.joinQQGroup(getContext(), qqBean.getAndroidAdd());
                break;
            case R.id.complete:
                new TitleDialog(activity).setMessage("确认已经加入学员qq群").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RetrofitService.getInstance().hasAdd(qqBean.getId(), new RetrofitObserver<String>() {
                            @Override
                            public void onSucess(String result) {
                                // Any reply other than exactly "Y", including null or empty, keeps
                                // the dialog open and asks the user to retry; a network failure
                                // shows the server message instead.
                                if (!TextUtils.isEmpty(result) && result.equals("Y")) {
                                    OrderEntryQQDialog.this.dismiss();
                                } else {
                                    ToastUtil.toast(activity, "确认失败，请重试");
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toast(activity, msg);
                            }
                        });
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.copy:

                // Copies the bare group number under the label "studentQQ".
                ClipData clipData = ClipData.newPlainText("studentQQ", qqBean.getQq());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.toast(activity, "复制成功");
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_order_entry_qq;
    }
}
