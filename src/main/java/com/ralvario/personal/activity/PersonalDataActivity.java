/*
 * Profile screen. Each time the activity resumes, it fetches the user from the server, merges the
 * result into the cached user, stores that user app-wide and fills the text fields and avatar.
 * isLoginAndStudent then shows or hides six student-only rows. When the answer is no, it also
 * shows a WeChat group dialog once per user id. Rows open separate editing screens. An avatar
 * picked through ImageChooseDialog comes back in onActivityResult, where it is previewed, uploaded
 * and saved to the user profile.
 */
package com.ralvario.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.bean.WxGroupBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.PictureSelectorUtils;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.widget.CircleImageView;
import com.ralvario.widget.ImageChooseDialog;
import com.ralvario.widget.WeiXinDialog;

import java.util.List;

public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.sexName)
    TextView sexName;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * study_plan, school_roll and coaching_agreement, together with their divider lines, are shown
     * or hidden as one group by the isLoginAndStudent result.
     */
    @BindView(R.id.study_plan)
    View study_plan;
    @BindView(R.id.study_plan_line)
    View study_plan_line;
    @BindView(R.id.school_roll)
    View school_roll;
    @BindView(R.id.coaching_agreement)
    View coaching_agreement;
    @BindView(R.id.school_roll_line)
    View school_roll_line;
    @BindView(R.id.coaching_agreement_line)
    View coaching_agreement_line;

    /**
     * Created in init and shown by the head row. The picked image arrives later in
     * onActivityResult.
     */
    private ImageChooseDialog imgChooseDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void init() {
        imgChooseDialog = new ImageChooseDialog(this);
        // Whatever this mode allows, onActivityResult only uses the first item returned.
        imgChooseDialog.setSelectionMode(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on the editing screens show up when the user comes
        // back. The true flag is passed to the observer as its own setting.
        service.loadUserInfo(new RetrofitObserver<StorageUser>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(StorageUser user) {
                // Checks the activity's own cached user, not the fetched one. If it is null, the
                // fetched data is dropped and the user is sent to log in.
                if (PersonalDataActivity.this.user == null) {
                    toLogin();
                    finish();
                    return;
                }
                // The cached object, not the server copy, is what gets stored app-wide and shown.
                // Later clicks read from that same cached object.
                PersonalDataActivity.this.user.perfection(user);
                MyApplication.getMyApplication().updateUser(PersonalDataActivity.this.user);
                GlideUtils.downloadImage(context, PersonalDataActivity.this.user.getHeadImg(), head);
                name.setText(PersonalDataActivity.this.user.getUname());
                nickName.setText(PersonalDataActivity.this.user.getNickName());
                sexName.setText(PersonalDataActivity.this.user.getSexName());
                phone.setText(PersonalDataActivity.this.user.getPhone());
                // yes shows all six student rows and no hides them, so the layout always ends up
                // matching the latest answer.
                isLoginAndStudent("", true, new OnIsListener() {
                    @Override
                    public void yes() {
                        school_roll.setVisibility(View.VISIBLE);
                        school_roll_line.setVisibility(View.VISIBLE);
                        coaching_agreement.setVisibility(View.VISIBLE);
                        coaching_agreement_line.setVisibility(View.VISIBLE);
                        study_plan.setVisibility(View.VISIBLE);
                        study_plan_line.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void no() {
                        school_roll.setVisibility(View.GONE);
                        school_roll_line.setVisibility(View.GONE);
                        coaching_agreement.setVisibility(View.GONE);
                        coaching_agreement_line.setVisibility(View.GONE);
                        study_plan.setVisibility(View.GONE);
                        study_plan_line.setVisibility(View.GONE);

                        // The key is per user: an id of 42 gives the key "42frist". A missing key
                        // reads as true, so the dialog is offered the first time.
                        final String key = PersonalDataActivity.this.user.getId() + "frist";
                        Object frist = PreferenceUtils.get(key, true);
                        // The stored value comes back as an Object, and the boolean cast unboxes
                        // it.
                        if ((boolean) frist) {
                            service.loadWxGroup(new RetrofitObserver<WxGroupBean>(getRetrofitExampleInterface()) {
                                @Override
                                public void onSucess(WxGroupBean bean) {
                                    // The flag is cleared only after a dialog is actually shown.
                                    // If the group id is empty, the request is made again on the
                                    // next resume.
                                    if (!TextUtils.isEmpty(bean.getId())) {
                                        new WeiXinDialog(activity).show(bean);
                                        PreferenceUtils.put(key, false);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    /**
     * One handler for eight ids. The three student rows can only be clicked while they are
     * visible.
     */
    @OnClick({R.id.head_ll, R.id.nickName_ll, R.id.sexName_ll, R.id.phone_ll, R.id.receiver_address,
            R.id.study_plan, R.id.school_roll, R.id.coaching_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_ll:
                imgChooseDialog.show();
                break;
            case R.id.nickName_ll:
                Intent intent = new Intent(this, ChangeNickNameActivity.class);
                intent.putExtra("nickName", user.getNickName());
                startActivity(intent);
                break;
            case R.id.sexName_ll:
                startActivity(new Intent(this, SexSelectActivity.class));
                break;
            case R.id.phone_ll:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.study_plan:
                startActivity(new Intent(this, StudyPlanActivity.class));
                break;
            case R.id.coaching_agreement:
                startActivity(new Intent(this, CoachingAgreementActivity.class));
                break;
            case R.id.school_roll:
                startActivity(new Intent(this, SchoolCardActivity.class));
                break;
            case R.id.receiver_address:
                startActivity(new Intent(this, ReceiverAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK result is parsed as a picture
        // selection.
        if (resultCode == RESULT_OK) {
            //选择照片回调
            List<LocalMedia> localMedia = PictureSelectorUtils.getResult(data);
            // A cancelled or empty selection leaves the avatar unchanged.
            if (localMedia == null || localMedia.size() == 0) return;
            //执行图片上传
            final String url = localMedia.get(0).getPath();
            // Shows the local file at once. It stays visible even if the upload below fails.
            GlideUtils.downloadImage(context, url, head);
            // Runs in two steps: the upload returns a string that becomes the new headImg, then
            // the whole user is saved. The result of the save is ignored.
            service.uploadImg(url, "headImg", new RetrofitObserver<String>(getRetrofitExampleInterface(), true) {
                @Override
                public void onSucess(String data) {
                    /**修改头像*/
                    user.setHeadImg(data);
                    service.saveUserInfo(user, new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Object data) {
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    toast(message);
                }
            });
        }
    }
}
