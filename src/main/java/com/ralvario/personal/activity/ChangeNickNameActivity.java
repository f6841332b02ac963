package com.ralvario.personal.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;

/**
 * 类描述：修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.nickName)
    EditText nickName;

    @Override
    public void init() {
        // The profile screen passes the current nickname, so the field starts with it.
        String name = getIntent().getStringExtra("nickName");
        nickName.setText(name);
        if (!TextUtils.isEmpty(name)) {
            nickName.setSelection(name.length());
        }
    }

    @Override
    public void toolRight() {
        super.toolRight();
        String name = nickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入昵称");
            return;
        }
        // Only the in-memory user changes before the save; the profile screen reloads the user
        // when it resumes. Finishes only after the save succeeds.
        user.setNickName(name);
        service.saveUserInfo(user, new RetrofitObserver(getRetrofitExampleInterface(), true) {

            @Override
            public void onSucess(Object o) {
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
    }
}
