/*
 * Declares the client-side contract for the app's HTTP API as a Retrofit interface: each abstract
 * method maps to one GET or POST on a relative path, which is resolved against the base URL of the
 * Retrofit instance that creates the implementation. Every method takes a Cache-Control header
 * value first and a version string or number second, and that number fills the {version} path
 * segment. The POST methods send one request bean as the serialized body, and the GET methods pass
 * their remaining arguments as URL query parameters. Results come back as RxJava 1 Observables, so
 * a call is only sent when a caller subscribes, and the response body is decoded into the declared
 * bean type.
 */
package com.brileto.www.api;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AbilityTestScoreBean;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.AddNewAddress;
import com.brileto.www.bean.AddNewAddressBean;
import com.brileto.www.bean.AddOrder;
import com.brileto.www.bean.AddOrderBean;
import com.brileto.www.bean.AlipayOrder;
import com.brileto.www.bean.AllAddress;
import com.brileto.www.bean.Article;
import com.brileto.www.bean.ArticleDetail;
import com.brileto.www.bean.ArticleThrough;
import com.brileto.www.bean.ArticleThroughHistory;
import com.brileto.www.bean.BindClassBean;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.BookBuyInfo;
import com.brileto.www.bean.BookDetailBean;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.BuyChance;
import com.brileto.www.bean.ChangePwdBean;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.CheckPoint;
import com.brileto.www.bean.CheckPointResult;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.bean.ClassList;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.CourseListBean;
import com.brileto.www.bean.DefaultAddress;
import com.brileto.www.bean.DefaultAddressBean;
import com.brileto.www.bean.DeleteAddress;
import com.brileto.www.bean.Dynamic;
import com.brileto.www.bean.EagleBanner;
import com.brileto.www.bean.EagleCheckAliPayBean;
import com.brileto.www.bean.EagleCourseBuyBean;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.bean.EagleDetailBean;
import com.brileto.www.bean.EagleGrade;
import com.brileto.www.bean.EagleMonth;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.FeedBackBean;
import com.brileto.www.bean.GetAddCheckPointBean;
import com.brileto.www.bean.GetAddressListBean;
import com.brileto.www.bean.GetAlipayBean;
import com.brileto.www.bean.GetArticleBean;
import com.brileto.www.bean.GetArticleThroughHistoryBean;
import com.brileto.www.bean.GetBindMsgBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.bean.GetBuychanceBean;
import com.brileto.www.bean.GetCheckPointBean;
import com.brileto.www.bean.GetChineseHomeworkBean;
import com.brileto.www.bean.GetClassReadBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.GetDeleteAddressBean;
import com.brileto.www.bean.GetEvaluationBean;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GetIslandBean;
import com.brileto.www.bean.GetNewsBean;
import com.brileto.www.bean.GetPersonalResult;
import com.brileto.www.bean.GetReadAloudBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GetReciteTaskDetailBean;
import com.brileto.www.bean.GetRemoveBookBean;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.GetTestHistoryBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.GetTicketRecordBean;
import com.brileto.www.bean.GetTitleByIdBean;
import com.brileto.www.bean.GetTitleByIdHistoryBean;
import com.brileto.www.bean.GetToken;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GiftDetialBean;
import com.brileto.www.bean.GroupListBean;
import com.brileto.www.bean.HotBookList;
import com.brileto.www.bean.IsBind;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.LoginBean;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.bean.MessageBean;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.bean.MyOrderBean;
import com.brileto.www.bean.MyOrderList;
import com.brileto.www.bean.MyOrderSettlementBean;
import com.brileto.www.bean.NewsBean;
import com.brileto.www.bean.PersonalResultBean;
import com.brileto.www.bean.PlayCountBean;
import com.brileto.www.bean.PublishBean;
import com.brileto.www.bean.PublishBook;
import com.brileto.www.bean.PublishTask;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.bean.ReadZoneBean;
import com.brileto.www.bean.ReciteTaskDetail;
import com.brileto.www.bean.ReciteTaskList;
import com.brileto.www.bean.Register;
import com.brileto.www.bean.RegisterBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.SchoolMagazine;
import com.brileto.www.bean.Share;
import com.brileto.www.bean.ShareDetialBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SinologyInfo;
import com.brileto.www.bean.SinologyInfoBean;
import com.brileto.www.bean.StageHistory;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.bean.TalentShowMonth;
import com.brileto.www.bean.TalentShowWeek;
import com.brileto.www.bean.TestHistory;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.bean.TicketRecord;
import com.brileto.www.bean.ToJustBean;
import com.brileto.www.bean.TrainBuyBean;
import com.brileto.www.bean.TrainInfo;
import com.brileto.www.bean.UpdateBirthBean;
import com.brileto.www.bean.UpdateGenderBean;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UploadVoice;
import com.brileto.www.bean.UploadVoice1;
import com.brileto.www.bean.UserInfoBean;
import com.brileto.www.bean.ViewCount;
import com.brileto.www.bean.ViewCountBean;
import com.brileto.www.bean.WrongTestListBean;
import com.brileto.www.bean.WxpayOrder;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation through a dynamic proxy, so nothing here runs on its own. An
 * RxJava 1 call adapter must be registered for the Observable return types, and a converter must
 * be able to write the request beans and read the response beans. Some paths are declared by more
 * than one method, which lets the caller pick how the same reply is parsed. userLoginOut and
 * loginOut both GET user/{version}/loginOut, one returning a raw BaseResponse and the other
 * BaseResponse<String>. getMyBookList and bookOrder both POST a GetToken to
 * buyBook/{version}/bookList, returning BaseResponse and BookOrder respectively.
 */
