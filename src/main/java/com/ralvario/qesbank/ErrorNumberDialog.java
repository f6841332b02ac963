package com.ralvario.qesbank;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseDialog;
import com.ralvario.qesbank.activity.ErrorPracticeActivity;

/**
 * Asks how many wrong questions to practise, then opens the practice screen. type 0 draws them
 * from the user's own wrong-question book (错题记录), type 1 from the high-error pool (高频错题).
 */
public class ErrorNumberDialog extends BaseDialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.num_10)
    TextView num_10;
    @BindView(R.id.num_20)
    TextView num_20;
    @BindView(R.id.num_30)
    TextView num_30;
    @BindView(R.id.num_50)
    TextView num_50;

    private BaseActivity baseActivity;
    private int type;
    private int num;

    public ErrorNumberDialog(BaseActivity activity, int type) {
        super(activity);
        this.baseActivity = activity;
        this.type = type;
        title.setText(type == 0 ? "错题练习" : "高频错题练习");
        select(10);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_error_number;
    }

    @Override
    public void initView() {

    }

    /**
     * Marks the chosen count; the others go back to the plain colour.
     */
    private void select(int num) {
        this.num = num;
        TextView[] views = {num_10, num_20, num_30, num_50};
        int[] nums = {10, 20, 30, 50};
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(nums[i] == num);
            views[i].setTextColor(nums[i] == num ? 0xFF2F80ED : 0xFF333333);
        }
    }

    @OnClick({R.id.num_10, R.id.num_20, R.id.num_30, R.id.num_50, R.id.cancel, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.num_10:
                select(10);
                break;
            case R.id.num_20:
                select(20);
                break;
            case R.id.num_30:
                select(30);
                break;
            case R.id.num_50:
                select(50);
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // The practice screen loads the questions itself (loadErrBook / startHighlyError),
                // so that "再来一次" on its report can load a fresh set.
                Intent intent = new Intent(baseActivity, ErrorPracticeActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("num", num);
                baseActivity.startActivity(intent);
                dismiss();
                break;
        }
    }
}
