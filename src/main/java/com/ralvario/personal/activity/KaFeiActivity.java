/*
 * Shows the amounts for an order's instalment payment and submits the verification form that
 * completes it. init fetches the order detail, fills the amount labels and two sentences, and
 * turns the end of two labels into tappable links. Only then does it request the institution code.
 * Submit checks the form fields in order and sends them with the order id. A true result posts
 * pay_status with true, the same tag and value onEventBusMain waits for to finish the activity.
 */
package com.ralvario.personal.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.KafeiDetailBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;
import com.ralvario.widget.NoEmojiEditText;

//咖啡易融
public class KaFeiActivity extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.jigou)
    TextView jigou;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.yifu)
    TextView yifu;
    @BindView(R.id.yingfu)
    TextView yingfu;
    @BindView(R.id.yifu2)
    TextView yifu2;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.realname)
    NoEmojiEditText realname;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.day)
    EditText day;
    @BindView(R.id.yanzhengma)
    NoEmojiEditText yanzhengma;
    /**
     * Order id from the intent, used by every request and by the paid-amount link.
     */
    private int orderId;

    @Override
    public int getContentView() {
        return R.layout.activity_kafei;
    }

    @Override
    public void onEventBusMain(EvenBusBean eventBean) {
        // Closes only for the pay_status tag with true as its data. The cast assumes the data
        // under this tag is a Boolean, as posted by the submit success path.
        if (eventBean.isTag("pay_status") && (boolean) eventBean.getData()) {
            finish();
        }
    }

    @Override
    public void init() {
        // If the extra is missing, the default is the field's own value, 0 on a new instance.
        orderId = getIntent().getIntExtra("orderId", orderId);
        // Every label and both links are filled only in the success callback, so on failure the
        // screen keeps its layout defaults and only shows the message.
        service.getKafeiDetail(orderId, new RetrofitObserver<KafeiDetailBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(final KafeiDetailBean data) {
                total.setText(data.getTotalAmountStr());
                yifu.setText(data.getPaidAmountStr());
                yingfu.setText(data.getPayableAmountStr());

                // The span starts after the label and its two spaces, at 4 + 2 = 6, and runs to
                // the end. So only the last four characters are tappable, and they open the
                // paid-amount detail.
                SpannableString spanableInfo = new SpannableString("已付金额" + "  " + "详情>>");
                spanableInfo.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // data is final, so a later tap uses the paid amount from this response.
                        JumpActivity.jumpKaFeiDetailedActivity(context, orderId, data.getPaidAmountStr());
                    }

                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.main));//设置文字颜色
                        ds.setUnderlineText(true);//设置下划线
                    }
                }, "已付金额".length() + "  ".length(), spanableInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                yifu2.setText(spanableInfo);
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                yifu2.setMovementMethod(LinkMovementMethod.getInstance());

                tv.setText(String.format("本订单支持最高分期金额%1$s元，最高分期%2$s。",
                        data.getMaxTermAmountStr(),
                        data.getMaxTermNum()));
                tv2.setText(String.format("您还剩下%1$s元待支付，请选择适合的支付方式支付，已完成订单。",
                        data.getPayableAmountStr()));

                // Same pattern as above. The link covers characters 10 to 16, after the
                // eight-character label and two spaces, and opens a web page with the usage steps.
                SpannableString spanableInfo2 = new SpannableString("咖啡易融使用流程" + "  " + "图文说明>>");
                spanableInfo2.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebUrlActivity.startActivity(context, "咖啡易融使用流程", "https://app.example/oc/kafeiDet.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.main));//设置文字颜色
                        ds.setUnderlineText(true);//设置下划线
                    }
                },
                        "咖啡易融使用流程".length() + "  ".length(),
                        spanableInfo2.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                explain.setText(spanableInfo2);
                explain.setMovementMethod(LinkMovementMethod.getInstance());

                // Nested in the success callback, so the institution code is requested only after
                // the detail has loaded; its failure just shows a toast.
                service.gainCode(orderId, new RetrofitObserver<String>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(String data) {
                        jigou.setText("机构代码：" + data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }


    /**
     * Checks run in order and stop at the first problem with a toast, and the request is sent only
     * when all pass. The 2 to 15 length check counts the untrimmed name, while the values sent are
     * trimmed.
     */
    @OnClick(R.id.submit)
    public void OnClick(View v) {
        if (TextUtils.isEmpty(realname.getText().toString())) {
            toast("请填写真实姓名");
        } else if (realname.getText().toString().length() < 2 || realname.getText().toString().length() > 15) {
            toast("您的姓名需要在2~15个字符之间");
        } else if (TextUtils.isEmpty(phone.getText().toString())) {
            toast("请填写真实手机号");
        } else if (TextUtils.isEmpty(yanzhengma.getText().toString())) {
            toast("请填写咖啡易融验证码");
        } else if (TextUtils.isEmpty(day.getText().toString())) {
            toast("请填写咖啡易融分期月数");
        } else {
            // Each field is trimmed here, so leading and trailing spaces are not sent.
            service.saveKafeiVerify(orderId,
                    yanzhengma.getText().toString().trim(),
                    realname.getText().toString().trim(),
                    phone.getText().toString().trim(),
                    day.getText().toString().trim(),
                    new RetrofitObserver<Boolean>(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Boolean data) {
                            // A false result only shows a failure toast and keeps the form open.
                            // Only true posts pay_status, which leads to this screen finishing.
                            if (data) {
                                toast("咖啡易融支付成功");
                                busPost("pay_status", true);
                            } else {
                                toast("咖啡易融支付失败");
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            toast(msg);
                        }
                    });
        }

    }
}