public interface ApiService {
    /**
     * 登录接口
     */
    @POST("user/{version}/login")
    Observable<BaseResponse> userLogin(@Header("Cache-Control") String s,
                                       @Path("version") String version,
                                       @Body LoginBean body);

    /**
     * 退出登录接口
     */
    @GET("user/{version}/loginOut")
    Observable<BaseResponse> userLoginOut(@Header("Cache-Control") String s,
                                          @Path("version") String version,
                                          @Query("token") String token);

    /**
     * 绑定邮箱或者手机接口
     */
    @GET("user/{version}/star")
    Observable<LoginStarBean> loginStar(@Header("Cache-Control") String s,
                                        @Path("version") String version,
                                        @Query("username") String username);

    /**
     * 获取个人详细信息接口
     */
    @GET("user/{version}/info")
    Observable<UserInfoBean> getUserInfo(@Header("Cache-Control") String s,
                                         @Path("version") String version,
                                         @Query("token") String token);

    /**
     * 获取展示榜单列表接口
     */
    @GET("index/{version}/dynamic")
    Observable<Dynamic> getDynamic(@Header("Cache-Control") String s,
                                   @Path("version") String version,
                                   @Query("token") String token);


    /**
     * 获取获取本周你最棒详细信息接口
     */
    @GET("index/{version}/weekCowman")
    Observable<TalentShowWeek> getTalentThisWeek(@Header("Cache-Control") String s,
                                                 @Path("version") int version,
                                                 @Query("token") String token);

    /**
     * 获取获取本月你最棒详细信息接口
     */
    @GET("index/{version}/monthCowman")
    Observable<TalentShowMonth> getTalentThisMonth(@Header("Cache-Control") String s,
                                                   @Path("version") int version,
                                                   @Query("token") String token);

    /**
     * 发布人才展榜单接口
     */
    @POST("index/{version}/registerCowman")
    Observable<PublishBook> publishBook(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                        @Body PublishBean body);

    /**
     * 点击人才展上的头像去查看用户最近的人才展
     */
    @POST("index/{version}/bookCowman")
    Observable<PublishTask> bookdetail(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                       @Path("version") int version,/*版本号*/
                                       @Body BookDetailBean body);

    /*绘本相关的*/
    @POST("babybook/{version}/typeList")
    Observable<BookTypeBean> getBookType(@Header("Cache-Control") String s,
                                         @Path("version") String version,
                                         @Body GetBookDetialBean getBookDetialBean);

    /**
     * This call POSTs a GetBookListBean to the babybook list path and decodes the reply as a
     * BookListBean. getBookSearchList below takes the same request bean and returns the same
     * response type. Because of that, one adapter or parsing path on the caller side can serve
     * both the plain list and the search results. Only the path segment decides which result set
     * the server returns.
     */
    @POST("babybook/{version}/list")
    Observable<BookListBean> getBookList(@Header("Cache-Control") String s,
                                         @Path("version") String version,
                                         @Body GetBookListBean getBookDetialBean);

    /**
     * This is the search counterpart of getBookList. It has the same header, version and body
     * parameter types, so a caller can build one GetBookListBean and send it to either path. Any
     * search term has to travel inside that body bean, because this method declares no query
     * parameters of its own.
     */
    @POST("babybook/{version}/search")
    Observable<BookListBean> getBookSearchList(@Header("Cache-Control") String s,
                                               @Path("version") String version,
                                               @Body GetBookListBean getBookDetialBean);

