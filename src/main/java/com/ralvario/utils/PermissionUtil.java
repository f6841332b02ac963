/*
 * Gates features behind runtime permissions and account checks. Each permission method reads a
 * stored boolean flag; when it is true the request goes straight to the activity or fragment,
 * otherwise a dialog with the caller's title and text is shown first, and the listener's fail()
 * runs if the negative button is chosen. The account methods check login through the application
 * object, open the login screen when logged out, and otherwise ask the server through
 * RetrofitService. A reply of "Y" becomes yes() on the optional listener and any other reply
 * becomes no(); a network failure shows a toast and calls neither.
 */
package com.ralvario.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.MyApplication;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.constant.Constant;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

public class PermissionUtil {
    /**
     * Camera request from an activity. The dialog is skipped only when the stored flag is true;
     * otherwise the listener's outcome comes from requestCameraPermission after the positive
     * button, or from fail() after the negative one.
     */
    public static void setCameraPermission(String title, String content, BaseActivity activity,
                                           OnPermissionListener permissionListener) {
        // The false default makes a missing key count as not yet explained. The Boolean default
        // makes PreferenceUtils.get return a boolean, so the cast holds; a value of another type
        // stored under this key would make the read throw.
        boolean boolean_camera = (boolean) PreferenceUtils.get("isCamera", false);
        if (boolean_camera) {
            activity.requestCameraPermission(permissionListener);
        } else {
            // This method never writes the flag, so every call shows the dialog again while the
            // stored value stays false.
            new TitleDialog(activity)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionListener.fail();
                        }
                    })
                    .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.requestCameraPermission(permissionListener);
                        }
                    })
                    .setCancelableOutside(false)
                    .show();
        }
    }

    /**
     * Fragment form of the camera request with the same flow, except that the dialog uses the
     * fragment's mActivity as its context and the request goes through the fragment.
     */
    public static void setCameraPermission(String title, String content, BaseFragment fragment,
                                           OnPermissionListener permissionListener) {
        boolean boolean_camera = (boolean) PreferenceUtils.get("isCamera", false);
        if (boolean_camera) {
            fragment.requestCameraPermission(permissionListener);
        } else {
            new TitleDialog(fragment.mActivity)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionListener.fail();
                        }
                    })
                    .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.requestCameraPermission(permissionListener);
                        }
                    })
                    .setCancelableOutside(false)
                    .show();
        }
    }


    /**
     * Write-storage request from an activity, keyed on the "isWrite" flag. A missing or false flag
     * shows the dialog first; a true one calls requestWritePermission directly.
     */
    public static void setWritePermission(String title, String content, BaseActivity activity,
                                          OnPermissionListener permissionListener) {
        boolean writeAsked = (boolean) PreferenceUtils.get("isWrite", false);
        if (writeAsked) {
            activity.requestWritePermission(permissionListener);
        } else {
            new TitleDialog(activity)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionListener.fail();
                        }
                    })
                    .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.requestWritePermission(permissionListener);
                        }
                    })
                    .setCancelableOutside(false)
                    .show();
        }
    }

    /**
     * Fragment form of the write request, with the dialog hosted on the fragment's mActivity.
     */
    public static void setWritePermission(String title, String content, BaseFragment fragment,
                                          OnPermissionListener permissionListener) {
        boolean writeAsked = (boolean) PreferenceUtils.get("isWrite", false);
        if (writeAsked) {
            fragment.requestWritePermission(permissionListener);
        } else {
            new TitleDialog(fragment.mActivity)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionListener.fail();
                        }
                    })
                    .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.requestWritePermission(permissionListener);
                        }
                    })
                    .setCancelableOutside(false)
                    .show();
        }
    }

    // 是否登录
    public static boolean isLogin() {
        // Login state is read from the application object, so every check in this class sees the
        // same value.
        return MyApplication.getMyApplication().isLogin();
    }

    // 去登录
    public static void toLogin(Context mContext) {
        JumpActivity.jumpLoginActivity(mContext);
    }

    // 是否登录与是否是付费用户一起判断
    public static void isLoginAndIsFree(RetrofitExampleInterface example, String appid, boolean isLoading, BaseActivity.OnIsListener isListener) {
        // When the user is logged out, only the login screen is opened, using the activity from
        // example. The listener gets no callback in that case.
        if (isLogin()) {
            checkIsFree(example, appid, isLoading, isListener);
        } else {
            toLogin(example.getActivityExample());
        }
    }


    // 判断是否是付费用户（包含是否登陆）
    public static void checkIsFree(RetrofitExampleInterface example, String appid, boolean isLoading, BaseActivity.OnIsListener isListener) {
        // Called directly while logged out, this answers no() instead of opening the login screen
        // the way isLoginAndIsFree does.
        if (!isLogin()) {
            if (isListener != null) isListener.no();
            return;
        }
        // The result arrives later through onSucess or onFailure, so this method returns before
        // the listener is called.
        RetrofitService.getInstance().checkIsFree(appid, new RetrofitObserver<String>(example, isLoading) {
            @Override
            public void onSucess(String data) {
                // Only the exact string "Y" counts as yes; for example "y" or "N" both lead to
                // no().
                if (data.equals("Y")) {
                    if (isListener != null) {
                        isListener.yes();
                    }
                } else {
                    if (isListener != null) {
                        isListener.no();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The error text goes through ToastUtil, which drops it if any toast call came
                // within the previous 1500 ms. The listener is left without an answer.
                ToastUtil.toast(example.getActivityExample(), errorMsg);
            }
        });
    }

    // 是否登录与是否是学生一起判断
    public static void isLoginAndStudent(RetrofitExampleInterface example, boolean isLoading, BaseActivity.OnIsListener isListener) {
        // appid defaults to Constant.SUBJECT_CODE.
        isLoginAndStudent(example, Constant.SUBJECT_CODE, isLoading, isListener);
    }

    // 是否登录与是否是学生一起判断
    public static void isLoginAndStudent(RetrofitExampleInterface example, String appid, boolean isLoading, BaseActivity.OnIsListener isListener) {
        // Same split as isLoginAndIsFree: logged out opens login without a callback, and logged in
        // asks the server whether the user is a student.
        if (isLogin()) {
            isStudent(example, appid, isLoading, isListener);
        } else {
            toLogin(example.getActivityExample());
        }
    }


    // 是否登录与是否购买套餐一起判断
    public static void isPayStudentPackage(RetrofitExampleInterface example, String packageCode, boolean isLoading, BaseActivity.OnIsListener isListener) {
        // Uses the default appid Constant.SUBJECT_CODE and passes the package code through.
        isPayStudentPackage(example, Constant.SUBJECT_CODE, packageCode, isLoading, isListener);
    }

    // 是否登录与是否购买套餐一起判断
    public static void isPayStudentPackage(RetrofitExampleInterface example, String appid, String packageCode, boolean isLoading, BaseActivity.OnIsListener isListener) {
        // Unlike checkIsFree, being logged out here opens the login screen rather than calling
        // no(), and returns before any request is made.
        if (!isLogin()) {
            toLogin(example.getActivityExample());
            return;
        }
        // The server is asked about this appid and packageCode pair. "Y" maps to yes(), other
        // replies map to no(), and a failure only shows a toast.
        RetrofitService.getInstance().isPayStudentPackage(appid, packageCode, new RetrofitObserver<String>(example, isLoading) {
            @Override
            public void onSucess(String data) {
                if (data.equals("Y")) {
                    if (isListener != null) {
                        isListener.yes();
                    }
                } else {
                    if (isListener != null) {
                        isListener.no();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.toast(example.getActivityExample(), errorMsg);
            }
        });
    }


    // 是否是学生（包含是否登陆）
    private static void isStudent(RetrofitExampleInterface example, String appid, boolean isLoading, BaseActivity.OnIsListener isListener) {
        // Private and reached only from isLoginAndStudent, which checks login first; this guard
        // answers no() if this second read finds the user logged out.
        if (!isLogin()) {
            if (isListener != null) isListener.no();
            return;
        }
        RetrofitService.getInstance().isStudent(appid, new RetrofitObserver<String>(example, isLoading) {
            @Override
            public void onSucess(String data) {
                if (data.equals("Y")) {
                    if (isListener != null) {
                        isListener.yes();
                    }
                } else {
                    if (isListener != null) {
                        isListener.no();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.toast(example.getActivityExample(), errorMsg);
            }
        });
    }
}
