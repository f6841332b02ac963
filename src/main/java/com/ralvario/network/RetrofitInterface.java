/*
 * Declares the Retrofit service used to talk to the learning platform's backend: each method
 * describes one HTTP request, and every method returns an RxJava Observable whose single item is a
 * BaseModel wrapper around the parsed payload. Methods use one of two addressing styles: a fixed
 * relative path in the POST or GET annotation, resolved against the Retrofit base URL, or an @Url
 * argument through which the caller supplies the address at call time. Session-bound calls take
 * the session value as the cstk header on every call, since nothing in the interface stores it.
 * Parameters travel as form fields (@FormUrlEncoded with @Field or @FieldMap), as query parameters
 * (@Query or @QueryMap), or as multipart parts for image uploads. With RxJava's usual cold
 * behaviour, no request goes out until the returned Observable is subscribed.
 */
package com.ralvario.network;

import com.ralvario.bean.AgreementBean;
import com.ralvario.bean.AppVersionResp;
import com.ralvario.bean.AssessmentBean;
import com.ralvario.bean.BookBean;
import com.ralvario.bean.BookCatalogBean;
import com.ralvario.bean.BookContentModelBean;
import com.ralvario.bean.BookDetailsBean;
import com.ralvario.bean.BookmarkListBean;
import com.ralvario.bean.ClassBean;
import com.ralvario.bean.CoachingAgreementBean;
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
import com.ralvario.bean.base.BaseData;
import com.ralvario.bean.base.BaseModel;
import com.ralvario.bean.base.BasePage;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from this interface through its create method, so
 * every annotation here is read reflectively and a malformed one fails when the proxy method is
 * first used. The "all" suppression also hides the raw-type warnings from the many methods that
 * return a bare BaseModel. A bare BaseModel leaves the payload untyped, so those calls are only
 * good for reading the wrapper's own status fields.
 */
@SuppressWarnings("all")
public interface RetrofitInterface {

    /*退出登录*/
    @POST("user/doLogout.do")
    Observable<BaseModel> doLogout(@Header("cstk") String cstk);

    /*发送获取注册验证码*/
    @FormUrlEncoded
    @POST("reg/sms/send.do")
    Observable<BaseModel> getPhoneRegCode(@FieldMap Map<String, String> params);

    /*注册*/
    @FormUrlEncoded
    @POST("user/doReg.do")
    Observable<BaseModel<StorageUser>> getRegister(@FieldMap Map<String, String> params);

    /*发送找回密码的验证码*/
    @FormUrlEncoded
    @POST("findpwd/sms/send.do")
    Observable<BaseModel<BaseData<Boolean>>> findPasswordCode(@FieldMap Map<String, String> params);

    /*修改重置密码*/
    @FormUrlEncoded
    @POST("user/resetPwd.do")
    Observable<BaseModel<BaseData<Boolean>>> resetPwd(@FieldMap Map<String, String> params);

    /*获取手机验证码*/
    @FormUrlEncoded
    @POST("phoneLogin/sms/send.do")
    Observable<BaseModel<Object>> getPhoneCode(@FieldMap Map<String, String> params);

    /*获取密码登录token*/
    @FormUrlEncoded
    @POST("user/doLogin.do")
    Observable<BaseModel<BaseData<String>>> getLoginToken(@FieldMap Map<String, String> params);

    /*获取手机登录token*/
    @FormUrlEncoded
    @POST("user/doPhoneCodeLogin.do")
    Observable<BaseModel<BaseData<String>>> getPhoneLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/genSecCode.do")
    Observable<BaseModel<BaseData<Integer>>> genSecCode(@FieldMap Map<String, String> params);