    /**
     * Unlike the babybook calls above, this one targets the book/ path prefix. It also wraps its
     * result in the generic BaseResponse<BookDetialBean>, so the converter must resolve the type
     * argument and decode the payload into BookDetialBean, not leave it as raw data. The request
     * reuses GetBookDetialBean, the same body type that getBookType, getBookHis, getReadTest and
     * several task calls send.
     */
    @POST("book/{version}/info")
    Observable<BaseResponse<BookDetialBean>> getBookDetial(@Header("Cache-Control") String s, @Path("version") String version,
                                                           @Body GetBookDetialBean getBookDetialBean);

    /**
     * The reading history comes from book/{version}/mybook and is decoded into BookHisBean. It
     * shares the GetBookDetialBean request type with getBookDetial, so whichever fields that bean
     * carries, such as a token, are what scope the history to one user. The path name is the only
     * thing that tells these two calls apart on the server.
     */
    @POST("book/{version}/mybook")
    Observable<BookHisBean> getBookHis(@Header("Cache-Control") String s,
                                       @Path("version") String version,
                                       @Body GetBookDetialBean getBookDetialBean);

    /**
     * 推荐绘本接口
     */
    @GET("index/{version}/hotBookList")
    Observable<HotBookList> getHotPushBook(@Header("Cache-Control") String s,
                                           @Path("version") String version,
                                           @Query("token") String token);

    /**
     * 发布绘本中的测试题目跟结果
     */

    @POST("ability/{version}/save")
    Observable<BaseResponse<TestResultBean>> getTestResult(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                           @Path("version") String version,/*版本号*/
                                                           @Body GetTestResultBean body);

    /**
     * Reading progress is submitted as a SubmitReadShareBean body to
     * book/{version}/progressUpdate. The reply is typed BaseResponse<String>, so any payload must
     * be a single string, not an object. Results of this call are write-only from the client's
     * view: the progress state is read back separately through getReadProgress, which POSTs to
     * book/{version}/progessInfo and returns a ReadProgressBean.
     */
    @POST("book/{version}/progressUpdate")
    Observable<BaseResponse<String>> submitBookCheck(@Header("Cache-Control") String s,
                                                     @Path("version") String version,
                                                     @Body SubmitReadShareBean getBookDetialBean);

    /**
     * 获取分享列表中的详细分享
     */
    @GET("readShare/{version}/detail")
    Observable<ShareDetialBean> getShareDetial(@Header("Cache-Control") String s,
                                               @Path("version") String version,
                                               @Query("token") String token, @Query("shareId") String shareId);

    /**
     * 获取盏灯测试题接口
     */

