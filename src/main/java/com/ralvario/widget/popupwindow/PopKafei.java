/*
 * Shows a bottom popup for paying an order by instalments. It displays the amounts from a
 * KafeiDetailBean, collects a real name, phone, verification code and number of months, and hands
 * them to an OnPayListener. The constructor inflates the layout and caches its views once, and
 * show refills the amount texts for one order each time it is called. The pay button forwards
 * input only after all four fields are filled, and close simply hides the popup.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.bean.KafeiDetailBean;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.ToastUtil;

public class PopKafei {
    private TextView yingfu;
    private TextView yifu;
    private TextView max;
    private EditText realname;
    private EditText phone;
    private EditText yanzhengma;
    private EditText day;
    private BasePopupWindow pop;
    /**
     * Kept for the ClickableSpan in show, which needs a context to open the detail screen and to
     * resolve the link color.
     */
    private Context context;
    private TextView jigou;

    public PopKafei(Context mContext, View rootView, final OnPayListener listener) {
        this.context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_ka_fei, null);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.hide();
            }
        });
        view.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in this order: realname, phone, verification code, months.
                // The first empty one gets its own toast and nothing is submitted.
                if (TextUtils.isEmpty(realname.getText().toString())) {
                    ToastUtil.toast(mContext, "请填写真实姓名");
                } else if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.toast(mContext, "请填写真实手机号");
                } else if (TextUtils.isEmpty(yanzhengma.getText().toString())) {
                    ToastUtil.toast(mContext, "请填写咖啡易融验证码");
                } else if (TextUtils.isEmpty(day.getText().toString())) {
                    ToastUtil.toast(mContext, "请填写咖啡易融分期月数");
                } else {
                    // The popup closes before pay runs, so the listener sees it already hidden.
                    pop.hide();
                    listener.pay(realname.getText().toString(), phone.getText().toString(), yanzhengma.getText().toString(), day.getText().toString());
                }
            }
        });
        yingfu = view.findViewById(R.id.yingfu);
        yifu = view.findViewById(R.id.yifu);
        max = view.findViewById(R.id.max);
        realname = view.findViewById(R.id.realname);
        phone = view.findViewById(R.id.phone);
        yanzhengma = view.findViewById(R.id.yanzhengma);
        day = view.findViewById(R.id.day);
        jigou = view.findViewById(R.id.jigou);

        pop = new BasePopupWindow(mContext, rootView, view, null, Gravity.BOTTOM);
    }

    /**
     * bean is dereferenced without a check and must be non-null; orderId is captured for the
     * detail link's click handler.
     */
    public void show(final int orderId, final KafeiDetailBean bean, String code) {
        jigou.setText("机构代码：" + code);
        yingfu.setText(bean.getPayableAmountStr());

        String str = String.format("总金额：￥%1$s  |  已付金额：￥%2$s  明细>>", bean.getTotalAmountStr(), bean.getPaidAmountStr());
        SpannableString spannableString = new SpannableString(str);
        // The span is anchored to the end of the string: the last four characters are the detail
        // link text, so it covers exactly them however long the two amounts are.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                JumpActivity.jumpKaFeiDetailedActivity(context, orderId, bean.getPaidAmountStr());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main));
                ds.setUnderlineText(true);
            }
        }, str.length() - 4, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        yifu.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        yifu.setMovementMethod(LinkMovementMethod.getInstance());
        max.setText(String.format("本订单咖啡易融支持最高分期金额%1$s，最高分期月数%2$s期", bean.getMaxTermAmountStr(), bean.getMaxTermNum()));

        pop.show();
    }

    public interface OnPayListener {
        void pay(String realname, String phone, String verifyCode, String num);
    }
}