    /*学习包生成购买订单*/
    @FormUrlEncoded
    @POST("uc/mainOrder/genNewPkgOrder.do")
    Observable<BaseModel<BaseData<String>>> buyLearningPackage(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseModel> clickSZ(@Header("cstk") String cstk, @Url String url,@Field("seatId") int seatId,@Field("ztCode") String ztCode);

    @FormUrlEncoded
    @POST
    Observable<BaseModel> signSZ(@Header("cstk") String cstk, @Url String url,@Field("seatId") int seatId,@Field("ztCode") String ztCode);

    /*支付宝支付*/
    @FormUrlEncoded
    @POST("ali/h5pay.do")
    Observable<BaseModel<BaseData<String>>> payZhiFuBao(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*支付宝花呗支付*/
    @FormUrlEncoded
    @POST("ali/huaBei.do")
    Observable<BaseModel<HuaBeiBean>> payHuabei(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*微信支付*/
    @FormUrlEncoded
    @POST("wx/mweb.do")
    Observable<BaseModel<BaseData<String>>> payWeiXin(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*生成试听课订单*/
    @FormUrlEncoded
    @POST("uc/zhibo/genExperienceOrder.do")
    Observable<BaseModel<BaseData<String>>> genExperienceOrder(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*读取订单详情*/
    @FormUrlEncoded
    @POST("uc/mainOrder/loadOrderDetail.do")
    Observable<BaseModel<OrderBean>> loadOrderDetail(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*根据旧交易号读取订单详情*/
    @FormUrlEncoded
    @POST("uc/mainOrder/loadByOldTradeNo.do")
    Observable<BaseModel<OrderBean>> loadOrderDetailByOldTradeNo(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*检查试听课订单是否可以再买*/
    @FormUrlEncoded
    @POST("user/checkIsFree.do")
    Observable<BaseModel<String>> checkIsFree(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*判断是否生成过卡券*/
    @FormUrlEncoded
    @POST("coffeeEase/canCoffeePay.do")
    Observable<BaseModel<BaseData<Boolean>>> canCoffeePay(@Header("cstk") String cstk, @Field("orderId") int orderId);

    /*生成卡券*/
    @FormUrlEncoded
    @POST("coffeeEase/gainCode.do")
    Observable<BaseModel<BaseData<String>>> gainCode(@Header("cstk") String cstk, @Field("orderId") int orderId);

    /*读取卡券详情*/
    @FormUrlEncoded
    @POST("coffeeEase/coffee.do")
    Observable<BaseModel<KafeiDetailBean>> getKafeiDetail(@Header("cstk") String cstk, @Field("orderId") int orderId);

    /*验证卡券码*/
    @FormUrlEncoded
    @POST("coffeeEase/verify.do")
    Observable<BaseModel<BaseData<Boolean>>> saveKafeiVerify(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*读取卡券明细*/
    @FormUrlEncoded
    @POST("coffeeEase/details.do")
    Observable<BaseModel<ArrayList<KafeiMingXiBean>>> saveKafeiMingXi(@Header("cstk") String cstk, @Field("orderId") int orderId);

    /**
     * 轮询数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LiveDiffSecondBean>> getLiveDiffSecond(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<BaseModel<BaseData<Integer>>> getPmpZhiBoId(@Header("cstk") String cstk, @Url String url);


    /**
     * 获取招生列表
     */
    @POST
    Observable<BaseModel<ArrayList<ZhaoShengBean>>> getZhaoShengList(@Header("cstk") String cstk, @Url String url);

    /**试卷生成购买订单*/
    @FormUrlEncoded
    @POST("uc/paper/genPaperOrder.do")
    Observable<BaseModel<BaseData<String>>> buyPaper(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**获取地区列表*/
    @GET
    Observable<BaseModel<ArrayList<LocationBean>>> loadByParentCode(@Url String url, @QueryMap Map<String, String> params);

    /**视频课生成购买订单*/
    @FormUrlEncoded
    @POST("uc/videoCourse/genVideoOrder.do")
    Observable<BaseModel<BaseData<String>>> buyVideo(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**直播课生成购买订单*/
    @FormUrlEncoded
    @POST("uc/zhibo/genZhiboOrder.do")
    Observable<BaseModel<BaseData<String>>> buyLive(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**套餐课生成购买订单*/
    @FormUrlEncoded
    @POST("uc/zhiboComb/genZhiboCombOrderNew.do")
    Observable<BaseModel<BaseData<String>>> buyLiveSetMeal(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*获取订单列表*/
    @FormUrlEncoded
    @POST("uc/mainOrder/loadOrderList.do")
    Observable<BaseModel<ArrayList<OrderBean>>> loadOrderList(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**查询交易号是否填过协议*/
    @FormUrlEncoded
    @POST("uc/orderAgree/loadByOrderNo.do")
    Observable<BaseModel<AgreementBean>> getOrderNoAgree(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**查询学科id是否填过协议*/
    @FormUrlEncoded
    @POST("uc/orderAgree/loadBySubjectCode.do")
    Observable<BaseModel<ArrayList<AgreementBean>>> getSubjectCodeAgree(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**保存学员协议*/
    @FormUrlEncoded
    @POST("uc/orderAgree/save.do")
    Observable<BaseModel> saveAgree(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**上传用户截图图片*/
    @Multipart
    @POST
    Observable<BaseModel<BaseData<String>>> uploadImg(@Header("cstk") String cstk, @Url String url, @Part MultipartBody.Part part, @PartMap Map<String, RequestBody> params);

    /**上传用户截图多张图片*/
    @Multipart
    @POST
    Observable<BaseModel<ArrayList<String>>> uploadImgList(@Header("cstk") String cstk, @Url String url, @Part List<MultipartBody.Part> part, @PartMap Map<String, RequestBody> params);

    /**保存账单*/
    @FormUrlEncoded
    @POST("uc/mainOrder/saveBill.do")
    Observable<BaseModel> saveBill(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**发送更换手机号验证码*/
    @FormUrlEncoded
    @POST("chgPhone/sms/send.do")
    Observable<BaseModel> chgPhoneSms(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**保存绑定手机号*/
    @FormUrlEncoded
    @POST("user/chgPhone.do")
    Observable<BaseModel> chgPhone(@Header("cstk") String cstk,@FieldMap Map<String, String> params);

    //------------------------------------------我的页面--------------------------------------------------
    /*加载用户的群*/
    @POST("uc/helpGroup//loadByUser.do")
    Observable<BaseModel<ArrayList<OrderEntryQQBean>>> loadByUser(@Header("cstk") String cstk);

    /**使用订单号读取订单群*/
    @FormUrlEncoded
    @POST("uc/helpGroup/loadByOrderNo.do")
    Observable<BaseModel<ArrayList<OrderEntryQQBean>>> loadByOrderNo(@Header("cstk") String cstk, @Field("orderNo") String orderNo);

    /**使用订单id读取订单群*/
    @FormUrlEncoded
    @POST("uc/helpGroup/loadByOrderId.do")
    Observable<BaseModel<ArrayList<OrderEntryQQBean>>> loadByOrderId(@Header("cstk") String cstk,@Field("orderId") int orderId);

    /**使用科目读取科目群*/
    @FormUrlEncoded
    @POST("uc/helpGroup/loadBySubject.do")
    Observable<BaseModel<ArrayList<OrderEntryQQBean>>> loadBySubject(@Header("cstk") String cstk,@Field("subjectCode") String subjectCode);

    /**判断是否入群*/
    @FormUrlEncoded
    @POST("uc/helpGroup/hasAdd.do")
    Observable<BaseModel<String>> hasAdd(@Header("cstk") String cstk,@Field("groupId") int groupId);

    //------------------------------听课协议--------------------------------
    /**查看听课协议内容*/
    @FormUrlEncoded
    @POST("uc/personal/loadCoachingAgreement.do")
    Observable<BaseModel<CoachingAgreementBean>> loadCoachingAgreement(@Header("cstk") String cstk,@FieldMap Map<String, String> params);

    //-----------------------------------检测最新版本------------------------------
    @POST
    Observable<BaseModel<AppVersionResp>> getUpdateInfo(@Url String url,@Query("id") String id);

    //------------------------------视频资源--------------------------------
    /**读取视频资源列表*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<VideoDownLoadBean>>> loadResListByVideoId(@Url String url,@FieldMap Map<String, String> params);

    /**根据视频id读取资源*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<VideoDownLoadBean>> loadByVideoId(@Url String url,@FieldMap Map<String, String> params);

    /**读取当前播放地址*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<VideoDownLoadBean>> loadResByVideoId(@Url String url,@FieldMap Map<String, String> params);

    //------------------------------读取学习包列表--------------------------------
    /*读取学习包详情*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<LearningPackBean>>> loadLearningPackDetail(@Url String url, @Field("subjectCode") String subjectCode);

    /**获取宝典和讲义详情*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadPkgMobileDetail(@Url String url, @Field("subjectCode") String subjectCode);

    /**根据课程id获取宝典和讲义详情*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadMobileDetailByTcId(@Url String url, @FieldMap Map<String, String> params);

    //------------------------------是否购买过学习包--------------------------------
    /**判断是否购买过学习包*/
    @FormUrlEncoded
    @POST("uc/mainOrder/hasPkgPaperAuth.do")
    Observable<BaseModel<String>> isPayStudentPackage(@Header("cstk") String cstk,@FieldMap Map<String, String> params);

    /**
     * Takes only the cstk header and posts an empty body, so the result depends on the session
     * alone. It parses into the same ArrayList<MockBean> as loadmkzb, which differs only in its
     * path.
     */
    @POST("cms/MockExam/loadmkAppList.do")
    Observable<BaseModel<ArrayList<MockBean>>> loadmk(@Header("cstk") String cstk);

    /**
     * Parses exactly like loadmk; only the server path differs. A caller that reuses one list
     * adapter for both results can switch between them by choosing the method, with no other code
     * change.
     */
    @POST("cms/MockExam/loadmkzbAppList.do")
    Observable<BaseModel<ArrayList<MockBean>>> loadmkzb(@Header("cstk") String cstk);

    /**
     * Writes the student background form built by the caller. The result is an untyped BaseModel,
     * so the only usable response data is the wrapper's own status. Data saved here is read back
     * through loadStudentInfo.
     */
    @FormUrlEncoded
    @POST("uc/stuBackground/doSave.do")
    Observable<BaseModel> saveStudentInfo(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Reads back what saveStudentInfo stores, parsed as a SchoolCardBean. It posts an empty body
     * and relies on the cstk header alone to pick the user.
     */
    @POST("uc/stuBackground/loadInfo.do")
    Observable<BaseModel<SchoolCardBean>> loadStudentInfo(@Header("cstk") String cstk);

    /**
     * Posts a new question from the field map. saveAnswer posts answers to the same cms/Question
     * endpoint group. Both return an untyped BaseModel, so callers learn success only from the
     * wrapper's status.
     */
    @FormUrlEncoded
    @POST("cms/Question/saveQuestion.do")
    Observable<BaseModel> saveQuestion(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Posts an answer under cms/Question. It shares the untyped result and the map rules of
     * saveQuestion: a null map or null entry makes Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("cms/Question/saveAnswer.do")
    Observable<BaseModel> saveAnswer(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    @GET("cms/Question/loadQuestionList.do")
    Observable<BaseModel<ArrayList<MyQuestionBean>>> loadMyQuestionList(@Header("cstk") String cstk, @Query("subjectCode") String subjectCode, @Query("queryParam[\"dataType\"]") String type);

    /**
     * Deletes a question by id. pks is a primitive long, so exactly one id is sent per call and it
     * is always present, even when it is 0. Deleting several questions needs several calls.
     */
    @FormUrlEncoded
    @POST("cms/Question/delete.do")
    Observable<BaseModel> questionDelete(@Header("cstk") String cstk,@Field("pks") long pks);

    /**
     * Groups the user's questions by subject and returns the same SubjectGroupBean list type as
     * groupBySubject and noteGroupBySubject. A caller can therefore reuse one subject-group view
     * for questions, collections and notes.
     */
    @FormUrlEncoded
    @POST("cms/Question/groupBySubject.do")
    Observable<BaseModel<ArrayList<SubjectGroupBean>>> questionGroupBySubject(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**收藏按科目分组*/
    @GET("uc/stuCollection/groupBySubject.do")
    Observable<BaseModel<ArrayList<SubjectGroupBean>>> groupBySubject(@Header("cstk") String cstk);

    /**
     * Being an int, paperId is always sent, even when it is 0.
     */
    @FormUrlEncoded
    @POST("cms/MockExam/loadPaper.do")
    Observable<BaseModel<MockChildBean>> loadPaper(@Header("cstk") String cstk, @Field("tcId") int paperId);

    /**
     * Sends the mock exam id as a primitive long under the form name mkid, so it is always
     * present. The result is an untyped BaseModel, so only the wrapper's status is available to
     * the caller.
     */
    @FormUrlEncoded
    @POST("cms/MockExam/testmkTime.do")
    Observable<BaseModel> testmkTime(@Header("cstk") String cstk, @Field("mkid") long mkid);

    /**
     * Posts a single code form field and parses the answer as a MyDataBean. A null code is dropped
     * from the body, which leaves the form empty.
     */
    @FormUrlEncoded
    @POST("uc/loadFiles/loadstuDataApp.do")
    Observable<BaseModel<MyDataBean>> loadstuDataApp(@Header("cstk") String cstk, @Field("code") String code);

    @FormUrlEncoded
    @POST
    Observable<BaseModel<MkFloat>> loadmkApp(@Header("cstk") String cstk,@Url String url, @Field("subjectCode") String subjectCode);

    /**
     * Identical signature and result type to loadmkApp; only the url passed in makes the two calls
     * differ. A null subjectCode is omitted from the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<MkFloat>> loadmkfloatApp(@Header("cstk") String cstk,@Url String url, @Field("subjectCode") String subjectCode);

//
//-------------------------------------------------------------------------------------------------------------------
//                                                            视频课
//-------------------------------------------------------------------------------------------------------------------

    /**
     * 选课中心
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<VideoBean>>> loadVideoList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Returns a paged wrapper (BasePage) of VideoDetailsBean, unlike loadVideoList, which pages
     * VideoBean. The caller has to pick the adapter that matches the element type. Paging values
     * such as the page number must be included in the field map.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<VideoDetailsBean>>> loadHomeKnowVideo(@Url String url, @FieldMap Map<String, String> params);

    //------------------------------------老师--------------------------------------

    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<VideoBean>>> loadVideoTeacher(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Posts to a caller-supplied url with no session header and parses a list of
     * TeacherDetailsBean. loadTeachers uses the same element type but also sends cstk and only
     * subjectCode.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<TeacherDetailsBean>>> loadVideoTeachers(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Unlike loadVideoTeachers, this call sends the cstk header and restricts the form to
     * subjectCode. A null subjectCode is omitted, which leaves an empty form body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<TeacherDetailsBean>>> loadTeachers(@Header("cstk") String cstk,@Url String url, @Field("subjectCode") String subjectCode);

    /**
     * All ids travel as one String query value named ids, so a caller wanting several teachers has
     * to join them into one string before the call. A null value drops the parameter from the URL
     * altogether.
     */
    @GET
    Observable<BaseModel<ArrayList<TeacherBean>>> loadTeacherResult(@Url String url, @Query("ids") String id);

    //-----------------------------------------详情----------------------------------------
    @FormUrlEncoded
    @POST("uc/Section/loadByPK.do")
    Observable<BaseModel<LoadByPKBean>> loadByPK(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Shares the loadByPK header and map style, but returns a page (BasePage) of VideoDetailsBean
     * for a section instead of a single LoadByPKBean.
     */
    @FormUrlEncoded
    @POST("uc/Section/loadSectionVedio.do")
    Observable<BaseModel<BasePage<VideoDetailsBean>>> loadSectionVideo(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Same signature and result type as loadVideoCourseDetails: a GET with pk as an int query
     * value, so pk is always sent, even as 0. Which record comes back depends entirely on the url.
     */
    @GET
    Observable<BaseModel<VideoDetailsBean>> loadVideoDetails(@Url String url, @Query("pk") int id);

    /**
     * 视频课程详情
     */
    @GET
    Observable<BaseModel<VideoDetailsBean>> loadVideoCourseDetails(@Url String url, @Query("pk") int id);

    //-------------------------------------目录--------------------------------------------------

    @GET
    Observable<BaseModel<ArrayList<VideoCatalogBean>>> loadVideoTree(@Url String url, @Query("tcId") int id);

    //---------------------------------------我的视频课------------------------------------------
    @POST("uc/videoCourse/loadList.do")
    Observable<BaseModel<ArrayList<VideoBean>>> loadMyVideos(@Header("cstk") String cstk);

//-------------------------------------------------------------------------------------------------------------------
//                                                            其他可能都能用到的
//-------------------------------------------------------------------------------------------------------------------

    /**
     * 视频课和直播课都能用到
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ClassBean>>> loadLiveClass(@Url String url, @Field("tcId") int id);

    /**
     * 直播课目录
     */
    @GET
    Observable<BaseModel<ArrayList<LiveCatalogBean>>> loadLiveChildList(@Url String url, @Query("tcId") int id);

    //-------------------------------------------------------------------------------------------------------------------
    //                                                      直播课
    //-------------------------------------------------------------------------------------------------------------------

    @GET
    Observable<BaseModel<BasePage<LiveBean>>> loadLiveList(@Header("cstk") String cstk,@Url String url, @QueryMap Map<String, String> params);

    //------------------------------老师------------------------------

    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<LiveBean>>> loadLiveTeacher(@Url String url, @FieldMap Map<String, String> params);

    /**
     * A fixed path plus the cstk header; the result is a GenseeBean. loadOpenLive returns the same
     * type from a caller-chosen url without a header. Code that consumes the bean can therefore
     * serve both enrolled and open lessons.
     */
    @FormUrlEncoded
    @POST("uc/zhibo/loadLive.do")
    Observable<BaseModel<GenseeBean>> loadLive(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Sends one int under the query name accessIdOrPK, so the same parameter carries whichever
     * identifier the caller has; the server has to tell the two kinds apart by value.
     */
    @GET
    Observable<BaseModel<LiveDetailsBean>> loadLiveDetails(@Url String url, @Query("accessIdOrPK") int id);

    /**
     * Sends no cstk header, so the request depends only on the url and the field map. It shares
     * the GenseeBean result with loadLive.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<GenseeBean>> loadOpenLive(@Url String url, @FieldMap Map<String, String> params);

    //---------------------------------我的---------------------------------

    @POST("uc/zhibo/loadList.do")
    Observable<BaseModel<ArrayList<LiveBean>>> loadMyLives(@Header("cstk") String cstk);

    //--------------------------------目录--------------------------------

    @GET
    Observable<BaseModel<ArrayList<GenseeBean>>> loadLiveGenseeList(@Url String url, @Query("planId") int id);

    /**
     * This takes the same planId as loadLiveGenseeList, but the list parses as TorlevoBean. The url
     * has to point at the matching endpoint for the fields to fill.
     */
    @GET
    Observable<BaseModel<ArrayList<TorlevoBean>>> loadLiveTorlevoList(@Url String url, @Query("planId") int id);

    //--------------------------------我的-------------------------------

    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<GenseeBean>>> loadLiveBack(@Url String url, @FieldMap Map<String, String> params);

    //---------------------------------------套餐课------------------------------------------------
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LiveSetMealBean>> loadLiveSetMeal(@Url String url, @FieldMap Map<String, String> params);



    //-------------------------------------------------------------------------------------------------------------------
    //                                                            点击公开课的时候，显示最近的一次，然后公开课列表
    //-------------------------------------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST
    Observable<BaseModel<PublicLessonBean>> loadLastOpenLesson(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<BaseModel<BasePage<OpenLessonListBean>>> loadOpenLessonList(@Header("cstk") String cstk, @Url String url, @QueryMap Map<String, String> params);

    //------------------------------目录/回放/预约---------------------------------

    @POST
    Observable<BaseModel<ArrayList<OpenLessonChildBean>>> loadOpenLessonAndAppointList(@Header("cstk") String cstk, @Url String url, @QueryMap Map<String, String> params);

    /**
     * 公开课预约
     */
    @FormUrlEncoded
    @POST("uc/openCourseAppoint/save.do")
    Observable<BaseModel> openCourseAppointSave(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    //-------------------------------------------------------------------------------------------------------------------
    //                                                            我的直播课/我的公开课/我的视频课
    //-------------------------------------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("uc/stuCollection/loadList.do")
    Observable<BaseModel<BasePage<LiveBean>>> loadLiveCollect(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Same path and arguments as loadLiveCollect; the only difference is that the page is parsed
     * as VideoBean instead of LiveBean. Which kind of item the server returns is decided by the
     * fields passed, so those fields must match the bean chosen or its fields stay unfilled.
     */
    @FormUrlEncoded
    @POST("uc/stuCollection/loadList.do")
    Observable<BaseModel<BasePage<VideoBean>>> loadVideoCollect(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    //------------------------------回放观看记录/我的搜藏--------------------------------------------
    @FormUrlEncoded
    @POST
    Observable<BaseModel<PlayBackBean>> loadPlayBack(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 回放观看记录/公开课观看记录
     */
    @FormUrlEncoded
    @POST("uc/classSignLog/getSignLogFpc.do")
    Observable<BaseModel<WatchLogBean>> loadWatchLog(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * 加载微信群
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<WxGroupBean>> loadWxGroup(@Header("cstk") String cstk, @Url String url,@Field("subjectCode") String subjectCode);

    /**判断当前直播课是否点过赞*/
    @FormUrlEncoded
    @POST("uc/stuVideoGrade/loadlog.do")
    Observable<BaseModel<GradeBean>> stuVideoGradeLoadlog(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**保存点赞记录*/
    @FormUrlEncoded
    @POST("uc/stuVideoGrade/save.do")
    Observable<BaseModel> stuVideoGrade(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*-----------------------------------观看记录上报---------------------------------------------*/

    @FormUrlEncoded
    @POST("uc/StuViewLog/logClick.do")
    Observable<BaseModel<LogBean>>logClick(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * One of the viewing-report calls under uc/StuViewLog. Each one posts the caller's map with
     * the cstk header and parses a LogBean, except logRefresh and logRefreshopen, which return an
     * untyped BaseModel.
     */
    @FormUrlEncoded
    @POST("uc/StuViewLog/logLive.do")
    Observable<BaseModel<LogBean>>logLive(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Reports playback viewing with the same header, map rules and LogBean result as logLive; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("uc/StuViewLog/logPlayback.do")
    Observable<BaseModel<LogBean>>logPlayback(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseModel<LogBean>>logOpenPlayback(@Header("cstk") String cstk, @Url String url,@Field("tcId") int tcId);

    /**
     * Same shape as logOpenPlayback: cstk header, caller url and an always-sent int tcId, parsed
     * as LogBean. Only the url tells the two calls apart.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LogBean>>logOpenLive(@Header("cstk") String cstk, @Url String url,@Field("tcId") int tcId);

    /**
     * Reports video viewing to a fixed path and returns a LogBean, like the other StuViewLog
     * reporters.
     */
    @FormUrlEncoded
    @POST("uc/StuViewLog/logVideo.do")
    Observable<BaseModel<LogBean>>logVideo(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * A refresh report sent to a caller-supplied url with an untyped result. It mirrors
     * logRefresh, which posts to a fixed path.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel> logRefreshopen(@Header("cstk") String cstk,@Url String url, @FieldMap Map<String, String> params);

    /**
     * Reports viewing per video section. It follows the same map rules as logVideo and also
     * returns a LogBean.
     */
    @FormUrlEncoded
    @POST("uc/StuViewLog/logVideoSection.do")
    Observable<BaseModel<LogBean>>logVideoSection(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Refresh report to a fixed path. The result is an untyped BaseModel, so callers get only the
     * wrapper status, unlike the LogBean returned by the other StuViewLog calls.
     */
    @FormUrlEncoded
    @POST("uc/StuViewLog/logRefresh.do")
    Observable<BaseModel> logRefresh(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*-----------------------------------上报学习计划---------------------------------------------*/

    /**读取学习计划*/
    @FormUrlEncoded
    @POST("uc/personal/loadLearningPlan.do")
    Observable<BaseModel<StudyBean>> loadLearningPlan(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**学员选中的学习计划*/
    @FormUrlEncoded
    @POST("uc/stuStudyLog/save.do")
    Observable<BaseModel> saveStudyPlan(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*学员已选学习计划*/
    @POST("uc/personal/loadStuCourse.do")
    Observable<BaseModel<ArrayList<StudyBean>>> loadStuCourse(@Header("cstk") String cstk);

    /**提交用户信息*/
    @FormUrlEncoded
    @POST("user/saveUserInfo.do")
    Observable<BaseModel> saveUserInfo(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*------------------------------故障反馈---------------------------------------------------*/
    /**保存故障信息*/
    @FormUrlEncoded
    @POST("uc/stuSuggestion/save.do")
    Observable<BaseModel> submitFeedback(@Header("cstk")String cstk, @FieldMap Map<String, String> params);

    /**获取登陆用户信息*/
    @GET("user/loadUserInfo.do")
    Observable<BaseModel<StorageUser>> loadUserInfo(@Header("cstk")String cstk);

    /**判断用户是否已登录*/
    @GET("user/hasLogon.do")
    Observable<BaseModel<BaseData<Boolean>>> hasLogon(@Header("cstk")String cstk);

    /**获取正确率*/
    @FormUrlEncoded
    @POST("uc/LearnSituation/findallAccuracy.do")
    Observable<BaseModel<AssessmentBean>> findallAccuracy(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*------------------------------检测用户是不是学员---------------------------------------------------*/
    @FormUrlEncoded
    @POST("user/isStudent.do")
    Observable<BaseModel<String>> isStudent(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**查询试题的提问和笔记*/
    @FormUrlEncoded
    @POST("uc/interactContent/loadQuestionNote.do")
    Observable<BaseModel<BasePage<StudentsQuestionBean>>> loadQuestionNote(@Header("cstk") String cstk,@FieldMap Map<String, String> params);

    /*------------------------------读取学员试题---------------------------------------------------*/
    /*读取学员试题*/
    @GET("uc/interactContent/loadByPK.do")
    Observable<BaseModel<MyQuestionBean>> loadByPK(@Header("cstk")String cstk,@Query("pk") String pk);

    /*---------------------------------读取技术答疑类的答案内容------------------------------------------------*/
    @GET("uc/interactContent/loadAnswer.do")
    Observable<BaseModel<MyQuestionBean>> loadAnswer(@Header("cstk")String cstk,@Query("id") String id);

    /*更新问题解决状态*/
    @FormUrlEncoded
    @POST("uc/interactContent/updateResolved.do")
    Observable<BaseModel> updateResolved(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*删除提问或笔记*/
    @FormUrlEncoded
    @POST("uc/interactContent/remove.do")
    Observable<BaseModel> interactContentRemove(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*---------------------------------新消息通知栏接口------------------------------------------------*/
    /**获取消息列表*/
    @FormUrlEncoded
    @POST("uc/stuMessage/loadList.do")
    Observable<BaseModel<ArrayList<NewsBean>>> loadNews(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*---------------------------------修改消息为已读接口------------------------------------------------*/
    @FormUrlEncoded
    @POST("uc/stuMessage/read.do")
    Observable<BaseModel> newRead(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*---------------------------------更新用户的设备号------------------------------------------------*/
    @FormUrlEncoded
    @POST("uc/umengInfo/doSave.do")
    Observable<BaseModel> saveUmPush(@Header("cstk") String cstk, @Field("uid") long uid,@Field("appId") String appId,
                                     @Field("deviceToken") String deviceToken);

    /**保存收货地址*/
    @FormUrlEncoded
    @POST("uc/personal/saveRecvAddr.do")
    Observable<BaseModel> saveRecvAddr(@Header("cstk") String cstk,@FieldMap Map<String, String> params);

    /**读取收货地址*/
    @POST("uc/personal/loadRecvAddr.do")
    Observable<BaseModel<ReceiverAddressBean>> loadRecvAddr(@Header("cstk") String cstk);

    //----------------------------------------小考试----------------------------------------------------------------------------------

    @GET
    Observable<BaseModel<ArrayList<ExamPaperBean>>> loadPracticeList(@Header("cstk") String cstk, @Url String url,@Query("subjectCode") String subjectCode);

    /**体验课练习列表*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ExamPaperBean>>> loadExperiencePracticeList(@Header("cstk") String cstk, @Url String url,@Field("tcId") int tcId);

    /**
     * Posts to a caller url with no session header and parses a list of ExamPaperInfoBean. The
     * element type differs from the ExamPaperBean lists returned by the neighbouring paper calls.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ExamPaperInfoBean>>> loadPaperDataInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * A GET whose paging and filter values come from the QueryMap, with cstk sent as a header. The
     * result is a BasePage of ExamPaperBean; the map must contain no null keys or values.
     */
    @GET
    Observable<BaseModel<BasePage<ExamPaperBean>>> loadPaperDataList(@Header("cstk") String cstk, @Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches one paper by pk, a primitive int query value that is always sent. No session header
     * is attached.
     */
    @GET
    Observable<BaseModel<ExamPaperBean>> loadPaperDetails(@Url String url, @Query("pk") int pk);

    /**论文列表*/
    @GET
    Observable<BaseModel<BasePage<PresentSituationDetailsBean>>> loadLunwenDataList(@Header("cstk") String cstk, @Url String url, @QueryMap Map<String, String> params);

    /**论文详情*/
    @GET("uc/lunwen/loadByPK.do")
    Observable<BaseModel<PresentSituationDetailsBean>> loadLunwenDetails(@Header("cstk") String cstk, @Query("pk") int pk);

    //------------------------------------小考分数------------------------------------------
    @GET("uc/paper/loadScantron.do")
    Observable<BaseModel<PaperScantronBean>> loadScantron(@Header("cstk") String cstk, @Query("paperLogId") int paperLogId);

    /**
     * Parses the same ExamPaperBean type as loadPaperDetails but sends the cstk header and a field
     * map to a fixed testPaperLog path, not a url and pk.
     */
    @FormUrlEncoded
    @POST("uc/testPaperLog/loadByPK.do")
    Observable<BaseModel<ExamPaperBean>> loadPaperInformation(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    //------------------------------小考试卷-------------------------------------------
    @GET("uc/paper/startExam.do")
    Observable<BaseModel<BaseData<Integer>>> startExam(@Header("cstk") String cstk, @QueryMap Map<String, String> params);

    /**
     * Reads the test report for a primitive int id, which is always sent, and parses it as an
     * ExamResultBean.
     */
    @GET("uc/testPaperLog/loadTestReport.do")
    Observable<BaseModel<ExamResultBean>> loadExamResult(@Header("cstk") String cstk, @Query("id") int id);

    /**
     * Part of the uc/paper answering calls with startExam and submitExam. This one posts objective
     * answers from the field map and returns an untyped BaseModel.
     */
    @FormUrlEncoded
    @POST("uc/paper/submitAnswer.do")
    Observable<BaseModel> submitAnswer(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Posts subjective answers to a path separate from submitAnswer, with the same header, the
     * same map rules and an untyped result.
     */
    @FormUrlEncoded
    @POST("uc/paper/submitSubjectiveAnswer.do")
    Observable<BaseModel> submitSubjectiveAnswer(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Unlike the two answer-posting calls, this returns an integer inside BaseData, reached
     * through BaseModel, then BaseData.
     */
    @FormUrlEncoded
    @POST("uc/paper/submitExam.do")
    Observable<BaseModel<BaseData<Integer>>> submitExam(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * A GET to a caller url with no session header. Its filters come from the QueryMap and the
     * payload is a BaseData holding a string.
     */
    @GET
    Observable<BaseModel<BaseData<String>>>loadHomeBanner(@Url String url,@QueryMap Map<String, String> params);

    /**树节点*/
    @GET
    Observable<BaseModel<ArrayList<ExamSubjectBean>>> loadTree(@Url String url, @Query("series") String series);

    /**树节点树*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ExamSubjectBean>>> loadTreeByParentId(@Url String url, @FieldMap Map<String, String> params);

    /**树节点树*/
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ExamSubjectBean>>> loadPartTree(@Url String url, @FieldMap Map<String, String> params);

    //----------------------------根据考试类型获取考试分数点击------------------------------------

    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<XueLiBean>>> loadByDictType(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Sends subjectCode to a caller url with the cstk header and parses the reply as an H5Bean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<H5Bean>> getMjTikuUrl(@Header("cstk") String cstk, @Url String url, @Field("subjectCode") String subjectCode);

    /**
     * Posts the caller's map to a caller url with no session header and parses a list of
     * SubjectTKD.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<SubjectTKD>>> getSubjectTKDds(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Sends two String form fields, tid and pid. Either one that is null is left out of the body,
     * so the server may receive only one of them.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<TermProcessBean>> getTermProcessInfo(@Header("cstk") String cstk, @Url String url,
                                                              @Field("tid") String tid, @Field("pid") String pid);

    /**
     * Sends a single String id form field to a caller url with the cstk header and parses a
     * TermTagBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<TermTagBean>> getTermTagInfo(@Header("cstk") String cstk, @Url String url, @Field("id") String id);


    /**提交题目答案*/
    @FormUrlEncoded
    @POST("uc/shiti/submitAnswer.do")
    Observable<BaseModel> submitOtherAnswer(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**做题历史记录*/
    @GET("uc/testPaperLog/dataList.do")
    Observable<BaseModel<BasePage<RecordDetailBean>>> loadShitiRecord(@Header("cstk") String cstk, @QueryMap Map<String, String> params);

    /**读取未完成的做题记录*/
    @FormUrlEncoded
    @POST("uc/paper/loadNotEndTestLog.do")
    Observable<BaseModel<RecordDetailBean>> loadNotEndTestLog(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**
     * Loads one question by a primitive int id, which is always sent, and parses it as a
     * SubjectBean. It is the single-question counterpart to the scantron and list calls.
     */
    @GET("uc/paper/loadShitiInfo.do")
    Observable<BaseModel<SubjectBean>> loadShitiInfo(@Header("cstk") String cstk, @Query("id") int id);

    /*试题收藏查询列表*/
    @FormUrlEncoded
    @POST("uc/stuCollection/loadShitiList.do")
    Observable<BaseModel<BasePage<SubjectDetailsBean>>>loadShiTiCollect(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*标记试题*/
    @FormUrlEncoded
    @POST("uc/paper/flagShiti.do")
    Observable<BaseModel>flagShiti(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*添加收藏*/
    @FormUrlEncoded
    @POST("uc/stuCollection/add.do")
    Observable<BaseModel>collect(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*查询是否已收藏*/
    @FormUrlEncoded
    @POST("uc/stuCollection/checkExist.do")
    Observable<BaseModel<String>>isCollect(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*取消收藏*/
    @FormUrlEncoded
    @POST("uc/stuCollection/cancel.do")
    Observable<BaseModel>cancelCollect(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*取消试题标记*/
    @FormUrlEncoded
    @POST("uc/paper/cancelShitiFlag.do")
    Observable<BaseModel>cancelShitiFlag(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*查询知识点*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/loadTreeAndCount.do")
    Observable<BaseModel<KnowledgeTreeBean>>loadKnowledgeTreeAndNum(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*查询高频考点*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/loadHighExamAndCount.do")
    Observable<BaseModel<HighKnowledgeTreeBean>>loadHighlyExamList(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*按章节练习*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/startExam.do")
    Observable<BaseModel<KnowledgeScantronBean>>knowledgeStartExam(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*判断再做知识点练习*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/beforeAgain.do")
    Observable<BaseModel<BaseData<Boolean>>>knowledgeStartExamBefore(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*标记知识点试题*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/flagSt.do")
    Observable<BaseModel<BaseData<Boolean>>>knowledgeFlagSt(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*取消知识点试题标记*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/cancelStFlag.do")
    Observable<BaseModel<BaseData<Boolean>>>knowledgeCancelStFlag(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*提交答案*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/submitAnswer.do")
    Observable<BaseModel>knowledgeSubmitAnswer(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*按章节错题再做*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/startErrorLogExam.do")
    Observable<BaseModel<QuestionScantronBean>>knowledgeErrorLog(@Header("cstk") String cstk, @Field("subjectCode") String subjectCode);

    /**知识点练习报告*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/viewReport.do")
    Observable<BaseModel<ExamKnowledgeResultBean>>loadKnowledgeTestLog(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**提交知识点练习*/
    @FormUrlEncoded
    @POST("uc/sectionTestLog/submitExam.do")
    Observable<BaseModel<String>>knowledgeSubmitExam(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*按章节获取试题*/
    @FormUrlEncoded
    @POST("uc/shiti/startSectionExam.do")
    Observable<BaseModel<QuestionScantronBean>>startSectionExam(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*获取高频错题*/
    @FormUrlEncoded
    @POST("uc/shiti/startHighlyError.do")
    Observable<BaseModel<QuestionScantronBean>>startHighlyError(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**获取书签列表*/
    @FormUrlEncoded
    @POST("uc/stuBookmark/loadList.do")
    Observable<BaseModel<ArrayList<BookmarkListBean>>>loadBookmarkList(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**新增书签*/
    @FormUrlEncoded
    @POST("uc/stuBookmark/add.do")
    Observable<BaseModel>stuBookmarkAdd(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**删除书签*/
    @FormUrlEncoded
    @POST("uc/stuBookmark/remove.do")
    Observable<BaseModel>stuBookmarkRemove(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**新增保存笔记**/
    @FormUrlEncoded
    @POST("uc/interactContent/saveQuestionOrNote.do")
    Observable<BaseModel>saveNote(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*查询笔记*/
    @FormUrlEncoded
    @POST("uc/interactContent/loadNoteList.do")
    Observable<BaseModel<ArrayList<MyNoteBean>>>loadNoteList(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*笔记按科目分组*/
    @FormUrlEncoded
    @POST("uc/interactContent/groupBySubject.do")
    Observable<BaseModel<ArrayList<SubjectGroupBean>>>noteGroupBySubject(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*查询书本目录*/
    @GET
    Observable<BaseModel<ArrayList<BookCatalogBean>>>loadBookCatalog(@Header("cstk") String cstk,@Url String url, @Query("tcId") int tcId);

    /*书本详情*/
    @GET
    Observable<BaseModel<BookDetailsBean>>loadBookDetail(@Url String url, @Query("pk") int pk);

    /*书本列表*/
    @POST("uc/ebook/loadList.do")
    Observable<BaseModel<ArrayList<BookBean>>>loadBookList(@Header("cstk") String cstk);

    /*查询书本章节*/
    @FormUrlEncoded
    @POST("/uc/ebookRes/getLeafIds.do")
    Observable<BaseModel<ArrayList<Integer>>>loadBookChapter(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*读取当前书本内容*/
    @FormUrlEncoded
    @POST("uc/ebookRes/loadInfo.do")
    Observable<BaseModel<BookContentModelBean>>loadBookContent(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*试题报告获取*/
    @FormUrlEncoded
    @POST("uc/testPaperLog/loadShitiLog.do")
    Observable<BaseModel<TestShitiLog>>loadShitiLog(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**右滑答题卡*/
    @FormUrlEncoded
    @POST("uc/testPaperLog/loadVirtScantron.do")
    Observable<BaseModel<QuestionScantronBean>>loadQuestionScantron(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**错题本做题*/
    @FormUrlEncoded
    @POST("uc/errBook/startExamMode.do")
    Observable<BaseModel<QuestionScantronBean>>loadErrBook(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**删除一条错题*/
    @FormUrlEncoded
    @POST("uc/errBook/deleteErrShiti.do")
    Observable<BaseModel>deleteErrShiti(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**删除错题*/
    @FormUrlEncoded
    @POST("uc/errBook/deleteErrShiti.do")
    Observable<BaseModel>clearError(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*保存视频签到记录*/
    @FormUrlEncoded
    @POST("uc/classSignLog/videoSignLog.do")
    Observable<BaseModel<BaseData<Integer>>>setWatchLog(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*保存视频观看记录*/
    @FormUrlEncoded
    @POST("uc/classSignLog/videoDoSave.do")
    Observable<BaseModel>videoDoSave(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*保存直播签到记录*/
    @FormUrlEncoded
    @POST("uc/classSignLog/zhiboSignLog.do")
    Observable<BaseModel>zhiboSignLog(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*删除做题记录*/
    @FormUrlEncoded
    @POST("uc/testPaperLog/softDel.do")
    Observable<BaseModel>deleteShitiRecord(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*清空做题记录*/
    @FormUrlEncoded
    @POST("uc/testPaperLog/softDelAll.do")
    Observable<BaseModel>clearAllTopicRecord(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /*删除订单*/
    @FormUrlEncoded
    @POST("uc/mainOrder/softDel.do")
    Observable<BaseModel>deleteOrder(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

    /**错题本删除全部错题*/
    @FormUrlEncoded
    @POST("uc/errBook/deleteAll.do")
    Observable<BaseModel>clearAllError(@Header("cstk") String cstk, @FieldMap Map<String, String> params);

}
