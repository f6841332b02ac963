/*
 * Settings popup with three controls. A seek bar sets the activity's brightness. A text-size group
 * writes the shared Constant.PRESENT_TEXT_SIZE and posts a changeTextSize event on the default
 * EventBus. A display-mode group switches the skin through SkinCompatManager. The constructor sets
 * the starting checks before it attaches listeners, and show syncs the seek bar with the current
 * screen brightness before displaying.
 */
package com.ralvario.widget.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.constant.Constant;
import com.ralvario.utils.BrightnessUtils;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;

public class PopSetting implements SeekBar.OnSeekBarChangeListener {
    private BasePopupWindow pop;
    private BaseActivity mActivity;
    /**
     * Kept as a field so show can move it to the current brightness each time the popup opens.
     */
    private SeekBar seekBar;

    public PopSetting(BaseActivity activity, int gravity, View anchor) {
        mActivity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.pop_setting, null);

        seekBar = (SeekBar) root.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(this);

        RadioGroup radioGroup = (RadioGroup) root.findViewById(R.id.radio_group);
        RadioButton rb_small = (RadioButton) root.findViewById(R.id.rb_small);
        RadioButton rb_middle = (RadioButton) root.findViewById(R.id.rb_middle);
        RadioButton rb_big = (RadioButton) root.findViewById(R.id.rb_big);
        // Middle is checked first so it stays selected when PRESENT_TEXT_SIZE is none of 1.5, 2.0
        // or 2.5; inside the RadioGroup, checking another button unchecks it.
        rb_small.setChecked(false);
        rb_middle.setChecked(true);
        rb_big.setChecked(false);
        // Exact float comparison works because only the same three literals are ever stored by the
        // listener below.
        if (Constant.PRESENT_TEXT_SIZE == 1.5f) {
            rb_small.setChecked(true);
        } else if (Constant.PRESENT_TEXT_SIZE == 2.0f) {
            rb_middle.setChecked(true);
        } else if (Constant.PRESENT_TEXT_SIZE == 2.5f) {
            rb_big.setChecked(true);
        }
        // Attached after the starting checks, so setting them up neither changes the size nor
        // posts an event.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_small:
                        Constant.PRESENT_TEXT_SIZE = 1.5f;
                        break;
                    case R.id.rb_middle:
                        Constant.PRESENT_TEXT_SIZE = 2.0f;
                        break;
                    case R.id.rb_big:
                        Constant.PRESENT_TEXT_SIZE = 2.5f;
                        break;
                }
                // The constant is written before the event is posted, so subscribers that read
                // PRESENT_TEXT_SIZE already see the new value.
                EventBus.getDefault().post(new EvenBusBean("changeTextSize"));
            }
        });
        RadioGroup radio_group = (RadioGroup) root.findViewById(R.id.model_group);
        RadioButton model_eye = (RadioButton) root.findViewById(R.id.model_eye);
        RadioButton model_night = (RadioButton) root.findViewById(R.id.model_night);
        RadioButton model_daytime = (RadioButton) root.findViewById(R.id.model_daytime);
        model_eye.setChecked(false);
        model_night.setChecked(false);
        // The mode group starts on daytime each time the popup is built, without reading which
        // skin is loaded.
        model_daytime.setChecked(true);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.model_eye:
                        // The eye and night modes load built-in skins by name with no load
                        // listener, while daytime goes back to the default theme.
                        SkinCompatManager.getInstance().loadSkin("skin_eye", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                        break;
                    case R.id.model_night:
                        SkinCompatManager.getInstance().loadSkin("skin_night", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                        break;
                    case R.id.model_daytime:
                        SkinCompatManager.getInstance().restoreDefaultTheme();
                        break;
                }
            }
        });
        // No click listener is passed, so this popup reports nothing back to a caller.
        pop = new BasePopupWindow(activity, anchor, root, null, gravity);
    }

    public void show() {
        // If the value differs from the bar's last one, setProgress calls onProgressChanged, which
        // then applies that same brightness to the activity.
        seekBar.setProgress(BrightnessUtils.getScreenBrightness(mActivity));
        pop.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made in code are applied just like drags.
        BrightnessUtils.setActivityBrightness(mActivity, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