    @POST("ability/{version}/queryQuestion")
    Observable<ReadTestBean> getReadTest(@Header("Cache-Control") String s,
                                         @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    /**
     * 获取阅读作业列表
     */
    @POST("readtask/{version}/list")
    Observable<ReadTaskBean> getReadTask(@Header("Cache-Control") String s,
                                         @Path("version") String version,
                                         @Body GetReadTaskBean getReadTaskBean);

    /**
     * 获取阅读积分列表
     */
    @POST("readtask/{version}/scoreList")
    Observable<ReadScoreBean> getReadScore(@Header("Cache-Control") String s,
                                           @Path("version") String version,
                                           @Body GetReadTaskBean getReadTaskBean);

    /**
     * 获取爱豆列表数据
     */
    @POST("integral/{version}/integralList")
    Observable<MyAidouBean> getMyaidou(@Header("Cache-Control") String s,
                                       @Path("version") String version,
                                       @Body GetReadTaskBean getReadTaskBean);

    /**
     * 获取兑换列表数据
     */
    @POST("integral/{version}/exchangeList")
    Observable<ExchangeBean> getExchangeList(@Header("Cache-Control") String s,
                                             @Path("version") String version,
                                             @Body GetReadTaskBean getReadTaskBean);

    /**
     * 获取阅读分享详情
     */
    @GET("readShare/{version}/list")
    Observable<ReadZoneBean> getReadZone(@Header("Cache-Control") String s,
                                         @Path("version") String version,
                                         @Query("token") String token, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize);

    /**
     * 获取阅读任务详情内的朗读任务列表
     */
    @POST("reciteTask/{version}/list")
    Observable<ReadAloudBean> getReadAloud(@Header("Cache-Control") String s,
                                           @Path("version") String version,
                                           @Body GetReadAloudBean getonBean);

    /**
     * 获取班级阅读详情
     */
    @POST("reciteTask/{version}/totalCurrentData")
    Observable<ClassReadBean> getTodayRead(@Header("Cache-Control") String s,
                                           @Path("version") String version,
                                           @Body GetClassReadBean getonBean);

    /**
     * 获取学校阅读详情
     */
    @POST("reciteTask/{version}/totalReciteData")
    Observable<ClassReadBean> getAreaRead(@Header("Cache-Control") String s,
                                          @Path("version") String version,
                                          @Body GetClassReadBean getonBean);

    /*修改图像接口*/
    @POST("user/{version}/updateImage")
    Observable<BaseResponse> updateImage(@Header("Cache-Control") String s,
                                         @Path("version") String version,
                                         @Body UpdateImgBean getonBean);

    /*分享资源列表*/
    @POST("readShare/{version}/shareList")
    Observable<ShareListBean> getShareList(@Header("Cache-Control") String s,
                                           @Path("version") String version,
                                           @Body GetShareListBean getonBean);

    /*获取分享成功后的内容*/
    @GET("sinology/{version}/share")
    Observable<Share> getShareContent(@Header("Cache-Control") String s,
                                      @Path("version") int version,
                                      @Query("chapterId") String token);

    /*删除绘本*/
    @POST("buyBook/{version}/removeBook")
    Observable<BaseResponse> removeBook(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                        @Body GetRemoveBookBean body);

    /*删除订单*/
    @POST("buyBook/{version}/removeOrder")
    Observable<BaseResponse> removeOrder(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                         @Body GetRemoveOrderBean body);

    /*班级排名*/
    @GET("buyBook/{version}/getRank")
    Observable<ClassList> getClassList(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                       @Query("token") String token);

    /*获取我的订单信息*/
    @POST("buyBook/{version}/bookListNew")
    Observable<MyOrderList> getMyOrderList(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                           @Body MyOrderBean body);

    /*绑定班级*/
    @POST("register/{version}/updateStudent")
    Observable<BaseResponse> bindClass(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                       @Body BindClassBean body);

    /*上传音频文件*/
    @POST("reciteTask/{version}/uploandTask")
    Observable<BaseResponse> uploadVoice(@Header("Cache-Control") String cacheControl, @Path("version") String version,
                                         @Body UploadVoice body);


    /*上传音频文件*/
    @POST("reciteTask/{version}/uploadTaskNew")
    Observable<BaseResponse> uploadTaskNew(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                           @Body UploadVoice1 body);

    /**
     * 获取能力测试接口
     */

    @POST("ability/{version}/queryQuestionHard")
    Observable<BaseResponse> readTestRequestNew(@Header("Cache-Control") String s,
                                                @Path("version") String version, @Body GetEvaluationBean getBookDetialBean);

    /**
     * 发布能力测试选择答案接口
     */

    @POST("ability/{version}/saveHard")
    Observable<BaseResponse> getTestResultNew(@Header("Cache-Control") String s,
                                              @Path("version") String version, @Body GetTestResultBean getBookDetialBean);

    /**
     * 去测评历史记录接口
     */

    @POST("ability/{version}/queryBeforeHard")
    Observable<BaseResponse> goToJust(@Header("Cache-Control") String s,
                                      @Path("version") String version, @Body ToJustBean getBookDetialBean);

    /**
     * 获取能力测试历史记录接口
     */

    @GET("ability/{version}/abilityScore")
    Observable<AbilityTestScoreBean> getAbilityScoreList(@Header("Cache-Control") String s,
                                                         @Path("version") String version, @Query("token") String token, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize);

    /**
     * 获取阅读作业详情，能力测试接口
     */

    @POST("ability/{version}/queryWrongQuestionHard")
    Observable<WrongTestListBean> getWrongTestList(@Header("Cache-Control") String s,
                                                   @Path("version") String version, @Body GetBookDetialBean getBookDetialBean);

    /**
     * 添加朗读任务
     */

    @POST("reciteTask/{version}/listNew")
    Observable<ReciteTaskList> getReciteTask(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                             @Body GetChineseHomeworkBean body);

    /**
     * 分页添加朗读任务
     */

    @POST("reciteTask/{version}/listBatch")
    Observable<ReciteTaskList> getReciteTask1(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                              @Body GetChineseHomeworkBean body);

    /**
     * 返回朗读任务详细信息
     */

    @POST("reciteTask/{version}/taskInfo")
    Observable<ReciteTaskDetail> getReciteTaskDetail(@Header("Cache-Control") String cacheControl, @Path("version") int version,
                                                     @Body GetReciteTaskDetailBean body);

    /**
     * 发送验证码接口
     */
    @POST("acvitity/{version}/getVerificationCode")
    Observable<MessageCode> getCode(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                    @Path("version") int version,/*版本号*/
                                    @Body GetCodeBean codeBean);

    /**
     * Registration POSTs a RegisterBean to register/{version}/register and decodes the reply into
     * Register. Unlike the user/ calls above, the version here is an int, which Retrofit turns
     * into text when it fills the path segment. The getCode method just above POSTs a GetCodeBean
     * to a separate acvitity/ path and returns a MessageCode. Any verification value a
     * RegisterBean carries therefore comes from that earlier, independent call.
     */
    @POST("register/{version}/register")
    Observable<Register> userRegister(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                      @Path("version") int version,/*版本号*/
                                      @Body RegisterBean registerBean);

    /**
     * 修改密码界面
     */
    @POST("user/{version}/updatePwd")
    Observable<BaseResponse<String>> changePwd(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                               @Path("version") String version,/*版本号*/
                                               @Body ChangePwdBean changePwdBean);

    /*修改性别*/
    @POST("user/{version}/updateGender")
    Observable<BaseResponse> updateGender(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                          @Path("version") String version,/*版本号*/
                                          @Body UpdateGenderBean registerBean);

    /*修改出生年月*/
    @POST("user/{version}/updateBirthday")
    Observable<BaseResponse> updateBirthday(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                            @Path("version") String version,/*版本号*/
                                            @Body UpdateBirthBean registerBean);

    /*新闻列表*/
    @POST("news/{version}/getEducationNewsList")
    Observable<NewsBean> getNewsList(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                     @Path("version") String version,/*版本号*/
                                     @Body GetNewsBean registerBean);

    /*获取积分列表信息*/
    @POST("integral/{version}/index")
    Observable<GiftBean> getGiftList(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                     @Path("version") String version,/*版本号*/
                                     @Body GetReadTaskBean giftBean);

    /*获取积分详情*/
    @POST("integral/{version}/giftDetail")
    Observable<GiftDetialBean> getGiftDetial(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                             @Path("version") String version,/*版本号*/
                                             @Body GetGiftDetialBean giftDetialBean);

    /*积分列表*/
    @POST("integral/{version}/groupList")
    Observable<GroupListBean> groupList(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                        @Path("version") String version,/*版本号*/
                                        @Body GetBookDetialBean getBookDetialBean);

    /*兑换 爱豆*/
    @POST("integral/{version}/exchange")
    Observable<BaseResponse> exchangeGift(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                          @Path("version") String version,/*版本号*/
                                          @Body GetGiftDetialBean giftDetialBean);

    /*获取我的绘本*/
    @POST("buyBook/{version}/bookList")
    Observable<BaseResponse> getMyBookList(@Header("Cache-Control") String cacheControl,
                                           @Path("version") int version,
                                           @Body GetToken getToken);

    /*获取消息列表*/
    @GET("message/{version}/list")
    Observable<MessageBean> getMessageList(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                           @Path("version") String version,/*版本号*/
                                           @Query("token") String token, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize);

    /*我的绘本列表中 我的订单列表*/
    @POST("buyBook/{version}/bookList")
    Observable<BookOrder> bookOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                    @Path("version") int version,/*版本号*/
                                    @Body GetToken getToken);

