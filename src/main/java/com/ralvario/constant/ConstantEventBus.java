/*
 * Collects the string keys that name event-bus notifications, grouped by area: settings and
 * network, home and course switches, login and subject, the answering flow, list refresh, the
 * library, billing, downloads, payment, devices and account reset. Each key is a compile-time
 * constant, so senders and listeners that compare against these fields share one exact,
 * case-sensitive value.
 */
package com.ralvario.constant;

/**
 * 说明：事件通知常量类
 */


public class ConstantEventBus {
    /**
     * Its value is spelled like Android's configuration-change callback name, but here it is only
     * a string key, and nothing in this class calls that method.
     */
    public  static final String CONFIG_CHANGED                    = "onConfigurationChanged";//跟随系统
    /**
     * Unlike most keys, this value is mixed case, so a listener that compares raw strings must
     * match it exactly.
     */
    public  static final String NETWORK_CHANGE                    = "NetWorkChange";//网络状态更改
    public  static final String POLYVPLAYER                       = "polyvplayer";//播放页面状态
    public  static final String CHANGE_TEXT_SIZE                  = "changeTextSize"; // 切换了字体大小
    public  static final String LOAD_SECTION_VIDEO                = "loadsectionvideo"; // 底部弹出栏触发的点击切换目录事件
    public  static final String PAGER_ARROW_SCROLL                = "pagerarrowScroll"; // 触发滚动
    public  static final String QUESTIONS_ANALYSIS                = "questions_analysis"; // 查看解析

    /**
     * Each key from here down to the question-bank tab choice signals that a different switch or
     * tab selection changed.
     */
    public  static final String HOME_ENTRANCE_SELECT              = "home_entrance_select"; // 首页switch改变选项
    public  static final String HOME_TAG_CHANGE                   = "home_tag_change"; // 首页标签改变
    public  static final String CURRICULUM_SELECT                 = "curriculum_entrance_select"; // 课程switch改变选项
    public  static final String QESBANKENTRANCE_SELECT            = "qesban_entrance_select"; // 题库switch改变选项
    public  static final String HOME_TIKU_ENTRANCE_SELECT         = "home_tiku_entrance_select"; // 首页题库tab改变选项

    public  static final String LOGIN_OUT                         = "login_out"; // 退出登录
    public  static final String LOGIN_SUCCESS                     = "login_success"; // 登录成功
    public  static final String SWITCH_SUBJECT                    = "switch_subject"; // 切换科目
    public  static final String OPEN_SWITCH_SUBJECT               = "open_switch_subject"; // 打开切换科目对话框


    /**
     * The keys from here to the analysis-visibility entry describe the answering flow: redo,
     * submit, exit, answer-card state and the submit popup's visibility.
     */
    public static final String QUESTIONS_RENEWAL                   = "questions_renewal"; // 重做
    public static final String STUDENT_QUESTIONS_ANSWERED          = "student_questions_answered"; // 提交答案
    public static final String QUESTIONS_CLOSE                     = "questions_close"; // 退出
    public static final String QUESTIONS_ANSWERED_DATA            = "questions_answered_data"; // 获取答题卡状态
    public static final String QUESTIONS_THESIS_SELECT            = "questions_thesis_select"; // 答题卡点击状态
    public static final String QUESTIONS_THESIS_VIEW              = "questions_thesis_view"; // 答题卡整体状态
    public  static final String SUBMIT_ANSWERED_INVISIBLE            = "submit_answered_invisible"; // 弹层隐藏
    public  static final String SUBMIT_ANSWERED_VISIBLE           = "submit_answered_visible"; // 弹层展示
    public  static final String SUBMIT_ANSWERED_ING               = "submit_answered_ing"; // 提交答案状态
    public  static final String LOOK_QUESTIONS_ANALYSIS_VISIBILITY = "look_questions_analysis_Visibility"; // 查看答案解析状态
    /**
     * These three keys differ only in what prompted a list refresh: a live session starting, a
     * live purchase or a video purchase.
     */
    public  static final String LIVE_START                        = "live_start";//直播开始刷新列表
    public  static final String LIVE_BUY                        = "live_buy";//直播购买刷新列表
    public  static final String VIDEO_BUY                        = "video_buy";//视频购买刷新列表
    public static final String LIBRARY_MARK                        = "library_mark";//资料书库标记
    public static final String LIBRARY_JUMP                        = "library_jump";//资料书库跳转

    public static final String PRACTICE_ANSWER                        = "practice_answer";//答案提交状态
  public static final String  BILL_SUCCESS  = "bill_success";   //账单支付成功

   /**
    * Download lifecycle keys for starting, deleting and finishing a download; they carry no inline
    * description.
    */
   public static final String DOWNLOAD_START                         = "download_start";
    public static final String DOWNLOAD_DELETE                       = "download_delete";
    public static final String DOWNLOAD_SUCCESS                      = "download_success";

    public static final String PAY_STATUS                 = "pay_status"; // 支付状态
    public static final String PAY_REFRESH                 = "pay_refresh"; //支付刷新状态
    public static final String ONIDC_LIST                = "onIdcList"; //设备列表
    /**
     * The three reset keys separate the reset state itself from showing and hiding its tip.
     */
    public static final String ACCPUNT_RESET                = "ResetAccount"; //重置账号状态
    public static final String ACCPUNT_RESET_TIP             = "ResetAccountTip"; //显示重置账号
    public static final String ACCPUNT_RESET_TIP_CLOSE        = "ResetAccountTipClose"; //不显示重置账号
}
