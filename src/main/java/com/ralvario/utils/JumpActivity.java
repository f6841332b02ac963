/*
 * Static helpers that open the app's screens. Each builds an explicit Intent for one target
 * activity, stores its arguments as extras and starts it from the passed Context or BaseActivity.
 * Extras are looked up by string key, so keys such as "soure", "csId" and "dataMark" must be
 * spelled exactly as the receiving screen reads them. Some helpers gate the launch: a plain
 * isLogin check sends guests to toLogin, while paid features go through isLoginAndStudent and
 * then, on its no branch, isPayStudentPackage with a feature key before a TitleDialog. No helper
 * returns a value or keeps state between calls.
 */
package com.ralvario.utils;

import android.content.Context;
import android.content.Intent;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.constant.Constant;
import com.ralvario.curriculum.activity.CurriculumEnshrineActivity;
import com.ralvario.curriculum.activity.LearningPackageActivity;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.curriculum.activity.OfflineCurriculumActivity;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.home.activity.DailyPracticeActivity;
import com.ralvario.home.activity.EntranceCustomMadeActivity;
import com.ralvario.home.activity.MoreLiveActivity;
import com.ralvario.home.activity.MoreShipinActivity;
import com.ralvario.home.activity.PublicClassActivity;
import com.ralvario.home.activity.SimulationPaperActivity;
import com.ralvario.personal.activity.KaFeiActivity;
import com.ralvario.personal.activity.KaFeiDetailedActivity;
import com.ralvario.personal.activity.LibraryContentActivity;
import com.ralvario.personal.activity.LibraryDetailsActivity;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.MyCurriculumActivity;
import com.ralvario.personal.activity.MyDataActivity;
import com.ralvario.personal.activity.MyEnshrineActivity;
import com.ralvario.personal.activity.MyLibraryActivity;
import com.ralvario.personal.activity.MyMockActivity;
import com.ralvario.personal.activity.MyNoteActivity;
import com.ralvario.personal.activity.MyQuestionActivity;
import com.ralvario.personal.activity.NewsActivity;
import com.ralvario.personal.activity.OrderManagerActivity;
import com.ralvario.personal.activity.OrderPayActivity;
import com.ralvario.personal.activity.PersonalDataActivity;
import com.ralvario.personal.activity.QsBankNoteActivity;
import com.ralvario.personal.activity.TermTagActivity;
import com.ralvario.personal.activity.TopicAnalysisActivitiy;
import com.ralvario.qesbank.ErrorNumberDialog;
import com.ralvario.qesbank.activity.AnswerCardActivity;
import com.ralvario.qesbank.activity.ChapterPracticeActivity;
import com.ralvario.qesbank.activity.DoTopicRecordActivity;
import com.ralvario.qesbank.activity.HighFrequencyActivity;
import com.ralvario.qesbank.activity.KnowledgeErrorPracticeActivity;
import com.ralvario.qesbank.activity.KnowledgePagesActivity;
import com.ralvario.qesbank.activity.KnowledgePointActivity;
import com.ralvario.qesbank.activity.PresentSituationActivity;
import com.ralvario.qesbank.activity.TopicAssessmentActivity;
import com.ralvario.qesbank.activity.TopicCollectionActivitiy;
import com.ralvario.qesbank.activity.YearSubjectActivity;

import java.util.ArrayList;

/**
 * 跳转
 */
public class JumpActivity {

