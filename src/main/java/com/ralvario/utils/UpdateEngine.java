/*
 * Checks the server for a newer app version and either tells an optional listener the app is
 * current or shows an UpdateDialog tied to the host activity. The dialog is created in the
 * constructor and released by onDestroy. A response that arrives after onDestroy finds the dialog
 * null and shows nothing.
 */
package com.ralvario.utils;

import com.ralvario.base.dialog.UpdateDialog;
import com.ralvario.bean.AppVersionResp;
import com.ralvario.main.MainActivity;
import com.ralvario.main.MainTypeActivity;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

public class UpdateEngine {

    private UpdateDialog updateDialog;
    private UpdateListener listener;
    private RetrofitExampleInterface exampleInterface;

    public UpdateEngine(RetrofitExampleInterface exampleInterface) {
        this.exampleInterface = exampleInterface;
        updateDialog = new UpdateDialog(exampleInterface.getActivityExample());
    }

    /**
     * 检查更新，如果有新版本则弹出升级对话框
     */
    public void start() {
        // A server version not above the built-in number counts as current and reaches only the
        // listener, if one is set. A higher version opens the dialog instead.
        RetrofitService.getInstance().getUpdateInfo(new RetrofitObserver<AppVersionResp>(exampleInterface) {

            @Override
            public void onSucess(AppVersionResp resp) {
                // 281 为当前应用版本号
                if (281 >= resp.getVersion()) {
                    if (listener != null) {
                        listener.newest();
                    }
                } else {
                    if (updateDialog != null) {
                        // The second argument is true only when the host is a main screen (the
                        // check at start), so an optional update shows at most once a day there.
                        if (exampleInterface.getActivityExample() instanceof MainActivity || exampleInterface.getActivityExample() instanceof MainTypeActivity){
                            updateDialog.showUpdate(resp,true);
                        }else{
                            updateDialog.showUpdate(resp,false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Dismisses a visible dialog before dropping the reference, so the host activity is not
     * destroyed while the dialog's window is still showing.
     */
    public void onDestroy() {
        if (updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        updateDialog = null;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public interface UpdateListener {
        void newest();
    }

}
