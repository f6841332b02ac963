/*
 * Shows a search screen with three label groups, lately, find and commonuse. Each group is filled
 * from the same fixed list of six sample labels when the screen initialises.
 */
package com.ralvario.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LabelBean;
import com.ralvario.widget.LabelsView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.delete)
    View delete;
    @BindView(R.id.lately)
    LabelsView lately;
    @BindView(R.id.rfresh)
    View rfresh;
    @BindView(R.id.find)
    LabelsView find;
    @BindView(R.id.commonuse)
    LabelsView commonuse;

    /**
     * Sample labels built in init; all three groups receive this one list instance.
     */
    private ArrayList<LabelBean> testList;

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        // The list must exist before setData, which passes it to every group.
        testList = new ArrayList<>();
        testList.add(new LabelBean("Android"));
        testList.add(new LabelBean("IOS"));
        testList.add(new LabelBean("前端"));
        testList.add(new LabelBean("后台"));
        testList.add(new LabelBean("微信开发"));
        testList.add(new LabelBean("游戏开发"));
        setData();
    }

    /**
     * Each group gets its own provider that shows the label's name; the position and the label
     * view are not used.
     */
    private void setData() {
        lately.setLabels(testList, new LabelsView.LabelTextProvider<LabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelBean data) {
                return data.getName();
            }
        });
        lately.getSelectLabelDatas();
        find.setLabels(testList, new LabelsView.LabelTextProvider<LabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelBean data) {
                return data.getName();
            }
        });
        commonuse.setLabels(testList, new LabelsView.LabelTextProvider<LabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelBean data) {
                return data.getName();
            }
        });
    }

    /**
     * Event bus events cause no change on this screen.
     */
    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

}
