/*
 * Declares the Retrofit endpoints the app calls over HTTP. Every method but one returns an RxJava
 * Observable that sends one request when subscribed and emits the reply decoded into the declared
 * bean type; refreshToken instead returns a plain Retrofit Call. All methods but getTestData take
 * the full endpoint address at call time through @Url, so the interface fixes only the HTTP
 * method, the body encoding and the result type, and callers choose where each request goes. Most
 * calls are form-encoded POSTs built from a key-value map. The multipart methods carry uploads,
 * and the GET methods send their map as query parameters.
 */
package com.talriria.tingche.http;

import com.talriria.tingche.baseLib.annotation.ThirdInterFace;
import com.talriria.tingche.database.table.AppConfigBean;
import com.talriria.tingche.http.bean.AblumnListBean;
import com.talriria.tingche.http.bean.AboutAppBean;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.http.bean.AlertAdList;
import com.talriria.tingche.http.bean.AppUpdateBean;
import com.talriria.tingche.http.bean.AttentionBean;
import com.talriria.tingche.http.bean.AudioDetailBean;
import com.talriria.tingche.http.bean.BadgeNum;
import com.talriria.tingche.http.bean.BankCardBean;
import com.talriria.tingche.http.bean.BankListBean;
import com.talriria.tingche.http.bean.BlockUploadResoultBean;
import com.talriria.tingche.http.bean.CarBrand;
import com.talriria.tingche.http.bean.CarTroubleBean;
import com.talriria.tingche.http.bean.CaseBean;
import com.talriria.tingche.http.bean.CaseListBean;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.ChooseAddressBean;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.http.bean.ClassifyBean;
import com.talriria.tingche.http.bean.CollectionBean;
import com.talriria.tingche.http.bean.CollectionCaseBean;
import com.talriria.tingche.http.bean.CollectionCourseBean;
import com.talriria.tingche.http.bean.CommentBean;
import com.talriria.tingche.http.bean.DataBankClassifyBean;
import com.talriria.tingche.http.bean.DataBankSearchResult;
import com.talriria.tingche.http.bean.DataClickCountBean;
import com.talriria.tingche.http.bean.DataNeedShareBean;
import com.talriria.tingche.http.bean.DatabankHomePageBean;
import com.talriria.tingche.http.bean.EditUpdateInfoBean;
import com.talriria.tingche.http.bean.FaqDetailBean;
import com.talriria.tingche.http.bean.FaqSearchResultBean;
import com.talriria.tingche.http.bean.FaqsIndexBean;
import com.talriria.tingche.http.bean.FeedBackBean;
import com.talriria.tingche.http.bean.HelpQuestionBean;
import com.talriria.tingche.http.bean.HomeAdBean;
import com.talriria.tingche.http.bean.HomeAlbumBean;
import com.talriria.tingche.http.bean.HomeCaseMoreData;
import com.talriria.tingche.http.bean.HomeSearchPageBean;
import com.talriria.tingche.http.bean.IntegralDetailBean;
import com.talriria.tingche.http.bean.IntegralIndexBean;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.http.bean.MessageListBean;
import com.talriria.tingche.http.bean.MineFragmentBean;
import com.talriria.tingche.http.bean.MoreCommentBean;
import com.talriria.tingche.http.bean.NewsMoreListBean;
import com.talriria.tingche.http.bean.OpenVipCaseBean;
import com.talriria.tingche.http.bean.PayPwdIndexBean;
import com.talriria.tingche.http.bean.PayVipBean;
import com.talriria.tingche.http.bean.PublishFaqResultBean;
import com.talriria.tingche.http.bean.PwdQuestionBean;
import com.talriria.tingche.http.bean.RechargeCarTicketBean;
import com.talriria.tingche.http.bean.ResponseBean;
import com.talriria.tingche.http.bean.SearchIndexBean;
import com.talriria.tingche.http.bean.SearchResultBean;
import com.talriria.tingche.http.bean.SetPwdBean;
import com.talriria.tingche.http.bean.SubPageBean;
import com.talriria.tingche.http.bean.SubscribeBean;
import com.talriria.tingche.http.bean.TestBean;
import com.talriria.tingche.http.bean.TradingRecordTicketBean;
import com.talriria.tingche.http.bean.UploadImageResultBean;
import com.talriria.tingche.http.bean.UserDataCompleteBean;
import com.talriria.tingche.http.bean.UserInfoIndexBean;
import com.talriria.tingche.http.bean.UserLocation;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.bean.VideoDetailBean;
import com.talriria.tingche.http.bean.ViewHistoryBean;
import com.talriria.tingche.http.bean.WalletCardListBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.bean.WalletIndexBean;
import com.talriria.tingche.http.bean.WithdrawCarTicketBean;
import com.talriria.tingche.http.bean.WxAccessTokenBean;
import com.talriria.tingche.http.bean.WxBuyOrderBean;
import com.talriria.tingche.http.bean.WxUserInfo;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.kt.bean.AdoptCommentBean;
import com.talriria.tingche.kt.bean.AskPushBean;
import com.talriria.tingche.kt.bean.DeleteFaqBean;
import com.talriria.tingche.kt.bean.FaqHomePageList;
import com.talriria.tingche.kt.bean.FaqPraiseBean;
import com.talriria.tingche.kt.bean.FaqReportBean;
import com.talriria.tingche.kt.bean.InviteFriendListBean;
import com.talriria.tingche.kt.bean.MasterBangList;
import com.talriria.tingche.kt.bean.MasterBean;
import com.talriria.tingche.kt.bean.NewFaqDetail;
import com.talriria.tingche.kt.bean.PosterBean;
import com.talriria.tingche.kt.bean.QuestionSuccessBean;
import com.talriria.tingche.kt.bean.SearchFaqBean;
import com.talriria.tingche.kt.bean.UploadFaqsImageBean;
import com.talriria.tingche.kt.bean.UserWorksBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * business Layer API interface
 */
