/*
 * Describes one tappable entry with a title, an image given either as a Drawable or a URL, a
 * selection flag and a type code. start turns the type code into an action. Most codes open a
 * screen through JumpActivity, while 17 to 19 post a "home_tag_change" event carrying index 0, 1
 * or 2. A type outside -1 to 19 matches no case, and start then returns without doing anything.
 */
package com.ralvario.bean;

import android.graphics.drawable.Drawable;

import com.ralvario.base.BaseActivity;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;

public class EntranceBean {
    public String title;
    /**
     * drawable and imgUrl are both public and unchecked. start reads neither of them.
     */
    public Drawable drawable;
    public String imgUrl;
    public int type;
    public boolean select;

    /**
     * Passes null for name and idList. Only type -1 uses those values, so this overload serves
     * every other type.
     */
    public void start(BaseActivity baseActivity) {
        start(baseActivity, null, null);
    }

    /**
     * Dispatches once on the current type field. name and idList are forwarded only in the
     * custom-entry case, -1.
     */
    public void start(BaseActivity baseActivity, String name, ArrayList<Integer> idList) {
        switch (type) {
            case -1://自定义入口
                JumpActivity.jumpEntranceCustomMadeActivity(baseActivity, name, idList);
                break;
            case 0://公共课
                JumpActivity.jumpPublicClassActivity(baseActivity);
                break;
            case 1://学习包
                JumpActivity.jumpLearningPackageActivity(baseActivity);
                break;
            case 2://我的课程
                JumpActivity.jumpMyCurriculumActivity(baseActivity);
                break;
            case 3://线下课程
                JumpActivity.jumpOfflineCurriculumActivity(baseActivity);
                break;
            case 4://考点知识
                JumpActivity.jumpKnowledgePointActivity(baseActivity);
                break;
            case 5://每日练习
                JumpActivity.jumpDailyPracticeActivity(baseActivity);
                break;
            case 6://易错题库
                JumpActivity.jumpHighErrorTopicActivity(baseActivity);
                break;
            case 7://模拟试卷
                JumpActivity.jumpSimulationPaperActivity(baseActivity);
                break;
            case 8://历年真题
                JumpActivity.jumpYearSubjectActivity(baseActivity);
                break;
            case 9://章节练习
                JumpActivity.jumpChapterPracticeActivity(baseActivity);
                break;
            case 10://高频考题
                JumpActivity.jumpHighFrequencyActivity(baseActivity);
                break;
            case 11://战况
                JumpActivity.jumpPresentSituationActivity(baseActivity);
                break;
            case 12://课程珍藏
                JumpActivity.jumpCurriculumEnshrineActivity(baseActivity);
                break;
            case 13://题库珍藏
                JumpActivity.jumpTopicCollectionActivitiy(baseActivity);
                break;
            case 14://做题记录
                JumpActivity.jumpDoTopicRecordActivity(baseActivity);
                break;
            case 15://错题记录
                JumpActivity.jumpErrorTopicRecordActivity(baseActivity);
                break;
            case 16://我的笔记
                JumpActivity.jumpQsBankNoteActivity(baseActivity);
                break;
            // Types 17, 18 and 19 map to tab indices 0, 1 and 2, so type 18 posts home_tag_change
            // with 1.
            case 17://切换首页标签
                baseActivity.busPost("home_tag_change", 0);
                break;
            case 18:
                baseActivity.busPost("home_tag_change", 1);
                break;
            case 19:
                baseActivity.busPost("home_tag_change", 2);
                break;
        }
    }
}