    /**
     * 跳转登陆页面
     *
     * @param context
     */
    public static void jumpLoginActivity(Context context) {
        // No intent flags are added here or in any other helper, so the new screen starts with
        // default launch behaviour on the task of the passed context.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void jumpLoginActivity(Context context, Intent intent) {
        // setClass replaces any component already on the caller's intent but keeps its extras and
        // action, so the caller's own Intent object is changed and becomes the login launch; this
        // lets data the caller put on it travel to the login screen.
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void jumpLiveDetailsActivity(Context context, int id) {
        Intent intent = new Intent(context, LiveDetailsActivity.class);
        // The id is stored as an int extra, so the target must read it as an int under "id";
        // reading it as a String gives null instead.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void jumpVideoDetailsActivity(Context context, int id) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转知识考核
     *
     * @param context
     * @param code
     */
    public static void jumpKnowledgeAssessmentActivity(Context context, String code) {
        Intent intent = new Intent(context, TopicAssessmentActivity.class);
        intent.putExtra("code", code);
        // Source 0 is the knowledge-code mode: only "code" is supplied, with no csId or total,
        // unlike the question mode (caller-chosen source) and the paper mode (fixed source 2).
        intent.putExtra("soure", 0);
        context.startActivity(intent);
    }

    /**
     * 跳转试题考核
     *
     * @param context
     * @param csId    试卷id
     * @param total   题目数
     * @param source  2时跳转试卷
     */
    public static void jumpQuestionAssessmentActivity(Context context, int csId, int total, int source) {
        Intent intent = new Intent(context, TopicAssessmentActivity.class);
        intent.putExtra("total", total);
        intent.putExtra("csId", csId);
        // source is passed through unchanged; jumpPaperAssessmentActivity is the shortcut that
        // fixes it at 2 and sends no total.
        intent.putExtra("soure", source);
        context.startActivity(intent);
    }

    /**
     * 智能考核
     *
     * @param context
     * @param csId
     */
    public static void jumpPaperAssessmentActivity(Context context, int csId) {
        Intent intent = new Intent(context, TopicAssessmentActivity.class);
        intent.putExtra("csId", csId);
        // Only csId and the fixed source 2 are put; no "total" extra is sent in this mode.
        intent.putExtra("soure", 2);
        context.startActivity(intent);
    }

    /**
     * Answer-card counterpart of jumpKnowledgeAssessmentActivity: the same code and source 0, plus
     * the stId of the item to open.
     */
    public static void jumpKnowledgeAnswerCardActivity(Context context, String code, int stId) {
        Intent intent = new Intent(context, AnswerCardActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("code", code);
        intent.putExtra("soure", 0);
        context.startActivity(intent);
    }

    public static void jumpQuestionAnswerCardActivity(Context context, int csId, int stId, int source, ArrayList<Integer> stIdList) {
        Intent intent = new Intent(context, AnswerCardActivity.class);
        // Source 1 switches to list mode: only stIdList is sent and stId and csId are left out,
        // while any other source sends the single stId and csId and ignores the list. Example:
        // source 1 with stIdList [7, 9] and stId 5 yields only the extras stIdList=[7, 9] and
        // soure=1.
        if (source == 1) {
            intent.putIntegerArrayListExtra("stIdList", stIdList);
        } else {
            intent.putExtra("stId", stId);
            intent.putExtra("csId", csId);
        }
        // Put on both branches so the target can tell which set of extras was filled.
        intent.putExtra("soure", source);
        context.startActivity(intent);
    }

    /**
     * Same result as jumpQuestionAnswerCardActivity called with source 2.
     */
    public static void jumpPaperAnswerCardActivity(Context context, int csId, int stId) {
        Intent intent = new Intent(context, AnswerCardActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("csId", csId);
        intent.putExtra("soure", 2);
        context.startActivity(intent);
    }

    public static void jumpPublicClassActivity(Context context) {
        context.startActivity(new Intent(context, PublicClassActivity.class));
    }

    /**
     * 做题记录
     *
     * @param activity
     */
    public static void jumpDoTopicRecordActivity(BaseActivity activity) {
        // Only login is required here; a guest goes to toLogin and this method opens nothing else
        // afterwards.
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, DoTopicRecordActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 错题记录
     *
     * @param activity
     */
    public static void jumpErrorTopicRecordActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            // The error record uses ErrorNumberDialog with mode 0; jumpHighErrorTopicActivity
            // opens the same dialog with mode 1.
            new ErrorNumberDialog(activity, 0).show();
        } else {
            activity.toLogin();
        }
    }

    /**
     * 高频错题
     *
     * @param activity
     */
    public static void jumpHighErrorTopicActivity(BaseActivity activity) {
        // Two-stage gate resolved through callbacks, so the dialog may appear after this method
        // has returned. A yes from isLoginAndStudent opens the dialog at once; a no falls back to
        // checking the "HighlyError" package, and only a second no shows the no-permission
        // message.
        activity.isLoginAndStudent(true, new BaseActivity.OnIsListener() {
            @Override
            public void yes() {
                new ErrorNumberDialog(activity, 1).show();
            }

            @Override
            public void no() {
                // The string key names the paid feature being checked; the knowledge-point and
                // high-frequency jumps pass "Section" and "HighlyExam" in the same place.
                activity.isPayStudentPackage("HighlyError", true, new BaseActivity.OnIsListener() {
                    @Override
                    public void yes() {
                        new ErrorNumberDialog(activity, 1).show();
                    }

                    @Override
                    public void no() {
                        // Nothing is opened on this path; the user only sees the message dialog.
                        new TitleDialog(activity).setMessage("暂无权限，无法查看高频错题").setPositiveButton("确定", null).show();
                    }
                });
            }
        });
    }

    /**
     * 更多视频
     *
     * @param context
     * @param isNew   true 有最新数据
     */
    public static void jumpMoreShipinActivity(Context context, boolean isNew) {
        Intent intent = new Intent(context, MoreShipinActivity.class);
        intent.putExtra("isNew", isNew);
        context.startActivity(intent);
    }

    /**
     * 更多直播
     *
     * @param context
     * @param isFine
     */
    public static void jumpMoreLiveActivity(Context context, boolean isFine) {
        Intent intent = new Intent(context, MoreLiveActivity.class);
        // isFine is forwarded as a boolean extra under the same key and is not checked here.
        intent.putExtra("isFine", isFine);
        context.startActivity(intent);
    }

    /**
     * 题库详情
     *
     * @param context
     */
    public static void jumpLibraryDetailsActivity(Context context, String subjectCode, int tcId) {
        Intent intent = new Intent(context, LibraryDetailsActivity.class);
        intent.putExtra("tcId", tcId);
        intent.putExtra("subjectCode", subjectCode);
        context.startActivity(intent);
    }

    /**
     * 收藏跳转题库详情
     *
     * @param context
     * @param subjectCode
     * @param tcId
     * @param id
     */
    public static void jumpLibraryDetailsActivity(Context context, String subjectCode, int tcId, int id) {
        Intent intent = new Intent(context, LibraryDetailsActivity.class);
        intent.putExtra("tcId", tcId);
        // Same extras as the three-argument overload plus "id", which the favourites path adds;
        // other callers use the overload without it, so the target then sees no "id" extra.
        intent.putExtra("id", id);
        intent.putExtra("subjectCode", subjectCode);
        context.startActivity(intent);
    }

    /**
     * 题库收藏
     *
     * @param context
     */
    public static void jumpLibraryContentActivity(Context context, String name, String subjectCode, int tcId, int id) {
        Intent intent = new Intent(context, LibraryContentActivity.class);
        // name travels alongside the same tcId, id and subjectCode keys that
        // jumpLibraryDetailsActivity uses.
        intent.putExtra("name", name);
        intent.putExtra("tcId", tcId);
        intent.putExtra("id", id);
        intent.putExtra("subjectCode", subjectCode);
        context.startActivity(intent);
    }

    public static void jumpMock(BaseActivity activity, String url) {
        // Opens the given URL in WebUrlActivity under a fixed title rather than a native screen;
        // url is passed as given, with no check here.
        WebUrlActivity.startActivity(activity, "模考大赛", url);
    }

    /**
     * 订制试卷
     *
     * @param activity
     */
    public static void jumpEntranceCustomMadeActivity(BaseActivity activity, String channel, ArrayList<Integer> data) {
        Intent intent = new Intent(activity, EntranceCustomMadeActivity.class);
        // The list is put as an Integer ArrayList extra; a null list is stored as a null extra,
        // not as an empty list.
        intent.putIntegerArrayListExtra("data", data);
        intent.putExtra("channel", channel);
        activity.startActivity(intent);
    }

    /**
     * 跳转学习包
     *
     * @param activity
     */
    public static void jumpLearningPackageActivity(BaseActivity activity) {
        // Both one-argument overloads fill in Constant.SUBJECT_CODE at call time. With a
        // BaseActivity argument Java picks the more specific overload, so this one calls
        // jumpLearningPackageActivity(BaseActivity, String) and the Context one calls the Context
        // version.
        jumpLearningPackageActivity(activity, Constant.SUBJECT_CODE);
    }

    public static void jumpLearningPackageActivity(Context context) {
        jumpLearningPackageActivity(context, Constant.SUBJECT_CODE);
    }

    /**
     * 根据专业编号跳转
     *
     * @param context
     * @param subjectCode
     */
    public static void jumpLearningPackageActivity(Context context, String subjectCode) {
        Intent intent = new Intent(context, LearningPackageActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        context.startActivity(intent);
    }

    /**
     * 根据专业编号跳转
     *
     * @param activity
     * @param subjectCode
     */
    public static void jumpLearningPackageActivity(BaseActivity activity, String subjectCode) {
        // Builds the same intent as the Context overload, so the user sees the same screen
        // whichever overload is chosen.
        Intent intent = new Intent(activity, LearningPackageActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        activity.startActivity(intent);
    }

    /**
     * 跳我的课程
     *
     * @param activity
     */
    public static void jumpMyCurriculumActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, MyCurriculumActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 离线课程
     *
     * @param activity
     */
    public static void jumpOfflineCurriculumActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, OfflineCurriculumActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 知识点练习
     *
     * @param activity
     */
    public static void jumpKnowledgePointActivity(BaseActivity activity) {
        // Same two-stage gate as jumpHighErrorTopicActivity, with feature key "Section" and
        // KnowledgePointActivity opened on either yes.
        activity.isLoginAndStudent(true, new BaseActivity.OnIsListener() {
            @Override
            public void yes() {
                activity.startActivity(new Intent(activity, KnowledgePointActivity.class));
            }

            @Override
            public void no() {
                activity.isPayStudentPackage("Section", true, new BaseActivity.OnIsListener() {
                    @Override
                    public void yes() {
                        activity.startActivity(new Intent(activity, KnowledgePointActivity.class));
                    }

                    @Override
                    public void no() {
                        new TitleDialog(activity).setMessage("暂无权限，无法查看知识点练习").setPositiveButton("确定", null).show();
                    }
                });

            }
        });
    }

    /**
     * 每日一练
     *
     * @param activity
     */
    public static void jumpDailyPracticeActivity(BaseActivity activity) {
        // No login or purchase check is done here, nor in the next three practice jumps.
        activity.startActivity(new Intent(activity, DailyPracticeActivity.class));
    }

    /**
     * 模拟试卷
     */
    public static void jumpSimulationPaperActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, SimulationPaperActivity.class));
    }

    /**
     * 历年真题
     *
     * @param activity
     */
    public static void jumpYearSubjectActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, YearSubjectActivity.class));
    }

    /**
     * 章节练习
     *
     * @param activity
     */
    public static void jumpChapterPracticeActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ChapterPracticeActivity.class));
    }

    /**
     * 高频考点
     *
     * @param activity
     */
    public static void jumpHighFrequencyActivity(BaseActivity activity) {
        activity.isLoginAndStudent(true, new BaseActivity.OnIsListener() {
            @Override
            public void yes() {
                activity.startActivity(new Intent(activity, HighFrequencyActivity.class));
            }

            @Override
            public void no() {
                activity.isPayStudentPackage("HighlyExam", true, new BaseActivity.OnIsListener() {
                    @Override
                    public void yes() {
                        activity.startActivity(new Intent(activity, HighFrequencyActivity.class));
                    }

                    @Override
                    public void no() {
                        new TitleDialog(activity).setMessage("暂无权限，无法查看高频考点").setPositiveButton("确定", null).show();
                    }
                });
            }
        });
    }

    /**
     * 论文范文----现状分析
     */
    public static void jumpPresentSituationActivity(BaseActivity activity) {
        // One stage only: there is no isPayStudentPackage fallback, so any no from
        // isLoginAndStudent ends in the message dialog.
        activity.isLoginAndStudent(true, new BaseActivity.OnIsListener() {
            @Override
            public void yes() {
                activity.startActivity(new Intent(activity, PresentSituationActivity.class));
            }

            @Override
            public void no() {
                new TitleDialog(activity).setMessage("你不是学员，无法查看论文范文").setPositiveButton("确定", null).show();
            }
        });
    }

    /**
     * 课程收藏
     *
     * @param activity
     */
    public static void jumpCurriculumEnshrineActivity(BaseActivity activity) {
        // This jump and the two that follow open without a login check, unlike the personal-centre
        // jumps below.
        activity.startActivity(new Intent(activity, CurriculumEnshrineActivity.class));
    }

    /**
     * 题目收藏
     *
     * @param activity
     */
    public static void jumpTopicCollectionActivitiy(BaseActivity activity) {
        activity.startActivity(new Intent(activity, TopicCollectionActivitiy.class));
    }

    /**
     * 题库笔记
     *
     * @param activity
     */
    public static void jumpQsBankNoteActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, QsBankNoteActivity.class));
    }

    /**
     * 消息
     *
     * @param activity
     */
    public static void jumpNewsActivity(BaseActivity activity) {
        // Same login gate as the other personal-centre jumps: a logged-in user gets the screen, a
        // guest gets toLogin.
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, NewsActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 订单管理
     *
     * @param activity
     */
    public static void jumpOrderManagerActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, OrderManagerActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 我的收藏
     *
     * @param activity
     */
    public static void jumpMyEnshrineActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, MyEnshrineActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 我的题库
     *
     * @param activity
     */
    public static void jumpMyLibraryActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, MyLibraryActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 我的笔记
     *
     * @param activity
     */
    public static void jumpMyNoteActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, MyNoteActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 我的提问
     *
     * @param activity
     */
    public static void jumpMyQuestionActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, MyQuestionActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 个人资料
     *
     * @param activity
     */
    public static void jumpPersonalDataActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, PersonalDataActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 跳转我的资料
     *
     * @param activity
     */
    public static void jumpMyDataActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, MyDataActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 跳转我的模考
     *
     * @param activity
     */
    public static void jumpMyMockActivity(BaseActivity activity) {
        if (activity.isLogin()) {
            activity.startActivity(new Intent(activity, MyMockActivity.class));
        } else {
            activity.toLogin();
        }
    }

    /**
     * 解析页面
     *
     * @param context
     */
    public static void jumpTopicAnalysisActivitiy(Context context, ArrayList<Integer> ids, int currentId, String dataMark) {
        Intent intent = new Intent(context, TopicAnalysisActivitiy.class);
        // ids is the list handed to the analysis screen and currentId is sent beside it; dataMark
        // is forwarded unchanged under the same key that jumpTopicKnowledgePagesActivity uses for
        // pagesStatus.
        intent.putIntegerArrayListExtra("ids", ids);
        intent.putExtra("currentId", currentId);
        intent.putExtra("dataMark", dataMark);
        context.startActivity(intent);
    }

    /**
     * 解析页面
     *
     * @param context
     */
    public static void jumpTopicAnalysisActivitiy(Context context, int id, int currentId, String dataMark) {
        // Wraps the single id in a one-element list so the target receives "ids" in the same shape
        // as the list overload; for example, id 42 becomes ids [42].
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(id);
        Intent intent = new Intent(context, TopicAnalysisActivitiy.class);
        intent.putIntegerArrayListExtra("ids", ids);
        intent.putExtra("currentId", currentId);
        intent.putExtra("dataMark", dataMark);
        context.startActivity(intent);
    }

    /**
     * 跳转试题知识点
     *
     * @param context
     * @param title
     * @param code
     * @param status      0 12  非云图 专业 章节页面 3知识点页面
     * @param pagesStatus 解析 笔记 错题
     */
    public static void jumpTopicKnowledgePagesActivity(Context context, String title, String code, int status, String pagesStatus) {
        Intent intent = new Intent(context, KnowledgePagesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("code", code);
        intent.putExtra("status", status);
        // pagesStatus is stored under "dataMark", not under its own name, matching the key used by
        // the analysis jumps.
        intent.putExtra("dataMark", pagesStatus);
        context.startActivity(intent);
    }

    public static void jumpTopicKnowledgeErrorPracticeActivity(Context context) {
        context.startActivity(new Intent(context, KnowledgeErrorPracticeActivity.class));
    }


    /**
     * 跳转协议
     *
     * @param context
     */
    public static void jumpUserCenterWeb(Context context) {
        // The title comes from string resources and the address is fixed in code; jumpPrivacyWeb
        // works the same way with the privacy title.
        WebUrlActivity.startActivity(context, context.getString(R.string.user_protocol), "https://muc.example/usercenter/mustread.html");
    }

    /**
     * 隐私政策
     *
     * @param context
     */
    public static void jumpPrivacyWeb(Context context) {
        WebUrlActivity.startActivity(context, context.getString(R.string.privacy_protocol), "https://m.example/hzzx/privacy.html");
    }

    /**
     * 跳转卡费详情页面
     *
     * @param context
     * @param money   总金额
     * @param orderId 订单id
     */
    public static void jumpKaFeiDetailedActivity(Context context, int orderId, String money) {
        Intent intent = new Intent(context, KaFeiDetailedActivity.class);
        // orderId is an int and money a String, both passed as given with no formatting here.
        intent.putExtra("orderId", orderId);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * 跳转标签活动
     *
     * @param context
     * @param subjectCode 专业编号
     * @param tcId        课程id
     * @param videoId     视频id
     * @param paperId     试卷id
     * @param id          mmId 和  noteId
     */
    public static void jumpTermTagActivity(Context context, String subjectCode, int tcId, int videoId, int paperId, String id) {
        Intent intent = new Intent(context, TermTagActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("tcId", tcId);
        intent.putExtra("videoId", videoId);
        intent.putExtra("paperId", paperId);
        // id is a String, unlike the int ids elsewhere; per the doc above it carries either an
        // mmId or a noteId.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转支付
     *
     * @param context
     * @param showTradeNo 订单号
     */
    public static void jumpOrderPayActivity(Context context, String showTradeNo) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        // The order is identified by its trade-number string, not by the int orderId that the
        // KaFei jumps use.
        intent.putExtra("showTradeNo", showTradeNo);
        context.startActivity(intent);
    }

    /**
     * 跳转卡费页面
     *
     * @param context
     */
    public static void jumpKaFeiActivity(Context context, int orderId) {
        Intent intent = new Intent(context, KaFeiActivity.class);
        // Only orderId is sent; the detailed KaFei screen also receives the money string.
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
