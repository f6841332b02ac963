package com.gensee.fragement;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gensee.entity.QAMsg;
import com.gensee.vod.VodSite;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.bean.EvenBusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the questions and answers of the recording being replayed, page by page as the list is
 * scrolled to its end; the replay twin of QaFragment.
 */
public class VodQaFragment extends BaseFragment {
    private VodSite vodSite;
    private String vodId;
    /** The page the next request asks for. */
    private int page = 1;
    private BaseRecycleLoadmoreAdapter<QAMsg> adapter;

    @Override
    public int getContentView() {
        return R.layout.imvodqa;
    }

    @Override
    public void onActivityCreated() {
        adapter = new BaseRecycleLoadmoreAdapter<QAMsg>(mContext) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.imvodqa_item;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public boolean needLoadMoreSupport() {
                return true;
            }
        };
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadHistory(page);
            }
        });
        recycler.setAdapter(adapter);
        loadHistory(1);
    }

    /**
     * Follows the recording with this id and loads its questions from the first page.
     */
    public void play(VodSite vodSite, String vodId) {
        this.vodSite = vodSite;
        this.vodId = vodId;
        loadHistory(1);
    }

    /**
     * Runs from both play and onActivityCreated; only the call that finds the list built and the
     * recording set asks the site. The page arrives in onQaHistory.
     */
    private void loadHistory(int page) {
        if (!isAdded() || adapter == null || vodSite == null) {
            return;
        }
        this.page = page;
        vodSite.getQaHistory(vodId, page);
    }

    /**
     * One page of the recording's questions. The first page replaces the list, later ones are
     * added; more tells whether another page follows. Pages of another recording are ignored.
     */
    public void onQaHistory(final String vodId, final List<QAMsg> qa, final int pos, final boolean more) {
        if (!isAdded() || !vodId.equals(this.vodId)) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<QAMsg> datas = new ArrayList<>(qa);
                if (pos == 1) {
                    if (datas.isEmpty()) {
                        emp.showNoData();
                    } else {
                        emp.hideNoData();
                    }
                    adapter.setNewDatas(datas);
                } else {
                    adapter.addDatas(datas);
                }
                if (more) {
                    page = pos + 1;
                    adapter.setLoadSuccess();
                } else {
                    adapter.setDataDrain();
                }
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    /**
     * One question with who asked it, and its answer once there is one.
     */
    class ViewHolder extends BaseViewHolder<QAMsg> {
        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.answer)
        TextView answer;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(QAMsg data, int position) {
            question.setText(String.format("问（%1$s）：%2$s", data.getQuestionOwner(), data.getQuestion()));
            if (TextUtils.isEmpty(data.getAnswer())) {
                answer.setVisibility(View.GONE);
            } else {
                answer.setVisibility(View.VISIBLE);
                answer.setText(String.format("答（%1$s）：%2$s", data.getAnswerOwner(), data.getAnswer()));
            }
        }
    }
}