public interface ApiService {
    //验证码
    @POST("")
    @FormUrlEncoded
    Observable<VerificationCodeBean> getVerificationCode(@FieldMap Map<String, String> map, @Url String url);

    //判断手机号是否真实存在
    @POST("")
    @FormUrlEncoded
    Observable<Object> judgePhoneNum(@FieldMap Map<String, String> map, @Url String url);

    //验证码注册
    @POST("")
    @FormUrlEncoded
    Observable<SetPwdBean> register(@Url String url, @FieldMap Map<String, String> map);

    //提交设置的新密码
    @POST("")
    @FormUrlEncoded
    Observable<Object> submitPwdSettings(@FieldMap Map<String, String> map, @Url String url);

    //密码登录
    @POST("")
    @FormUrlEncoded
    Observable<LoginBean> loginPwd(@Url String url, @FieldMap Map<String, String> map);

    //验证码登录
    @POST("")
    @FormUrlEncoded
    Observable<LoginBean> loginCode(@Url String url, @FieldMap Map<String, String> map);

    //重置密码
    @POST("")
    @FormUrlEncoded
    Observable<Object> resetPwdSettings(@FieldMap Map<String, String> map, @Url String url);

    //加载车型
    @POST("")
    @FormUrlEncoded
    Observable<CarBrand> loadCarType(@FieldMap Map<String, Object> map, @Url String url);

    //获取首页vip专区数据
    @POST("")
    @FormUrlEncoded
    Observable<HomePageBean> getHomeVipData(@FieldMap Map<String, String> map, @Url String url);

    //获取首页最新案例数据
    @POST("")
    @FormUrlEncoded
    Observable<HomePageBean> getHomeCaseData(@FieldMap Map<String, String> map, @Url String url);

    //获取首页行业资讯数据
    @POST("")
    @FormUrlEncoded
    Observable<HomePageBean> getHomeNews(@FieldMap Map<String, String> map, @Url String url);

    //提交认证信息
    @POST("")
    @FormUrlEncoded
    Observable<Object> submitCertificationInfo(@FieldMap Map<String, String> map, @Url String url);

    //提交支付密码修改
    @POST("")
    @FormUrlEncoded
    Observable<Object> submitPayPwdModification(@FieldMap Map<String, String> map, @Url String url);

    //提交登录密码修改
    @POST("")
    @FormUrlEncoded
    Observable<Object> submitLoginPwdModification(@FieldMap Map<String, String> map, @Url String url);

    //获取支付密码页数据
    @POST("")
    @FormUrlEncoded
    Observable<PayPwdIndexBean> getPayPwdIndex(@FieldMap Map<String, String> map, @Url String url);

    //获取密保问题
    @POST("")
    @FormUrlEncoded
    Observable<PwdQuestionBean> getPwdQuestion(@FieldMap Map<String, String> map, @Url String url);

    //获取完善信息页默认数据
    @POST("")
    @FormUrlEncoded
    Observable<EditUpdateInfoBean> getEditData(@FieldMap HashMap<String, String> map, @Url String url);

    //获取地址
    @POST("")
    @FormUrlEncoded
    Observable<ChooseAddressBean> getRegion(@Url String url, @FieldMap Map<String, String> map);

