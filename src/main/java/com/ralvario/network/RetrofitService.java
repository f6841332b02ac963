/*
 * Wraps the server's HTTP endpoints as one method per call for the rest of the app. A lazily
 * created shared instance extends RetrofitClient, which supplies the api interface, getToken,
 * isLogin, put, encryptionParm, toRequestBody and baseModelSubscribe. A typical method fills a
 * HashMap of form fields with put, swaps it for the map encryptionParm returns, calls the matching
 * api method (often with getToken() and sometimes a full URL string), converts the response with
 * RetrofitFunc or RetrofitDataFunc, and hands the result and the caller's observer to
 * baseModelSubscribe. Several methods answer the observer at once without a request when there is
 * no token, no login or a wrong subject code. Others pass null as the observer, so the caller gets
 * no result back.
 */
package com.ralvario.network;

import android.text.TextUtils;

import com.umeng.PushUtils;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.AgreementBean;
import com.ralvario.bean.AppVersionResp;
import com.ralvario.bean.AssessmentBean;
import com.ralvario.bean.BillBean;
import com.ralvario.bean.BookBean;
import com.ralvario.bean.BookCatalogBean;
import com.ralvario.bean.BookContentModelBean;
import com.ralvario.bean.BookDetailsBean;
import com.ralvario.bean.BookmarkListBean;
import com.ralvario.bean.ClassBean;
import com.ralvario.bean.CoachingAgreementBean;
import com.ralvario.bean.ExamExprBean;
import com.ralvario.bean.ExamKnowledgeResultBean;
import com.ralvario.bean.ExamPaperBean;
import com.ralvario.bean.ExamPaperInfoBean;
import com.ralvario.bean.ExamResultBean;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.bean.GenseeBean;
import com.ralvario.bean.GradeBean;
import com.ralvario.bean.H5Bean;
import com.ralvario.bean.HighKnowledgeTreeBean;
import com.ralvario.bean.HuaBeiBean;
import com.ralvario.bean.KafeiDetailBean;
import com.ralvario.bean.KafeiMingXiBean;
import com.ralvario.bean.KnowledgeScantronBean;
import com.ralvario.bean.KnowledgeTreeBean;
import com.ralvario.bean.LearningPackBean;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.LiveCatalogBean;
import com.ralvario.bean.LiveDetailsBean;
import com.ralvario.bean.LiveDiffSecondBean;
import com.ralvario.bean.LiveSetMealBean;
import com.ralvario.bean.LoadByPKBean;
import com.ralvario.bean.LocationBean;
import com.ralvario.bean.LogBean;
import com.ralvario.bean.MkFloat;
import com.ralvario.bean.MockBean;
import com.ralvario.bean.MockChildBean;
import com.ralvario.bean.MyDataBean;
import com.ralvario.bean.MyNoteBean;
import com.ralvario.bean.MyQuestionBean;
import com.ralvario.bean.NewsBean;
import com.ralvario.bean.OpenLessonChildBean;
import com.ralvario.bean.OpenLessonListBean;
import com.ralvario.bean.OrderBean;
import com.ralvario.bean.OrderEntryQQBean;
import com.ralvario.bean.PaperScantronBean;
import com.ralvario.bean.PlayBackBean;
import com.ralvario.bean.TorlevoBean;
import com.ralvario.bean.PresentSituationDetailsBean;
import com.ralvario.bean.PublicLessonBean;
import com.ralvario.bean.QuestionScantronBean;
import com.ralvario.bean.ReceiverAddressBean;
import com.ralvario.bean.RecordDetailBean;
import com.ralvario.bean.SchoolCardBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.bean.StudentsQuestionBean;
import com.ralvario.bean.StudyBean;
import com.ralvario.bean.StudyExprBean;
import com.ralvario.bean.SubjectBean;
import com.ralvario.bean.SubjectDetailsBean;
import com.ralvario.bean.SubjectGroupBean;
import com.ralvario.bean.SubjectTKD;
import com.ralvario.bean.TeacherBean;
import com.ralvario.bean.TeacherDetailsBean;
import com.ralvario.bean.TermProcessBean;
import com.ralvario.bean.TermTagBean;
import com.ralvario.bean.TestShitiLog;
import com.ralvario.bean.VideoBean;
import com.ralvario.bean.VideoCatalogBean;
import com.ralvario.bean.VideoDetailsBean;
import com.ralvario.bean.VideoDownLoadBean;
import com.ralvario.bean.WatchLogBean;
import com.ralvario.bean.WxGroupBean;
import com.ralvario.bean.XueLiBean;
import com.ralvario.bean.ZhaoShengBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.constant.Constant;
import com.ralvario.network.body.ProgressRequestBody;
import com.ralvario.network.body.UploadProgressListeners;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 这里存放所有网络请求
 */
public class RetrofitService extends RetrofitClient {

    /**
     * The shared instance: null until getInstance first runs, then the same object for every later
     * call.
     */
    private static RetrofitService service;

    /**
     * Creates the instance on the first call and returns the stored one after that, so every
     * caller works through one RetrofitService and whatever state it inherits from RetrofitClient.
     */
    public static RetrofitService getInstance() {
        if (service == null) {
            service = new RetrofitService();
        }
        return service;
    }

    /*-----------------------账户相关--------------------------*/

