/*
 * Shows a list of student questions for a test, each with its answers nested beneath it, and loads
 * that list from the network. init inflates the layout and installs an adapter whose rows are
 * ViewHolder items. Each ViewHolder in turn builds a fresh adapter of AnswerHolder rows from its
 * question's answer list. loadQuestionNote drives the EmptyView state and replaces the adapter's
 * data. A registered StudentsQuestionListener receives the question whose answer count was tapped,
 * and text sizes are reapplied every time a row is bound.
 */
package com.ralvario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.StudentsAnswerBean;
import com.ralvario.bean.StudentsQuestionBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.TextViewUtils;

public class StudentsQuestionView extends FrameLayout {

    /**
     * Switches between the loading, no-data and hidden states around each request.
     */
    private EmptyView emp;
    private CustomRecyclerView recycler;
    private BaseNormalAdapter<StudentsQuestionBean> normalAdapter;
    private TextView student_title;

    /**
     * May stay null; taps on the answer count are then ignored.
     */
    private StudentsQuestionListener questionListener;

    public StudentsQuestionView(Context context) {
        this(context, null);
    }

    public StudentsQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentsQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Order matters here. The views must be found before setTextSize touches student_title, and
     * setTextSize runs before normalAdapter exists, which is why it checks the adapter for null.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.students_question_view, this);
        emp = findViewById(R.id.emp);
        recycler = findViewById(R.id.recycler);
        student_title = findViewById(R.id.student_title);
        setTextSize();

        // Every question row uses the same layout, so viewType is ignored and each holder is a
        // ViewHolder.
        normalAdapter = new BaseNormalAdapter<StudentsQuestionBean>(getContext()) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View itemView) {
                return new ViewHolder(context,itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.students_question_item;
            }
        };
        recycler.setAdapter(normalAdapter);
    }


    /**
     * 初始化问题列表
     *
     * @param testId 测试题id
     */
    public void loadQuestionNote(String testId,int iRealTestPaperId) {
        // Same request with the ishow flag off; the loading state and result handling are those of
        // the overload below.
        loadQuestionNote(false, testId,iRealTestPaperId);
    }

    /**
     * 初始化问题列表
     *
     * @param ishow  是否只查看疑问
     * @param testId 测试题id
     */
    public void loadQuestionNote(boolean ishow, final String testId,int iRealTestPaperId) {
        // Shows the loading state first; the callbacks below replace it with either the no-data
        // state or the list.
        emp.showLoadData();

        RetrofitService.getInstance()
                .loadQuestionNote(ishow, testId,iRealTestPaperId, new RetrofitObserver<BasePage<StudentsQuestionBean>>() {
                    @Override
                    public void onSucess(BasePage<StudentsQuestionBean> data) {
                        // A null page, a null list and an empty list all count as no data. For
                        // example, a page whose datas has size 0 shows the no-data state.
                        if (data == null || data.datas == null || data.datas.size() == 0) {
                            emp.showNoData();
                        } else {
                            emp.hideNoData();
                        }
                        // The adapter is updated in every success case, so an empty response
                        // replaces any earlier list.
                        normalAdapter.setNewDatas(data != null ? data.datas : null);
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the placeholder is hidden and the adapter keeps its previous
                        // rows.
                        emp.hideNoData();
                    }
                });
    }

    public void setQuestionListener(StudentsQuestionListener questionListener) {
        this.questionListener = questionListener;
    }


    /**
     * Rebinding rows through notifyDataSetChanged makes each holder's setContent reapply its own
     * text sizes, so one call resizes the title and the visible rows.
     */
    public void setTextSize() {
        TextViewUtils.setTextSize(getContext(), student_title, getResources().getDimension(R.dimen.SP_13));
        if(normalAdapter!=null){
            normalAdapter.notifyDataSetChanged();
        }
    }

    public interface StudentsQuestionListener {
        void reply(StudentsQuestionBean question);
    }

    /**
     * Binds one answer under a question: the answerer's name as plain text and the answer content
     * as HTML through WordImgTextView.
     */
    class AnswerHolder extends BaseViewHolder<StudentsAnswerBean> {

        @BindView(R.id.answer)
        WordImgTextView answer;
        @BindView(R.id.answer_name)
        TextView answer_name;

        public AnswerHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(StudentsAnswerBean answerBean, int position) {
            TextViewUtils.setTextSize(StudentsQuestionView.this.getContext(), answer_name, StudentsQuestionView.this.getResources().getDimension(R.dimen.SP_12));
            TextViewUtils.setTextSize(StudentsQuestionView.this.getContext(), answer, StudentsQuestionView.this.getResources().getDimension(R.dimen.SP_12));
            answer_name.setText(answerBean.getUname());
            answer.setHtmlFromString(answerBean.getContent());
        }
    }

    /**
     * Binds one question row; its view fields are assigned by
     * StudentsQuestionView$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseViewHolder<StudentsQuestionBean> {
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        WordImgTextView content;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;
        @BindView(R.id.type)
        TextView type;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(final StudentsQuestionBean data, int position) {
            TextViewUtils.setTextSize(StudentsQuestionView.this.getContext(), name, StudentsQuestionView.this.getResources().getDimension(R.dimen.SP_12));
            TextViewUtils.setTextSize(StudentsQuestionView.this.getContext(), content, StudentsQuestionView.this.getResources().getDimension(R.dimen.SP_12));
            TextViewUtils.setTextSize(StudentsQuestionView.this.getContext(), comment, StudentsQuestionView.this.getResources().getDimension(R.dimen.SP_12));
            TextViewUtils.setTextSize(StudentsQuestionView.this.getContext(), type, StudentsQuestionView.this.getResources().getDimension(R.dimen.SP_10));
            GlideUtils.downloadImage(StudentsQuestionView.this.getContext(), data.getHeadImg(), head);
            name.setText(data.getUname());
            content.setHtmlFromString(data.getContent());
            // The answer list must be non-null here, since its size is shown as the reply count;
            // for example, three answers display "3".
            comment.setText(String.valueOf(data.getAnswerlist().size()));
            // A new listener is set on each bind, so a recycled row reports the question it
            // currently shows, not the one it was first bound to.
            comment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after binding is still used.
                    if (questionListener != null) {
                        questionListener.reply(data);
                    }
                }
            });
            type.setText(data.getContentTypeName());
            // A new nested adapter is built on every bind from this question's answers; it is not
            // reused across rows.
            BaseNormalAdapter<StudentsAnswerBean> answerAdapter = new BaseNormalAdapter<StudentsAnswerBean>(StudentsQuestionView.this.getContext(), data.getAnswerlist()) {

                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View itemView) {
                    return new AnswerHolder(context,itemView);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.students_question_item_child;
                }
            };
            recycler.setAdapter(answerAdapter);
        }


    }
}
