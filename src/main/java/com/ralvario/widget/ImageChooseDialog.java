/*
 * A dialog anchored to the bottom of the screen for choosing between camera, gallery and cancel
 * when picking an image. It is built from either a BaseActivity or a BaseFragment, and a
 * PictureSelector is created from that same host. Any click first dismisses the dialog. The camera
 * and gallery choices then ask PermissionUtil for the matching permission through the stored host.
 * Once it is granted, PictureSelectorUtils opens the camera or gallery with a PhotoGridView
 * request code and the current selectionMode, and then the optional OnClickiListener is notified.
 */
package com.ralvario.widget;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseDialog;
import com.ralvario.base.BaseFragment;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.utils.PermissionUtil;
import com.ralvario.utils.PictureSelectorUtils;
import com.ralvario.utils.ToastUtil;

/**
 * 上传图片选择框
 */
public class ImageChooseDialog extends BaseDialog {
    /**
     * The value is passed unchanged to selectionMode() when permission is granted, so a change
     * made before that moment still applies.
     */
    private int selectionMode = 2;
    private OnClickiListener clickListener;
    private BaseFragment fragment;
    private BaseActivity activity;
    private PictureSelector selector;

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public ImageChooseDialog(BaseActivity context) {
        super(context);
        create(context);
    }

    /**
     * The dialog uses the fragment's mActivity as its context, while the selector is built from
     * the fragment itself.
     */
    public ImageChooseDialog(BaseFragment context) {
        super(context.mActivity);
        create(context);
    }

    /**
     * Only one of activity and fragment is set by each constructor; onClick checks activity first.
     */
    public void create(BaseActivity act) {
        activity = act;
        selector = PictureSelector.create(act);
    }

    public void create(BaseFragment act) {
        fragment = act;
        selector = PictureSelector.create(act);
    }

    @Override
    protected void buildSize(int width) {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopDown2UpWindowAnim); //添加动画
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.img_camera, R.id.img_gallary, R.id.cancle})
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for every button, including cancel, which
        // has no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.img_camera:
                //拍照上传图片

                if (selector != null) {
                    OnPermissionListener onPermissionListener = new OnPermissionListener() {
                        @Override
                        public void success() {
                            // Runs only after the camera permission is granted, using the request
                            // code PhotoGridView.REQUEST_CAMERA.
                            PictureSelectorUtils.openCamera(selector, PhotoGridView.REQUEST_CAMERA)
                                    .selectionMode(selectionMode);
                            if (clickListener != null)
                                clickListener.onCameraClick();
                        }

                        @Override
                        public void fail() {
                            ToastUtil.toast(getContext(), "请求权限失败...");
                        }
                    };

                    // If neither host is set, no permission is requested and nothing opens.
                    if (activity != null)
                        PermissionUtil.setCameraPermission(
                                "权限提醒",
                                "“" + getContext().getResources().getString(R.string.app_name) + "”请求使用相机权限，来帮您实现向老师拍照上传提问、头像上传",
                                activity,
                                onPermissionListener);
                    else if (fragment != null)
                        PermissionUtil.setCameraPermission(
                                "权限提醒",
                                "“" + getContext().getResources().getString(R.string.app_name) + "”请求使用相机权限，来帮您实现向老师拍照上传提问、头像上传",
                                fragment,
                                onPermissionListener);
                }
                break;
            case R.id.img_gallary:
                //图片选择

                if (selector != null) {
                    OnPermissionListener onPermissionListener = new OnPermissionListener() {
                        @Override
                        public void success() {
                            PictureSelectorUtils
                                    .openGallery(selector, PhotoGridView.REQUEST_GALLERY)
                                    .selectionMode(selectionMode);
                            if (clickListener != null)
                                clickListener.onGallaryClick();
                        }

                        @Override
                        public void fail() {
                            ToastUtil.toast(getContext(), "请求权限失败...");
                        }
                    };

                    // The gallery route asks for storage write permission instead of camera
                    // permission.
                    if (activity != null)
                        PermissionUtil.setWritePermission(
                                "权限提醒",
                                "“" + getContext().getResources().getString(R.string.app_name) + "”请求使用SD卡读写权限，来帮您实现向老师拍照上传提问、头像上传",
                                activity,
                                onPermissionListener);
                    else if (fragment != null)
                        PermissionUtil.setWritePermission(
                                "权限提醒",
                                "“" + getContext().getResources().getString(R.string.app_name) + "”请求使用SD卡读写权限，来帮您实现向老师拍照上传提问、头像上传",
                                fragment,
                                onPermissionListener);
                }
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.pop_img_dialog;
    }

    @Override
    public void initView() {

    }

    public interface OnClickiListener {
        /**
         * 已打开相机
         */
        void onCameraClick();

        /**
         * 已打开相册
         */
        void onGallaryClick();
    }

    /**
     * 设置监听
     */
    public void setOnClickiListener(OnClickiListener listener) {
        // Optional; its callbacks fire only after the camera or gallery has been opened.
        clickListener = listener;
    }
}
