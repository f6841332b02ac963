/*
 * Lets the user pick a sex and save it. init highlights the choice stored on the inherited user. A
 * click on either option updates the highlight and writes the option's code and name into the user
 * object. toolRight sends the user to the server and closes the screen on success. isMan keeps the
 * two highlights exclusive according to the code it is given.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;

/**
 * 类描述：性别选择
 */

public class SexSelectActivity extends BaseActivity {

    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.woman)
    TextView woman;

    @Override
    public void init() {
       // With no user, "U" is used, which clears both highlights.
       isMan(user == null ? "U" : user.getSex());
    }

    @OnClick({R.id.man, R.id.woman})
    public void OnClick(View view) {

         // Each option's tag holds its code and its text holds the display name; both go to the
         // user.
         String value = (String) view.getTag();
         String content = ((TextView) view).getText().toString();
         // The highlight changes even when there is no user; only storing the values is skipped.
         isMan(value);
         if (user == null) return;
         switch (view.getId()) {
            case R.id.man:
                user.setSex(value);
                user.setSexName(content);
                break;
            case R.id.woman:
                user.setSex(value);
                user.setSexName(content);
                break;
         }
    }

    /**
     * A code other than "M", "F" or "U" leaves both highlights as they were.
     */
    private void isMan(String value) {
        switch (value) {
            case "M":
                man.setSelected(true);
                woman.setSelected(false);
                break;
            case "F":
                woman.setSelected(true);
                man.setSelected(false);
                break;
            case "U":
                man.setSelected(false);
                woman.setSelected(false);
                break;
        }
    }

    @Override
    public void toolRight() {
        super.toolRight();
        if (user == null) return;
        // If saving fails, the screen stays open with a toast and the local edits remain on user.
        service.saveUserInfo(user,new RetrofitObserver(getRetrofitExampleInterface(),true) {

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
        return R.layout.activity_sex_select;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
    }

}