    /**
     * 账号密码登录
     *
     * @param loginName 账号
     * @param password  密码
     * @param observer  返回处理
     */
    public void getLoginToken(final String loginName, final String password, RetrofitObserver<String> observer) {
        // The map is replaced by the one encryptionParm returns, and that returned map is what the
        // request carries. No token is sent; the only fields are the two credentials.
        Map<String, String> map = new HashMap<>();
        put(map, "loginName", loginName);
        put(map, "password", password);
        map = encryptionParm(map);
        // RetrofitDataFunc<String> converts the response, so the observer is typed for a plain
        // String rather than a bean such as the StorageUser that getRegister delivers.
        baseModelSubscribe(api.getLoginToken(map)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    /**
     * 注册
     *
     * @param phone        电话
     * @param password     密码
     * @param code         验证码
     * @param pkey         验证码key
     * @param observer     返回处理
     */
    public void getRegister(final String phone, final String password, final String code, final String pkey, RetrofitObserver<StorageUser> observer) {
        // The verification code goes under the key _code_ and its key under pkey. getPhoneLogin,
        // genSecCode and chgPhone use the same pair.
        Map<String, String> map = new HashMap<>();
        put(map, "phone", phone);
        put(map, "password", password);
        put(map, "_code_", code);
        put(map, "pkey", pkey);
        // The remark is a fixed literal added on every registration, whatever the caller passes.
        put(map, "remark", "一级造价工程视频");
        map = encryptionParm(map);
        // RetrofitFunc<StorageUser> converts the response into a user bean, so a successful
        // registration hands the observer a StorageUser and not the String that getLoginToken
        // delivers.
        baseModelSubscribe(api.getRegister(map)
                .map(new RetrofitFunc<StorageUser>()), observer);
    }

    /**
     * 发手机验证码
     *
     * @param phone    电话
     * @param pkey     验证码key
     * @param observer 返回处理
     */
    public void getPhoneCode(final String phone, final String pkey, RetrofitObserver observer) {
        // Both the observer and RetrofitFunc are raw types here, so the caller gets no typed value
        // and only success or failure matters.
        Map<String, String> map = new HashMap<>();
        put(map, "phone", phone);
        put(map, "pkey", pkey);
        map = encryptionParm(map);
        baseModelSubscribe(api.getPhoneCode(map).map(new RetrofitFunc()), observer);
    }

    /**
     * 获取注册时的手机验证码
     *
     * @param phone       电话
     * @param imgKey      图形验证码key
     * @param observer    返回处理
     */
    public void getPhoneRegCode(final String phone, final String imgKey, RetrofitObserver observer) {
        // The one imgKey argument is written twice, under imgKey and under pkey, so the server
        // receives the same value in both fields.
        Map<String, String> map = new HashMap<>();
        put(map, "phone", phone);
        put(map, "imgKey", imgKey);
        put(map, "pkey", imgKey);
        map = encryptionParm(map);
        baseModelSubscribe(api.getPhoneRegCode(map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 手机号登陆
     *
     * @param phone    电话
     * @param code     验证码
     * @param pkey     验证码key
     * @param observer 返回处理
     */
    public void getPhoneLogin(final String phone, final String code, final String pkey, RetrofitObserver<String> observer) {
        // Same _code_/pkey pair and fixed remark as getRegister, but without a password. The phone
        // number and code identify the user, and RetrofitDataFunc reduces the reply to a String.
        Map<String, String> map = new HashMap<>();
        put(map, "phone", phone);
        put(map, "_code_", code);
        put(map, "pkey", pkey);
        put(map, "remark", "一级造价工程视频");
        map = encryptionParm(map);
        baseModelSubscribe(api.getPhoneLogin(map)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    /**
     * 获取忘记密码时手机验证码
     *
     * @param phone    电话
     * @param pkey     验证码key
     * @param observer 返回处理
     */
    public void findPasswordCode(String phone, String pkey, RetrofitObserver<Boolean> observer) {
        // No token is sent; the map holds only phone and pkey. RetrofitDataFunc<Boolean> gives the
        // observer a Boolean for the outcome.
        Map<String, String> map = new HashMap<>();
        put(map, "phone", phone);
        put(map, "pkey", pkey);
        map = encryptionParm(map);
        baseModelSubscribe(api.findPasswordCode(map)
                .map(new RetrofitDataFunc<Boolean>()), observer);
    }

    /**
     * 生成密码找回随机码
     *
     * @param phone    电话
     * @param code     验证码
     * @param pkey     验证码key
     * @param observer 返回处理
     */
    public void genSecCode(final String phone, final String code, final String pkey, RetrofitObserver<Integer> observer) {
        // The Integer delivered to the observer has the same type as resetPwd's secCode parameter.
        // This call checks phone, code and pkey; resetPwd then sends a secCode together with the
        // new password.
        Map<String, String> map = new HashMap<>();
        put(map, "phone", phone);
        put(map, "_code_", code);
        put(map, "pkey", pkey);
        map = encryptionParm(map);
        baseModelSubscribe(api.genSecCode(map)
                .map(new RetrofitDataFunc<Integer>()), observer);
    }


    /**
     * 找回密码重置密码
     *
     * @param secCode  secCode
     * @param password 密码
     * @param pkey     验证码key
     * @param observer 返回处理
     */
    public void resetPwd(final int secCode, final String password, final String pkey, RetrofitObserver<Boolean> observer) {
        // secCode is an int, so it goes through put's int form. The pkey travels with the new
        // password, and the Boolean from RetrofitDataFunc reports the result.
        Map<String, String> map = new HashMap<>();
        put(map, "secCode", secCode);
        put(map, "password", password);
        put(map, "pkey", pkey);
        map = encryptionParm(map);
        baseModelSubscribe(api.resetPwd(map)
                .map(new RetrofitDataFunc<Boolean>()), observer);
    }

    /**
     * 是否登陆
     *
     * @param observer 返回处理
     */
    public void hasLogon(RetrofitObserver<Boolean> observer) {
        // The token from getToken() is passed as a plain argument with no form map, so no
        // encryptionParm step applies.
        baseModelSubscribe(api.hasLogon(getToken())
                .map(new RetrofitDataFunc<Boolean>()), observer);
    }

    /**
     * 退出登录
     *
     * @param observer 返回处理
     */
    public void doLogout(RetrofitObserver observer) {
        // Only the token is sent. Nothing local is cleared by this method; any sign-out
        // bookkeeping has to happen in the caller's observer.
        baseModelSubscribe(api.doLogout(getToken())
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 根据token.获取用户信息
     *
     * @param token    用户token
     * @param observer 返回处理
     */
    public void loadUserInfo(String token, RetrofitObserver<StorageUser> observer) {
        // Takes the token as an argument instead of reading getToken(). This lets it query a token
        // that differs from the stored one, such as a value just returned by getLoginToken.
        baseModelSubscribe(api.loadUserInfo(token)
                .map(new RetrofitFunc<StorageUser>()), observer);
    }

    /**
     * 获取用户信息
     *
     * @param observer 返回处理
     */
    public void loadUserInfo(RetrofitObserver<StorageUser> observer) {
        // Same request as the overload above, with the token read from getToken() when the call is
        // made.
        baseModelSubscribe(api.loadUserInfo(getToken())
                .map(new RetrofitFunc<StorageUser>()), observer);
    }

    //修改用户信息
    public void saveUserInfo(StorageUser user, RetrofitObserver observer) {
        // Copies eight profile fields from the bean into the map.
        Map<String, String> map = new HashMap<>();
        put(map, "headImg", user.getHeadImg());
        put(map, "nickName", user.getNickName());
        put(map, "realName", user.getRealName());
        put(map, "sex", user.getSex());
        put(map, "phone", user.getPhone());
        put(map, "email", user.getEmail());
        put(map, "qq", user.getQq());
        put(map, "weixin", user.getWeixin());
        map = encryptionParm(map);
        // Unlike most calls here, the api's first argument is user.getData() rather than
        // getToken().
        baseModelSubscribe(api.saveUserInfo(user.getData(), map)
                .map(new RetrofitFunc()), observer);

    }

    /**
     * 修改手机号发送手机验证码
     *
     * @param phone    电话
     * @param pkey     验证码key
     * @param observer 返回处理
     */
    public void chgPhoneSms(String phone, String pkey, RetrofitObserver observer) {
        // Same phone/pkey map as getPhoneCode, but sent along with getToken(), so it is tied to
        // the signed-in account.
        Map<String, String> map = new HashMap<>();
        put(map, "phone", phone);
        put(map, "pkey", pkey);
        map = encryptionParm(map);
        baseModelSubscribe(api.chgPhoneSms(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 修改手机号
     *
     * @param phone    电话
     * @param code     验证码
     * @param pkey     验证码key
     * @param observer 返回处理
     */
    public void chgPhone(String phone, String code, String pkey, RetrofitObserver observer) {
        // Sends the new phone with its _code_ and pkey. The code is expected to be the one
        // requested by chgPhoneSms for the same phone.
        Map<String, String> map = new HashMap<>();
        put(map, "_code_", code);
        put(map, "phone", phone);
        put(map, "pkey", pkey);
        map = encryptionParm(map);
        baseModelSubscribe(api.chgPhone(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 获取收件人地址
     *
     * @param observer 返回处理
     */
    public void loadRecvAddr(RetrofitObserver<ReceiverAddressBean> observer) {
        // Token-only request; RetrofitFunc converts the reply into one ReceiverAddressBean.
        baseModelSubscribe(api.loadRecvAddr(getToken())
                .map(new RetrofitFunc<ReceiverAddressBean>()), observer);
    }

    /**
     * 更新收件人信息
     *
     * @param bean     收件人信息
     * @param observer 返回处理
     */
    public void saveRecvAddr(ReceiverAddressBean bean, RetrofitObserver observer) {
        // Four address fields are read from the bean, passed through encryptionParm and sent with
        // the token. The reply goes through a raw RetrofitFunc, so no value is typed for the
        // observer.
        Map<String, String> map = new HashMap<>();
        put(map, "receiver", bean.getReceiver());
        put(map, "phone", bean.getPhone());
        put(map, "areaCode", bean.getAreaCode());
        put(map, "addr", bean.getAddr());
        map = encryptionParm(map);
        baseModelSubscribe(api.saveRecvAddr(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 加载所有省市区
     *
     * @param parentCode 编码
     * @param observer   返回处理
     */
    public void loadByParentCode(String parentCode, RetrofitObserver<ArrayList<LocationBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and an empty string, so either one is sent as
        // "0". A non-empty code such as 12 goes out unchanged. includeAll is put as the int 0.
        put(map, "parentCode", TextUtils.isEmpty(parentCode) ? "0" : parentCode);
        put(map, "includeAll", 0);
        map = encryptionParm(map);
        // A full URL string is passed as the api's first argument, and no token is sent. The
        // observer is typed for a list of LocationBean.
        baseModelSubscribe(api.loadByParentCode("https://mapi.edu-portal.example/base/area/loadByParentCode.do", map)
                .map(new RetrofitFunc<ArrayList<LocationBean>>()), observer);
    }

    /**
     * 获取学员卡信息
     *
     * @param observer 返回处理
     */
    public void loadStudentInfo(RetrofitObserver<SchoolCardBean> observer) {
        // Token-only request that yields a SchoolCardBean, the same bean type saveStudentInfo
        // sends back.
        baseModelSubscribe(api.loadStudentInfo(getToken())
                .map(new RetrofitFunc<SchoolCardBean>()), observer);
    }

    /**
     * 保存学员卡信息
     *
     * @param bean     学员卡信息
     * @param observer 返回处理
     */
    public void saveStudentInfo(SchoolCardBean bean, RetrofitObserver observer) {
        Map<String, String> map = new HashMap<>();
        // Name and ID number come from the bean's getDecrypt getters, so the map holds the values
        // those getters return, not the raw stored fields.
        put(map, "realName", bean.getDecryptRealName());
        put(map, "identityCard", bean.getDecryptIdentityCard());
        put(map, "phone", bean.getPhone());
        put(map, "xueli", bean.getXueli());
        put(map, "zhuanye", bean.getZhuanye());
        put(map, "englishLevel", bean.getEnglishLevel());
        put(map, "zhuanyeLevel", bean.getZhuanyeLevel());
        put(map, "studyTime", bean.getStudyTime());
        put(map, "practiceExpr", bean.getPracticeExpr());
        // Each study record becomes three indexed keys. With two records the loop adds
        // studyExprList[0].startDate, studyExprList[0].endDate and studyExprList[0].schoolName,
        // then the same three with [1]. An empty list adds none.
        for (int i = 0; i < bean.getStudyExprList().size(); i++) {
            StudyExprBean studyExprBean = bean.getStudyExprList().get(i);
            put(map, "studyExprList[" + i + "].startDate", studyExprBean.getStartDate());
            put(map, "studyExprList[" + i + "].endDate", studyExprBean.getEndDate());
            put(map, "studyExprList[" + i + "].schoolName", studyExprBean.getSchoolName());
        }
        // Exam records use the same indexed scheme with two keys each, for example
        // examExprList[0].examDate and examExprList[0].examName for the first entry.
        for (int i = 0; i < bean.getExamExprList().size(); i++) {
            ExamExprBean examExprBean = bean.getExamExprList().get(i);
            put(map, "examExprList[" + i + "].examDate", examExprBean.getExamDate());
            put(map, "examExprList[" + i + "].examName", examExprBean.getExamName());
        }
        // encryptionParm runs only after both loops, so the indexed keys are part of the map it
        // receives.
        map = encryptionParm(map);
        baseModelSubscribe(api.saveStudentInfo(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 获取学历类型
     *
     * @param observer 返回处理
     */
    public void loadByDictType(RetrofitObserver<ArrayList<XueLiBean>> observer) {
        // The dictionary type is fixed to xueli and includeAll to 0. Like loadByParentCode, this
        // call passes a full URL and no token.
        Map<String,String>map = new HashMap<>();
        put(map, "dictType", "xueli");
        put(map, "includeAll", 0);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadByDictType("https://mapi.edu-portal.example/base/dict/loadByDictType.do", map)
                .map(new RetrofitFunc<ArrayList<XueLiBean>>()), observer);
    }

    /*-----------------------我的课程--------------------------*/

    /**
     * 获取我的直播课列表
     *
     * @param observer 返回处理
     */
    public void loadMyLives(RetrofitObserver<ArrayList<Object>> observer) {
        // RetrofitFunc yields an ArrayList<LiveBean>. The second map hands that list to the
        // ArrayList copy constructor, which gives a new ArrayList<Object> with the same elements,
        // so this observer type matches loadMyVideos.
        baseModelSubscribe(api.loadMyLives(getToken())
                .map(new RetrofitFunc<ArrayList<LiveBean>>()).map(ArrayList<Object>::new), observer);
    }

    /**
     * 获取我的视频课列表
     *
     * @param observer 返回处理
     */
    public void loadMyVideos(RetrofitObserver<ArrayList<Object>> observer) {
        // Same two-step conversion as loadMyLives: VideoBean list first, then an ArrayList<Object>
        // copy for the shared observer type.
        baseModelSubscribe(api.loadMyVideos(getToken())
                .map(new RetrofitFunc<ArrayList<VideoBean>>()).map(ArrayList<Object>::new), observer);
    }

    /*-----------------------我的提问--------------------------*/

    /**
     * 系列（科目）树加载
     *
     * @param observer 返回处理
     */
    public void loadTree(RetrofitObserver<ArrayList<ExamSubjectBean>> observer) {
        // The series value "Def" is passed directly as an argument with the full URL. There is no
        // form map and no token.
        baseModelSubscribe(api.loadTree("https://mapi.edu-portal.example/course/subjectFront/loadTreeBySeries.do", "Def")
                .map(new RetrofitFunc<ArrayList<ExamSubjectBean>>()), observer);
    }

    /**
     * 系列（科目）加载
     *
     * @param parentId 父id
     * @param observer 返回处理
     */
    public void loadTreeByParentId(int parentId, RetrofitObserver<ArrayList<ExamSubjectBean>> observer) {
        // Uses the same "Def" series as loadTree, narrowed by parentId, which is put as an int.
        Map<String, String> map = new HashMap<>();
        put(map, "series", "Def");
        put(map, "parentId", parentId);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadTreeByParentId("https://mapi.edu-portal.example/course/subjectFront/loadTreeByParentId.do", map)
                .map(new RetrofitFunc<ArrayList<ExamSubjectBean>>()), observer);
    }

    /**
     * 获取我的提问
     *
     * @param recent   近期
     * @param complete 全部
     * @param observer 返回处理
     */
    public void loadMyQuestionList(String recent, String complete, RetrofitObserver<ArrayList<MyQuestionBean>> observer) {
        // recent and complete are passed straight to the api as separate arguments after the
        // token, without a form map.
        baseModelSubscribe(api.loadMyQuestionList(getToken(), recent, complete)
                .map(new RetrofitFunc<ArrayList<MyQuestionBean>>()), observer);
    }

    /**
     * 添加笔记
     *
     * @param title       标题
     * @param content     内容
     * @param subjectCode 科目code
     * @param dataId      班级id
     * @param dataType    班级类型
     * @param contentType 类型 文字，图片
     * @param openLevel   开放级别
     * @param dataChildId 内容id
     * @param observer    返回处理
     */
    public void saveNote(String title, String content, String subjectCode, int dataId
            , String dataType, String contentType, String openLevel, String dataChildId, RetrofitObserver observer) {
        // Eight fields are written as given. dataId is the only int; dataChildId is a String even
        // though dataId is not.
        Map<String, String> map = new HashMap<>();
        put(map, "title", title);
        put(map, "content", content);
        put(map, "subjectCode", subjectCode);
        put(map, "dataId", dataId);
        put(map, "dataType", dataType);
        put(map, "contentType", contentType);
        put(map, "openLevel", openLevel);
        put(map, "dataChildId", dataChildId);
        map = encryptionParm(map);
        baseModelSubscribe(api.saveNote(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 保存我的问题
     *
     * @param title       标题
     * @param content     内容
     * @param subjectCode 科目
     * @param dataId      数据id
     * @param dataTcId    课程id，-5至-1时决定dataMark
     * @param type        数据类型
     * @param dataMark    数据标记，dataTcId为-5至-1时被覆盖
     * @param imgUrl      图片地址
     * @param sectionCode 章节code
     * @param observer    返回处理
     */
    public void saveQuestion(String title, String content, String subjectCode, int dataId, int dataTcId
            , String type, String dataMark, String imgUrl, String sectionCode, RetrofitObserver observer) {
        Map<String, String> map = new HashMap<>();
        // The type parameter is sent under the key dataType. dataId and dataTcId are put as ints
        // before the switch may change dataMark.
        put(map, "subjectCode", subjectCode);
        put(map, "dataType", type);
        put(map, "dataId", dataId);
        put(map, "dataTcId", dataTcId);
        // A dataTcId from -1 to -5 replaces the caller's dataMark: -1 gives N, -2 gives K, -3
        // gives E, -4 gives B and -5 gives C. Any other value, such as 7, leaves the argument as
        // passed.
        switch (dataTcId) {
            case -1:
                dataMark = "N";
                break;
            case -2:
                dataMark = "K";
                break;
            case -3:
                dataMark = "E";
                break;
            case -4:
                dataMark = "B";
                break;
            case -5:
                dataMark = "C";
        }
        // dataMark is put after the switch, so the overridden value is the one sent.
        put(map, "dataMark", dataMark);
        put(map, "content", content);
        put(map, "imgUrl", imgUrl);
        put(map, "title", title);
        // The key contains the quotes literally, giving queryParam["sectionCode"]. loadNoteList
        // and loadLiveList use the same queryParam["..."] form.
        put(map, "queryParam[\"sectionCode\"]", sectionCode);
        map = encryptionParm(map);
        baseModelSubscribe(api.saveQuestion(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 保存答案
     *
     * @param topicId  主题id
     * @param quesId   问题id
     * @param tagUid   标签id
     * @param tagType  标签类型
     * @param content  内容
     * @param imgUrl   图片地址
     * @param observer 返回处理
     */
    public void saveAnswer(int topicId, int quesId, int tagUid, String tagType
            , String content, String imgUrl, RetrofitObserver observer) {
        // topicId, quesId and tagUid are put as ints; tagType, content and imgUrl as Strings. The
        // reply goes through a raw RetrofitFunc.
        Map<String, String> map = new HashMap<>();
        put(map, "topicId", topicId);
        put(map, "quesId", quesId);
        put(map, "tagUid", tagUid);
        put(map, "tagType", tagType);
        put(map, "content", content);
        put(map, "imgUrl", imgUrl);
        map = encryptionParm(map);
        baseModelSubscribe(api.saveAnswer(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /*-----------------------电子书--------------------------*/

    /**
     * 获取所有电子书
     *
     * @param observer 返回处理
     */
    public void loadBookList(RetrofitObserver<ArrayList<BookBean>> observer) {
        // Token-only request; the observer is typed for a list of BookBean.
        baseModelSubscribe(api.loadBookList(getToken())
                .map(new RetrofitFunc<ArrayList<BookBean>>()), observer);
    }

    /**
     * 电子书内容加载
     *
     * @param pk       主键
     * @param observer 返回处理
     */
    public void loadBookContent(int pk, RetrofitObserver<BookContentModelBean> observer) {
        // The single pk field still goes through encryptionParm before it is sent with the token.
        Map<String, String> map = new HashMap<>();
        put(map, "pk", pk);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadBookContent(getToken(), map)
                .map(new RetrofitFunc<BookContentModelBean>()), observer);
    }

    /**
     * 获取电子书章节
     *
     * @param tcId     电子书id
     * @param observer 返回处理
     */
    public void loadBookChapter(int tcId, RetrofitObserver<ArrayList<Integer>> observer) {
        // Sends tcId and expects back a list of Integer values, not chapter beans.
        Map<String, String> map = new HashMap<>();
        put(map, "tcId", tcId);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadBookChapter(getToken(), map)
                .map(new RetrofitFunc<ArrayList<Integer>>()), observer);
    }

    /**
     * 加载电子书详情
     *
     * @param pk       电子书id
     * @param observer 返回处理
     */
    public void loadBookDetail(int pk, RetrofitObserver<BookDetailsBean> observer) {
        // pk is passed directly along with the full URL. No token and no form map are used.
        baseModelSubscribe(api.loadBookDetail("https://mapi.edu-portal.example/course/ebook/loadByPK.do", pk)
                .map(new RetrofitFunc<BookDetailsBean>()), observer);
    }

    /**
     * 加载电子书目录
     *
     * @param pk       电子书id
     * @param observer 返回处理
     */
    public void loadBookCatalog(int pk, RetrofitObserver<ArrayList<BookCatalogBean>> observer) {
        // Unlike loadBookDetail, this request sends the token as well as the full URL and pk.
        baseModelSubscribe(api.loadBookCatalog(getToken(), "https://mapi.edu-portal.example/course/ebook/loadTree.do", pk)
                .map(new RetrofitFunc<ArrayList<BookCatalogBean>>()), observer);
    }

    /**
     * 获取笔记列表
     *
     * @param subjectCode 科目code
     * @param dataType    数据类型
     * @param observer    返回处理
     */
    public void loadNoteList(String subjectCode, String dataType, RetrofitObserver<ArrayList<MyNoteBean>> observer) {
        // The subject code goes under the literal key queryParam["QsubjectCode"], with a leading Q
        // that the other subjectCode keys do not have.
        Map<String, String> map = new HashMap<>();
        put(map, "queryParam[\"QsubjectCode\"]", subjectCode);
        put(map, "dataType", dataType);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadNoteList(getToken(), map)
                .map(new RetrofitFunc<ArrayList<MyNoteBean>>()), observer);
    }

    /**
     * 上传单个图片
     *
     * @param path     地址
     * @param module   模块
     * @param observer 返回处理
     */
    public void uploadImg(String path, String module, RetrofitObserver<String> observer, UploadProgressListeners listeners) {
        // A path of four or more characters that starts with http is treated as already uploaded.
        // It goes straight to onSucess and no request is made. The length check stops substring
        // from throwing on shorter paths such as "a.j".
        if (path.length() >= 4 && path.substring(0, 4).equals("http")) {
            observer.onSucess(path);
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        // module travels as its own RequestBody part made by toRequestBody, separate from the file
        // part.
        params.put("module", toRequestBody(module));
        File file = new File(path);
        // ProgressRequestBody wraps the file with the listeners, which are null when the shorter
        // overload is used.
        ProgressRequestBody requestFile = new ProgressRequestBody(file, listeners);
        // The multipart field name is imgfile; uploadImgList uses imgfiles. The file name part is
        // file.getName().
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile);
        // RetrofitDataFunc<String> reduces the reply to one String for the observer.
        baseModelSubscribe(api.uploadImg(getToken(), "https://base.edu-portal.example/upload/img.do", body, params)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    /**
     * 上传单个图片
     *
     * @param path     地址
     * @param module   模块
     * @param observer 返回处理
     */
    public void uploadImg(String path, String module, RetrofitObserver<String> observer) {
        // Calls the full overload with null listeners, so no progress is reported.
        uploadImg(path, module, observer, null);
    }

    /**
     * 上传多个图片
     *
     * @param paths   地址
     * @param module  模块
     * @param callBack 返回处理
     */
    public void uploadImgList(ArrayList<String> paths, String module, RetrofitObserver<ArrayList<String>> callBack, UploadProgressListeners listeners) {
        // list collects the final addresses; files holds one multipart part per local path. All
        // parts share the one module RequestBody.
        ArrayList<String> list = new ArrayList<>();
        List<MultipartBody.Part> files = new ArrayList<>();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("module", toRequestBody(module));
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            // Uses the same http-prefix rule as uploadImg. Remote paths are copied into list as
            // they are and are not uploaded again.
            if (path.length() >= 4 && path.substring(0, 4).equals("http")) {
                list.add(path);
            } else {
                File file = new File(paths.get(i));
                ProgressRequestBody requestFile = new ProgressRequestBody(file,listeners);
                MultipartBody.Part body = MultipartBody.Part.createFormData("imgfiles", file.getName(), requestFile);
                files.add(body);
            }
        }
        // When every path was remote, or paths is empty, the callback gets the collected list at
        // once and no request is made.
        if (files.size() == 0) {
            callBack.onSucess(list);
            return;
        }

        // The caller's callback is wrapped, so the uploaded addresses can be merged with the
        // remote ones before the callback sees them.
        baseModelSubscribe(api.uploadImgList(getToken(), "https://base.edu-portal.example//upload/imgs.do", files, params)
                .map(new RetrofitFunc<ArrayList<String>>()), new RetrofitObserver<ArrayList<String>>() {
            @Override
            public void onSucess(ArrayList<String> t) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Forwards the Disposable so the caller can still cancel the upload.
                callBack.onSubscribe(d);
            }

            @Override
            public void onNext(ArrayList<String> strings) {
                // Server results are appended after the remote paths collected earlier. For input
                // [remote A, local B, remote C] the callback gets [A, C, then the uploaded address
                // for B], so positions do not follow the input order.
                list.addAll(strings);
                callBack.onNext(list);
            }

            @Override
            public void onComplete() {
                // Completion and errors are passed through unchanged.
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }
        });
    }

    /**
     * 上传多个图片
     *
     * @param paths   地址
     * @param module  模块
     * @param callBack 返回处理
     */
    public void uploadImgList(ArrayList<String> paths, String module, RetrofitObserver<ArrayList<String>> callBack) {
        // Calls the full overload with null listeners, so no progress is reported.
        uploadImgList(paths, module, callBack, null);
    }

    /*-----------------------题库--------------------------*/

    /**
     * 开始高频错题练习
     *
     * @param num      题目数量
     * @param observer 返回处理
     */
    public void startHighlyError(int num, RetrofitObserver<QuestionScantronBean> observer) {
        // The subject comes from Constant.SUBJECT_CODE, not from a parameter, so the request
        // follows whatever subject is current when it is made. num sets how many questions are
        // requested.
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "num", num);
        map = encryptionParm(map);
        baseModelSubscribe(api.startHighlyError(getToken(), map)
                .map(new RetrofitFunc<QuestionScantronBean>()), observer);
    }

    /**
     * 我的错题
     *
     * @param num      题目数量
     * @param observer 返回处理
     */
    public void loadErrBook(int num, RetrofitObserver<QuestionScantronBean> observer) {
        // Same subjectCode-plus-num map as startHighlyError, sent to the error-book endpoint, with
        // the same QuestionScantronBean result type.
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "num", num);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadErrBook(getToken(), map)
                .map(new RetrofitFunc<QuestionScantronBean>()), observer);
    }

    /**
     * 错题本移除
     *
     * @param paperLogId 试卷id
     * @param stId       题目id
     * @param observer   返回处理
     */
    public void deleteErrShiti(int paperLogId, int stId, RetrofitObserver observer) {
        // A question is identified by the pair paperLogId and stId. flagShiti, cancelShitiFlag and
        // clearError use the same pair.
        Map<String, String> map = new HashMap<>();
        put(map, "paperLogId", paperLogId);
        put(map, "stId", stId);
        map = encryptionParm(map);
        baseModelSubscribe(api.deleteErrShiti(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 加载所有高频考点
     *
     * @param observer 返回处理
     */
    public void loadHighlyExamList(RetrofitObserver<HighKnowledgeTreeBean> observer) {
        // Only the current Constant.SUBJECT_CODE is sent; the result is one HighKnowledgeTreeBean.
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadHighlyExamList(getToken(), map)
                .map(new RetrofitFunc<HighKnowledgeTreeBean>()), observer);
    }

    /**
     * 开始章节考试
     *
     * @param sectionCode 章节code
     * @param observer    返回处理
     */
    public void startSectionExam(String sectionCode, RetrofitObserver<QuestionScantronBean> observer) {
        // Starts from a sectionCode alone and returns the same QuestionScantronBean type as
        // startHighlyError and loadErrBook.
        Map<String, String> map = new HashMap<>();
        put(map, "sectionCode", sectionCode);
        map = encryptionParm(map);
        baseModelSubscribe(api.startSectionExam(getToken(), map)
                .map(new RetrofitFunc<QuestionScantronBean>()), observer);
    }

    /**
     * 加载做题记录
     *
     * @param page      页码
     * @param paperType 试卷类型
     * @param observer  返回处理
     */
    public void loadShitiRecord(int page, String paperType, RetrofitObserver<BasePage<RecordDetailBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // The page size is fixed at 15 per request. Callers choose only the page number and
        // paperType.
        put(map, "pageInfo.page", page);
        put(map, "pageInfo.limit", 15);
        put(map, "paperType", paperType);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadShitiRecord(getToken(), map)
                .map(new RetrofitFunc<BasePage<RecordDetailBean>>()), observer);
    }

    /**
     * 删除做题记录
     *
     * @param pks       id
     * @param observer  返回处理
     */
    public void deleteShitiRecord(String pks, RetrofitObserver observer) {
        // The input map is kept in params, and the map encryptionParm returns is stored in a
        // separate variable, map, which is what gets sent.
        Map<String, String> params = new HashMap<>();
        put(params, "pks", pks);
        Map<String, String> map = encryptionParm(params);
        baseModelSubscribe(api.deleteShitiRecord(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 开始考试与试题统一
     *
     * @param tcId           试卷id
     * @param isExam         是否考试
     * @param paperType      试卷类型
     * @param observer       返回处理
     */
    public void startExam(int tcId, boolean isExam, String paperType, RetrofitObserver<Integer> observer) {
        Map<String, String> map = new HashMap<>();
        put(map, "tcId", tcId);
        // isExam picks the model string: true sends Exam, false sends Exercise.
        put(map, "model", isExam ? "Exam" : "Exercise");
        put(map, "paperType", paperType);
        map = encryptionParm(map);
        // RetrofitDataFunc<Integer> returns one number. loadScantron, submitAnswer and submitExam
        // all take an int paperLogId.
        baseModelSubscribe(api.startExam(getToken(), map)
                .map(new RetrofitDataFunc<Integer>()), observer);
    }

    /**
     * 加载答题卡
     *
     * @param paperLogId 试卷id
     * @param observer   返回处理
     */
    public void loadScantron(int paperLogId, RetrofitObserver<PaperScantronBean> observer) {
        // paperLogId is passed directly after the token, with no form map.
        baseModelSubscribe(api.loadScantron(getToken(), paperLogId)
                .map(new RetrofitFunc<PaperScantronBean>()), observer);
    }

    /**
     * 试卷导航
     *
     * @param pk       主键
     * @param observer 返回处理
     */
    public void loadPaperInformation(int pk, RetrofitObserver<ExamPaperBean> observer) {
        // Sends pk through encryptionParm and expects one ExamPaperBean describing the paper.
        Map<String, String> map = new HashMap<>();
        put(map, "pk", pk);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadPaperInformation(getToken(), map)
                .map(new RetrofitFunc<ExamPaperBean>()), observer);
    }

    /**
     * 试卷信息
     *
     * @param id       id
     * @param observer 返回处理
     */
    public void loadQuestionScantron(int id, RetrofitObserver<QuestionScantronBean> observer) {
        Map<String, String> map = new HashMap<>();
        // The key is id, not pk or paperLogId.
        put(map, "id", id);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadQuestionScantron(getToken(), map)
                .map(new RetrofitFunc<QuestionScantronBean>()), observer);
    }

    /**
     * 试题信息
     *
     * @param id       试题id
     * @param observer 返回处理
     */
    public void loadShitiInfo(int id, RetrofitObserver<SubjectBean> observer) {
        // The question id goes directly to the api; the result is a SubjectBean.
        baseModelSubscribe(api.loadShitiInfo(getToken(), id)
                .map(new RetrofitFunc<SubjectBean>()), observer);
    }

    /**
     * 标记试题
     *
     * @param paperLogId 试卷id
     * @param stId       题目id
     * @param observer   返回处理
     */
    public void flagShiti(int paperLogId, int stId, RetrofitObserver observer) {
        // Sends the paperLogId/stId pair to mark a question. cancelShitiFlag sends the same pair
        // to the opposite endpoint.
        Map<String, String> map = new HashMap<>();
        put(map, "paperLogId", paperLogId);
        put(map, "stId", stId);
        map = encryptionParm(map);
        baseModelSubscribe(api.flagShiti(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 取消试题标记
     *
     * @param paperLogId 试卷id
     * @param stId       题目id
     * @param observer 返回处理
     */
    public void cancelShitiFlag(int paperLogId, int stId, RetrofitObserver observer) {
        // Mirrors flagShiti field for field; only the api method differs.
        Map<String, String> map = new HashMap<>();
        put(map, "paperLogId", paperLogId);
        put(map, "stId", stId);
        map = encryptionParm(map);
        baseModelSubscribe(api.cancelShitiFlag(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 收藏
     *
     * @param dataId      数据id
     * @param dataType    数据类型
     * @param subjectCode 科目
     * @param tcId        id
     * @param observer    返回处理
     */
    public void collect(int dataId, String dataType, String subjectCode, int tcId, RetrofitObserver observer) {
        // dataId and tcId are put as ints, dataType and subjectCode as Strings.
        Map<String, String> map = new HashMap<>();
        put(map, "dataId", dataId);
        put(map, "dataType", dataType);
        put(map, "subjectCode", subjectCode);
        put(map, "tcId", tcId);
        map = encryptionParm(map);
        baseModelSubscribe(api.collect(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 取消收藏
     *
     * @param dataId   数据id
     * @param dataType 数据类型
     * @param observer 返回处理
     */
    public void cancelCollect(int dataId, String dataType, RetrofitObserver observer) {
        // Needs only dataId and dataType, without the subjectCode and tcId that collect sends.
        Map<String, String> map = new HashMap<>();
        put(map, "dataId", dataId);
        put(map, "dataType", dataType);
        map = encryptionParm(map);
        baseModelSubscribe(api.cancelCollect(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 是否收藏
     *
     * @param dataId      数据id
     * @param dataType    数据类型
     * @param subjectCode 科目code
     * @param observer    返回处理
     */
    public void isCollect(int dataId, String dataType, String subjectCode, RetrofitObserver<String> observer) {
        //没有登录，直接返回N
        if (TextUtils.isEmpty(getToken())) {
            // Without a token the observer gets "N" straight away, during this call, and no
            // request is made.
            observer.onSucess("N");
            return;
        }
        Map<String, String> map = new HashMap<>();
        put(map, "dataId", dataId);
        put(map, "dataType", dataType);
        put(map, "subjectCode", subjectCode);
        map = encryptionParm(map);
        // RetrofitFunc<String> gives the observer the server's reply as a String, the same type as
        // the local "N" above.
        baseModelSubscribe(api.isCollect(getToken(), map)
                .map(new RetrofitFunc<String>()), observer);
    }

    /**
     * 题库分组查询
     *
     * @param observer 返回处理
     */
    public void groupBySubject(RetrofitObserver<ArrayList<SubjectGroupBean>> observer) {
        // Token-only request returning subject groups. noteGroupBySubject and
        // questionGroupBySubject return the same SubjectGroupBean list type.
        baseModelSubscribe(api.groupBySubject(getToken())
                .map(new RetrofitFunc<ArrayList<SubjectGroupBean>>()), observer);
    }

    /**
     * 收藏的试题
     *
     * @param subjectCode 科目code
     * @param page        页码
     * @param observer    返回处理
     */
    public void loadShiTiCollect(String subjectCode, int page, RetrofitObserver<BasePage<SubjectDetailsBean>> observer) {
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", subjectCode);
        // Page size is fixed at 15; the subject is the caller's argument rather than
        // Constant.SUBJECT_CODE.
        put(map, "pageInfo.page", page);
        put(map, "pageInfo.limit", 15);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadShiTiCollect(getToken(), map)
                .map(new RetrofitFunc<BasePage<SubjectDetailsBean>>()), observer);
    }

    /**
     * 查询收藏的视频
     *
     * @param page     页码
     * @param observer 返回处理
     */
    public void loadVideoCollect(int page, RetrofitObserver<BasePage<VideoBean>> observer) {
        Map<String, String> map = new HashMap<>();
        put(map, "pageInfo.page", page);
        // dataType is fixed to Video; loadLiveCollect does the same with Zhibo. Each also sends a
        // fixed page size of 15.
        put(map, "dataType", "Video");
        put(map, "pageInfo.limit", 15);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadVideoCollect(getToken(), map)
                .map(new RetrofitFunc<BasePage<VideoBean>>()), observer);
    }

    /**
     * 加载收藏的直播课
     *
     * @param page     页码
     * @param observer 返回处理
     */
    public void loadLiveCollect(int page, RetrofitObserver<BasePage<LiveBean>> observer) {
        Map<String, String> map = new HashMap<>();
        put(map, "pageInfo.page", page);
        // Same paged query as loadVideoCollect with dataType Zhibo, so the page holds LiveBean
        // items.
        put(map, "dataType", "Zhibo");
        put(map, "pageInfo.limit", 15);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadLiveCollect(getToken(), map)
                .map(new RetrofitFunc<BasePage<LiveBean>>()), observer);
    }

    /**
     * 答题上传
     *
     * @param paperLogId 试卷id
     * @param stId       试题id
     * @param myAnswer   我的答案
     * @param restTime   剩余时间
     * @param observer   返回处理
     */
    public void submitAnswer(int paperLogId, int stId, String myAnswer, int restTime, RetrofitObserver observer) {
        // restTime is an int sent with each answer along with the paperLogId/stId pair.
        Map<String, String> map = new HashMap<>();
        put(map, "paperLogId", paperLogId);
        put(map, "stId", stId);
        put(map, "myAnswer", myAnswer);
        put(map, "restTime", restTime);
        map = encryptionParm(map);
        baseModelSubscribe(api.submitAnswer(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 交卷
     *
     * @param paperLogId 试卷id
     * @param isEnd      是否完成
     * @param restTime   剩余时间
     * @param observer   返回处理
     */
    public void submitExam(int paperLogId, String isEnd, int restTime, RetrofitObserver<Integer> observer) {
        // isEnd is passed as a String; RetrofitDataFunc<Integer> gives back one number for the
        // observer.
        Map<String, String> map = new HashMap<>();
        put(map, "paperLogId", paperLogId);
        put(map, "isEnd", isEnd);
        put(map, "restTime", restTime);
        map = encryptionParm(map);
        baseModelSubscribe(api.submitExam(getToken(), map)
                .map(new RetrofitDataFunc<Integer>()), observer);
    }

    /**
     * 查询章节历年题或模拟卷
     *
     * @param paperType      - 试卷类型
     * @param page           - 页码
     * @param limit          - 每页数量
     * @param ordseg         - 排序
     * @param paperYear      - 考试年份
     * @param paperShitiType - 试卷试题类型
     * @param observer       - 返回处理
     */
    public void loadPaperDataList(String paperType, int page, int limit, String ordseg
            , String paperYear, String paperShitiType, RetrofitObserver<BasePage<ExamPaperBean>> observer) {
        // When Constant.SUBJECT_CODE is null or empty, the observer gets a newly constructed
        // BasePage at once and no request is made.
        if (TextUtils.isEmpty(Constant.SUBJECT_CODE)) {
            observer.onSucess(new BasePage<ExamPaperBean>());
            return;
        }
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "paperType", paperType);
        put(map, "pageInfo.page", page);
        // Unlike most paged calls here, the limit comes from the caller. ordseg, paperYear and
        // paperShitiType are sent as given.
        put(map, "pageInfo.limit", limit);
        put(map, "ordseg", ordseg);
        put(map, "paperYear", paperYear);
        put(map, "paperShitiType", paperShitiType);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadPaperDataList(getToken(), "https://mapi.edu-portal.example/course/paper/dataList.do", map)
                .map(new RetrofitFunc<BasePage<ExamPaperBean>>()), observer);
    }

    /**
     * 获取试卷做题信息
     *
     * @param pks      试卷节数组
     * @param observer - 返回处理
     */
    public void loadPaperDataInfo(String pks, RetrofitObserver<ArrayList<ExamPaperInfoBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // pks is one String holding every id; the caller builds it, and this method sends it
        // unchanged.
        put(map, "pks", pks);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadPaperDataInfo("https://mapi.edu-portal.example/course/paper/loadDatiInfo.do", map)
                .map(new RetrofitFunc<ArrayList<ExamPaperInfoBean>>()), observer);
    }

    /*-----------------------论文--------------------------*/

    public void loadLunwenDataList(int page, RetrofitObserver<BasePage<PresentSituationDetailsBean>> observer) {
        // Only subjectCode and page are sent; no pageInfo.limit key is put here.
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "pageInfo.page", page);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadLunwenDataList(getToken(), "https://mapi.edu-portal.example/course/lunwen/dataList.do", map)
                .map(new RetrofitFunc<BasePage<PresentSituationDetailsBean>>()), observer);
    }

    //加载论文详情
    public void loadLunwenDetails(int id, RetrofitObserver<PresentSituationDetailsBean> observer) {
        // The id goes directly to the api along with the token.
        baseModelSubscribe(api.loadLunwenDetails(getToken(), id)
                .map(new RetrofitFunc<PresentSituationDetailsBean>()), observer);
    }

    /*-----------------------反馈--------------------------*/

    /**
     * 意见反馈
     *
     * @param suggestImg  图片地址
     * @param suggestType 反馈类型
     * @param concent     内容
     * @param thirdLog    附带日志
     * @param observer    - 返回处理
     */
    public void submitFeedback(String suggestImg, String suggestType, String concent, String thirdLog,
                               RetrofitObserver observer) {
        // The content field is sent under the key concent, spelled that way; thirdLog rides along
        // as a String.
        Map<String, String> map = new HashMap<>();
        put(map, "suggestImg", suggestImg);
        put(map, "suggestType", suggestType);
        put(map, "concent", concent);
        put(map, "thirdLog", thirdLog);
        map = encryptionParm(map);
        baseModelSubscribe(api.submitFeedback(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /*-----------------------消息公告--------------------------*/

    /**
     * 获取消息公告
     *
     * @param readed   是否已读
     * @param observer - 返回处理
     */
    public void loadNews(String readed, RetrofitObserver<ArrayList<NewsBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // readed is a String flag; the result is a plain list, not a BasePage.
        put(map, "readed", readed);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadNews(getToken(), map)
                .map(new RetrofitFunc<ArrayList<NewsBean>>()), observer);
    }

    //更新消息已读
    public void newRead(int pks) {
        // The caller supplies no observer and null is passed to baseModelSubscribe, so no result
        // comes back to the caller.
        Map<String, String> map = new HashMap<>();
        put(map, "pks", pks);
        map = encryptionParm(map);
        baseModelSubscribe(api.newRead(getToken(), map)
                .map(new RetrofitFunc()), null);
    }

    /*-----------------------订单--------------------------*/

    /**
     * 获取订单列表
     *
     * @param ordState 订单状态
     * @param observer - 返回处理
     */
    public void loadOrderList(String ordState, RetrofitObserver<ArrayList<OrderBean>> observer) {
        Map<String, String> map = new HashMap<>();
        put(map, "ordState", ordState);
        // Only when ordState is exactly Paying is includePart Y added. Other states send ordState
        // alone.
        if (ordState.equals("Paying")) {
            put(map, "includePart", "Y");
        }
        map = encryptionParm(map);
        baseModelSubscribe(api.loadOrderList(getToken(), map)
                .map(new RetrofitFunc<ArrayList<OrderBean>>()), observer);
    }

    /**
     * 获取订单信息
     *
     * @param pk         订单id
     * @param observer - 返回处理
     */
    public void loadOrderDetail(int pk, RetrofitObserver<OrderBean> observer) {
        Map<String, String> map = new HashMap<>();
        // Looks up by the int primary key; loadOrderDetailByOldTradeNo looks up the same OrderBean
        // type by a String trade number.
        put(map, "pk", pk);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadOrderDetail(getToken(), map)
                .map(new RetrofitFunc<OrderBean>()), observer);
    }

    //获取订单
    public void loadOrderDetailByOldTradeNo(String oldTradeNo, RetrofitObserver<OrderBean> observer) {
        Map<String, String> map = new HashMap<>();
        // Same result type as loadOrderDetail, but the key is oldTradeNo.
        put(map, "oldTradeNo", oldTradeNo);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadOrderDetailByOldTradeNo(getToken(), map)
                .map(new RetrofitFunc<OrderBean>()), observer);
    }

    /**
     * 删除订单
     *
     * @param pks      订单id
     * @param observer - 返回处理
     */
    public void deleteOrder(int pks, RetrofitObserver observer) {
        Map<String, String> map = new HashMap<>();
        // pks is an int here, so one order is sent per call.
        put(map, "pks", pks);
        map = encryptionParm(map);
        baseModelSubscribe(api.deleteOrder(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /*-----------------------直播--------------------------*/

    /**
     * 分页查询直播课
     *
     * @param recent     是否最近
     * @param complete   是否可回看
     * @param page       页码
     * @param trainType  培训类型
     * @param teacherId  老师id
     * @param observer - 返回处理
     */
    public void loadLiveList(String recent, String complete, int page, String trainType
            , String teacherId, RetrofitObserver<BasePage<LiveBean>> observer) {
        // Calls the full overload with a page size of 15.
        loadLiveList(recent, complete, page, 15, trainType, teacherId, observer);
    }

    public void loadLiveList(String recent, String complete, int page, int limit, String trainType
            , String teacherId, RetrofitObserver<BasePage<LiveBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // The subject comes from Constant.SUBJECT_CODE. recent and complete go under quoted
        // queryParam keys. The sort order is always train_type.desc.
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "queryParam[\"recent\"]", recent);
        put(map, "queryParam[\"complete\"]", complete);
        put(map, "pageInfo.page", page);
        put(map, "pageInfo.limit", limit);
        put(map, "trainType", trainType);
        put(map, "teacherId", teacherId);
        put(map, "ordseg", "train_type.desc");
        map = encryptionParm(map);
        baseModelSubscribe(api.loadLiveList(getToken(), "https://mapi.edu-portal.example/course/zhibo/dataList.do", map)
                .map(new RetrofitFunc<BasePage<LiveBean>>()), observer);
    }

    /**
     * 公开课列表查询
     *
     * @param recent     是否最近
     * @param complete   是否已完成
     * @param page       页码
     * @param observer - 返回处理
     */
    public void loadOpenLessonList(String recent, String complete, int page
            , RetrofitObserver<BasePage<OpenLessonListBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Uses the same quoted queryParam keys and fixed 15-item page as loadLiveList, plus the
        // current subject.
        put(map, "queryParam[\"recent\"]", recent);
        put(map, "queryParam[\"complete\"]", complete);
        put(map, "pageInfo.page", page);
        put(map, "pageInfo.limit", 15);
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        // The map goes to the api directly along with the token and full URL.
        baseModelSubscribe(api.loadOpenLessonList(getToken(), "https://mapi.edu-portal.example/course/zhibo/loadOpenLessonList.do", map)
                .map(new RetrofitFunc<BasePage<OpenLessonListBean>>()), observer);
    }

    /**
     * 获取公开课及预约列表
     *
     * @param observer - 返回处理
     */
    public void loadOpenLessonAndAppointList(RetrofitObserver<ArrayList<OpenLessonChildBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // The only field is the current subject; the result is a flat list of OpenLessonChildBean.
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        baseModelSubscribe(api.loadOpenLessonAndAppointList(getToken(), "https://mapi.edu-portal.example/course/zhibo/loadOpenLessonAndAppointList.do", map)
                .map(new RetrofitFunc<ArrayList<OpenLessonChildBean>>()), observer);
    }

    /**
     * 加载视频信息
     *
     * @param code     章节code
     * @param observer 返回处理
     */
    public void loadSectionVideo(String code, RetrofitObserver<BasePage<VideoDetailsBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Only the code field is sent; the reply is a page of VideoDetailsBean.
        put(map, "code", code);
        baseModelSubscribe(api.loadSectionVideo(getToken(), map)
                .map(new RetrofitFunc<BasePage<VideoDetailsBean>>()), observer);
    }

    //展示章节相关信息
    public void loadSectionByPK(String pk, RetrofitObserver<LoadByPKBean> observer) {
        Map<String, String> map = new HashMap<>();
        // pk is a String here and goes to the api method named loadByPK.
        put(map, "pk", pk);
        baseModelSubscribe(api.loadByPK(getToken(), map)
                .map(new RetrofitFunc<LoadByPKBean>()), observer);
    }

    /**
     * 公开课预约
     *
     * @param openLessonChildBean 公开课信息
     * @param observer            返回处理
     */
    public void openCourseAppointSave(OpenLessonChildBean openLessonChildBean, RetrofitObserver observer) {
        Map<String, String> map = new HashMap<>();
        // The course name comes from getName() and is sent under tcName. The String overload below
        // builds the same four keys.
        put(map, "subjectCode", openLessonChildBean.getSubjectCode());
        put(map, "subjectName", openLessonChildBean.getSubjectName());
        put(map, "tcId", openLessonChildBean.getTcId());
        put(map, "tcName", openLessonChildBean.getName());
        baseModelSubscribe(api.openCourseAppointSave(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 获取公开课知识点
     *
     * @param subjectCode 科目code
     * @param type        培训类型
     * @param observer    返回处理
     */
    public void getSubjectTKDds(String subjectCode, String type, RetrofitObserver<ArrayList<SubjectTKD>> observer) {
        Map<String, String> map = new HashMap<>();
        // The type argument is sent under trainType. No token is sent.
        put(map, "subjectCode", subjectCode);
        put(map, "trainType", type);
        baseModelSubscribe(api.getSubjectTKDds("https://mapi.edu-portal.example/cms/subjectTKD/getSubjectTKDds.do", map)
                .map(new RetrofitFunc<ArrayList<SubjectTKD>>()), observer);
    }


    /**
     * 公开课预约
     *
     * @param subjectCode 科目code
     * @param subjectName 科目名称
     * @param tcId        课程id
     * @param name        课程名称
     * @param observer    返回处理
     */
    public void openCourseAppointSave(String subjectCode, String subjectName, int tcId, String name
            , RetrofitObserver observer) {
        Map<String, String> map = new HashMap<>();
        // Same four keys as the bean overload, taken from separate arguments.
        put(map, "subjectCode", subjectCode);
        put(map, "subjectName", subjectName);
        put(map, "tcId", tcId);
        put(map, "tcName", name);
        baseModelSubscribe(api.openCourseAppointSave(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * The id is a long and goes directly to the api with the token.
     */
    public void questionDelete(long id, RetrofitObserver observer) {
        baseModelSubscribe(api.questionDelete(getToken(), id)
                .map(new RetrofitFunc()), observer);
    }

    /*-----------------------交互--------------------------*/
    //移除答案和问题
    public void interactContentRemove(int pks, RetrofitObserver observer) {
        // One int under pks, through encryptionParm, with the token.
        Map<String, String> map = new HashMap<>();
        put(map, "pks", pks);
        map = encryptionParm(map);
        baseModelSubscribe(api.interactContentRemove(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    //加载书签列表
    public void loadBookmarkList(int ebookId, int pageNum, RetrofitObserver<ArrayList<BookmarkListBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Only ebookId is put in the map, and it goes to the api without encryptionParm.
        put(map, "ebookId", ebookId);
        baseModelSubscribe(api.loadBookmarkList(getToken(), map)
                .map(new RetrofitFunc<ArrayList<BookmarkListBean>>()), observer);
    }

    //添加书签
    public void stuBookmarkAdd(int ebookId, int chapterId, RetrofitObserver observer) {
        Map<String, String> map = new HashMap<>();
        // ebookId and chapterId are sent as ints, with no encryptionParm step.
        put(map, "ebookId", ebookId);
        put(map, "chapterId", chapterId);
        baseModelSubscribe(api.stuBookmarkAdd(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    //移除书签
    public void stuBookmarkRemove(String pks, RetrofitObserver observer) {
        Map<String, String> map = new HashMap<>();
        // pks is a String here, unlike interactContentRemove's int, so the caller formats the ids.
        put(map, "pks", pks);
        map = encryptionParm(map);
        baseModelSubscribe(api.stuBookmarkRemove(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    /*-----------------------视频--------------------------*/

    /**
     * 获取直播课目录页数据
     *
     * @param tcId     课程id
     * @param observer - 返回处理
     */
    public void loadLiveChildList(int tcId, RetrofitObserver<ArrayList<LiveCatalogBean>> observer) {
        // tcId goes directly with the full URL and no token. The reply is the hour-by-hour catalog
        // as LiveCatalogBean items.
        baseModelSubscribe(api.loadLiveChildList("https://mapi.edu-portal.example/course/zhibo/loadCourseHourByTcId.do", tcId)
                .map(new RetrofitFunc<ArrayList<LiveCatalogBean>>()), observer);
    }

    /**
     * 加载直播课详情
     *
     * @param tcId     课程id
     * @param observer - 返回处理
     */
    public void loadLiveDetails(int tcId, RetrofitObserver<LiveDetailsBean> observer) {
        // Like loadLiveChildList, only tcId and the full URL are sent, with no token.
        baseModelSubscribe(api.loadLiveDetails("https://mapi.edu-portal.example/course/zhibo/loadZhiboDetail.do", tcId)
                .map(new RetrofitFunc<LiveDetailsBean>()), observer);
    }

    /**
     * 分页查询视频课
     *
     * @param page      页码
     * @param ordseg    排序
     * @param trainType 培训类型
     * @param observer  - 返回处理
     */
    public void loadVideoList(int page, String ordseg, String trainType, RetrofitObserver<BasePage<VideoBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Fixed page size of 15. The two overloads below send the same five keys with a
        // caller-chosen limit.
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "pageInfo.page", page);
        put(map, "pageInfo.limit", 15);
        put(map, "ordseg", ordseg);
        put(map, "trainType", trainType);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadVideoList("https://mapi.edu-portal.example/course/course/dataList.do", map)
                .map(new RetrofitFunc<BasePage<VideoBean>>()), observer);
    }

    public void loadVideoList(int page, int limit, String ordseg, String trainType, RetrofitObserver<BasePage<VideoBean>> observer) {
        // Same request as the first overload except that pageInfo.limit comes from the limit
        // argument. The parameter order differs from the overload below.
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "pageInfo.page", page);
        put(map, "pageInfo.limit", limit);
        put(map, "ordseg", ordseg);
        put(map, "trainType", trainType);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadVideoList("https://mapi.edu-portal.example/course/course/dataList.do", map)
                .map(new RetrofitFunc<BasePage<VideoBean>>()), observer);
    }

    /**
     * 分页查询视频课
     *
     * @param page      页码
     * @param ordseg    排序
     * @param trainType 培训类型
     * @param limit     每页数量
     * @param observer - 返回处理
     */
    public void loadVideoList(int page, String ordseg, String trainType, int limit, RetrofitObserver<BasePage<VideoBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Same five keys as the overload above. The only difference is where limit sits in the
        // parameter list.
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "pageInfo.page", page);
        put(map, "pageInfo.limit", limit);
        put(map, "ordseg", ordseg);
        put(map, "trainType", trainType);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadVideoList("https://mapi.edu-portal.example/course/course/dataList.do", map)
                .map(new RetrofitFunc<BasePage<VideoBean>>()), observer);
    }

    /**
     * 同老师视频课列表
     *
     * @param teacherId 老师id
     * @param tcId      课程id
     * @param observer  返回处理
     */
    public void loadVideoTeacher(String teacherId, int tcId, RetrofitObserver<ArrayList<VideoBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // tcId is an int and teacherId a String. No token is sent.
        put(map, "tcId", tcId);
        put(map, "teacherId", teacherId);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadVideoTeacher("https://mapi.edu-portal.example/course/videoCourse/loadByTeacher.do", map)
                .map(new RetrofitFunc<ArrayList<VideoBean>>()), observer);
    }


    /**
     * 获取视频课目录页数据
     *
     * @param tcId     课程id
     * @param observer - 返回处理
     */
    public void loadVideoTree(int tcId, RetrofitObserver<ArrayList<VideoCatalogBean>> observer) {
        // tcId is passed directly; the catalog comes back as VideoCatalogBean items.
        baseModelSubscribe(api.loadVideoTree("https://mapi.edu-portal.example/course/videoCourse/loadTree.do", tcId)
                .map(new RetrofitFunc<ArrayList<VideoCatalogBean>>()), observer);
    }

    /**
     * 加载视频课程详情
     *
     * @param pk       课程id
     * @param observer 返回处理
     */
    public void loadVideoCourseDetails(int pk, RetrofitObserver<VideoDetailsBean> observer) {
        // Shares its result type with loadVideoDetails, but calls the course endpoint instead of
        // the videoCourse one.
        baseModelSubscribe(api.loadVideoCourseDetails("https://mapi.edu-portal.example/course/course/loadByPK.do", pk)
                .map(new RetrofitFunc<VideoDetailsBean>()), observer);
    }

    /**
     * 加载视频详情
     *
     * @param pk       课程id
     * @param observer 返回处理
     */
    public void loadVideoDetails(int pk, RetrofitObserver<VideoDetailsBean> observer) {
        // Same shape as loadVideoCourseDetails, pointed at the videoCourse endpoint.
        baseModelSubscribe(api.loadVideoDetails("https://mapi.edu-portal.example/course/videoCourse/loadByPK.do", pk)
                .map(new RetrofitFunc<VideoDetailsBean>()), observer);
    }

    /**
     * 获取视频下载视频
     *
     * @param tcId     课程id
     * @param videoId  视频id
     * @param observer 返回处理
     */
    public void loadByVideoId(int tcId, int videoId, RetrofitObserver<VideoDownLoadBean> observer) {
        Map<String, String> map = new HashMap<>();
        // Sends the same two keys to the same endpoint as loadResByVideoId; both return one
        // VideoDownLoadBean.
        put(map, "tcId", tcId);
        put(map, "videoId", videoId);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadByVideoId("https://mapi.edu-portal.example/course/videoCourse/loadResByVideoId.do", map)
                .map(new RetrofitFunc<VideoDownLoadBean>()), observer);
    }

    /**
     * 同课老师
     *
     * @param classTeacherId 老师课程id
     * @param tcId           课程id
     * @param observer       返回处理
     */
    public void loadLiveTeacher(String classTeacherId, int tcId, RetrofitObserver<ArrayList<LiveBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // classTeacherId is a String and tcId an int. No token is sent.
        put(map, "classTeacherId", classTeacherId);
        put(map, "tcId", tcId);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadLiveTeacher("https://mapi.edu-portal.example/course/zhibo/loadByTeacher.do", map)
                .map(new RetrofitFunc<ArrayList<LiveBean>>()), observer);
    }

    /**
     * 获取视频下载班级
     *
     * @param tcId     课程id
     * @param observer 返回处理
     */
    public void loadLiveClass(int tcId, RetrofitObserver<ArrayList<ClassBean>> observer) {
        // tcId goes directly with the full URL; the reply is a list of ClassBean.
        baseModelSubscribe(api.loadLiveClass("https://mapi.edu-portal.example/course/videoCourse/loadClass.do", tcId)
                .map(new RetrofitFunc<ArrayList<ClassBean>>()), observer);
    }

    /**
     * 考试结果
     *
     * @param paperLogId 试卷id
     * @param observer   返回处理
     */
    public void loadExamResult(int paperLogId, RetrofitObserver<ExamResultBean> observer) {
        // paperLogId is passed directly after the token, like loadScantron.
        baseModelSubscribe(api.loadExamResult(getToken(), paperLogId)
                .map(new RetrofitFunc<ExamResultBean>()), observer);
    }

    /*-----------------------老师--------------------------*/

    /**
     * 加载老师详情
     *
     * @param ids      老师数组
     * @param observer 返回处理
     */
    public void loadTeacherResult(String ids, RetrofitObserver<ArrayList<TeacherBean>> observer) {
        // ids is one String carrying all the teacher ids, passed unchanged.
        baseModelSubscribe(api.loadTeacherResult("https://mapi.edu-portal.example/base/teacher/loadByIds.do", ids)
                .map(new RetrofitFunc<ArrayList<TeacherBean>>()), observer);
    }

    /**
     * 讲师团队
     *
     * @param tcId     课id
     * @param observer 返回处理
     */
    public void loadVideoTeachers(int tcId, RetrofitObserver<ArrayList<TeacherDetailsBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Sends tcId through encryptionParm; the result is a list of TeacherDetailsBean.
        put(map, "tcId", tcId);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadVideoTeachers("https://mapi.edu-portal.example/course/course/loadTeachersByTcId.do", map)
                .map(new RetrofitFunc<ArrayList<TeacherDetailsBean>>()), observer);
    }

    /**
     * 加载练习列表
     *
     * @param ids      试卷数组
     * @param observer 返回处理
     */
    public void loadPracticeList(String ids, RetrofitObserver<ArrayList<ExamPaperBean>> observer) {
        // ids is passed as one String, and the token is sent as well.
        baseModelSubscribe(api.loadPracticeList(getToken(), "https://mapi.edu-portal.example/course/zhibo/loadPracticeList.do", ids)
                .map(new RetrofitFunc<ArrayList<ExamPaperBean>>()), observer);
    }


    /*-----------------------首页数据--------------------------*/

    /**
     * 获取首页轮播图
     *
     * @param seatId   轮播图位置id
     * @param observer - 返回处理
     */
    public void loadHomeBanner(int seatId, RetrofitObserver<String> observer) {
        Map<String, String> map = new HashMap<>();
        String subjectCode = Constant.SUBJECT_CODE;
        String envId;
        // envId is derived from the current subject code. A code starting with 1001 is used whole.
        // Otherwise its first eight characters are used, or the whole code if it is shorter than
        // eight. So "1001XY" stays "1001XY", "20031234567" becomes "20031234" and "2003" stays
        // "2003".
        if (subjectCode.length() >= 4 && subjectCode.substring(0, 4).equals("1001")) {
            envId = subjectCode;
        } else {
            if (subjectCode.length() >= 8) {
                envId = subjectCode.substring(0, 8);
            } else {
                envId = subjectCode;
            }
        }
        // The full code is sent as subjectCode next to the derived envId. addComment is the String
        // "false", not a boolean.
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        put(map, "envId", envId);
        put(map, "seatId", seatId);
        put(map, "addComment", "false");
        map = encryptionParm(map);
        // RetrofitDataFunc<String> returns the banner content as one String.
        baseModelSubscribe(api.loadHomeBanner("https://mapi.edu-portal.example/cms/tmpl/loadBySeatEnv.do", map)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    /*-----------------------学习套餐--------------------------*/

    /**
     * 加载学习套餐详情
     *
     * @param pkgId    套餐id
     * @param observer - 返回处理
     */
    public void loadLearningPackDetail(String pkgId, RetrofitObserver<ArrayList<LearningPackBean>> observer) {
        // pkgId is a String passed directly with the full URL. No token is sent.
        baseModelSubscribe(api.loadLearningPackDetail("https://mapi.edu-portal.example/course/pkg/loadMobileDetail.do", pkgId)
                .map(new RetrofitFunc<ArrayList<LearningPackBean>>()), observer);
    }

    /**
     * 获取当前科目的套餐静态介绍
     *
     * @param observer    - 返回处理
     */
    public void loadPkgMobileDetail(RetrofitObserver<String> observer) {
        // The current subject goes as a plain argument; the static description comes back as one
        // String.
        baseModelSubscribe(api.loadPkgMobileDetail("https://mapi.edu-portal.example/course/pkg/loadMobileStaticDetail.do", Constant.SUBJECT_CODE)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    /**
     * 学习套餐购买
     *
     * @param pkdId    套餐id
     * @param observer - 返回处理
     */
    public void buyLearningPackage(int pkdId, RetrofitObserver<String> observer) {
        Map<String, String> map = new HashMap<>();
        // The parameter pkdId is sent under the key tcId.
        put(map, "tcId", pkdId);
        map = encryptionParm(map);
        baseModelSubscribe(api.buyLearningPackage(getToken(), map)
                .map(new RetrofitDataFunc<String>()), observer);
    }


    /*-----------------------同学提问--------------------------*/

    public void loadQuestionNote(boolean isQuestion, String order, int dataId
            , RetrofitObserver<BasePage<StudentsQuestionBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Unlike the quoted queryParam["..."] keys elsewhere, this key has no quotes:
        // queryParam[QuesNote].
        put(map, "queryParam[QuesNote]", order);
        // isQuestion decides which key carries the same number. true sends it as dataChildId,
        // false as dataId.
        if (isQuestion) {
            put(map, "dataChildId", dataId);
        } else {
            put(map, "dataId", dataId);
        }
        map = encryptionParm(map);
        baseModelSubscribe(api.loadQuestionNote(getToken(), map)
                .map(new RetrofitFunc<BasePage<StudentsQuestionBean>>()), observer);
    }

    public void findallAccuracy(RetrofitObserver<AssessmentBean> observer) {
        // Sends only the current subject and expects one AssessmentBean.
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        map = encryptionParm(map);
        baseModelSubscribe(api.findallAccuracy(getToken(), map)
                .map(new RetrofitFunc<AssessmentBean>()), observer);
    }

    /**
     * 加载首页知识讲解列表
     *
     * @param observer - 返回处理
     */
    public void loadHomeKnowVideo(RetrofitObserver<BasePage<VideoDetailsBean>> observer) {
        // Only the current subject is sent, with the full URL and no token.
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        map = encryptionParm(map);
        baseModelSubscribe(api.loadHomeKnowVideo("https://mapi.edu-portal.example/course/videoCourse/dataShortList.do", map)
                .map(new RetrofitFunc<BasePage<VideoDetailsBean>>()), observer);
    }

    //主观上传
    public void submitSubjectiveAnswer(int paperLogId, int id, String subjectiveAnswer
            , String subjectiveAnswerImg, int restTime, String introduction, String introductionImg
            , RetrofitObserver observer) {
        // The question is identified by the paperLogId/stId pair. Text and image answers for both
        // the answer and the introduction are sent as separate Strings.
        Map<String, String> params = new HashMap<>();
        put(params, "paperLogId", paperLogId);
        put(params, "stId", id);
        put(params, "subjectiveAnswer", subjectiveAnswer);
        put(params, "subjectiveAnswerImg", subjectiveAnswerImg);
        put(params, "restTime", restTime);
        put(params, "introduction", introduction);
        put(params, "introductionImg", introductionImg);
        params = encryptionParm(params);
        baseModelSubscribe(api.submitSubjectiveAnswer(getToken(), params)
                .map(new RetrofitFunc()), observer);
    }

    public void clearError(int paperLogId, int id, RetrofitObserver observer) {
        // Sends the same paperLogId/stId pair as flagShiti, here to clear one error.
        Map<String, String> params = new HashMap<>();
        put(params, "paperLogId", paperLogId);
        put(params, "stId", id);
        params = encryptionParm(params);
        baseModelSubscribe(api.clearError(getToken(), params)
                .map(new RetrofitFunc()), observer);
    }

    public void clearAllError(RetrofitObserver observer) {
        // Only the current subject is sent, so the clear covers that subject.
        Map<String, String> map = new HashMap<>();
        put(map, "subjectCode", Constant.SUBJECT_CODE);
        map = encryptionParm(map);
        baseModelSubscribe(api.clearAllError(getToken(), map)
                .map(new RetrofitFunc()), observer);
    }

    //上传客观题
    public void submitOtherAnswer(int paperLogId, int id, String myAnswer, RetrofitObserver observer) {
        // Same pair plus myAnswer, without the restTime that submitAnswer sends.
        Map<String, String> params = new HashMap<>();
        put(params, "paperLogId", paperLogId);
        put(params, "stId", id);
        put(params, "myAnswer", myAnswer);
        params = encryptionParm(params);
        baseModelSubscribe(api.submitOtherAnswer(getToken(), params)
                .map(new RetrofitFunc()), observer);
    }

    //讲师评价加载历史记录
    public void stuVideoGradeLoadlog(int videoId, String subjectCode, String sectionCode
            , RetrofitObserver<GradeBean> observer) {
        Map<String, String> params = new HashMap<>();
        // videoType is fixed to CoursePlan here and in stuVideoGrade.
        put(params, "videoId", videoId);
        put(params, "subjectCode", subjectCode);
        put(params, "sectionCode", sectionCode);
        put(params, "videoType", "CoursePlan");
        params = encryptionParm(params);
        baseModelSubscribe(api.stuVideoGradeLoadlog(getToken(), params)
                .map(new RetrofitFunc<GradeBean>()), observer);
    }

    //讲师评价
    public void stuVideoGrade(int videoId, String subjectCode, String sectionCode
            , int contensGrade, int styleGrade, int processGrade, int effectGrade
            , RetrofitObserver observer) {
        // The four grades are ints sent under their own keys. contensGrade is spelled as written.
        Map<String, String> params = new HashMap<>();
        put(params, "videoId", videoId);
        put(params, "subjectCode", subjectCode);
        put(params, "sectionCode", sectionCode);
        put(params, "contensGrade", contensGrade);
        put(params, "styleGrade", styleGrade);
        put(params, "processGrade", processGrade);
        put(params, "effectGrade", effectGrade);
        put(params, "videoType", "CoursePlan");
        params = encryptionParm(params);
        baseModelSubscribe(api.stuVideoGrade(getToken(), params)
                .map(new RetrofitFunc()), observer);
    }

    //上传播放日志
    public void videoDoSave(int videoId, String subjectCode, String sectionCode, int totalDuration
            , int duration) {
        // Both durations are ints. The raw api observable is passed to baseModelSubscribe without
        // RetrofitFunc and with a null observer, so the caller gets nothing back.
        Map<String, String> params = new HashMap<>();
        put(params, "videoId", videoId);
        put(params, "subjectCode", subjectCode);
        put(params, "sectionCode", sectionCode);
        put(params, "totalDuration", totalDuration);
        put(params, "duration", duration);
        params = encryptionParm(params);
        baseModelSubscribe(api.videoDoSave(getToken(), params)
                , null);
    }


    //观课记录
    public void setWatchLog(int tcId, int videoId, String coursePlanId) {
        Map<String, String> params = new HashMap<>();
        put(params, "tcId", tcId);
        // A videoId of 0 is left out of the request, as is an empty or null coursePlanId, so tcId
        // alone is sent when neither is given.
        if (videoId != 0) {
            put(params, "videoId", videoId);
        }
        if (!TextUtils.isEmpty(coursePlanId)) {
            put(params, "coursePlanId", coursePlanId);
        }
        params = encryptionParm(params);
        // Fire-and-forget like videoDoSave: no RetrofitFunc and a null observer.
        baseModelSubscribe(api.setWatchLog(getToken(), params)
                , null);
    }

    //加载观课记录
    public void loadWatchLog(int tcId, String signType, RetrofitObserver<WatchLogBean> observer) {
        Map<String, String> params = new HashMap<>();
        // signType is passed through unchanged with tcId; the reply is one WatchLogBean.
        put(params, "tcId", tcId);
        put(params, "signType", signType);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadWatchLog(getToken(), params)
                .map(new RetrofitFunc<WatchLogBean>()), observer);
    }

    //判断是否免费学习
    public void checkIsFree(String accessId, RetrofitObserver<String> observer) {
        // Without a token the observer gets "N" right away and no request is made, the same rule
        // as isCollect and isStudent.
        if (TextUtils.isEmpty(getToken())) {
            observer.onSucess("N");
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "accessId", accessId);
        params = encryptionParm(params);
        baseModelSubscribe(api.checkIsFree(getToken(), params)
                .map(new RetrofitFunc<String>()), observer);
    }

    //判断是否有权限
    public void isStudent(String subjectCode, RetrofitObserver<String> observer) {
        // Same no-token shortcut to "N" as checkIsFree; the subjectCode is the caller's argument.
        if (TextUtils.isEmpty(getToken())) {
            observer.onSucess("N");
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "subjectCode", subjectCode);
        params = encryptionParm(params);
        baseModelSubscribe(api.isStudent(getToken(), params)
                .map(new RetrofitFunc<String>()), observer);
    }

    /**
     * 下载购买题库
     *
     * @param tcId     题库id
     * @param observer - 返回处理
     */
    public void buyPaper(int tcId, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends tcId and returns one String through RetrofitDataFunc. buyVideo has the same shape.
        put(params, "tcId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.buyPaper(getToken(), params)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    /**
     * 视频购买
     *
     * @param tcId     视频id
     * @param observer - 返回处理
     */
    public void buyVideo(int tcId, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // Same single-field request as buyPaper, sent to the video purchase endpoint.
        put(params, "tcId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.buyVideo(getToken(), params)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    /**
     * 直播购买
     *
     * @param tccId    直播课id
     * @param observer - 返回处理
     */
    public void buyLive(int tccId, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // The key is tccId here, not tcId, unlike buyPaper and buyVideo.
        put(params, "tccId", tccId);
        params = encryptionParm(params);
        baseModelSubscribe(api.buyLive(getToken(), params)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    //获取直播回放列表
    public void loadLiveGenseeList(int tcId, RetrofitObserver<ArrayList<GenseeBean>> observer) {
        // tcId goes directly with the full URL; the reply is a list of GenseeBean.
        baseModelSubscribe(api.loadLiveGenseeList("https://mapi.edu-portal.example/course/zhibo/loadZhiboPlayback.do", tcId)
                .map(new RetrofitFunc<ArrayList<GenseeBean>>()), observer);
    }

    //观看回放
    public void loadPlayBack(int planId, RetrofitObserver<PlayBackBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends one planId through encryptionParm to the full URL, with no token.
        put(params, "planId", planId);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadPlayBack("https://mapi.edu-portal.example/course/zhibo/loadZhiboPlaybackAndScreencap.do", params)
                .map(new RetrofitFunc<PlayBackBean>()), observer);
    }

    //获取公开课回放
    public void loadLiveBack(int tcId, RetrofitObserver<ArrayList<GenseeBean>> observer) {
        Map<String, String> params = new HashMap<>();
        // Same GenseeBean list type as loadLiveGenseeList, but tcId goes through a form map.
        put(params, "tcId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadLiveBack("https://mapi.edu-portal.example/course/zhiboPlayback/loadOpenLessonPlayback.do", params)
                .map(new RetrofitFunc<ArrayList<GenseeBean>>()), observer);
    }

    //获取录屏回放
    public void loadLiveTorlevoList(int tcId, RetrofitObserver<ArrayList<TorlevoBean>> observer) {
        // tcId goes directly; the reply is a list of TorlevoBean.
        baseModelSubscribe(api.loadLiveTorlevoList("https://mapi.edu-portal.example/course/zhibo/loadScreencapPlayback.do", tcId)
                .map(new RetrofitFunc<ArrayList<TorlevoBean>>()), observer);
    }

    //微信支付
    public void payWeiXin(int orderId, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // Only orderId is sent; RetrofitDataFunc returns a single String.
        put(params, "orderId", orderId);
        params = encryptionParm(params);
        baseModelSubscribe(api.payWeiXin(getToken(), params)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    //支付宝支付
    public void payZhiFuBao(int orderId, String termNum, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // Same as payWeiXin plus termNum, passed as a String.
        put(params, "orderId", orderId);
        put(params, "termNum", termNum);
        params = encryptionParm(params);
        baseModelSubscribe(api.payZhiFuBao(getToken(), params)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    /**
     * 花呗支付
     *
     * @param orderId - 订单id
     */
    public void payHuabei(int orderId, RetrofitObserver<HuaBeiBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Only orderId is sent, but the reply is converted to a full HuaBeiBean, not a String.
        put(params, "orderId", orderId);
        params = encryptionParm(params);
        baseModelSubscribe(api.payHuabei(getToken(), params)
                .map(new RetrofitFunc<HuaBeiBean>()), observer);
    }

    //查询我的学习套餐
    public void loadStuCourse(RetrofitObserver<ArrayList<StudyBean>> observer) {
        // Token-only request; the result is a list of StudyBean.
        baseModelSubscribe(api.loadStuCourse(getToken())
                .map(new RetrofitFunc<ArrayList<StudyBean>>()), observer);
    }

    /*-----------------------学习方案--------------------------*/

    //查出学习方案详情
    public void loadLearningPlan(int pk, RetrofitObserver<StudyBean> observer) {
        Map<String, String> params = new HashMap<>();
        // The same StudyBean type as loadStuCourse, fetched one at a time by pk.
        put(params, "pk", pk);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadLearningPlan(getToken(), params)
                .map(new RetrofitFunc<StudyBean>()), observer);
    }


    /*-----------------------辅导协议--------------------------*/

    //查出辅导协议
    public void loadCoachingAgreement(int pk, RetrofitObserver<CoachingAgreementBean> observer) {
        Map<String, String> params = new HashMap<>();
        // One pk through encryptionParm, with the token.
        put(params, "pk", pk);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadCoachingAgreement(getToken(), params)
                .map(new RetrofitFunc<CoachingAgreementBean>()), observer);
    }

    /*-----------------------模拟做题--------------------------*/

    //开始考试前，加载未结束的做题记录
    public void loadNotEndTestLog(int tcId, RetrofitObserver<RecordDetailBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends tcId and expects one RecordDetailBean.
        put(params, "tcId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadNotEndTestLog(getToken(), params)
                .map(new RetrofitFunc<RecordDetailBean>()), observer);
    }

    //删除做题记录
    public void clearAllTopicRecord(String paperType, RetrofitObserver observer) {
        Map<String, String> params = new HashMap<>();
        // The only filter is paperType.
        put(params, "paperType", paperType);
        params = encryptionParm(params);
        baseModelSubscribe(api.clearAllTopicRecord(getToken(), params)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 加载试卷详情
     *
     * @param pkg_id   试卷id
     * @param observer - 返回处理
     */
    public void loadPaperDetails(int pkg_id, RetrofitObserver<ExamPaperBean> observer) {
        // The pkg_id argument goes directly with the full URL and no token.
        baseModelSubscribe(api.loadPaperDetails("https://mapi.edu-portal.example/course/paper/loadInfoByPK.do", pkg_id)
                .map(new RetrofitFunc<ExamPaperBean>()), observer);
    }

    //计划
    public void saveStudyPlan(String dataType, int dataId, int currChildId) {
        // Returns silently when isLogin() is false. Otherwise sends the three fields with a null
        // observer and no RetrofitFunc.
        if (!isLogin())
            return;
        Map<String, String> params = new HashMap<>();
        put(params, "dataType", dataType);
        put(params, "dataId", dataId);
        put(params, "currChildId", currChildId);
        params = encryptionParm(params);
        baseModelSubscribe(api.saveStudyPlan(getToken(), params)
                , null);
    }


    //是否购买学员套餐
    public void isPayStudentPackage(String paperCode, String paperType, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // The paperCode argument is sent under the key subjectCode.
        put(params, "subjectCode", paperCode);
        put(params, "paperType", paperType);
        params = encryptionParm(params);
        baseModelSubscribe(api.isPayStudentPackage(getToken(), params)
                .map(new RetrofitFunc<String>()), observer);
    }

    //加载试题做题记录
    public void loadShitiLog(int paperLogId, int shitiId, RetrofitObserver<TestShitiLog> observer) {
        Map<String, String> params = new HashMap<>();
        // The key here is shitiId, not the stId used by most answer calls.
        put(params, "paperLogId", paperLogId);
        put(params, "shitiId", shitiId);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadShitiLog(getToken(), params)
                .map(new RetrofitFunc<TestShitiLog>()), observer);
    }

    //直播签到记录
    public void zhiboSignLog(int tcId, int videoId, int coursePlanId, String signType) {
        // Same silent return when not logged in as saveStudyPlan. All four fields are always sent,
        // even when videoId or coursePlanId is 0.
        if (!isLogin())
            return;
        Map<String, String> params = new HashMap<>();
        put(params, "tcId", tcId);
        put(params, "videoId", videoId);
        put(params, "coursePlanId", coursePlanId);
        put(params, "signType", signType);
        params = encryptionParm(params);
        baseModelSubscribe(api.zhiboSignLog(getToken(), params)
                , null);
    }

    //app加载静态方法请求
    public void loadMobileDetailByTcId(int tcId, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends tcId through encryptionParm to the full URL, with no token; RetrofitDataFunc gives
        // one String.
        put(params, "tcId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadMobileDetailByTcId("https://mapi.edu-portal.example/course/course/loadMobileDetailByTcId.do", params)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    //根据订单号加载协议
    public void getOrderNoAgree(String orderNo, RetrofitObserver<AgreementBean> observer) {
        Map<String, String> params = new HashMap<>();
        // orderNo is a String key; the reply is one AgreementBean.
        put(params, "orderNo", orderNo);
        params = encryptionParm(params);
        baseModelSubscribe(api.getOrderNoAgree(getToken(), params)
                .map(new RetrofitFunc<AgreementBean>()), observer);
    }

    //加载当前科目的协议
    public void getSubjectCodeAgree(RetrofitObserver<ArrayList<AgreementBean>> observer) {
        Map<String, String> params = new HashMap<>();
        // Uses the current subject; the reply is a list, unlike getOrderNoAgree.
        put(params, "subjectCode", Constant.SUBJECT_CODE);
        params = encryptionParm(params);
        baseModelSubscribe(api.getSubjectCodeAgree(getToken(), params)
                .map(new RetrofitFunc<ArrayList<AgreementBean>>()), observer);
    }

    //保存辅导协议
    public void saveAgree(int ordId, String kehuName, String identityCard, String phone, String areaCode, String addr
            , RetrofitObserver observer) {
        Map<String, String> params = new HashMap<>();
        // ordId is an int; the five customer fields are Strings sent as given.
        put(params, "ordId", ordId);
        put(params, "kehuName", kehuName);
        put(params, "identityCard", identityCard);
        put(params, "phone", phone);
        put(params, "areaCode", areaCode);
        put(params, "addr", addr);
        params = encryptionParm(params);
        baseModelSubscribe(api.saveAgree(getToken(), params)
                .map(new RetrofitFunc()), observer);
    }

    //获取直播课时间差
    public void getLiveDiffSecond(int tcId, RetrofitObserver<LiveDiffSecondBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends tcId to the full URL with no token; the reply is one LiveDiffSecondBean.
        put(params, "tcId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.getLiveDiffSecond("https://mapi.edu-portal.example/course/zhibo/getDiffSecond.do", params)
                .map(new RetrofitFunc<LiveDiffSecondBean>()), observer);
    }

    //获取最近一次公开课
    public void loadLastOpenLesson(String code, RetrofitObserver<PublicLessonBean> observer) {
        Map<String, String> params = new HashMap<>();
        // The subject comes from the code argument, not Constant.SUBJECT_CODE.
        put(params, "subjectCode", code);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadLastOpenLesson("https://mapi.edu-portal.example/course/zhiboPlayback/loadLastOpenLesson.do", params)
                .map(new RetrofitFunc<PublicLessonBean>()), observer);
    }

    //版本跟新
    public void getUpdateInfo(RetrofitObserver<AppVersionResp> observer) {
        // Sends the fixed literal "125" as the second argument, with no token.
        baseModelSubscribe(api.getUpdateInfo("https://mapi.edu-portal.example/base/version/checkUpdate.do", "125")
                .map(new RetrofitFunc<AppVersionResp>()), observer);
    }

    //加载直播
    public void loadLive(int tcId, RetrofitObserver<GenseeBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends tcId with the token; loadOpenLive returns the same GenseeBean type without one.
        put(params, "tcId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadLive(getToken(), params)
                .map(new RetrofitFunc<GenseeBean>()), observer);
    }

    //加载公开课直播
    public void loadOpenLive(int tcId, RetrofitObserver<GenseeBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Uses a full URL and no token, unlike loadLive.
        put(params, "tcId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadOpenLive("https://mapi.edu-portal.example/course/zhibo/loadOpen.do", params)
                .map(new RetrofitFunc<GenseeBean>()), observer);
    }

    /**
     * 保存发票信息
     *
     * @param bean     发票信息
     * @param observer 返回处理
     */
    public void saveBill(BillBean bean, RetrofitObserver observer) {
        Map<String, String> params = new HashMap<>();
        // Nine bill fields are copied from the bean as they are, including ordId.
        put(params, "ordId", bean.getOrdId());
        put(params, "title", bean.getTitle());
        put(params, "billType", bean.getBillType());
        put(params, "taxNo", bean.getTaxNo());
        put(params, "billAddress", bean.getBillAddress());
        put(params, "billBank", bean.getBillBank());
        put(params, "billPhone", bean.getBillPhone());
        put(params, "billBankno", bean.getBillBankno());
        put(params, "remark", bean.getRemark());
        params = encryptionParm(params);
        baseModelSubscribe(api.saveBill(getToken(), params)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 获取笔记按照笔记分类
     *
     * @param contentType 内容类型
     * @param dataType    数据类型
     * @param observer    - 返回处理
     */
    public void noteGroupBySubject(String contentType, String dataType, RetrofitObserver<ArrayList<SubjectGroupBean>> observer) {
        Map<String, String> params = new HashMap<>();
        // Both filters are Strings; the result type matches groupBySubject.
        put(params, "contentType", contentType);
        put(params, "dataType", dataType);
        params = encryptionParm(params);
        baseModelSubscribe(api.noteGroupBySubject(getToken(), params)
                .map(new RetrofitFunc<ArrayList<SubjectGroupBean>>()), observer);
    }

    public void questionGroupBySubject(String dataType, RetrofitObserver<ArrayList<SubjectGroupBean>> observer) {
        // Like noteGroupBySubject but filtered by dataType alone.
        Map<String, String> params = new HashMap<>();
        put(params, "dataType", dataType);
        params = encryptionParm(params);
        baseModelSubscribe(api.questionGroupBySubject(getToken(), params)
                .map(new RetrofitFunc<ArrayList<SubjectGroupBean>>()), observer);
    }

    /*---------------------------知识点考试----------------------------------------*/

    /**
     * 加载知识点树及做题数量
     */
    public void loadKnowledgeTreeAndNum(RetrofitObserver<KnowledgeTreeBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends the current subject and expects one KnowledgeTreeBean.
        put(params, "subjectCode", Constant.SUBJECT_CODE);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadKnowledgeTreeAndNum(getToken(), params)
                .map(new RetrofitFunc<KnowledgeTreeBean>()), observer);
    }

    /**
     * 做题记录
     */
    public void loadKnowledgeTestLog(String sectionCode, RetrofitObserver<ExamKnowledgeResultBean> observer) {
        Map<String, String> params = new HashMap<>();
        // sectionCode is the only field; the reply is one ExamKnowledgeResultBean.
        put(params, "sectionCode", sectionCode);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadKnowledgeTestLog(getToken(), params)
                .map(new RetrofitFunc<ExamKnowledgeResultBean>()), observer);
    }

    /**
     * 知识点考试前校验
     */
    public void knowledgeStartExamBefore(String sectionCode, RetrofitObserver<Boolean> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends the same sectionCode as knowledgeStartExam; RetrofitDataFunc returns a Boolean.
        put(params, "sectionCode", sectionCode);
        params = encryptionParm(params);
        baseModelSubscribe(api.knowledgeStartExamBefore(getToken(), params)
                .map(new RetrofitDataFunc<Boolean>()), observer);
    }

    /**
     * 知识点考试
     */
    public void knowledgeStartExam(String sectionCode, RetrofitObserver<KnowledgeScantronBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Returns a KnowledgeScantronBean. The knowledge calls below identify the attempt by
        // testLogId rather than paperLogId.
        put(params, "sectionCode", sectionCode);
        params = encryptionParm(params);
        baseModelSubscribe(api.knowledgeStartExam(getToken(), params)
                .map(new RetrofitFunc<KnowledgeScantronBean>()), observer);
    }

    /**
     * 知识点考试答题上传
     */
    public void knowledgeSubmitAnswer(int testLogId, int stId, String myAnswer, int useTime, RetrofitObserver observer) {
        Map<String, String> params = new HashMap<>();
        // Sends useTime, not the restTime that submitAnswer sends.
        put(params, "testLogId", testLogId);
        put(params, "stId", stId);
        put(params, "myAnswer", myAnswer);
        put(params, "useTime", useTime);
        params = encryptionParm(params);
        baseModelSubscribe(api.knowledgeSubmitAnswer(getToken(), params)
                .map(new RetrofitFunc()), observer);
    }

    /**
     * 知识点考试取消标记
     */
    public void knowledgeCancelStFlag(int testLogId, int stId, RetrofitObserver<Boolean> observer) {
        Map<String, String> params = new HashMap<>();
        // The testLogId/stId pair, with a Boolean reply from RetrofitDataFunc.
        put(params, "testLogId", testLogId);
        put(params, "stId", stId);
        params = encryptionParm(params);
        baseModelSubscribe(api.knowledgeCancelStFlag(getToken(), params)
                .map(new RetrofitDataFunc<Boolean>()), observer);
    }

    /**
     * 知识点考试标记
     */
    public void knowledgeFlagSt(int testLogId, int stId, RetrofitObserver<Boolean> observer) {
        Map<String, String> params = new HashMap<>();
        // The same pair as knowledgeCancelStFlag, sent to the flagging endpoint.
        put(params, "testLogId", testLogId);
        put(params, "stId", stId);
        params = encryptionParm(params);
        baseModelSubscribe(api.knowledgeFlagSt(getToken(), params)
                .map(new RetrofitDataFunc<Boolean>()), observer);
    }

    /**
     * 知识点交卷
     */
    public void knowledgeSubmitExam(String sectionCode, int testLogId, int restTime, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends sectionCode, testLogId and restTime. Unlike submitExam, the reply goes through
        // RetrofitFunc<String>.
        put(params, "sectionCode", sectionCode);
        put(params, "testLogId", testLogId);
        put(params, "restTime", restTime);
        params = encryptionParm(params);
        baseModelSubscribe(api.knowledgeSubmitExam(getToken(), params)
                .map(new RetrofitFunc<String>()), observer);
    }

    /**
     * 获取视频资源
     *
     * @param tcId     课程id
     * @param videoId  视频id
     * @param observer - 返回处理
     */
    public void loadResByVideoId(int tcId, int videoId, RetrofitObserver<VideoDownLoadBean> observer) {
        Map<String, String> params = new HashMap<>();
        // Sends the same tcId and videoId keys to the same endpoint as loadByVideoId.
        put(params, "tcId", tcId);
        put(params, "videoId", videoId);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadResByVideoId("https://mapi.edu-portal.example/course/videoCourse/loadResByVideoId.do", params)
                .map(new RetrofitFunc<VideoDownLoadBean>()), observer);
    }

    public void loadResListByVideoId(ArrayList<Integer> tcId, ArrayList<Integer> videoId
            , RetrofitObserver<ArrayList<VideoDownLoadBean>> observer) {
        // The map is raw. Each index adds two keys, so lists of two give vcResQuerys[0].tcId,
        // vcResQuerys[0].videoId, vcResQuerys[1].tcId and vcResQuerys[1].videoId. videoId is read
        // at the same indices, so it must be at least as long as tcId.
        Map params = new HashMap();
        for (int i = 0; i < tcId.size(); i++) {
            put(params, "vcResQuerys[" + i + "].tcId", tcId.get(i).intValue());
            put(params, "vcResQuerys[" + i + "].videoId", videoId.get(i).intValue());
        }
        params = encryptionParm(params);
        baseModelSubscribe(api.loadResListByVideoId("https://mapi.edu-portal.example/course/videoCourse/loadResListByVideoId.do", params)
                .map(new RetrofitFunc<ArrayList<VideoDownLoadBean>>()), observer);
    }

    /**
     * Four fields are sent to the full URL without a token; classType is an int.
     */
    public void loadLiveSetMeal(String subjectCode, String trainType, int tcId, int classType
            , RetrofitObserver<LiveSetMealBean> observer) {
        Map<String, String> params = new HashMap<>();
        // The server key differs from the parameter name: trainType is sent as termType.
        put(params, "subjectCode", subjectCode);
        put(params, "termType", trainType);
        put(params, "tcId", tcId);
        put(params, "classType", classType);
        params = encryptionParm(params);
        baseModelSubscribe(api.loadLiveSetMeal("https://mapi.edu-portal.example/course/course/loadZhiboComboOne.do", params)
                .map(new RetrofitFunc<LiveSetMealBean>()), observer);
    }

    /**
     * 直播套餐购买
     *
     * @param isCombination 是否组合购买
     * @param tccIds        单独购买的课程id
     * @param cId           套餐id
     * @param observer      - 返回处理
     */
    public void buyLiveSetMeal(String isCombination, String tccIds, int cId
            , RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // isCombination is always sent. tccIds is added only when non-empty, and cId only when it
        // is not 0.
        put(params, "isCombination", isCombination);
        if (!TextUtils.isEmpty(tccIds)) {
            put(params, "tccIds", tccIds);
        }
        if (cId != 0) {
            put(params, "cId", cId);
        }
        params = encryptionParm(params);
        baseModelSubscribe(api.buyLiveSetMeal(getToken(), params)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    //体验课加入我的课程
    public void genExperienceOrder(int tcId, RetrofitObserver<String> observer) {
        Map<String, String> params = new HashMap<>();
        // The tcId parameter is sent under tccId, the key buyLive uses.
        put(params, "tccId", tcId);
        params = encryptionParm(params);
        baseModelSubscribe(api.genExperienceOrder(getToken(), params)
                .map(new RetrofitDataFunc<String>()), observer);
    }


    //体验课测试卷
    public void loadExperiencePracticeList(int id, RetrofitObserver<ArrayList<ExamPaperBean>> observer) {
        // The id goes directly along with the token and full URL.
        baseModelSubscribe(api.loadExperiencePracticeList(getToken(), "https://mapi.edu-portal.example/course/zhibo/loadExperiencePracticeList.do", id)
                .map(new RetrofitFunc<ArrayList<ExamPaperBean>>()), observer);
    }

    //我的
    public void loadstuDataApp(RetrofitObserver<MyDataBean> observer) {
        // The current subject is passed as a plain argument along with the token.
        baseModelSubscribe(api.loadstuDataApp(getToken(), Constant.SUBJECT_CODE)
                .map(new RetrofitFunc<MyDataBean>()), observer);
    }

    //直播观看记录
    public void logLive(int tcId, int coursePlanId, RetrofitObserver<LogBean> observer) {
        // When isLogin() is false the observer gets onFailure with a fixed message during this
        // call, and no request is made. The other log methods below use the same guard.
        if (!isLogin()) {
            observer.onFailure("未登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "tcId", tcId);
        put(params, "coursePlanId", coursePlanId);
        params = encryptionParm(params);
        baseModelSubscribe(api.logLive(getToken(), params)
                .map(new RetrofitFunc<LogBean>()), observer);
    }

    //直播回放观看记录
    public void logPlayback(int tcId, int coursePlanId, RetrofitObserver<LogBean> observer) {
        // Same guard and fields as logLive, sent to the playback endpoint.
        if (!isLogin()) {
            observer.onFailure("未登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "tcId", tcId);
        put(params, "coursePlanId", coursePlanId);
        params = encryptionParm(params);
        baseModelSubscribe(api.logPlayback(getToken(), params)
                .map(new RetrofitFunc<LogBean>()), observer);
    }

    //点击记录
    public void logClick(String coursePlanId, RetrofitObserver<LogBean> observer) {
        // coursePlanId is a String here, unlike the int in logLive.
        if (!isLogin()) {
            observer.onFailure("未登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "coursePlanId", coursePlanId);
        params = encryptionParm(params);
        baseModelSubscribe(api.logClick(getToken(), params)
                .map(new RetrofitFunc<LogBean>()), observer);
    }

    //录播观看记录
    public void logVideo(int tcId, int videoId, RetrofitObserver<LogBean> observer) {
        // Same guard; tcId and videoId identify the recorded lesson.
        if (!isLogin()) {
            observer.onFailure("未登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "tcId", tcId);
        put(params, "videoId", videoId);
        params = encryptionParm(params);
        baseModelSubscribe(api.logVideo(getToken(), params)
                .map(new RetrofitFunc<LogBean>()), observer);
    }

    //视频章节观看记录
    public void logVideoSection(int videoId, RetrofitObserver<LogBean> observer) {
        // Same guard, with videoId as the only field.
        if (!isLogin()) {
            observer.onFailure("未登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "videoId", videoId);
        params = encryptionParm(params);
        baseModelSubscribe(api.logVideoSection(getToken(), params)
                .map(new RetrofitFunc<LogBean>()), observer);
    }

    //公开课回放观看记录
    public void logOpenPlayback(int tcId, RetrofitObserver<LogBean> observer) {
        // Same guard; tcId is passed directly with the full URL and no form map.
        if (!isLogin()) {
            observer.onFailure("未登录");
            return;
        }
        baseModelSubscribe(api.logOpenPlayback(getToken(), "https://mapi.edu-portal.example/busi/StuViewLog/logOpenPlayback.do", tcId)
                .map(new RetrofitFunc<LogBean>()), observer);
    }

    //公开课直播观看记录
    public void logOpenLive(int tcId, RetrofitObserver<LogBean> observer) {
        // Same shape as logOpenPlayback, pointed at the live endpoint.
        if (!isLogin()) {
            observer.onFailure("未登录");
            return;
        }
        baseModelSubscribe(api.logOpenLive(getToken(), "https://mapi.edu-portal.example/busi/StuViewLog/logOpenLive.do", tcId)
                .map(new RetrofitFunc<LogBean>()), observer);
    }

    //刷新观看时长
    public void logRefresh(int logId, int time) {
        // Returns silently when not logged in, without calling any observer. The time argument is
        // sent under the key second.
        if (!isLogin()) return;
        Map<String, String> params = new HashMap<>();
        put(params, "logId", logId);
        put(params, "second", time);
        params = encryptionParm(params);
        baseModelSubscribe(api.logRefresh(getToken(), params)
        , null);
    }

    //刷新公开课观看时长
    public void logRefreshopen(int logId, int second) {
        // Same fields as logRefresh, sent to a full URL. Also fire-and-forget.
        if (!isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "logId", logId);
        put(params, "second", second);
        params = encryptionParm(params);
        baseModelSubscribe(api.logRefreshopen(getToken(), "https://mapi.edu-portal.example/busi/StuViewLog/logRefreshopen.do", params)
                , null);
    }

    //获取老师信息
    public void loadTeachers(RetrofitObserver<ArrayList<TeacherDetailsBean>> observer) {
        // The current subject is passed directly along with the token and full URL.
        baseModelSubscribe(api.loadTeachers(getToken(), "https://mapi.edu-portal.example/base/teacher/loadBySubject.do", Constant.SUBJECT_CODE)
                .map(new RetrofitFunc<ArrayList<TeacherDetailsBean>>()), observer);
    }

    //加载qq信息
    public void loadByOrderId(int pks, RetrofitObserver<ArrayList<OrderEntryQQBean>> observer) {
        // The four loaders below share OrderEntryQQBean lists and differ only in the lookup key:
        // order id, subject, user or order number.
        baseModelSubscribe(api.loadByOrderId(getToken(), pks)
                .map(new RetrofitFunc<ArrayList<OrderEntryQQBean>>()), observer);
    }

    //加载qq信息
    public void loadBySubject(RetrofitObserver<ArrayList<OrderEntryQQBean>> observer) {
        // Looks up by the current Constant.SUBJECT_CODE.
        baseModelSubscribe(api.loadBySubject(getToken(), Constant.SUBJECT_CODE)
                .map(new RetrofitFunc<ArrayList<OrderEntryQQBean>>()), observer);
    }

    //加载qq信息
    public void loadByUser(RetrofitObserver<ArrayList<OrderEntryQQBean>> observer) {
        // Token only; the user is not given as a field.
        baseModelSubscribe(api.loadByUser(getToken())
                .map(new RetrofitFunc<ArrayList<OrderEntryQQBean>>()), observer);
    }

    //加载qq信息
    public void loadByOrderNo(String orderNo, RetrofitObserver<ArrayList<OrderEntryQQBean>> observer) {
        // Looks up by a String order number.
        baseModelSubscribe(api.loadByOrderNo(getToken(), orderNo)
                .map(new RetrofitFunc<ArrayList<OrderEntryQQBean>>()), observer);
    }

    //查询是否已加入
    public void hasAdd(int learningBagTcId, RetrofitObserver<String> observer) {
        // learningBagTcId goes directly after the token; the reply is a String.
        baseModelSubscribe(api.hasAdd(getToken(), learningBagTcId)
                .map(new RetrofitFunc<String>()), observer);
    }

    //获取题库H5地址
    public void getMjTikuUrl(RetrofitObserver<H5Bean> observer) {
        // The current subject goes with the token and full URL; the reply is one H5Bean.
        baseModelSubscribe(api.getMjTikuUrl(getToken(), "https://mapi.edu-portal.example/base/version/getMjTikuUrl.do", Constant.SUBJECT_CODE)
                .map(new RetrofitFunc<H5Bean>()), observer);
    }

    //加载微信群
    public void loadWxGroup(RetrofitObserver<WxGroupBean> observer) {
        // Same argument pattern as getMjTikuUrl; the reply is one WxGroupBean.
        baseModelSubscribe(api.loadWxGroup(getToken(), "https://mapi.edu-portal.example/course/wxGroup/loadBySubject.do", Constant.SUBJECT_CODE)
                .map(new RetrofitFunc<WxGroupBean>()), observer);
    }

    //上报点击数据
    public void clickSZ(String name) {
        // Sends the fixed int 174 and the name, with no observer, so the caller gets no result.
        baseModelSubscribe(api.clickSZ(getToken(), "https://mapi.edu-portal.example/addata/clickSZ.do", 174, name)
                .map(new RetrofitFunc()), null);
    }

    //上报sign数据
    public void signSZ(String name) {
        // Same fixed 174 and fire-and-forget pattern as clickSZ.
        baseModelSubscribe(api.signSZ(getToken(), "https://mapi.edu-portal.example/addata/signSZ.do", 174, name)
                .map(new RetrofitFunc()), null);
    }

    //加载模考浮窗
    public void loadmkfloatApp(RetrofitObserver<MkFloat> observer) {
        // loadmkApp below sends the same arguments and returns the same MkFloat type.
        baseModelSubscribe(api.loadmkfloatApp(getToken(), "https://mapi.edu-portal.example/cms/MockExam/loadmkfloatApp.do", Constant.SUBJECT_CODE)
                .map(new RetrofitFunc<MkFloat>()), observer);
    }

    //加载模考信息
    public void loadmkApp(RetrofitObserver<MkFloat> observer) {
        // Same arguments as loadmkfloatApp, sent to a different URL.
        baseModelSubscribe(api.loadmkApp(getToken(), "https://mapi.edu-portal.example/cms/MockExam/loadmkApp.do", Constant.SUBJECT_CODE)
                .map(new RetrofitFunc<MkFloat>()), observer);
    }

    //加载模考列表
    public void loadmk(RetrofitObserver<ArrayList<MockBean>> observer) {
        // Token-only request; loadmkzb returns the same MockBean list type.
        baseModelSubscribe(api.loadmk(getToken())
                .map(new RetrofitFunc<ArrayList<MockBean>>()), observer);
    }

    //加载模考直播列表
    public void loadmkzb(RetrofitObserver<ArrayList<MockBean>> observer) {
        // Token only, like loadmk.
        baseModelSubscribe(api.loadmkzb(getToken())
                .map(new RetrofitFunc<ArrayList<MockBean>>()), observer);
    }

    //校验模考时间
    public void testmkTime(long time, RetrofitObserver observer) {
        // time is a long passed straight to the api.
        baseModelSubscribe(api.testmkTime(getToken(), time)
                .map(new RetrofitFunc()), observer);
    }

    //加载模考试卷
    public void loadPaper(int paperId, RetrofitObserver<MockChildBean> observer) {
        // paperId goes directly; the reply is one MockChildBean.
        baseModelSubscribe(api.loadPaper(getToken(), paperId)
                .map(new RetrofitFunc<MockChildBean>()), observer);
    }

    /**
     * 保存用户的推送id
     */
    public void saveUmPush() {
        // Returns silently unless isLogin() is true.
        if (!isLogin())
            return;
        // The user id is read from the application's stored user through getUser_2().
        long uid = MyApplication.getMyApplication().getUser_2().getId();
        String appKey = Constant.UM_KEY;
        String token = PushUtils.deviceToken;
        // A uid of 0, an empty device token or an empty app key stops the method before the alias
        // is set or any request is sent.
        if (uid == 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(appKey))
            return;
        // The alias is set locally with the uid before the request is made, so it is set even if
        // the request later fails.
        PushUtils.setAlias(MyApplication.getMyApplication().getApplicationContext(), uid);
        baseModelSubscribe(api.saveUmPush(getToken(), uid, appKey, token)
                .map(new RetrofitFunc()), null);
    }

    /**
     * sectionCode goes directly after the token; the result type matches startSectionExam.
     */
    public void knowledgeErrorLog(String sectionCode, RetrofitObserver<QuestionScantronBean> observer) {
        baseModelSubscribe(api.knowledgeErrorLog(getToken(), sectionCode)
                .map(new RetrofitFunc<QuestionScantronBean>()), observer);
    }

    //加载咖啡
    public void getKafeiDetail(int id, RetrofitObserver<KafeiDetailBean> observer) {
        // The id goes directly; the reply is one KafeiDetailBean.
        baseModelSubscribe(api.getKafeiDetail(getToken(), id)
                .map(new RetrofitFunc<KafeiDetailBean>()), observer);
    }

    //查询是否可用咖啡支付
    public void canCoffeePay(int id, RetrofitObserver<Boolean> observer) {
        // Same id argument; RetrofitDataFunc returns a Boolean.
        baseModelSubscribe(api.canCoffeePay(getToken(), id)
                .map(new RetrofitDataFunc<Boolean>()), observer);
    }

    //获取兑换码
    public void gainCode(int id, RetrofitObserver<String> observer) {
        // Same id argument; RetrofitDataFunc returns one String.
        baseModelSubscribe(api.gainCode(getToken(), id)
                .map(new RetrofitDataFunc<String>()), observer);
    }

    //保存咖啡兑换核验信息
    public void saveKafeiVerify(int orderId, String redeemCode, String name, String phone, String months
            , RetrofitObserver<Boolean> observer) {
        // The months argument is sent under the key duration.
        Map<String, String> params = new HashMap<>();
        put(params, "orderId", orderId);
        put(params, "redeemCode", redeemCode);
        put(params, "name", name);
        put(params, "phone", phone);
        put(params, "duration", months);
        params = encryptionParm(params);
        baseModelSubscribe(api.saveKafeiVerify(getToken(), params)
                .map(new RetrofitDataFunc<Boolean>()), observer);
    }

    /**
     * The id goes directly; the reply is a list of KafeiMingXiBean.
     */
    public void saveKafeiMingXi(int id, RetrofitObserver<ArrayList<KafeiMingXiBean>> observer) {
        baseModelSubscribe(api.saveKafeiMingXi(getToken(), id)
                .map(new RetrofitFunc<ArrayList<KafeiMingXiBean>>()), observer);
    }

    /**
     * The subjectCode argument goes with the token and full URL.
     */
    public void getTermTagInfo(String subjectCode, RetrofitObserver<TermTagBean> observer) {
        baseModelSubscribe(api.getTermTagInfo(getToken(), "https://mapi.edu-portal.example/course/pmpTerm/termInfo.do", subjectCode)
                .map(new RetrofitFunc<TermTagBean>()), observer);
    }

    /**
     * Like getTermTagInfo, plus a type String.
     */
    public void getTermProcessInfo(String subjectCode, String type, RetrofitObserver<TermProcessBean> observer) {
        baseModelSubscribe(api.getTermProcessInfo(getToken(), "https://mapi.edu-portal.example/course/pmpTerm/processInfo.do", subjectCode, type)
                .map(new RetrofitFunc<TermProcessBean>()), observer);
    }

    /**
     * A request is made only when code equals "10031006" exactly. For any other code the method
     * returns at once and the observer is not called.
     */
    public void getPmpZhiBoId(String code, RetrofitObserver<Integer> observer) {
        if (!code.equals("10031006")) {
            return;
        }
        baseModelSubscribe(api.getPmpZhiBoId(getToken(), "https://mapi.edu-portal.example/course/pmpTerm/pmpZhiBoId.do")
                .map(new RetrofitDataFunc<Integer>()), observer);
    }

    /**
     * For any code other than "10211006" the observer gets onFailure with a fixed message and no
     * request is made.
     */
    public void getZhaoShengList(String code, RetrofitObserver<ArrayList<ZhaoShengBean>> observer) {
        if (!code.equals("10211006")) {
            observer.onFailure("科目错误");
            return;
        }
        baseModelSubscribe(api.getZhaoShengList(getToken(), "https://mapi.edu-portal.example/cms/StaticPage/zkList.do")
                .map(new RetrofitFunc<ArrayList<ZhaoShengBean>>()), observer);
    }
}