    /**
     * This call goes to toBookList rather than bookList, and it sends a MyOrderSettlementBean
     * instead of a GetToken. It still decodes into the same BookOrder type as bookOrder, so one
     * response model covers both the order list and this settlement view. Any difference in
     * content between the two is up to the server, not the client.
     */
    @POST("buyBook/{version}/toBookList")
    Observable<BookOrder> toBookList(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                     @Path("version") int version,/*版本号*/
                                     @Body MyOrderSettlementBean getToken);

    /*我的绘本列表中 获取最新积分*/
    @GET("ability/{version}/latestScore")
    Observable<LatestScoreBean> getLatestScore(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                               @Path("version") String version,/*版本号*/
                                               @Query("token") String token);

    /*点击文章获取章节列表*/
    @POST("stage/{version}/stageList")
    Observable<CheckPoint> getCheckPoint(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                         @Path("version") String version,/*版本号*/
                                         @Body GetAddCheckPointBean getAddCheckPointBean);

    /*文章标题*/
    @POST("stage/{version}/getArticle")
    Observable<Article> getArticle(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                   @Path("version") int version,/*版本号*/
                                   @Body GetArticleBean getArticleBean);

    /*获取过关次数*/
    @POST("stage/{version}/buyChance")
    Observable<BuyChance> getBuyChance(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                       @Path("version") int version,/*版本号*/
                                       @Body GetBuychanceBean getBuyChanceBean);

    /*获取闯关题目*/
    @POST("stage/{version}/getExam")
    Observable<ArticleDetail> getArticleDetail(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                               @Path("version") int version,/*版本号*/
                                               @Body GetTitleByIdBean getTitleByIdBean);

