/*
 * An EditText that removes inserted text matching isEmoji and otherwise regroups the whole text
 * into blocks of four separated by spaces. onTextChanged records where the latest change began and
 * how many characters it inserted, and afterTextChanged reads those two fields. It either cuts
 * that inserted span out or rebuilds the text with spaces. The watcher detaches itself around its
 * own setText, and both branches move the cursor to the end.
 */
package com.ralvario.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankEditText extends AppCompatEditText {
    private int changedCount;
    private int changedStart;

    public BankEditText(Context context) {
        super(context);
        init(context);
    }

    public BankEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BankEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(final Context context) {
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Holds the start and number of characters inserted by the latest change, for use
                // in afterTextChanged.
                changedStart = i;
                changedCount = i2;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // On a deletion changedCount is 0, so addStr is empty, isEmoji returns false and
                // the remaining text is regrouped.
                int currOffset = changedStart + changedCount;//增加内容的末尾位置
                // The changedCount characters from changedStart are taken as the newly added text.
                int start = changedStart;//开始的位置
                //截取增加的内容部分
                CharSequence addStr = editable.subSequence(start, currOffset);
                boolean emoji = isEmoji(addStr.toString());
                if (emoji) {
                    //去掉增加的emoji
                    editable.delete(start, currOffset);
                    Toast.makeText(context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                    setSelection(getText().toString().length());
                } else {
                    // Existing separators are stripped before counting, and text under 4
                    // characters is left as typed, for example 123.
                    String strPhone = editable.toString().trim().replace(" ", "");
                    if (strPhone.length() >= 4) {
                        // Detached during setText, because otherwise setText would fire
                        // afterTextChanged again on the regrouped text.
                        removeTextChangedListener(this);
                        String str = "";
                        // Example: 123456789 becomes "1234 5678 9", while 12345678 first becomes
                        // "1234 5678 " and the check below drops the trailing space.
                        for (int i = 0; i < strPhone.length(); i++) {
                            str = str + strPhone.charAt(i);
                            if ((i + 1) % 4 == 0) {
                                str = str + " ";
                            }
                        }
                        if (str.endsWith(" ")) {
                            str = str.substring(0, str.length() - 1);
                        }
                        setText(str);
                        addTextChangedListener(this);
                        setSelection(getText().toString().length());
                    }
                }
            }
        });
    }

    /**
     * Compiles the pattern on each call and returns true as soon as any character of str matches
     * one of the three alternatives.
     */
    public boolean isEmoji(String str) {
        String patternString = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
        Pattern pattern = Pattern.compile(patternString, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        //如果找到表情
        return matcher.find();
    }
}
