/*
 * Shows a swipeable pager of subjects for review, loading each one by id from the launching intent
 * before any page is built. startExam reads the ids and the currentId extra and calls loadShiti,
 * which requests the ids one at a time and reports the collected beans once. The callback then
 * either closes the screen through a dialog or stores the beans, finds the page matching currentId
 * and calls initData to set up the pager. pagerNumber is shared by the page listener and the note
 * and question buttons, so those buttons always act on the subject currently shown.
 */
package com.ralvario.personal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.SubjectBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.popupwindow.PopQuestionNote;

import java.util.ArrayList;

public class TopicAnalysisActivitiy extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.answers)
    LinearLayout answers;

    /**
     * Popup anchored to the answers layout; onActivityResult passes every result on to it.
     */
    private PopQuestionNote questionNote;
    private ArrayList<SubjectBean> beans;
    /**
     * Index of the page on screen: set from the currentId match after loading, kept in step by the
     * page listener, and read by onClick; it stays 0 when no loaded subject matches.
     */
    private int pagerNumber = 0;
    private String dataMark;

    @Override
    public void init() {
        // Only passed on to questionShow when the questions button is tapped.
        dataMark = getIntent().getStringExtra("dataMark");
        // Starts empty so onClick's isEmpty check returns early if a button is tapped before
        // loading finishes.
        beans = new ArrayList<>();
        questionNote = new PopQuestionNote(this, answers);
        startExam();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        questionNote.onActivityResult(requestCode, resultCode, data);
    }

    private void startExam() {
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra("ids");
        // Defaults to 0 when the extra is absent, which normally matches no subject and leaves the
        // first page selected.
        int currentId = getIntent().getIntExtra("currentId", 0);
        showProgress();
        loadShiti(ids, new LoadShitiListener() {
            @Override
            public void loadShiti(ArrayList<SubjectBean> beans) {
                // The result can arrive after the activity is closing; returning here skips every
                // view update, including hideProgress.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // null arrives when the ids extra is missing or empty, and an empty list arrives
                // when every request failed; both show a dialog whose button finishes the
                // activity.
                if (beans == null || beans.size() == 0) {
                    new TitleDialog(activity).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setMessage("试题不存在").show();
                } else {
                    TopicAnalysisActivitiy.this.beans = beans;
                    // The search is by subject id rather than by position because failed ids are
                    // dropped from the list; for ids [7, 9, 12] with 7 failing and currentId 9,
                    // the bean for 9 is at index 0, so pagerNumber becomes 0.
                    for (int i = 0; i < TopicAnalysisActivitiy.this.beans.size(); i++) {
                        if (TopicAnalysisActivitiy.this.beans.get(i).getShiti().getId() == currentId) {
                            pagerNumber = i;
                            break;
                        }
                    }
                    initData();
                }
                hideProgress();
            }
        });
    }

    /**
     * Position in ids of the request in flight, shared by onSucess and onFailure of the one
     * observer and reset to 0 on each call.
     */
    private int index;

    /**
     * 逐个加载试题，全部加载结束后回调
     */
    private void loadShiti(ArrayList<Integer> ids, final LoadShitiListener listener) {
        if (ids == null || ids.size() == 0) {
            listener.loadShiti(null);
            return;
        }
        final ArrayList<SubjectBean> subjectBeans = new ArrayList<>();
        index = 0;
        // The same observer is passed back for each following id, so requests run one after
        // another and results keep the order of ids.
        TopicTool.getInstance().loadShiti(ids.get(index), new RetrofitObserver<SubjectBean>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(SubjectBean bean) {
                index++;
                subjectBeans.add(bean);
                // For three ids, the third success brings index to 3 and the listener gets all
                // collected beans.
                if (index == ids.size()) {
                    listener.loadShiti(subjectBeans);
                } else {
                    TopicTool.getInstance().loadShiti(ids.get(index), this);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed id is skipped without adding a bean; if the last id fails, the listener
                // still gets whatever was collected, possibly an empty list.
                index++;
                if (index < ids.size()) { //未到最后一个
                    TopicTool.getInstance().loadShiti(ids.get(index), this);
                } else {
                    listener.loadShiti(subjectBeans);
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_topic_collection_practice;
    }

    private void initData() {
        // The adapter is created only after beans holds the loaded list, since getCount and
        // getItem read it.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pagerNumber = position;
            }
        });
        // Jumps to the page found for currentId.
        pager.setCurrentItem(pagerNumber);
    }

    @OnClick({R.id.note, R.id.questionsTo})
    public void onClick(View view) {
        if (beans.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.note:
                // Opens a note for the subject on the current page, using its subject code and id.
                questionNote.noteShow(beans.get(pagerNumber).getShiti().getSubjectCode(), beans.get(pagerNumber).getShiti().getId(), "ShiTi", "");
                break;
            case R.id.questionsTo:
                // Besides the subject code and id, the question popup also gets the tcId and the
                // dataMark extra.
                questionNote.questionShow(beans.get(pagerNumber).getShiti().getSubjectCode(), beans.get(pagerNumber).getShiti().getId(), beans.get(pagerNumber).getShiti().getTcId(), "ShiTi", dataMark, "");
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {
        // Closes the screen when an event with this tag is delivered.
        if (evenBusBean.isTag("questions_close")) {
            finish();
        }
    }

    /**
     * Builds page fragments on demand from beans; the state adapter lets off-screen fragments be
     * destroyed and rebuilt by position.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page's fragment comes from TopicTool for the bean at that position, with the
            // same fixed option values for every page.
            return TopicTool.getInstance().getSubjectFragment(beans.get(position), false, 0, true, true, 2);
        }

        @Override
        public int getCount() {
            return beans.size();
        }
    }

    /**
     * Receives the single result of one loadShiti run: null or a list of loaded beans.
     */
    interface LoadShitiListener {
        void loadShiti(ArrayList<SubjectBean> beans);
    }
}