    /**
     * Answers for a stage are POSTed as a GetCheckPointBean to stage/{version}/saveAnswer, and the
     * verdict comes back as a CheckPointResult. This call belongs to the stage group:
     * getCheckPoint lists stages, getArticle and getBuyChance fetch the article and attempt count,
     * getArticleDetail fetches the exam, and getTestHistory, getTitleByIdHistory and
     * getArticleThroughHistory read back past results. Nothing in the interface enforces an order;
     * each request carries whatever identifiers its bean holds.
     */
    @POST("stage/{version}/saveAnswer")
    Observable<CheckPointResult> getCheckPointResult(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                     @Path("version") int version,/*版本号*/
                                                     @Body GetCheckPointBean getCheckPointBean);

    /*闯关测试历史*/
    @POST("stage/{version}/testHistory")
    Observable<TestHistory> getTestHistory(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                           @Path("version") int version,/*版本号*/
                                           @Body GetTestHistoryBean getTestHistoryBean);

    /*谁闯关进岛屿*/
    @POST("stage/{version}/levelList")
    Observable<ArticleThrough> getIsland(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                         @Path("version") String version,/*版本号*/
                                         @Body GetIslandBean getIslandBean);

    /*主页滚动列表*/
    @POST("acvitity/{version}/activityList")
    Observable<ActivityRollBean> getActivityRollBean(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                     @Path("version") String version,/*版本号*/
                                                     @Body RequestRollBean requestRollBean);