    //编辑用户信息
    @POST("")
    @FormUrlEncoded
    Observable<IsShowScoreDialogBean> editUserInfo(@Url String url, @FieldMap Map<String, String> map);

    //图片上传
    @ThirdInterFace
    @POST("")
    @Multipart
    Observable<UploadImageResultBean> uploadImage(@PartMap Map<String, RequestBody> map, @Url String url);

    //加载推送信息
    @POST("")
    @FormUrlEncoded
    Observable<AskPushBean> loadPushInfo(@Url String url, @FieldMap HashMap<String, Object> map);

    //获取分类数据
    @POST("")
    @FormUrlEncoded
    Observable<ClassifyBean> getClassifyData(@Url String url, @FieldMap Map<String, String> map);

    //获取订阅数据
    @POST("")
    @FormUrlEncoded
    Observable<SubscribeBean> getSubscribeData(@Url String url, @FieldMap Map<String, String> map);

    //取消订阅
    @POST("")
    @FormUrlEncoded
    Observable<Object> cancelSubscribe(@Url String url, @FieldMap TreeMap<String, String> map);

    @POST("")
    @FormUrlEncoded
    Observable<ResponseBean> getResponseData(@FieldMap Map<String, RequestBody> map, @Url String url);

    //获取专辑列表
    @POST("")
    @FormUrlEncoded
    Observable<AblumnListBean> getAlbumList(@FieldMap Map<String, String> map, @Url String url);

    //收藏
    @POST("")
    @FormUrlEncoded
    Observable<CollectionBean> collection(@Url String url, @FieldMap Map<String, String> map);

    //获取收藏状态
    @POST("")
    @FormUrlEncoded
    Observable<Object> getCollectState(@FieldMap Map<String, String> map, @Url String url);

    @POST("")
    @FormUrlEncoded
    Observable<Object> clearFaqSearchHistory(@FieldMap Map<String, String> map, @Url String url);

    /**
     * The map is typed Map<String, Object>, so values of any type can be passed. Retrofit turns
     * each value into a string before URL-encoding it. By default that uses toString, so an entry
     * such as "page" mapped to the Integer 1 goes out as page=1, and a nested object is sent as
     * whatever its toString returns.
     */
    @POST("")
    @FormUrlEncoded
    Observable<FaqsIndexBean> faqsIndex(@FieldMap Map<String, Object> map, @Url String url);

    /**
     * The parameter is declared as HashMap rather than Map, so callers must build a HashMap
     * specifically, and form fields go out in that map's iteration order. The reply type
     * FaqHomePageList is shared with loadFaqLatestList and getCollectionAsk, so a change to that
     * bean affects all three endpoints.
     */
    @POST("")
    @FormUrlEncoded
    Observable<FaqHomePageList> getAskData(@FieldMap HashMap<String, String> map, @Url String url);

    //刷新token
    @POST("")
    @FormUrlEncoded
    Call<Object> refreshToken(@FieldMap Map<String, Object> map, @Url String url);

    /**
     * Takes the address first and the fields second, the reverse of many neighbours. Retrofit
     * binds arguments by their annotations, not their position, so the order changes nothing on
     * the wire. Callers still have to match it, and because String and Map are distinct types, a
     * swapped call fails to compile rather than sending the wrong data.
     */
    @POST("")
    @FormUrlEncoded
    Observable<UserDataCompleteBean> requestUserInfoIsComplete(@Url String url, @FieldMap Map<String, String> map);

    //微信登录
    @POST("")
    @FormUrlEncoded
    Observable<LoginBean> wxloginBackground(@FieldMap Map<String, String> map, @Url String url);

    //绑定手机号
    @POST("")
    @FormUrlEncoded
    Observable<LoginBean> bindPhone(@FieldMap Map<String, String> map, @Url String url);

    /**
     * Decodes the reply into HomeAlbumBean, the same type loadAlbumData returns. This method takes
     * String-only field values, while loadAlbumData accepts Object values that Retrofit
     * stringifies. Callers choose between them by the map they already hold and the address they
     * pass.
     */
    @POST("")
    @FormUrlEncoded
    Observable<HomeAlbumBean> getSubPageAlbumData(@FieldMap Map<String, String> map, @Url String url);

    @POST("")
    @FormUrlEncoded
    Observable<SubPageBean> getSubPageData(@FieldMap Map<String, String> map, @Url String url);

    //搜索列表
    @POST("")
    @FormUrlEncoded
    Observable<SearchResultBean> homeSearchList(@FieldMap Map<String, String> map, @Url String url);


    //获取更新信息
    @POST("")
    @FormUrlEncoded
    Observable<AppUpdateBean> getUpdateInfo(@FieldMap Map<String, Object> map, @Url String url);

