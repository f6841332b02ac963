/*
 * Shows an answer card: a grid of numbered cells, one per question id, each styled by whether the
 * question is the current one, answered right, answered wrong or not done. The intent's soure
 * value picks where the ids come from: a knowledge exam, a paper scantron or a question scantron
 * fetched through service, or the id list passed in directly. Fetch callbacks rebuild stIdList and
 * hashMap together so the adapter's items and the per-id details stay in step, and the holder
 * reads hashMap at bind time. Tapping a cell posts that question's id and closes the screen.
 */
package com.ralvario.qesbank.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.KnowledgeScantronBean;
import com.ralvario.bean.PaperScantronBean;
import com.ralvario.bean.QuestionScantronBean;
import com.ralvario.bean.ScantronDataBean;
import com.ralvario.bean.ScantronDetailsBean;
import com.ralvario.network.RetrofitObserver;

import java.util.ArrayList;
import java.util.HashMap;

public class AnswerCardActivity extends BaseActivity {
    /**
     * Id of the question currently being viewed; its cell gets the current style whatever its
     * answer state.
     */
    private int stId;
    private BaseNormalAdapter<Integer> baseNormalAdapter;
    /**
     * Ordered question ids shown as cells; a cell displays its position plus one, so the user sees
     * the position, not the id.
     */
    private ArrayList<Integer> stIdList;
    /**
     * Details per question id, filled only by the fetch branches; with soure 1 it stays empty, so
     * every cell other than the current one is drawn as not done.
     */
    private HashMap<Integer, ScantronDetailsBean> hashMap;

    @Override
    public void init() {
        // soure defaults to 2, so an intent without it loads the paper scantron for csId, which
        // itself defaults to 0.
        int soure = getIntent().getIntExtra("soure", 2);
        int id = getIntent().getIntExtra("csId", 0);
        String code = getIntent().getStringExtra("code");
        stId = getIntent().getIntExtra("stId", 0);
        stIdList = getIntent().getIntegerArrayListExtra("stIdList");
        // A missing list becomes empty so the later clear and add calls, and case 1, never work on
        // null.
        if (stIdList == null) {
            stIdList = new ArrayList<>();
        }
        hashMap = new HashMap<>();
        baseNormalAdapter = new BaseNormalAdapter<Integer>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.answer_card_item;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        recycler.setAdapter(baseNormalAdapter);
        switch (soure) {
            case 0:
                service.knowledgeStartExam(code, new RetrofitObserver<KnowledgeScantronBean>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(KnowledgeScantronBean knowledgeScantronBean) {
                        if (knowledgeScantronBean != null) {
                            // Clearing first keeps a repeated callback from appending the ids
                            // twice; a stId that appears twice in one response is listed twice but
                            // maps to the last details seen.
                            hashMap.clear();
                            stIdList.clear();
                            for (int i = 0; i < knowledgeScantronBean.getVirtScantron().size(); i++) {
                                ScantronDetailsBean s = knowledgeScantronBean.getVirtScantron().get(i);
                                stIdList.add(s.getStId());
                                hashMap.put(s.getStId(), s);
                            }
                            baseNormalAdapter.setNewDatas(stIdList);
                        }
                        baseNormalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
                break;
            case 1:
                // Uses the ids from the intent as given; nothing is fetched, so answered and
                // marked states are not shown.
                baseNormalAdapter.setNewDatas(stIdList);
                break;
            case 2:
                service.loadScantron(id, new RetrofitObserver<PaperScantronBean>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(PaperScantronBean paperScantronBean) {
                        if (paperScantronBean != null) {
                            hashMap.clear();
                            stIdList.clear();
                            // Paper data is grouped, so the nested loop flattens each group's
                            // ShitiLogList in order; for example groups of 3 and 2 questions give
                            // five cells numbered 1 to 5.
                            for (int i = 0; i < paperScantronBean.getData().size(); i++) {
                                ArrayList<ScantronDetailsBean> s = paperScantronBean.getData().get(i).getShitiLogList();
                                for (int j = 0; j < s.size(); j++) {
                                    ScantronDetailsBean details = s.get(j);
                                    stIdList.add(details.getStId());
                                    hashMap.put(details.getStId(), details);
                                }
                            }
                            baseNormalAdapter.setNewDatas(stIdList);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
                break;
            case 3:
                service.loadQuestionScantron(id, new RetrofitObserver<QuestionScantronBean>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(QuestionScantronBean questionScantronBean) {
                        if (questionScantronBean != null) {
                            hashMap.clear();
                            stIdList.clear();
                            for (int i = 0; i < questionScantronBean.getVirtScantron().size(); i++) {
                                ScantronDetailsBean s = questionScantronBean.getVirtScantron().get(i);
                                stIdList.add(s.getStId());
                                hashMap.put(s.getStId(), s);
                            }
                            baseNormalAdapter.setNewDatas(stIdList);
                        }
                        baseNormalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
                break;
        }


    }

    @Override
    public int getContentView() {
        return R.layout.activity_answer_card;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    class ViewHolder extends BaseViewHolder<Integer> {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.mark)
        View mark;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(Integer integer, int position) {
            // Example: with ids [41, 57, 63] and stId 57, the second cell shows 2 with the current
            // background, while the others are styled from their hashMap details or fall back to
            // the grey not-done style.
            tv.setText(String.valueOf(position + 1));
            // White is set on every bind because a recycled cell may still carry the grey colour
            // applied by the not-done branch below.
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the question id, not the position, under practice_answer, then closes
                    // the card.
                    busPost("practice_answer", integer);
                    finish();
                }
            });
            ScantronDetailsBean s = hashMap.get(integer);
            if (s != null) {
                if (s.isMarked()) {
                    mark.setVisibility(View.VISIBLE);
                } else {
                    mark.setVisibility(View.GONE);
                }
            }
            // Precedence: the current question wins, then an answered question (right or wrong),
            // then not done.
            if (stId == integer.intValue()) {
                tv.setBackgroundResource(R.drawable.answer_current);
            } else if (s != null && s.isWorked()) {
                if (s.isRight()) {
                    tv.setBackgroundResource(R.drawable.answer_success);
                } else {
                    tv.setBackgroundResource(R.drawable.answer_fail);
                }
            } else {
                tv.setTextColor(getResources().getColor(R.color.text_grey));
                tv.setBackgroundResource(R.drawable.answer_notdo);
            }
        }
    }
}
