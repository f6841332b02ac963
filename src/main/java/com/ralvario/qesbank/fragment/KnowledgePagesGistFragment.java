/*
 * Shows one key point of a section: the code passed in the arguments is used to load the section,
 * and its name and HTML key-point text fill two views.
 */
package com.ralvario.qesbank.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LoadByPKBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.WordImgTextView;

/**
 * 片段
 */
public class KnowledgePagesGistFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_point)
    WordImgTextView tv_point;
    private String mCode;

    @Override
    public int getContentView() {
        return R.layout.frag_pages_gist;
    }

    @Override
    public void onActivityCreated() {
        // The code argument is read once and the load starts right away, with no retry path.
        mCode = getArguments().getString("code");
        loadSectionByPK();
    }

    private void loadSectionByPK() {
        service.loadSectionByPK(mCode, new RetrofitObserver<LoadByPKBean>(getRetrofitExampleInterface()) {
            // Each field is shown only when it is non-empty, so a section without a name or key
            // point hides that view instead of showing a blank.
            @Override
            public void onSucess(LoadByPKBean loadByPKBean) {
                //要点名称
                if(TextUtils.isEmpty(loadByPKBean.getName())){
                    tv_name.setVisibility(View.GONE);
                }else{
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(loadByPKBean.getName());
                }
                //具体要点描述的内容
                if(TextUtils.isEmpty(loadByPKBean.getKeyPoint())){
                    tv_point.setVisibility(View.GONE);
                }else{
                    tv_point.setVisibility(View.VISIBLE);
                    // The key point is HTML and is rendered through WordImgTextView.
                    tv_point.setHtmlFromString(loadByPKBean.getKeyPoint());
                }
            }

            // A failed load leaves both views in their layout state.
            @Override
            public void onFailure(String errmsg) {

            }
        });
    }

    /**
     * Bus events arrive here but nothing is done with them.
     */
    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {
    }
}
