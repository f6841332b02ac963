/*
 * Shows the vote groups pushed by a Player as tabs and lets the user answer and submit the
 * selected group. Once a player is set and the fragment is attached, initVote registers a vote
 * listener. Its callbacks run on the UI thread, replace or append groups in playerGroups, add tabs
 * for new ones and call initAdapter to redraw. initAdapter records the shown group in playerGroup,
 * sets the forced-vote lock and submit button, and fills recycler with question rows whose holders
 * nest answer lists. hashMap tracks submitted group ids; OnClicke validates and sends the shown
 * group.
 */
package com.gensee.fragement;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.player.Player;
import com.gensee.view.VoteProgressBar;
import com.gensee.vote.OnVoteListener;
import com.gensee.vote.VotePlayerAnswer;
import com.gensee.vote.VotePlayerGroup;
import com.gensee.vote.VotePlayerQuestion;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.widget.SquareView;

import java.util.ArrayList;
import java.util.HashMap;

public class VoteFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiangzhi)
    TextView qiangzhi;
    @BindView(R.id.close)
    TextView close;
    /**
     * Groups in the order they arrived; each append is paired with a new tab, so a tab index
     * selects the matching group.
     */
    private ArrayList<VotePlayerGroup> playerGroups;
    private Player mPlayer;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    /**
     * Receives true whenever a group is published or its results arrive and false when close is
     * tapped; setmPlayer must supply it before any callback or close click.
     */
    private OnVisibilityListener listener;
    /**
     * Index of the selected tab; onVotePublishResult redraws an updated group only when its list
     * index equals this value.
     */
    private int position = 0;
    /**
     * Group currently on screen; it stays null until the first initAdapter call and is read by the
     * holders and the submit handler.
     */
    private VotePlayerGroup playerGroup;
    // Whether the vote group with the given id has already been submitted
    private HashMap<String, Boolean> hashMap;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Stores the player and listener, then tries to register; if the fragment is not attached yet,
     * onActivityCreated repeats initVote later.
     */
    public void setmPlayer(Player mPlayer, OnVisibilityListener listener) {
        this.mPlayer = mPlayer;
        this.listener = listener;
        initVote();
    }

    @Override
    public int getContentView() {
        return R.layout.imvote;
    }

    @Override
    public void onActivityCreated() {
        // The list and the submit map are created before the vote listener is registered, because
        // its callbacks write into both.
        playerGroups = new ArrayList<>();
        hashMap = new HashMap<String, Boolean>();
        tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object tab, int select) {
                // Keeps the selected index so that later result updates for this group redraw it.
                position = select;
                initAdapter(playerGroups.get(select));
            }
        });
        initVote();
    }

    private void initVote() {
        // Registration needs both a player and an attached fragment, so whichever of setmPlayer
        // and onActivityCreated runs last performs it.
        if (isAdded() && mPlayer != null) {
            mPlayer.setOnVoteListener(new OnVoteListener() {

                @Override
                public void onVotePublish(final VotePlayerGroup group) {
                    // Vote callbacks are posted to the UI thread before they touch the list or any
                    // view.
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            boolean replaced = false;
                            // A group whose id is already stored replaces the old copy in place,
                            // so re-publishing does not add a second tab; only new ids get a tab.
                            for (int i = 0; i < playerGroups.size(); i++) {
                                if (playerGroups.get(i).getM_strId().equals(group.getM_strId())) {
                                    playerGroups.set(i, group);
                                    replaced = true;
                                    break;
                                }
                            }
                            if (!replaced) {
                                playerGroups.add(group);
                                tablayout.addCustomTab(group.getM_strText());
                            }
                            // Redraws only when nothing is shown yet or the update is for the
                            // shown group. For example, publishing A shows A; publishing B later
                            // adds a B tab but keeps A on screen.
                            if (playerGroup == null || playerGroup.getM_strId().equals(group.getM_strId())) {
                                initAdapter(group);
                            }
                            listener.visibility(true);
                        }
                    });
                }

                @Override
                public void onVoteSubmitRet(int i) {

                }

                @Override
                public void onVotePublishResult(final VotePlayerGroup group) {
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Result updates are matched by id and redrawn only when the group
                            // sits at the selected tab index; an unknown id is appended with a tab
                            // but not shown.
                            for (int i = 0; i < playerGroups.size(); i++) {
                                if (playerGroups.get(i).getM_strId().equals(group.getM_strId())) {
                                    playerGroups.set(i, group);
                                    if (i == position) {
                                        initAdapter(group);
                                    }
                                    listener.visibility(true);
                                    return;
                                }
                            }
                            playerGroups.add(group);
                            tablayout.addCustomTab(group.getM_strText());
                            listener.visibility(true);

                        }
                    });
                }

                @Override
                public void onVotePostUrl(String s, long l) {

                }
            });
        }
    }

    /**
     * Rebuilds the screen for one group: title, forced-vote lock, submit button, then a fresh
     * question adapter whose row type depends on whether results are published.
     */
    private void initAdapter(final VotePlayerGroup group) {
        playerGroup = group;
        title.setText(group.getM_strText());
        // A forced vote without published results locks the user in: the banner shows, close
        // becomes non-clickable, and each tab view in the tab strip (taken as tablayout's first
        // child) stops responding until submit unlocks them.
        if (group.isM_bForce() && !group.isM_bPublishResult()) {
            qiangzhi.setVisibility(View.VISIBLE);
            close.setClickable(false);
            LinearLayout childAt = (LinearLayout) tablayout.getChildAt(0);
            for (int i = 0; i < childAt.getChildCount(); i++) {
                View childAt1 = childAt.getChildAt(i);
                if (childAt1 != null) {
                    childAt1.setClickable(false);
                }
            }
        } else {
            // The else branch restores close and the banner but leaves tab views as they are; only
            // the submit handler re-enables them.
            close.setClickable(true);
            qiangzhi.setVisibility(View.GONE);
        }
        // The first display of a group id records it as not submitted, so the unboxing of
        // hashMap.get here and in the holders finds a value.
        if (hashMap.get(group.getM_strId()) == null) {
            hashMap.put(group.getM_strId(), false);
        }
        // Submit is hidden once results are out, after the deadline, or when this group was
        // already submitted.
        if (group.isM_bPublishResult() || group.isM_bDeadline()) {
            submit.setVisibility(View.GONE);
        } else {
            if (hashMap.get(group.getM_strId())) {
                submit.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.VISIBLE);
            }
        }

        // A new adapter is made on every call, so switching tabs rebuilds every question row from
        // the group's question list.
        BaseNormalAdapter baseNormalAdapter = new BaseNormalAdapter<VotePlayerQuestion>(mContext, group.getM_questions()) {

            @Override
            public int getCustomView(int i) {
                // Layout and holder must agree: the result layout pairs with ViewHolderResult, and
                // the open layout with ViewHolder.
                if (group.isM_bPublishResult()) {
                    return R.layout.imvote_question_result;
                } else {
                    return R.layout.imvote_question;
                }
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                if (group.isM_bPublishResult()) {
                    return new ViewHolderResult(context, view);
                } else {
                    return new ViewHolder(context, view);
                }
            }

        };
        // OnClicke later reads this adapter's data as the questions to validate and submit.
        recycler.setAdapter(baseNormalAdapter);
    }

    /**
     * Row for one question of a group whose results are published; it lists each answer's share of
     * the participants.
     */
    class ViewHolderResult extends BaseViewHolder<VotePlayerQuestion> {
        @BindView(R.id.question_content)
        TextView question_content;
        @BindView(R.id.question_recycler)
        CustomRecyclerView recycler;
        @BindView(R.id.total)
        TextView total;
        private BaseNormalAdapter<VotePlayerAnswer> answerBaseNormalAdapter;
        private int adapterTotal;

        public ViewHolderResult(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final VotePlayerQuestion groups, int position) {
            total.setText(String.format("参与总人数: %1$s", groups.getTotal()));
            // Text questions have no answer list, so only the heading shows; other types get a
            // single- or multiple-choice label. The heading is position, type label in brackets,
            // then text, e.g. position 2 gives "2、【单选】 …".
            if (groups.getM_strType().equals("text")) {
                question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "问答", groups.getM_strText()));
                recycler.setVisibility(View.GONE);
            } else {
                if (groups.getM_strType().equals("single")) {
                    question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "单选", groups.getM_strText()));
                } else {
                    question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "多选", groups.getM_strText()));
                }
                recycler.setVisibility(View.VISIBLE);
                // A recycled holder keeps its answer adapter and only swaps in the new answers.
                // The adapter and click listener are built again only when the participant total
                // changes, because each result row keeps the total it was created with.
                if (recycler.getAdapter() == null || adapterTotal != groups.getTotal()) {
                    adapterTotal = groups.getTotal();
                    answerBaseNormalAdapter = new BaseNormalAdapter<VotePlayerAnswer>(mContext, groups.getM_answers()) {

                        @Override
                        public int getCustomView(int i) {
                            // Reads the fragment's shown group, so the row layout follows that
                            // group's published flag.
                            if (playerGroup.isM_bPublishResult()) {
                                return R.layout.imvote_choice_result;
                            } else {
                                return R.layout.imvote_choice;
                            }
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                            if (playerGroup.isM_bPublishResult()) {
                                return new ChoiceHolderResult(context, view, groups.getTotal());
                            } else {
                                return new ChoiceHolder(context, view);
                            }
                        }
                    };
                    // Toggles the tapped answer: a chosen answer is cleared; otherwise, in a
                    // single-choice question all answers are cleared first so at most one stays
                    // chosen, while multiple choice just adds. notifyDataSetChanged then redraws
                    // every answer row.
                    answerBaseNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VotePlayerAnswer>() {
                        @Override
                        public void onItemClick(View view, VotePlayerAnswer item, int position, long id) {
                            {
                                if (item.isM_bChoose()) {
                                    item.setM_bChoose(false);
                                } else {
                                    if (groups.getM_strType().equals("single")) {
                                        for (VotePlayerAnswer answer : answerBaseNormalAdapter.getData()) {
                                            answer.setM_bChoose(false);
                                        }
                                    }
                                    item.setM_bChoose(true);
                                }
                                answerBaseNormalAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    recycler.setAdapter(answerBaseNormalAdapter);
                    recycler.setFocusable(false);
                    recycler.setFocusableInTouchMode(false);
                } else {
                    BaseNormalAdapter adapter = (BaseNormalAdapter) recycler.getAdapter();
                    // The existing adapter keeps its listener and only receives the new answer
                    // list.
                    adapter.setNewDatas(groups.getM_answers());
                }
            }
        }
    }

    /**
     * Row for a question still open for answers: a free-text input for text questions, a tappable
     * answer list otherwise.
     */
    class ViewHolder extends BaseViewHolder<VotePlayerQuestion> {
        @BindView(R.id.question_content)
        TextView question_content;
        @BindView(R.id.question_recycler)
        CustomRecyclerView recycler;
        @BindView(R.id.edit_content)
        EditText edit_content;
        private BaseNormalAdapter<VotePlayerAnswer> answerBaseNormalAdapter;
        private TextWatcher textWatcher;
        /**
         * Question currently bound; the answer click listener reads this field because the adapter
         * and listener outlive rebinding to other questions.
         */
        private VotePlayerQuestion question;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final VotePlayerQuestion groups, int position) {
            question = groups;
            // The previous watcher must come off before any setText; otherwise setting this
            // question's answer would fire it and write the text into the previously bound
            // question.
            if (textWatcher != null) {
                edit_content.removeTextChangedListener(textWatcher);
            }
            // A submitted group locks the input and shows the stored answer; initAdapter has
            // already added the id, so the lookup is not null.
            if (hashMap.get(playerGroup.getM_strId())) {
                edit_content.setEnabled(false);
                edit_content.setText(groups.getM_strAnwser());
            } else {
                edit_content.setEnabled(true);
            }
            if (groups.getM_strType().equals("text")) {
                edit_content.setVisibility(View.VISIBLE);
                edit_content.setText(groups.getM_strAnwser());
                // A new watcher per bind copies every edit straight into this question's answer,
                // which OnClicke later checks for blank text.
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        groups.setM_strAnwser(s.toString());
                    }
                };
                edit_content.addTextChangedListener(textWatcher);
                question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "问答", groups.getM_strText()));
                recycler.setVisibility(View.GONE);
            } else {
                if (groups.getM_strType().equals("single")) {
                    question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "单选", groups.getM_strText()));
                } else {
                    question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "多选", groups.getM_strText()));
                }
                edit_content.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // The answer adapter is built once per holder; later binds only swap the answer
                // list, which is why the listener takes the type from the question field.
                if (recycler.getAdapter() == null) {
                    answerBaseNormalAdapter = new BaseNormalAdapter<VotePlayerAnswer>(mContext, groups.getM_answers()) {

                        @Override
                        public int getCustomView(int i) {
                            return R.layout.imvote_choice;
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                            return new ChoiceHolder(context, view);
                        }
                    };
                    answerBaseNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VotePlayerAnswer>() {
                        @Override
                        public void onItemClick(View view, VotePlayerAnswer item, int position, long id) {
                            {
                                // Once the group is submitted, taps are ignored so the sent
                                // choices cannot change.
                                if (hashMap.get(playerGroup.getM_strId())) {
                                    return;
                                }
                                if (item.isM_bChoose()) {
                                    item.setM_bChoose(false);
                                } else {
                                    // Same toggle rule as the result rows: single choice clears
                                    // the other answers before marking the tapped one.
                                    if (question.getM_strType().equals("single")) {
                                        for (VotePlayerAnswer answer : answerBaseNormalAdapter.getData()) {
                                            answer.setM_bChoose(false);
                                        }
                                    }
                                    item.setM_bChoose(true);
                                }
                                answerBaseNormalAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    recycler.setAdapter(answerBaseNormalAdapter);
                    recycler.setFocusable(false);
                    recycler.setFocusableInTouchMode(false);
                } else {
                    BaseNormalAdapter adapter = (BaseNormalAdapter) recycler.getAdapter();
                    adapter.setNewDatas(groups.getM_answers());
                }
            }
        }
    }

    /**
     * Answer row in the open view: a chosen answer gets the highlighted background and main text
     * colour, an unchosen one the plain versions.
     */
    class ChoiceHolder extends BaseViewHolder<VotePlayerAnswer> {
        @BindView(R.id.question_choice_ll)
        SquareView question_choice_ll;

        @BindView(R.id.question_choice)
        TextView choice;
        @BindView(R.id.question_answer)
        TextView answer;

        public ChoiceHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VotePlayerAnswer answer1, int position) {
            if (answer1.isM_bChoose()) {
                question_choice_ll.setBackgroundResource(R.drawable.question_choice_work);
                answer.setTextColor(VoteFragment.this.getResources().getColor(R.color.main));
            } else {
                question_choice_ll.setBackgroundResource(R.drawable.question_choice);
                answer.setTextColor(VoteFragment.this.getResources().getColor(R.color.Theme_cr_reader_content_text_color));
            }
            // The marker shows the adapter position, so numbering follows list order.
            choice.setText(String.valueOf(position));
            answer.setText(answer1.getM_strText());
        }
    }

    /**
     * Answer row in the result view, showing the answer's votes as a percentage of the question's
     * participants.
     */
    class ChoiceHolderResult extends BaseViewHolder<VotePlayerAnswer> {
        /**
         * Question participant total, fixed when the holder is created.
         */
        private int total;
        @BindView(R.id.question_choice)
        TextView choice;
        @BindView(R.id.question_progress)
        VoteProgressBar progress;
        @BindView(R.id.question_choice_result)
        TextView question_choice_result;

        public ChoiceHolderResult(Context context, View itemView, int total) {
            super(context, itemView);
            this.total = total;
        }

        @Override
        public void setContent(VotePlayerAnswer groups, int position) {
            int j;
            choice.setText(String.valueOf(position));
            // With no participants the percentage is 0, which avoids dividing by zero; otherwise
            // integer division truncates, e.g. 3 of 8 votes gives 300 / 8 = 37.
            if (total == 0) {
                j = 0;
            } else {
                j = groups.getTotal() * 100 / total;
            }
            progress.setProgress(j);
            question_choice_result.setText(" " + j + " %");
        }
    }

    /**
     * close hides the vote view through the listener; submit validates every question of the shown
     * group and sends it.
     */
    @OnClick({R.id.submit, R.id.close})
    public void OnClicke(View view) {
        switch (view.getId()) {
            case R.id.close:
                listener.visibility(false);
                break;
            case R.id.submit:
                showProgress();
                BaseNormalAdapter baseNormalAdapter = (BaseNormalAdapter) recycler.getAdapter();
                // Every question must be answered: choice questions need at least one chosen
                // answer, text questions a non-blank answer. The first failure shows a prompt,
                // hides the progress indicator and returns without sending.
                for (int i = 0; i < baseNormalAdapter.getData().size(); i++) {
                    VotePlayerQuestion votePlayerQuestion = (VotePlayerQuestion) baseNormalAdapter.getData().get(i);
                    if (!votePlayerQuestion.getM_strType().equals("text")) {
                        boolean isChoy = false;
                        for (int j = 0; j < votePlayerQuestion.getM_answers().size(); j++) {
                            VotePlayerAnswer votePlayerAnswer = votePlayerQuestion.getM_answers().get(j);
                            if (votePlayerAnswer.isM_bChoose()) {
                                isChoy = true;
                                break;
                            }
                        }
                        if (!isChoy) {
                            toast("请认真填写答案");
                            hideProgress();
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(votePlayerQuestion.getM_strAnwser().trim())) {
                            toast("请认真填写答案");
                            hideProgress();
                            return;
                        }
                    }
                }
                // Submitting a forced vote re-enables the tab views and clears the group's force
                // flag, so a later initAdapter for this group does not lock again.
                if (playerGroup.isM_bForce()) {
                    LinearLayout childAt = (LinearLayout) tablayout.getChildAt(0);
                    for (int i = 0; i < childAt.getChildCount(); i++) {
                        View childAt1 = childAt.getChildAt(i);
                        if (childAt1 != null) {
                            childAt1.setClickable(true);
                        }
                    }
                    playerGroup.setM_bForce(false);
                }
                close.setClickable(true);
                qiangzhi.setVisibility(View.GONE);
                // The group is marked submitted before the refresh, so the rebound rows disable
                // the text input and ignore answer taps.
                hashMap.put(playerGroup.getM_strId(), true);
                mPlayer.voteSubmit(playerGroup);
                // Rebinds the question rows so they pick up the submitted state.
                baseNormalAdapter.notifyDataSetChanged();
                submit.setVisibility(View.GONE);
                hideProgress();
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    /**
     * Host callback: true after a group is published or its results arrive, false when close is
     * tapped.
     */
    public interface OnVisibilityListener {
        public void visibility(boolean visibilit);
    }
}