    //检测需要分享
    @POST("")
    @FormUrlEncoded
    Observable<DataNeedShareBean> checkNeedShare(@FieldMap Map<String, String> map, @Url String url);

    /**
     * Sends a form-encoded POST to the caller's address, even though its name begins with get. The
     * reply is decoded untyped as Object, so any fields the server returns must be read from that
     * raw structure by the caller.
     */
    @POST("")
    @FormUrlEncoded
    Observable<Object> getUpdatePwd(@FieldMap Map<String, String> map, @Url String url);

    //加载案例创建
    @POST("")
    @FormUrlEncoded
    Observable<CaseBean> getCaseCreation(@FieldMap Map<String, String> map, @Url String url);

    //加载案例列表
    @POST("")
    @FormUrlEncoded
    Observable<CaseListBean> getCaseList(@FieldMap Map<String, String> map, @Url String url);


    //获取视频详情
    @POST("")
    @FormUrlEncoded
    Observable<VideoDetailBean> getVideoDetail(@Url String url, @FieldMap Map<String, String> map);

    //获取音频详情
    @POST("")
    @FormUrlEncoded
    Observable<AudioDetailBean> getAudioDetail(@Url String url, @FieldMap Map<String, String> map);


    /**
     * Like every Observable here, nothing is sent when this method is called; the request goes out
     * only on subscription. Each further subscription to the same Observable sends the request
     * again, so subscribing twice posts the values in the map twice. Map values are Objects that
     * Retrofit stringifies before form encoding.
     */
    @POST("")
    @FormUrlEncoded
    Observable<Object> changeUUID(@Url String url, @FieldMap Map<String, Object> map);

