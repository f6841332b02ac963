/*
 * Shows a question made of several sub-questions, each with its own choices, and records the
 * user's picks. setData loads any saved answer for the question id through TopicTool and fills
 * empty sub-questions from the answers passed in. It then sets the mode flags and gives the outer
 * adapter one map per sub-question. Each ViewHolder turns its map into ChoiceAnswer rows in a
 * nested adapter. Each ChildHolder either highlights correct choices in analysis mode or toggles
 * the pick in presentAnswers, saves it and refreshes that sub-question; getAnswer serializes
 * presentAnswers for AnswerListener callers.
 */
package com.ralvario.widget;

import android.content.Context;
import android.text.TextUtils;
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
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.QuestionBean;
import com.ralvario.bean.SubjectDetailsBean;
import com.ralvario.interfaces.AnswerListener;
import com.ralvario.utils.GsonUtils;
import com.ralvario.utils.RegexUtils;
import com.ralvario.utils.TextViewUtils;
import com.ralvario.utils.TopicTool;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class ChoiceQuestionView extends FrameLayout implements AnswerListener {

    private TextView type;
    private WordImgTextView content;
    private BaseNormalAdapter<Map<String, String>> adapter;
    /**
     * When true, choice rows are display-only and correct choices may be highlighted; when false,
     * tapping a row edits the answer.
     */
    private boolean analysis = false;
    /**
     * Correct choice keys for each sub-question index; null when no correct answers were given.
     */
    private ArrayList<ArrayList<String>> rightAnswerArray;
    private Map<Integer, ArrayList<String>> presentAnswers;//记录当前用户答案
    /**
     * Nested adapter for each sub-question position, filled by ViewHolder.setContent so a tap can
     * refresh only that sub-question's choices.
     */
    private Map<Integer, BaseNormalAdapter> choiceAdapterMap;
    /**
     * Only consulted in analysis mode, where it decides whether correct choices are marked.
     */
    private boolean isOpenAnalysis = true;
    /**
     * Single-choice mode replaces the previous pick on a tap, and multi-choice mode adds to it;
     * setData sets this from the question type.
     */
    private boolean isMultiple = true;
    private QuestionBean questionBean;

    public ChoiceQuestionView(Context context) {
        super(context);
        init();
    }

    public ChoiceQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChoiceQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_choice_question, this);
        questionBean=new QuestionBean();
        // Orders entries by ascending sub-question index; setData later replaces this map with the
        // one from questionBean.
        presentAnswers = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });
        choiceAdapterMap = new HashMap<>();
        type = findViewById(R.id.question_type);
        content = findViewById(R.id.question_content);
        setTextSize();
        CustomRecyclerView choices = findViewById(R.id.question_choices);
        adapter = new BaseNormalAdapter<Map<String, String>>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int index, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int index) {
                return R.layout.view_item_choice_question;
            }
        };
        choices.setAdapter(adapter);
        choices.setDivider(10, 0);
        //不获得焦点
        choices.setFocusable(false);
        choices.setFocusableInTouchMode(false);
    }

    /**
     * 没有答案传null
     */
    public void setNullData(boolean open, boolean isAnalysis, SubjectDetailsBean bean) {
        setData(open, isAnalysis, bean, null, null);
    }

    /**
     * 有正确答案
     */
    public void setRightData(boolean open, boolean isAnalysis, SubjectDetailsBean bean, ArrayList<ArrayList<String>> rightAnswers) {
        setData(open, isAnalysis, bean, null, rightAnswers);
    }

    /**
     * 设置work答案
     */
    public void setWorkData(boolean open, boolean isAnalysis, SubjectDetailsBean bean, ArrayList<ArrayList<String>> answers) {
        setData(open, isAnalysis, bean, answers, null);
    }

    /**
     * bean must not be null, since its id, type and content are read directly; setData must run
     * before taps or getAnswer so presentAnswers holds the question's map.
     */
    public void setData(boolean open, boolean isAnalysis, SubjectDetailsBean bean, ArrayList<ArrayList<String>> answers, ArrayList<ArrayList<String>> rightAnswers) {
        questionBean= TopicTool.getInstance().getLocalAnswer(questionBean,bean.getId());
        presentAnswers = questionBean.getChoiceAnswers();
        // Passed answers only fill sub-questions that have no saved pick, so a locally saved
        // answer wins; empty strings are dropped and an all-empty list is not stored. Example:
        // saved {0:[A]} with answers [["B"],["","C"]] gives {0:[A],1:[C]}.
        if (answers != null && answers.size() > 0) {
            for (int i = 0; i < answers.size(); i++) {
                if (null == presentAnswers.get(i) || presentAnswers.get(i).size() == 0) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    ArrayList<String> answerList = answers.get(i);
                    for (int j = 0; j < answerList.size(); j++) {
                        if (!TextUtils.isEmpty(answerList.get(j))) {
                            arrayList.add(answerList.get(j));
                        }
                    }
                    if (arrayList.size() > 0) {
                        presentAnswers.put(i, arrayList);
                    }
                }
            }
        }
        isOpenAnalysis = open;
        analysis = isAnalysis;
        rightAnswerArray = rightAnswers;
        // Type 95 makes each sub-question single-choice and 96 multi-choice; any other type keeps
        // the previous isMultiple value, which starts as true.
        switch (bean.getStType()) {
            case 95:
                isMultiple = false;
                break;
            case 96:
                isMultiple = true;
                break;
        }
        type.setText(bean.getStTypeName());
        content.setHtmlFromString(RegexUtils.regexBr(bean.getTigan()));
        // Each map is one sub-question, keyed by choice with the choice text as value;
        // ViewHolder.setContent expands it into rows.
        adapter.setNewDatas(bean.getQuestionMap());
    }

    @Override
    public String getAnswer() {
        //判断是否作答
        if (null == presentAnswers || presentAnswers.size() == 0) {
            return "";
        }
        boolean isNull = true;
        ArrayList<ArrayList<String>> answers = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ArrayList<String> strings = presentAnswers.get(i);
            if (null == strings || strings.size() == 0) {
                strings = new ArrayList<>();
            } else {
                isNull = false;
            }
            answers.add(strings);
        }
        //完全没作答
        if (isNull) {
            return "Y";
        }
        return GsonUtils.toJson(answers);
    }

    /**
     * init calls this before adapter exists, hence the null check; later calls redraw the rows,
     * whose holders reapply the same size on bind.
     */
    public void setTextSize() {
        TextViewUtils.setTextSize(getContext(), type, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(getContext(), content, getResources().getDimension(R.dimen.SP_11));
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    class ViewHolder extends BaseViewHolder<Map<String, String>> {

        @BindView(R.id.question_choices_number)
        TextView number;
        @BindView(R.id.question_choices_child)
        CustomRecyclerView child;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(Map<String, String> data, int position) {
            TextViewUtils.setTextSize(ChoiceQuestionView.this.getContext(), number, ChoiceQuestionView.this.getResources().getDimension(R.dimen.SP_11));
            number.setText("问题" + (position + 1));
            ArrayList<ChoiceAnswer> datas = new ArrayList<>();
            Iterator<String> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                ChoiceAnswer bean = new ChoiceAnswer();
                String key = iterator.next();
                bean.choice = key;
                bean.answer = data.get(key);
                bean.position = position;
                datas.add(bean);
            }
            BaseNormalAdapter<ChoiceAnswer> childAdapter = new BaseNormalAdapter<ChoiceAnswer>(ChoiceQuestionView.this.getContext(), datas) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int index, View view) {
                    return new ChildHolder(context, view);
                }

                @Override
                public int getCustomView(int index) {
                    return R.layout.view_item_choice_question_child;
                }
            };
            child.setAdapter(childAdapter);
            //不获得焦点
            child.setFocusable(false);
            child.setFocusableInTouchMode(false);
            // Overwrites any older adapter for this position so later refreshes reach the list now
            // on screen.
            choiceAdapterMap.put(position, childAdapter);
        }
    }

    class ChildHolder extends BaseViewHolder<ChoiceAnswer> {
        @BindView(R.id.question_choice)
        TextView choice;
        @BindView(R.id.question_answer)
        WordImgTextView answer;
        @BindView(R.id.question_choice_ll)
        SquareView question_choice_ll;

        public ChildHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(ChoiceAnswer data, int position) {
            TextViewUtils.setTextSize(ChoiceQuestionView.this.getContext(), choice, ChoiceQuestionView.this.getResources().getDimension(R.dimen.SP_11));
            TextViewUtils.setTextSize(ChoiceQuestionView.this.getContext(), answer, ChoiceQuestionView.this.getResources().getDimension(R.dimen.SP_11));
            choice.setText(data.choice);
            answer.setHtmlFromString(RegexUtils.regexBr(data.answer));
            question_choice_ll.setBackgroundResource(R.drawable.question_choice);
            answer.applySkin();
            if (analysis) {
                if (isOpenAnalysis) {
                    // The size check keeps a correct-answer list shorter than the sub-question
                    // count from being indexed past its end.
                    if (rightAnswerArray!=null&&rightAnswerArray.size()>0&&data.position<rightAnswerArray.size()) {
                        ArrayList<String> stringArrayList = rightAnswerArray.get(data.position);
                        if (stringArrayList != null && stringArrayList.size() > 0 && stringArrayList.contains(data.choice)) {
                            answer.setTextColor(ChoiceQuestionView.this.getResources().getColor(R.color.green));
                            question_choice_ll.setBackgroundResource(R.drawable.question_choice_right);
                        }
                    }
                }
            } else {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle rule: a tapped pick is removed; otherwise it is added, and in
                        // single-choice mode it replaces any other. Example in single mode: [A]
                        // plus a tap on B gives [B], and tapping B again gives [].
                        ArrayList<String> strings = presentAnswers.get(data.position);
                        if (null == strings) {
                            strings = new ArrayList<>();
                        }
                        //检查当前答案列表是否包含此答案
                        if (strings.contains(data.choice)) {
                            strings.remove(data.choice);
                        } else {
                            if (isMultiple) {
                                strings.add(data.choice);
                            } else {
                                //单选列表只一个
                                strings.clear();
                                strings.add(data.choice);
                            }
                        }
                        //放入map
                        presentAnswers.put(data.position, strings);
                        // Only this sub-question's nested list is redrawn, then the whole map is
                        // stored in questionBean and handed to TopicTool.saveLocalAnswer.
                        choiceAdapterMap.get(data.position).notifyDataSetChanged();
                        questionBean.setChoiceAnswers(presentAnswers);
                        TopicTool.getInstance().saveLocalAnswer(questionBean);
                        // In single-choice mode, once every sub-question has an entry and this tap
                        // left a pick, a pagerarrowScroll event is posted on EventBus. A tap that
                        // clears a pick leaves an empty list in the map, which still counts toward
                        // size, but posts nothing.
                        if (!isMultiple) {
                            if (presentAnswers.size() == adapter.getItemCount()) {
                                if (strings.size() > 0) {
                                    //答完所有单选题后，翻页，判断size
                                    EvenBusBean evenBusBean = new EvenBusBean("pagerarrowScroll");
                                    EventBus.getDefault().post(evenBusBean);
                                }
                            }
                        }
                    }
                });
            }
            // Runs in both modes after the branch above, so a picked choice is always shown with
            // the work styling.
            ArrayList<String> strings = presentAnswers.get(data.position);
            if (null != strings && strings.size() > 0) {
                if (strings.contains(data.choice)) {
                    question_choice_ll.setBackgroundResource(R.drawable.question_choice_work);
                    answer.setTextColor(ChoiceQuestionView.this.getResources().getColor(R.color.main));
                }
            }
        }
    }

    /**
     * One choice row: its key, its HTML text and the index of the sub-question it belongs to.
     */
    public class ChoiceAnswer {
        public String choice;
        public String answer;
        public int position;
    }
}
