/*
 * Shows one item's details: it reads the int "id" extra, fetches that item, and then puts its name
 * in the toolbar and renders its content and remark as HTML in two WordImgTextViews. A failed load
 * only shows a toast, and the views stay empty.
 */
package com.ralvario.qesbank.activity;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.PresentSituationDetailsBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.WordImgTextView;

public class PresentSituationDetailsActivity extends BaseActivity {


    @BindView(R.id.content)
    WordImgTextView content;
    @BindView(R.id.remark)
    WordImgTextView remark;

    @Override
    public int getContentView() {
        return R.layout.activity_present_situation_details;
    }

    @Override
    public void init() {
        // A missing extra yields 0, and that value is still sent to the details request.
        int id = getIntent().getIntExtra("id", 0);
        service.loadLunwenDetails(id, new RetrofitObserver<PresentSituationDetailsBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(PresentSituationDetailsBean bean) {
                // The response can arrive after the user has left, so the views are not touched
                // once the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) return;
                getBaseToolBar().setTitle(bean.getName());

                PresentSituationDetailsActivity.this.content.setHtmlFromString(bean.getContent());
                PresentSituationDetailsActivity.this.remark.setHtmlFromString(bean.getRemark());
            }

            @Override
            public void onFailure(String e) {
                toast(e);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