    //用户签到
    @POST("")
    @FormUrlEncoded
    Observable<Object> userSign(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Decodes into ChangeNewsBean, the same type changeNewsDataHotorLatest returns. Both send an
     * identical request shape, a String-valued form map to a caller-supplied address. What
     * separates them is only the address and the fields each caller puts in the map.
     */
    @POST("")
    @FormUrlEncoded
    Observable<ChangeNewsBean> changeNewsData(@FieldMap Map<String, String> map, @Url String url);


    /**
     * Shares its request shape and ChangeNewsBean result with changeNewsData. Because the address
     * comes from the caller, pointing either method at the other's endpoint still compiles and
     * still decodes into the same bean.
     */
    @POST("")
    @FormUrlEncoded
    Observable<ChangeNewsBean> changeNewsDataHotorLatest(@FieldMap Map<String, String> map, @Url String url);

    //修改案例
    @POST("")
    @FormUrlEncoded
    Observable<ChangeCaseBean> changeCase(@FieldMap Map<String, String> map, @Url String url);

    //修改专辑
    @POST("")
    @FormUrlEncoded
    Observable<ChangeAlbumBean> changeAlbum(@FieldMap Map<String, String> map, @Url String url);


    //获取banner图 --开机闪屏
    @POST("")
    @FormUrlEncoded
    Observable<List<BannerBean>> getLaunchAd(@Url String url, @FieldMap Map<String, String> map);

    //获取资料库弹窗广告
    @POST("")
    @FormUrlEncoded
    Observable<List<BannerBean>> getDataBankAlertAd(@Url String url, @FieldMap Map<String, String> map);

    @POST("")
    @FormUrlEncoded
    Observable<UserInfoIndexBean> getUserInfoIndex(@FieldMap Map<String, String> map, @Url String url);

    //首页弹窗
    @POST("")
    @FormUrlEncoded
    Observable<AlertAdList> getAlertAd(@Url String url, @FieldMap Map<String, String> map);

    //获取车品牌
    @POST("")
    @FormUrlEncoded
    Observable<CarBrand> getCarBrand(@FieldMap Map<String, String> map, @Url String url);

    //消息列表
    @POST("")
    @FormUrlEncoded
    Observable<MessageListBean> getMessageList(@FieldMap Map<String, Object> map, @Url String url);

    /**
     * A form POST whose reply is decoded untyped as Object. The subscriber's success path signals
     * only that the HTTP exchange completed and that the body could be decoded, so any status
     * field the server includes in the body has to be checked by the caller.
     */
    @POST("")
    @FormUrlEncoded
    Observable<Object> offOrOnLine(@FieldMap Map<String, String> map, @Url String url);

    //获取个人中心
    @POST("")
    @FormUrlEncoded
    Observable<MineFragmentBean> getMineFragmentBean(@Url String url, @FieldMap Map<String, String> map);

    //删除历史
    @POST("")
    @FormUrlEncoded
    Observable<Object> delHistory(@FieldMap Map<String, String> map, @Url String url);

    //获取专辑详情
    @POST
    @FormUrlEncoded
    Observable<AlbumDetailBean> getAlbumDetail(@Url String url, @FieldMap Map<String, String> map);


    //提交反馈
    @POST
    @FormUrlEncoded
    Observable<Object> submitFeedBack(@FieldMap Map<String, Object> map, @Url String url);

    //加载反馈列表
    @POST
    @FormUrlEncoded
    Observable<FeedBackBean> getFeekBackList(@Url String url, @FieldMap Map<String, Object> requestBody);

    //专辑视频详情
    @POST
    @FormUrlEncoded
    Observable<VideoDetailBean> getAlbumVideoDetail(@Url String url, @FieldMap Map<String, String> map);

    //获取微信用户信息
    @GET("")
    @ThirdInterFace
    Observable<WxUserInfo> getWxUserInfo(@Url String url, @QueryMap Map<String, Object> requestBody);

    /**
     * A general-purpose form POST. The caller supplies the complete address and a map of arbitrary
     * Object values, which Retrofit stringifies, and the reply comes back untyped as Object.
     * Endpoints without a dedicated method above can be reached through it, with the decoding left
     * to the caller.
     */
    @POST
    @FormUrlEncoded
    Observable<Object> get(@Url String url, @FieldMap Map<String, Object> requestBody);

    //加载代金券列表
    @POST
    @FormUrlEncoded
    Observable<WalletCoupListBean> getCouponList(@FieldMap Map<String, String> map, @Url String url);

    //加载个人钱包首页
    @POST
    @FormUrlEncoded
    Observable<WalletIndexBean> getWalletData(@FieldMap Map<String, String> map, @Url String url);

    //加载微信AccessToken
    @GET
    @ThirdInterFace
    Observable<WxAccessTokenBean> requestAccessToken(@Url String url, @QueryMap Map<String, Object> map);

    //分享增加积分
    @POST
    @FormUrlEncoded
    Observable<Object> addIntegralByShare(@Url String url, @FieldMap Map<String, String> map);

    //获取vip点击次数
    @POST
    @FormUrlEncoded
    Observable<DataClickCountBean> getVipClickCount(@Url String url, @FieldMap Map<String, Object> map);

    //获取vip数据
    @POST
    @FormUrlEncoded
    Observable<OpenVipCaseBean> getVipData(@FieldMap Map<String, String> map, @Url String url);

    //卡管理
    @POST
    @FormUrlEncoded
    Observable<WalletCardListBean> getWalletCardList(@FieldMap Map<String, String> map, @Url String url);

    //删除卡
    @POST
    @FormUrlEncoded
    Observable<Object> deleteBankCard(@FieldMap Map<String, String> map, @Url String url);

    //获取银行卡列表（从中选择银行）
    @POST
    @FormUrlEncoded
    Observable<BankListBean> getBankList(@FieldMap Map<String, String> map, @Url String url);

    //添加银行卡
    @POST
    @FormUrlEncoded
    Observable<Object> addBankCard(@FieldMap Map<String, String> map, @Url String url);

    //获取帮助(常见问题列表)
    @POST
    @FormUrlEncoded
    Observable<HelpQuestionBean> getCommonQuestionList(@FieldMap Map<String, Object> map, @Url String url);

    //加载收藏案例
    @POST
    @FormUrlEncoded
    Observable<CollectionCaseBean> getCollectionCase(@Url String url, @FieldMap Map<String, String> map);

    //取消收藏
    @POST
    @FormUrlEncoded
    Observable<Object> delCollection(@Url String url, @FieldMap Map<String, String> map);

    //取消关注
    @POST
    @FormUrlEncoded
    Observable<Object> cancelAttention(@Url String url, @FieldMap Map<String, String> map);

    //获取手机号区域前缀
    @POST
    @FormUrlEncoded
    Observable<ChooseAreaBean> getMobilePrefix(@Url String url, @FieldMap Map<String, String> map);

    //关注作者
    @POST
    @FormUrlEncoded
    Observable<CollectionBean> attentionAuthor(@Url String url, @FieldMap Map<String, String> map);

    //获取关注列表
    @POST
    @FormUrlEncoded
    Observable<AttentionBean> getAttentionList(@Url String url, @FieldMap Map<String, String> map);

    //订阅专辑
    @POST
    @FormUrlEncoded
    Observable<CollectionBean> subscribeAlbum(@Url String url, @FieldMap Map<String, String> map);


    /**
     * Posts the String-valued map to the caller's address and decodes the reply as BankCardBean.
     * That type differs from the WalletCardListBean of getWalletCardList and the BankListBean of
     * getBankList, so each of these card-related methods needs its own matching endpoint for
     * decoding to succeed.
     */
    @POST
    @FormUrlEncoded
    Observable<BankCardBean> getMyBankCard(@FieldMap Map<String, String> map, @Url String url);

    //已购课程列表
    @POST
    @FormUrlEncoded
    Observable<CollectionCourseBean> getBuyCourseData(@FieldMap HashMap<String, String> map, @Url String url);

    //获取浏览记录
    @POST
    @FormUrlEncoded
    Observable<ViewHistoryBean> getViewHistory(@FieldMap Map<String, String> map, @Url String url);

    //积分首页
    @POST
    @FormUrlEncoded
    Observable<IntegralIndexBean> getIntegralIndex(@FieldMap Map<String, String> map, @Url String url);

    //积分明细
    @POST
    @FormUrlEncoded
    Observable<IntegralDetailBean> getIntegralDetail(@FieldMap Map<String, String> map, @Url String url);

    //获取更多资讯
    @POST
    @FormUrlEncoded
    Observable<NewsMoreListBean> getNewsMoreData(@FieldMap Map<String, Object> map, @Url String url);

    @ThirdInterFace
    @POST("")
    @Multipart
    Observable<BlockUploadResoultBean> uploadBlock(@Url String url, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    //发布回答
    @POST
    @FormUrlEncoded
    Observable<Object> publishAnswer(@FieldMap Map<String, String> map, @Url String url);

    //上传问答图片
    @ThirdInterFace
    @POST("")
    @Multipart
    Observable<UploadFaqsImageBean> uploadFaqsImage(@Url String url, @PartMap HashMap<String, okhttp3.RequestBody> body);

    //上传视频信息
    @POST
    @FormUrlEncoded
    Observable<Object> uploadVideoInfo(@FieldMap Map<String, String> map, @Url String url);

    //获取交易记录列表
    @POST
    @FormUrlEncoded
    Observable<TradingRecordTicketBean> getTradingRecordTicket(@FieldMap Map<String, String> map, @Url String url);

    //获取支付数据
    @POST
    @FormUrlEncoded
    Observable<Object> requestPayOrder(@FieldMap Map<String, String> map, @Url String url);

    //删除交易记录
    @POST
    @FormUrlEncoded
    Observable<Object> delBuyHistory(@FieldMap Map<String, String> map, @Url String url);


    //提现申请
    @POST
    @FormUrlEncoded
    Observable<Object> submitWithDrawApply(@FieldMap Map<String, String> map, @Url String url);

    //获取充值车票页面信息
    @POST
    @FormUrlEncoded
    Observable<RechargeCarTicketBean> getRechargeCarTicketIndex(@FieldMap Map<String, String> map, @Url String url);

    //微信支付
    @ThirdInterFace
    @POST
    @FormUrlEncoded
    Observable<WxBuyOrderBean> requestWxPayOrder(@FieldMap Map<String, String> map, @Url String url);

    //获取提现车票页面信息
    @POST
    @FormUrlEncoded
    Observable<WithdrawCarTicketBean> getWithdrawIndex(@FieldMap Map<String, String> map, @Url String url);

    //获取车票下单接口
    @POST
    @FormUrlEncoded
    Observable<ChargeTicketOrderBean > requestOrder(@FieldMap Map<String, String> map, @Url String url);

    //获取资料库搜索首页
    @POST
    @FormUrlEncoded
    Observable<SearchIndexBean> loadDataBankSearchIndex(@FieldMap Map<String, String> map, @Url String url);

    //资料库搜索
    @POST
    @FormUrlEncoded
    Observable<DataBankSearchResult> requestDatabankSearch(@FieldMap Map<String, String> map, @Url String url);

    //加载首页-探索
    @POST
    @FormUrlEncoded
    Observable<HomeSearchPageBean> loadSearchHomePageData(@FieldMap Map<String, String> map, @Url String url);

    //加载最新问答列表
    @POST
    @FormUrlEncoded
    Observable<FaqHomePageList> loadFaqLatestList(@Url String url, @FieldMap HashMap<String, Object> map);

    //加载用户作品列表
    @POST
    @FormUrlEncoded
    Observable<UserWorksBean> loadUserWorksList(@Url String url, @FieldMap HashMap<String, String> map);

    //加载问答列表
    @POST
    @FormUrlEncoded
    Observable<NewFaqDetail> loadFaqDetailList(@Url String url, @FieldMap HashMap<String, Object> map);

    //加载问答搜索首页
    @POST
    @FormUrlEncoded
    Observable<SearchIndexBean> loadFaqSearchIndex(@FieldMap Map<String, String> map, @Url String url);

    //问答搜索
    @POST
    @FormUrlEncoded
    Observable<FaqSearchResultBean> requestFaqSearch(@FieldMap Map<String, String> map, @Url String url);

    //获取海报
    @POST
    @FormUrlEncoded
    Observable<PosterBean> getPoster(@Url String url, @FieldMap Map<String, String> map);

    //收藏资料
    @POST
    @FormUrlEncoded
    Observable<Object> collectData(@FieldMap Map<String, String> map, @Url String url);

    //获取达人推荐排行榜
    @POST
    @FormUrlEncoded
    Observable<MasterBangList> loadMasterInfo(@Url String url, @FieldMap HashMap<String, Object> map);

    //获取用户达人信息
    @POST
    @FormUrlEncoded
    Observable<MasterBean> getUserBigShot(@Url String url, @FieldMap HashMap<String, Object> map);
    //获取问答达人列表
    @POST
    @FormUrlEncoded
    Observable<MasterBangList> loadFaqMasterList(@Url String url, @FieldMap HashMap<String, Object> map);

    //添加达人
    @POST
    @FormUrlEncoded
    Observable<Object> addBigShot(@Url String url, @FieldMap HashMap<String, Object> map);

    //获取广告
    @POST
    @FormUrlEncoded
    Observable<HomeAdBean> fetchAd(@Url String url, @FieldMap Map<String, Object> map);

    //点赞评论
    @POST
    @FormUrlEncoded
    Observable<FaqPraiseBean> praiseComment(@Url String url, @FieldMap Map<String, Object> map);
    //获取邀请好友列表
    @POST
    @FormUrlEncoded
    Observable<InviteFriendListBean> getFriendList(@Url String url, @FieldMap HashMap<String, Object> map);

    //提交答案
    @POST
    @FormUrlEncoded
    Observable<Object> submitAnswer(@Url String url, @FieldMap HashMap<String, Object> map);


    //合并分块上传
    @ThirdInterFace
    @POST("")
    @FormUrlEncoded
    Observable<BlockUploadResoultBean> mergeBlock(@Url String url, @FieldMap Map<String, String> map);

    //获取角标数
    @POST
    @FormUrlEncoded
    Observable<BadgeNum> getBadgeNum(@Url String url, @FieldMap Map<String, Object> map);

    //删除角标
    @POST
    @FormUrlEncoded
    Observable<Object> deleteBadge(@Url String url, @FieldMap Map<String, Object> map);

    //删除问答
    @POST
    @FormUrlEncoded
    Observable<DeleteFaqBean> deleteFaq(@Url String url, @FieldMap Map<String, String> map);

    //发布问题
    @POST
    @FormUrlEncoded
    Observable<QuestionSuccessBean> addQuestion(@Url String url, @FieldMap HashMap<String, Object> map);

    //发布资讯
    @POST
    @FormUrlEncoded
    Observable<Object> addNews(@Url String url, @FieldMap HashMap<String, String> map);
    //收藏问答
    @POST
    @FormUrlEncoded
    Observable<Object> collectNewFaq(@Url String url, @FieldMap HashMap<String, Object> map);

    /**
     * Posts the String-valued form map and decodes the reply as PublishFaqResultBean. A null key
     * or value in the map makes Retrofit fail the request before sending, with the error delivered
     * to the subscriber.
     */
    @POST
    @FormUrlEncoded
    Observable<PublishFaqResultBean> publishFaq(@FieldMap Map<String, String> map, @Url String url);

    //车辆故障搜索
    @POST
    @FormUrlEncoded
    Observable<CarTroubleBean> requestCarTroubleSearch(@FieldMap Map<String, String> map, @Url String url);


    //获取收藏的问答列表
    @POST
    @FormUrlEncoded
    Observable<FaqHomePageList> getCollectionAsk(@Url String url, @FieldMap HashMap<String, Object> map);

    //获取推荐资讯
    @POST
    @FormUrlEncoded
    Observable<HomePageBean> getHomeRecommend(@Url String url, @FieldMap Map<String, String> map);

    //获取兑换vip信息
    @POST
    @FormUrlEncoded
    Observable<Object> getExchangeVipInfo(@FieldMap Map<String, String> map, @Url String url);

    //清除推送token
    @POST
    @FormUrlEncoded
    Observable<Object> clearPushToken(@Url String url, @FieldMap Map<String, String> map);

    //删除案例
    @POST
    @FormUrlEncoded
    Observable<Object> delCase(@FieldMap Map<String, String> map, @Url String url);

    //提交评论
    @POST
    @FormUrlEncoded
    Observable<CommentBean> submitComment(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Shares its signature and untyped Object reply with clearPushToken: an address first, then a
     * String-valued form map. Which of the two actions the server performs depends only on the
     * address and fields the caller passes.
     */
    @POST
    @FormUrlEncoded
    Observable<Object> uploadPushToken(@Url String url, @FieldMap Map<String, String> map);

    //获取专栏评论详情
    @POST
    @FormUrlEncoded
    Observable<AlbumDetailBean.CommentBean> getCommentDetail(@Url String url, @FieldMap Map<String, String> map);

    //点赞
    @POST
    @FormUrlEncoded
    Observable<Object> praise(@Url String url, @FieldMap Map<String, String> map);

    //删除提问
    @POST
    @FormUrlEncoded
    Observable<Object> delAsk(@FieldMap Map<String, String> map, @Url String url);

    //问答搜索
    @POST
    @FormUrlEncoded
    Observable<SearchFaqBean> searchFaqList(@Url String url, @FieldMap Map<String, String> map);

    //更多评论
    @POST
    @FormUrlEncoded
    Observable<MoreCommentBean> getMoreComment(@Url String url, @FieldMap Map<String, String> map);

    //获取问答详情
    @POST
    @FormUrlEncoded
    Observable<FaqDetailBean> getFaqDetail(@FieldMap Map<String, String> map, @Url String url);

    /**
     * Posts the form map to the caller's address and decodes the reply as FaqReportBean. Arguments
     * are matched by annotation, so the address-then-map order here changes nothing on the wire.
     * Callers pass them in that order because the two parameter types are fixed by the signature.
     */
    @POST
    @FormUrlEncoded
    Observable<FaqReportBean> reportComment(@Url String url, @FieldMap Map<String, String> map);

    //采纳评论
    @POST
    @FormUrlEncoded
    Observable<AdoptCommentBean> adoptComment(@Url String url, @FieldMap Map<String, String> map);

    //修改资料库数据
    @POST("")
    @FormUrlEncoded
    Observable<DatabankHomePageBean> changeDataBank(@FieldMap Map<String, String> map, @Url String url);

    //获取应用配置
    @ThirdInterFace
    @POST
    @FormUrlEncoded
    Observable<AppConfigBean> getAppConfig(@FieldMap Map<String, String> map, @Url String url);

    //获取关于应用信息
    @POST("")
    @FormUrlEncoded
    Observable<AboutAppBean> getAppInfo(@FieldMap Map<String, String> map, @Url String url);

    //获取资料库分类首页
    @POST("")
    @FormUrlEncoded
    Observable<DataBankClassifyBean> getDataBankClassifyIndex(@FieldMap Map<String, String> map, @Url String url);

    //获取更多资料库数据
    @POST("")
    @FormUrlEncoded
    Observable<DatabankHomePageBean> getDataBankMore(@FieldMap Map<String, Object> map, @Url String url);

    //获取vip支付信息
    @POST("")
    @FormUrlEncoded
    Observable<PayVipBean> getPayVipInfo(@FieldMap Map<String, String> map, @Url String url);

    //测试接口
    @ThirdInterFace
    @GET("/tools/mockapi/5620/test")
    @Headers("Domain-Name: test")
    Observable<TestBean> getTestData();

    //获取用户位置
    @ThirdInterFace
    @GET("")
    Observable<UserLocation> getUserLocation(@Url String url, @QueryMap Map<String, Object> map);

    //加载专辑数据
    @POST("")
    @FormUrlEncoded
    Observable<HomeAlbumBean> loadAlbumData(@Url String url, @FieldMap Map<String, Object> map);

    //加载资料库首页
    @POST("")
    @FormUrlEncoded
    Observable<DatabankHomePageBean> loadDataBankHomePage(@FieldMap Map<String, String> map, @Url String url);

    //加载首页更多案例
    @POST
    @FormUrlEncoded
    Observable<HomeCaseMoreData> loadHomeCaseMoreData(@FieldMap Map<String, String> map, @Url String url);

    //提交资料纠错
    @POST("")
    @FormUrlEncoded
    Observable<Object> submitDataFault(@FieldMap Map<String, String> map, @Url String url);

    //更新视频数据
    @POST("")
    @FormUrlEncoded
    Observable<Object> updateVideoData(@FieldMap HashMap<String, String> map, @Url String url);

    //上传位置
    @POST("")
    @FormUrlEncoded
    Observable<Object> uploadLocation(@Url String url, @FieldMap Map<String, Object> map);
}