    /*支付宝支付*/
    @POST("buyBook/{version}/toPayOrder")
    Observable<AlipayOrder> alipayOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                        @Path("version") int version,/*版本号*/
                                        @Body GetAlipayBean getAlipayBean);

    /**
     * This is the same path and body type as alipayOrder just above, buyBook/{version}/toPayOrder
     * with a GetAlipayBean. Only the declared return type differs, so which method the caller
     * invokes decides whether the reply is parsed as an AlipayOrder or a WxpayOrder.
     * myOrderalipayOrder and myOrderwxpayOrder further down repeat the same pair. The payment
     * channel itself must be conveyed inside the GetAlipayBean, because the URL is identical for
     * every one of these calls.
     */
    @POST("buyBook/{version}/toPayOrder")
    Observable<WxpayOrder> wxpayOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                      @Path("version") int version,/*版本号*/
                                      @Body GetAlipayBean getAlipayBean);

    /*支付成功检测*/
    @POST("buyBook/{version}/checkOrder")
    Observable<BaseResponse> checkOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                        @Path("version") int version,/*版本号*/
                                        @Body CheckAliPayBean checkAliPayBean);

    /*获取个人成绩列表*/
    @POST("reciteTask/{version}/reciteAchievementList")
    Observable<PersonalResultBean> getPersonalResult(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                     @Path("version") String version,/*版本号*/
                                                     @Body GetPersonalResult personalResult);

    /*保存绑定信息*/
    @POST("acvitity/{version}/saveBind")
    Observable<BindResult> getBind(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                   @Path("version") int version,/*版本号*/
                                   @Body GetBindMsgBean getBindMsgBean);

    /*判断是否绑定*/
    @GET("acvitity/{version}/getBind")
    Observable<IsBind> getIsBind(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                 @Path("version") int version,/*版本号*/
                                 @Query("token") String token);

    /*获取我的奖券的记录*/
    @POST("acvitity/{version}/awardHistory")
    Observable<TicketRecord> getTicketRecord(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                             @Path("version") int version,/*版本号*/
                                             @Body GetTicketRecordBean getTicketRecordBean);

    /*获取奖券的数量*/
    @GET("user/{version}/rewardMsg")
    Observable<BaseResponse<List<String>>> getAwardInfo(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                        @Path("version") String version,/*版本号*/
                                                        @Query("token") String token);

    /*获取爱宝奖抽奖换绑验证码*/
    @POST("acvitity/{version}/getChangeVerificationCode")
    Observable<MessageCode> getChangeCode(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                          @Path("version") int version,/*版本号*/
                                          @Body GetCodeBean getCodeBean);

    /*爱宝奖抽奖换绑*/
    @POST("acvitity/{version}/changeBind")
    Observable<BindResult> getChangeBind(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                         @Path("version") int version,/*版本号*/
                                         @Body GetBindMsgBean getBindMsgBean);

    /*发推荐语功能*/
    @POST("support/{version}/support")
    Observable<BaseResponse> support(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                     @Path("version") String version,/*版本号*/
                                     @Body SupportBean supportBean);

    /*发布的任务*/
    @POST("readtask/{version}/create")
    Observable<BaseResponse<String>> publish(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                             @Path("version") String version,/*版本号*/
                                             @Body GetBookDetialBean bookDetialBean);

    /*删除任务*/
    @POST("readtask/{version}/delete")
    Observable<BaseResponse> deleteTask(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                        @Path("version") String version,/*版本号*/
                                        @Body GetBookDetialBean bookDetialBean);

    /*删除阅读分享*/
    @POST("readShare/{version}/remove")
    Observable<BaseResponse<String>> removeShareDetial(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                       @Path("version") String version,/*版本号*/
                                                       @Body RemoveDetialBean removeDetialBean);

    /*闯关历史记录*/
    @POST("stage/{version}/stageHistory")
    Observable<StageHistory> getTitleByIdHistory(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                 @Path("version") int version,/*版本号*/
                                                 @Body GetTitleByIdHistoryBean getTitleByIdHistoryBean);

    /*闯关的历次记录*/
    @POST("stage/{version}/allHistory")
    Observable<ArticleThroughHistory> getArticleThroughHistory(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                               @Path("version") int version,/*版本号*/
                                                               @Body GetArticleThroughHistoryBean getArticleThroughHistoryBean);

    /*判定是否绑定家长*/
    @GET("user/{version}/isBindParent")
    Observable<JudgeBindBean> judgeBind(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                        @Path("version") String version,/*版本号*/
                                        @Query("token") String token);

    /*新增收货地址*/
    @POST("buyBook/{version}/saveAddress")
    Observable<AddNewAddress> AddNewAddress(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                            @Path("version") int version,/*版本号*/
                                            @Body AddNewAddressBean addNewAddressBean);

    /*修改收货地址*/
    @POST("buyBook/{version}/updateAddress")
    Observable<BaseResponse<String>> modifyAddress(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                   @Path("version") int version,/*版本号*/
                                                   @Body AddNewAddressBean addNewAddressBean);

    /*获取默认的收货地址*/
    @GET("buyBook/{version}/getAddress")
    Observable<DefaultAddress> getAddress(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                          @Path("version") int version,/*版本号*/
                                          @Query("token") String token);

    /*设置默认收货地址*/
    @POST("buyBook/{version}/defaultAddress")
    Observable<BaseResponse<String>> setDefaultAddress(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                       @Path("version") int version,/*版本号*/
                                                       @Body DefaultAddressBean defaultAddressBean);

    /*获取所有的收货地址*/
    @POST("buyBook/{version}/addressList")
    Observable<AllAddress> getAllAddress(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                         @Path("version") int version,/*版本号*/
                                         @Body GetAddressListBean defaultAddressBean);

    /*删除收货地址*/
    @POST("buyBook/{version}/removeAddress")
    Observable<DeleteAddress> deleteAddress(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                            @Path("version") int version,/*版本号*/
                                            @Body GetDeleteAddressBean deleteAddressBean);

    /*生成订单*/
    @POST("buyBook/{version}/addOrder")
    Observable<AddOrder> addOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                  @Path("version") int version,/*版本号*/
                                  @Body AddOrderBean orderBean);

    /*用户反馈*/
    @POST("advice/{version}/save")
    Observable<BaseResponse<String>> submitFB(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                              @Path("version") String version,/*版本号*/
                                              @Body FeedBackBean feedBackBean);

    /*中华国学*/
    @POST("sinology/{version}/sinologyList")
    Observable<ChineseClass> getChineseClass(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                             @Path("version") int version,/*版本号*/
                                             @Body ChineseClassBean classBean);

    /*中华国学详情*/
    @POST("sinology/{version}/sinologyInfo")
    Observable<SinologyInfo> getSinologyInfo(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                             @Path("version") int version,/*版本号*/
                                             @Body SinologyInfoBean infoBean);

    /*中华国学热门*/
    @POST("sinology/{version}/hotSinologyList")
    Observable<ChineseClass> hotSinology(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                         @Path("version") int version,/*版本号*/
                                         @Body ChineseClassBean classBean);

    /*中华国学阅读量*/
    @POST("sinology/{version}/updateViewCount")
    Observable<ViewCount> getViewCountInfo(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                           @Path("version") int version,/*版本号*/
                                           @Body ViewCountBean infoBean);

    /*发布绘本任务 根据绘本申请状态显示相应的界面*/
    @POST("book/{version}/progessInfo")
    Observable<ReadProgressBean> getReadProgress(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                 @Path("version") String version,/*版本号*/
                                                 @Body GetBookDetialBean getBookDetialBean);

    /*点击登录退出所调用的接口*/
    @GET("user/{version}/loginOut")
    Observable<BaseResponse<String>> loginOut(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                              @Path("version") String version,/*版本号*/
                                              @Query("token") String token);

    /*获取所有未读消息*/
    @GET("message/{version}/batch")
    Observable<BaseResponse> hasRead(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                     @Path("version") String version,/*版本号*/
                                     @Query("token") String token);

    /*发表评论*/
    @POST("comment/{version}/save")
    Observable<BaseResponse> comment(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                     @Path("version") String version,/*版本号*/
                                     @Body CommentBean commentBean);

    /*获取校刊地址*/
    @GET("magazine/{version}/getMagazineUrl")
    Observable<SchoolMagazine> schoolMagazine(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                              @Path("version") String version,/*版本号*/
                                              @Query("token") String token);

    /*获取课程列表*/
    @POST("eagle/{version}/getList")
    Observable<CourseList> getCourseList(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                         @Path("version") String version,/*版本号*/
                                         @Body CourseListBean courseListBean);

    /*获取课程Banner*/
    @GET("eagle/{version}/banner")
    Observable<EagleBanner> getEagleBanner(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                           @Path("version") String version,/*版本号*/
                                           @Query("token") String token);

    @GET("eagle/{version}/grade")
    Observable<EagleGrade> getEagleGrade(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                         @Path("version") String version,/*版本号*/
                                         @Query("") Object grade);


    /**
     * This GET mirrors getEagleGrade for eagle/{version}/month and decodes the reply into
     * EagleMonth. It has the same header and path parameters and the same Object query argument.
     * The month value likewise reaches the URL through the string converter, and no token is sent
     * with it.
     */
    @GET("eagle/{version}/month")
    Observable<EagleMonth> getEagleMonth(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                         @Path("version") String version,/*版本号*/
                                         @Query("") Object month);


    /*获取课程详情*/
    @POST("eagle/{version}/eagleDetail")
    Observable<EagleDetail> getEagleDetail(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                           @Path("version") String version,/*版本号*/
                                           @Body EagleDetailBean eagleDetailBean);

    /*闯一闯更新阅读量*/
    @POST("eagle/{version}/updateView")
    Observable<BaseResponse> getPlayCount(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                          @Path("version") String version,/*版本号*/
                                          @Body PlayCountBean playCountBean);

    /*购买课程Pdf*/
    @POST("eagle/{version}/buyInfo")
    Observable<BookBuyInfo> getBookBuyInfo(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                           @Path("version") int version,/*版本号*/
                                           @Body EagleDetailBean detailBean);

    /*闯一闯 阿里支付*/
    @POST("eagle/{version}/toPayOrder")
    Observable<BaseResponse> eagleAliPayOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                              @Path("version") int version,/*版本号*/
                                              @Body EagleCourseBuyBean bookBuyInfo);

    /*支付成功检测*/
    @POST("eagle/{version}/checkOrder")
    Observable<BaseResponse> eagleCourseBuyCheckOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                                      @Path("version") int version,/*版本号*/
                                                      @Body EagleCheckAliPayBean checkAliPayBean);

    /*闯一闯 微信支付*/
    @POST("eagle/{version}/toPayOrder")
    Observable<BaseResponse> eagleWxPayOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                             @Path("version") int version,/*版本号*/
                                             @Body EagleCourseBuyBean bookBuyInfo);

    /*绘本详情支付宝*/
    @POST("buyBook/{version}/toPayOrder")
    Observable<AlipayOrder> myOrderalipayOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                               @Path("version") int version,/*版本号*/
                                               @Body GetAlipayBean getAlipayBean);

    /*绘本详情微信*/
    @POST("buyBook/{version}/toPayOrder")
    Observable<WxpayOrder> myOrderwxpayOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                             @Path("version") int version,/*版本号*/
                                             @Body GetAlipayBean getAlipayBean);

    /*闯一闯 阿里支付*/
    @POST("acvitity/{version}/toPayTrainOrder")
    Observable<BaseResponse> trainAliPayOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                              @Path("version") int version,/*版本号*/
                                              @Body TrainBuyBean trainBuyBean);

    /*闯一闯 微信支付*/
    @POST("acvitity/{version}/toPayTrainOrder")
    Observable<BaseResponse> trainWxPayOrder(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                             @Path("version") int version,/*版本号*/
                                             @Body TrainBuyBean trainBuyBean);

    /*放映机支付回显信息*/
    @GET("acvitity/{version}/payInfo")
    Observable<TrainInfo> trainInfo(@Header("Cache-Control") String cacheControl,/*缓存策略*/
                                    @Path("version") int version,/*版本号*/
                                    @Query("token") String token);

}
