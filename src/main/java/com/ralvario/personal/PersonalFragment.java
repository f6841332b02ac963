package com.ralvario.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.personal.activity.HelpCenterActivity;
import com.ralvario.personal.activity.SettingActivity;
import com.ralvario.utils.AppUtils;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.udesk.UdeskUtils;
import com.ralvario.widget.CircleImageView;
import com.ralvario.widget.popupwindow.PopCustomerService;

/**
 * 我的: the last main tab. Its header shows the logged-in user (head, name, phone) or a login
 * prompt, and its rows lead to the personal screens, settings, help and customer service. The
 * host hides its own title bar on this tab, so the header is drawn here.
 */
public class PersonalFragment extends BaseFragment {

    /**
     * Customer service contacts; the QQ number is the one the help centre opens.
     */
    private static final String SERVICE_QQ = "1234567890";
    private static final String SERVICE_PHONE = "10000000000";

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;

    private PopCustomerService customerService;

    @Override
    public int getContentView() {
        return R.layout.frag_personal;
    }

    @Override
    public void onActivityCreated() {
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may have changed on another screen (the profile posts no event), so the header
        // is refilled on every resume.
        showUser();
    }

    private void showUser() {
        user = getUser();
        if (isLogin() && user != null) {
            GlideUtils.downloadImage(this, user.getHeadImg(), head);
            name.setText(TextUtils.isEmpty(user.getShowName()) ? user.getNickName() : user.getShowName());
            phone.setText(user.getPhone());
        } else {
            head.setImageResource(R.mipmap.ic_launcher);
            name.setText("登录/注册");
            phone.setText("登录后查看课程、订单和学习记录");
        }
    }

    @OnClick({R.id.user_ll, R.id.personal_data, R.id.news, R.id.my_curriculum, R.id.my_order,
            R.id.my_enshrine, R.id.my_note, R.id.my_question, R.id.my_library, R.id.my_mock,
            R.id.my_data, R.id.setting, R.id.help_center, R.id.customer_service})
    public void onClick(View view) {
        // The jump helpers check login themselves and open the login screen when needed.
        switch (view.getId()) {
            case R.id.user_ll:
            case R.id.personal_data:
                JumpActivity.jumpPersonalDataActivity(mActivity);
                break;
            case R.id.news:
                JumpActivity.jumpNewsActivity(mActivity);
                break;
            case R.id.my_curriculum:
                JumpActivity.jumpMyCurriculumActivity(mActivity);
                break;
            case R.id.my_order:
                JumpActivity.jumpOrderManagerActivity(mActivity);
                break;
            case R.id.my_enshrine:
                JumpActivity.jumpMyEnshrineActivity(mActivity);
                break;
            case R.id.my_note:
                JumpActivity.jumpMyNoteActivity(mActivity);
                break;
            case R.id.my_question:
                JumpActivity.jumpMyQuestionActivity(mActivity);
                break;
            case R.id.my_library:
                JumpActivity.jumpMyLibraryActivity(mActivity);
                break;
            case R.id.my_mock:
                JumpActivity.jumpMyMockActivity(mActivity);
                break;
            case R.id.my_data:
                JumpActivity.jumpMyDataActivity(mActivity);
                break;
            case R.id.setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.help_center:
                startActivity(new Intent(mContext, HelpCenterActivity.class));
                break;
            case R.id.customer_service:
                showCustomerService();
                break;
        }
    }

    private void showCustomerService() {
        // Built on first use, when the host's window is there to anchor it.
        if (customerService == null) {
            customerService = new PopCustomerService(mContext, mActivity.getRootView(), new PopCustomerService.OnClickListener() {
                @Override
                public void qq() {
                    customerService.hide();
                    AppUtils.startQQ(mActivity, SERVICE_QQ);
                }

                @Override
                public void phone() {
                    customerService.hide();
                    requestCallPhonePermission(SERVICE_PHONE);
                }

                @Override
                public void online() {
                    customerService.hide();
                    // The online chat identifies the customer by user id, so it needs a login.
                    if (!isLogin() || getUser() == null) {
                        toLogin();
                        return;
                    }
                    UdeskUtils.entryChat(String.valueOf(getUser().getId()));
                }
            });
        }
        customerService.show();
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        // Events can arrive after the view is gone; the header is only refilled while it exists.
        if ((bean.isTag("login_success") || bean.isTag("login_out")) && getView() != null) {
            showUser();
        }
    }
}
