package com.talriria.tingche.http.manager;

import android.content.Context;

import com.talriria.tingche.database.table.AppConfigBean;
import com.talriria.tingche.http.ApiService;
import com.talriria.tingche.http.bean.AblumnListBean;
import com.talriria.tingche.http.bean.AboutAppBean;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.http.bean.AlertAdList;
import com.talriria.tingche.http.bean.AppUpdateBean;
import com.talriria.tingche.http.bean.AttentionBean;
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
import com.talriria.tingche.http.retrofit.RetrofitHelper;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Thin wrapper over ApiService. Every method forwards its arguments unchanged and returns the
 * service's Observable as is. Nothing here subscribes, picks schedulers, retries or handles
 * errors, so each caller must subscribe and deal with failures itself. Parameter order is not
 * uniform: many methods take (map, token) but call the service with (token, map). Because map and
 * token have different types, the compiler rejects a wrongly ordered forward. Callers must still
 * follow each wrapper's own order, not the service's.
 */
public class DataManager {
    private ApiService apiService;

    /**
     * The service is fetched once per DataManager and the field is assigned only here, so every
     * call on this instance goes through that same service object. The context is used only to
     * reach RetrofitHelper.
     */
    public DataManager(Context mContext) {
        apiService = RetrofitHelper.getInstance(mContext).getServer();
    }

    public Observable<BankListBean> getBankList(Map<String, String> map, String token) {
        return apiService.getBankList(map, token);
    }

    /**
     * The result is typed Object, so the body is not bound to a bean. Callers get no compile-time
     * access to its fields. The same holds for every method returning Observable<Object>.
     */
    public Observable<Object> addBankCard(Map<String, String> map, String token) {
        return apiService.addBankCard(map, token);
    }

    public Observable<Object> getCollectState(Map<String, String> map, String token) {
        return apiService.getCollectState(map, token);
    }

    public Observable<Object> clearFaqSearchHistory(Map<String, String> map, String token) {
        return apiService.clearFaqSearchHistory(map, token);
    }

    /**
     * Methods taking readType have no token parameter. readType is forwarded untouched as the
     * first argument to the service.
     */
    public Observable<LoginBean> loginCode(String readType, Map<String, String> map) {
        return apiService.loginCode(readType, map);
    }

    public Observable<LoginBean> wxloginBackground(Map<String, String> map, String token) {
        return apiService.wxloginBackground(map, token);
    }

    public Observable<LoginBean> loginPwd(String readType, Map<String, String> map) {
        return apiService.loginPwd(readType, map);
    }

    public Observable<Object> clearPushToken(Map<String, String> map, String token) {
        // The service declares token before map, so the two are passed in reverse here. Every
        // forward below written as (token, map) from a (map, token) wrapper follows the same rule.
        return apiService.clearPushToken(token, map);
    }

    public Observable<SetPwdBean> register(String readType, Map<String, String> map) {
        return apiService.register(readType, map);
    }

    public Observable<Object> judgePhoneNum(Map<String, String> map, String token) {
        return apiService.judgePhoneNum(map, token);
    }


    public Observable<PwdQuestionBean> getPwdQuestion(Map<String, String> map, String token) {
        return apiService.getPwdQuestion(map, token);
    }

    public Observable<Object> submitPwdSettings(Map<String, String> map, String token) {
        return apiService.submitPwdSettings(map, token);
    }

    public Observable<Object> getUpdatePwd(Map<String, String> map, String token) {
        return apiService.getUpdatePwd(map, token);
    }

    public Observable<WithdrawCarTicketBean> getWithdrawIndex(Map<String, String> map, String token) {
        return apiService.getWithdrawIndex(map, token);
    }

    public Observable<TradingRecordTicketBean> getTradingRecordTicket(Map<String, String> map, String token) {
        return apiService.getTradingRecordTicket(map, token);
    }

    //修改登录密码申请提交
    public Observable<Object> submitLoginPwdModification(Map<String, String> map, String token) {
        return apiService.submitLoginPwdModification(map, token);
    }

    //修改支付密码申请提交
    public Observable<Object> submitPayPwdModification(Map<String, String> map, String token) {
        return apiService.submitPayPwdModification(map, token);
    }

    public Observable<PayPwdIndexBean> getPayPwdIndex(Map<String, String> map, String token) {
        return apiService.getPayPwdIndex(map, token);
    }

    public Observable<Object> submitCertificationInfo(Map<String, String> map, String token) {
        return apiService.submitCertificationInfo(map, token);
    }

    public Observable<WalletCoupListBean> getCouponList(Map<String, String> map, String token) {
        return apiService.getCouponList(map, token);
    }


    public Observable<PublishFaqResultBean> publishFaq(Map<String, String> map, String token) {
        return apiService.publishFaq(map, token);
    }


    public Observable<Object> publishAnswer(Map<String, String> map, String token) {
        return apiService.publishAnswer(map, token);
    }

    public Observable<Object> getExchangeVipInfo(Map<String, String> map, String token) {
        return apiService.getExchangeVipInfo(map, token);
    }

    public Observable<PayVipBean> getPayVipInfo(Map<String, String> map, String token) {
        return apiService.getPayVipInfo(map, token);
    }

    public Observable<Object> resetPwdSettings(Map<String, String> map, String token) {
        return apiService.resetPwdSettings(map, token);
    }

    /**
     * Map values are Object here, unlike most requests, so non-string values can be put in without
     * converting them.
     */
    public Observable<WxAccessTokenBean> requestAccessToken(String readType, Map<String, Object> map) {
        return apiService.requestAccessToken(readType, map);
    }

    //提交提现申请
    public Observable<Object> submitWithDrawApply(Map<String, String> map, String token) {
        return apiService.submitWithDrawApply(map, token);
    }

    public Observable<Object> delAsk(Map<String, String> map, String token) {
        return apiService.delAsk(map, token);
    }

    /**
     * The parameter is a HashMap, not a Map. A caller holding another Map implementation must copy
     * it into a HashMap first. The same goes for every other HashMap parameter in this class.
     */
    public Observable<FaqHomePageList> getAskData(HashMap<String, String> map, String token) {
        return apiService.getAskData(map, token);
    }

    public Observable<VerificationCodeBean> getVerificationCode(Map<String, String> map, String token) {
        return apiService.getVerificationCode(map, token);
    }

    public Observable<Object> delCase(Map<String, String> map, String token) {
        return apiService.delCase(map, token);
    }

    public Observable<CaseBean> getCaseCreation(Map<String, String> map, String token) {
        return apiService.getCaseCreation(map, token);
    }

    public Observable<RechargeCarTicketBean> getRechargeCarTicketIndex(Map<String, String> map, String token) {
        return apiService.getRechargeCarTicketIndex(map, token);
    }

    public Observable<ChargeTicketOrderBean> requestOrder(Map<String, String> map, String token) {
        return apiService.requestOrder(map, token);
    }

    public Observable<WxBuyOrderBean> requestWxPayOrder(Map<String, String> map, String token) {
        return apiService.requestWxPayOrder(map, token);
    }


    //提交支付订单到后台
    public Observable<Object> requestPayOrder(Map<String, String> map, String token) {
        return apiService.requestPayOrder(map, token);
    }

    public Observable<Object> collectData(Map<String, String> map, String token) {
        return apiService.collectData(map, token);
    }

    public Observable<Object> updateVideoData(HashMap<String, String> map, String token) {
        return apiService.updateVideoData(map, token);
    }

    public Observable<Object> uploadVideoInfo(Map<String, String> map, String token) {
        return apiService.uploadVideoInfo(map, token);
    }

    //上传文件
    public Observable<UploadImageResultBean> uploadImage(Map<String, RequestBody> map, String token) {
        // Map values are RequestBody, not String. Each entry must already be a built body, for
        // example from RequestBody.create with a media type. getResponseData and uploadFaqsImage
        // follow the same rule.
        return apiService.uploadImage(map, token);
    }

    public Observable<Object> submitDataFault(Map<String, String> map, String token) {
        return apiService.submitDataFault(map, token);
    }

    public Observable<ChangeCaseBean> changeCase(Map<String, String> map, String token) {
        return apiService.changeCase(map, token);
    }

    /**
     * Returns ChangeNewsBean, the same type as changeNewsDataHotorLatest, so both results are read
     * the same way.
     */
    public Observable<ChangeNewsBean> changeNewsData(Map<String, String> map, String token) {
        return apiService.changeNewsData(map, token);
    }


    public Observable<ChangeNewsBean> changeNewsDataHotorLatest(Map<String, String> map, String token) {
        return apiService.changeNewsDataHotorLatest(map, token);
    }

    public Observable<ChangeAlbumBean> changeAlbum(Map<String, String> map, String token) {
        return apiService.changeAlbum(map, token);
    }

    /**
     * Returns DatabankHomePageBean, the same type as getDataBankMore and loadDataBankHomePage.
     */
    public Observable<DatabankHomePageBean> changeDataBank(Map<String, String> map, String token) {
        return apiService.changeDataBank(map, token);
    }

    /**
     * Map values are Object, and the token is passed to the service before the map.
     */
    public Observable<DataClickCountBean> getVipClickCount(Map<String, Object> map, String token) {
        return apiService.getVipClickCount(token, map);
    }


    //变更uuid
    public Observable<Object> changeUUID(Map<String, Object> map, String token) {
        return apiService.changeUUID(token, map);
    }

    //校验是否需要弹出分享对话框
    public Observable<DataNeedShareBean> checkNeedShare(Map<String, String> map, String token) {
        return apiService.checkNeedShare(map, token);
    }

    //分享成功后向后台发送分享成功
    public Observable<Object> addIntegralByShare(Map<String, String> map, String token) {
        return apiService.addIntegralByShare(token, map);
    }

    public Observable<Object> offOrOnLine(Map<String, String> map, String token) {
        return apiService.offOrOnLine(map, token);
    }

    public Observable<Object> submitFeedBack(Map<String, Object> map, String token) {
        return apiService.submitFeedBack(map, token);
    }

    public Observable<FeedBackBean> getFeekBackList(Map<String, Object> map, String token) {
        return apiService.getFeekBackList(token, map);
    }

    public Observable<CarTroubleBean> requestCarTroubleSearch(Map<String, String> map, String token) {
        return apiService.requestCarTroubleSearch(map, token);
    }

    public Observable<CarBrand> getCarBrand(Map<String, String> map, String token) {
        return apiService.getCarBrand(map, token);
    }

    //获得车型的搜索结果数据
    public Observable<CarBrand> loadCarType(Map<String, Object> map, String token) {
        // Yields the same CarBrand type as getCarBrand, but this map takes Object values where
        // getCarBrand takes String values.
        return apiService.loadCarType(map, token);
    }

    /**
     * Returns SearchIndexBean, the same type as loadFaqSearchIndex.
     */
    public Observable<SearchIndexBean> loadDataBankSearchIndex(Map<String, String> map, String token) {
        return apiService.loadDataBankSearchIndex(map, token);
    }

    //获取搜索结果列表
    public Observable<DataBankSearchResult> requestDatabankSearch(Map<String, String> map, String token) {
        return apiService.requestDatabankSearch(map, token);
    }


    //获取消息列表
    public Observable<MessageListBean> getMessageList(Map<String, Object> map, String token) {
        return apiService.getMessageList(map, token);
    }

    public Observable<NewsMoreListBean> getNewsMoreData(Map<String, Object> map, String token) {
        return apiService.getNewsMoreData(map, token);
    }

    //获取常用问题列表
    public Observable<HelpQuestionBean> getCommonQuestionList(Map<String, Object> map, String token) {
        return apiService.getCommonQuestionList(map, token);
    }

    public Observable<OpenVipCaseBean> getVipData(Map<String, String> map, String token) {
        return apiService.getVipData(map, token);
    }

    //判断版本更新
    public Observable<AppUpdateBean> getUpdateInfo(Map<String, Object> map, String token) {
        return apiService.getUpdateInfo(map, token);
    }

    public Observable<IntegralIndexBean> getIntegralIndex(Map<String, String> map, String token) {
        return apiService.getIntegralIndex(map, token);
    }

    public Observable<AboutAppBean> getAppInfo(Map<String, String> map, String token) {
        return apiService.getAppInfo(map, token);
    }

    //发送地址
    public Observable<Object> uploadLocation(Map<String, Object> map, String token) {
        return apiService.uploadLocation(token, map);
    }

    //获得用户之前的地址
    public Observable<UserLocation> getUserLocation(Map<String, Object> map, String token) {
        return apiService.getUserLocation(token, map);
    }

    /**
     * Returns AppConfigBean, which lives in the database table package rather than among the http
     * beans.
     */
    public Observable<AppConfigBean> getAppConfig(Map<String, String> map, String token) {
        return apiService.getAppConfig(map, token);
    }

    //提交修改信息
    public Observable<IsShowScoreDialogBean> editUserInfo(String readType, Map<String, String> map) {
        // Takes readType and no token. The result is IsShowScoreDialogBean rather than a user info
        // bean.
        return apiService.editUserInfo(readType, map);
    }

    public Observable<UserInfoIndexBean> getUserInfoIndex(Map<String, String> map, String token) {
        return apiService.getUserInfoIndex(map, token);
    }

    public Observable<ViewHistoryBean> getViewHistory(Map<String, String> map, String token) {
        return apiService.getViewHistory(map, token);
    }

    public Observable<Object> uploadPushToken(Map<String, String> map, String token) {
        return apiService.uploadPushToken(token, map);
    }

    /**
     * collection, delCollection, getCollectionCase and getMineFragmentBean take the token first,
     * in the wrapper as well as in the service.
     */
    public Observable<CollectionBean> collection(String token, Map<String, String> map) {
        return apiService.collection(token, map);
    }

    public Observable<Object> delCollection(String token, Map<String, String> map) {
        return apiService.delCollection(token, map);
    }

    public Observable<Object> delHistory(HashMap<String, String> map, String token) {
        return apiService.delHistory(map, token);
    }

    public Observable<Object> delBuyHistory(HashMap<String, String> map, String token) {
        return apiService.delBuyHistory(map, token);
    }

    public Observable<CollectionCaseBean> getCollectionCase(String token, Map<String, String> map) {
        return apiService.getCollectionCase(token, map);
    }

    public Observable<WalletCardListBean> getWalletCardList(Map<String, String> map, String token) {
        return apiService.getWalletCardList(map, token);
    }

    public Observable<MineFragmentBean> getMineFragmentBean(String token, Map<String, String> map) {
        return apiService.getMineFragmentBean(token, map);
    }

    //获取钱包界面的数据
    public Observable<WalletIndexBean> getWalletData(Map<String, String> map, String token) {
        return apiService.getWalletData(map, token);
    }

    //获取银行卡
    public Observable<BankCardBean> getMyBankCard(Map<String, String> map, String token) {
        return apiService.getMyBankCard(map, token);
    }

    public Observable<LoginBean> bindPhone(Map<String, String> map, String token) {
        return apiService.bindPhone(map, token);
    }

    //获取手机区号
    public Observable<ChooseAreaBean> getMobilePrefix(String readType, Map<String, String> map) {
        return apiService.getMobilePrefix(readType, map);
    }

    //获取微信用户基本资料
    public Observable<WxUserInfo> getWxUserInfo(String readType, Map<String, Object> map) {
        return apiService.getWxUserInfo(readType, map);
    }

    //提交评论
    public Observable<CommentBean> submitComment(String readType, Map<String, String> map) {
        return apiService.submitComment(readType, map);
    }

    //获取更多评论
    public Observable<MoreCommentBean> getMoreComment(String readType, Map<String, String> map) {
        return apiService.getMoreComment(readType, map);
    }

    //获取评论详情
    public Observable<AlbumDetailBean.CommentBean> getCommentDetail(String readType, Map<String, String> map) {
        // Returns the nested type AlbumDetailBean.CommentBean. That is a different type from the
        // top-level CommentBean returned by submitComment.
        return apiService.getCommentDetail(readType, map);
    }

    //点赞
    public Observable<Object> praise(String readType, Map<String, String> map) {
        return apiService.praise(readType, map);
    }

    public Observable<ChooseAddressBean> getRegion(String readType, Map<String, String> map) {
        return apiService.getRegion(readType, map);
    }

    public Observable<SubscribeBean> getSubscribeData(String readType, Map<String, String> map) {
        return apiService.getSubscribeData(readType, map);
    }

    public Observable<DatabankHomePageBean> getDataBankMore(Map<String, Object> map, String token) {
        return apiService.getDataBankMore(map, token);
    }

    public Observable<EditUpdateInfoBean> getEditData(HashMap<String, String> map, String token) {
        return apiService.getEditData(map, token);
    }

    /**
     * Returns a plain List of BannerBean rather than a wrapper bean, with the token passed first
     * to the service. getDataBankAlertAd returns the same list type.
     */
    public Observable<List<BannerBean>> getLaunchAd(Map<String, String> map, String token) {
        return apiService.getLaunchAd(token, map);
    }

    //获得关注人列表
    public Observable<AttentionBean> getAttentionList(String readType, Map<String, String> map) {
        return apiService.getAttentionList(readType, map);
    }

    public Observable<CollectionCourseBean> getBuyCourseData(HashMap<String, String> map, String token) {
        return apiService.getBuyCourseData(map, token);
    }

    public Observable<DatabankHomePageBean> loadDataBankHomePage(Map<String, String> map, String token) {
        return apiService.loadDataBankHomePage(map, token);
    }

    public Observable<DataBankClassifyBean> getDataBankClassifyIndex(Map<String, String> map, String token) {
        return apiService.getDataBankClassifyIndex(map, token);
    }

    /**
     * The name gives no endpoint. Which request this makes is fixed by ApiService.get, which
     * receives the token before the map.
     */
    public Observable<Object> get(Map<String, Object> map, String token) {
        return apiService.get(token, map);
    }

    //取消订阅
    public Observable<Object> cancelSubscribe(String readType, TreeMap<String, String> map) {
        // The parameter type is TreeMap, so callers cannot pass a HashMap or other Map. A TreeMap
        // iterates its keys in sorted order. Under natural ordering it throws NullPointerException
        // on a null key.
        return apiService.cancelSubscribe(readType, map);
    }


    /**
     * The only call here that takes neither a map nor a token.
     */
    public Observable<TestBean> getTestData() {
        return apiService.getTestData();
    }

    //专栏详情页面数据
    public Observable<AlbumDetailBean> getAlbumDetail(String readType, Map<String, String> map) {
        return apiService.getAlbumDetail(readType, map);
    }

    //获取视频详情
    public Observable<VideoDetailBean> getVideoDetail(String readType, Map<String, String> map) {
        return apiService.getVideoDetail(readType, map);
    }

    public Observable<VideoDetailBean> getAlbumVideoDetail(String readType, Map<String, String> map) {
        return apiService.getAlbumVideoDetail(readType, map);
    }

    public Observable<AblumnListBean> getAlbumList(Map<String, String> map, String token) {
        return apiService.getAlbumList(map, token);
    }

    //首页轮播图
    public Observable<HomeAdBean> fetchAd(Map<String, Object> map, String token) {
        return apiService.fetchAd(token, map);
    }

    /**
     * Returns CollectionBean, the same type as collection and subscribeAlbum.
     */
    public Observable<CollectionBean> attentionAuthor(String readType, Map<String, String> map) {
        return apiService.attentionAuthor(readType, map);
    }

    public Observable<Object> cancelAttention(String readType, Map<String, String> map) {
        return apiService.cancelAttention(readType, map);
    }

    public Observable<HomeAlbumBean> loadAlbumData(String readType, Map<String, Object> map) {
        return apiService.loadAlbumData(readType, map);
    }

    public Observable<Object> userSign(String readType, Map<String, String> map) {
        return apiService.userSign(readType, map);
    }

    public Observable<ClassifyBean> getClassifyData(String readType, Map<String, String> map) {
        return apiService.getClassifyData(readType, map);
    }

    /**
     * Returns HomePageBean, the same type as getHomeRecommend, getHomeTabVipData and getHomeNews.
     */
    public Observable<HomePageBean> getHomeCaseData(Map<String, String> map, String token) {
        return apiService.getHomeCaseData(map, token);
    }

    public Observable<HomeCaseMoreData> loadHomeCaseMoreData(Map<String, String> map, String token) {
        return apiService.loadHomeCaseMoreData(map, token);
    }

    public Observable<CaseListBean> getCaseList(Map<String, String> map, String token) {
        return apiService.getCaseList(map, token);
    }

    public Observable<UserDataCompleteBean> requestUserInfoIsComplete(String readType, Map<String, String> map) {
        return apiService.requestUserInfoIsComplete(readType, map);
    }

    //获得问答搜索首页数据
    public Observable<SearchIndexBean> loadFaqSearchIndex(Map<String, String> map, String token) {
        return apiService.loadFaqSearchIndex(map, token);
    }

    //获得问答搜索结果数据
    public Observable<FaqSearchResultBean> requestFaqSearch(Map<String, String> map, String token) {
        return apiService.requestFaqSearch(map, token);
    }

    //获得问答详情数据
    public Observable<FaqDetailBean> getFaqDetail(Map<String, String> map, String token) {
        return apiService.getFaqDetail(map, token);
    }

    //获得问答页面数据
    public Observable<FaqsIndexBean> faqsIndex(Map<String, Object> map, String token) {
        return apiService.faqsIndex(map, token);
    }

    //首页推荐
    public Observable<HomePageBean> getHomeRecommend(String readType, Map<String, String> map) {
        return apiService.getHomeRecommend(readType, map);
    }

    //首页VIP数据
    public Observable<HomePageBean> getHomeTabVipData(Map<String, String> map, String token) {
        // Forwards to the service method getHomeVipData, whose name differs from this wrapper's.
        // Search by both names when tracing the call.
        return apiService.getHomeVipData(map, token);
    }

    //首页资讯
    public Observable<HomePageBean> getHomeNews(Map<String, String> map, String token) {
        return apiService.getHomeNews(map, token);
    }

    //积分明细接口
    public Observable<IntegralDetailBean> getIntegralDetailData(Map<String, String> map, String token) {
        // Forwards to the service method getIntegralDetail. The wrapper name adds a Data suffix
        // that the service name lacks.
        return apiService.getIntegralDetail(map, token);
    }

    //向服务器发送数据
    public Observable<ResponseBean> getResponseData(Map<String, RequestBody> map, String token) {
        return apiService.getResponseData(map, token);
    }

    public Observable<Object> deleteBadge(Map<String, Object> map, String token) {
        return apiService.deleteBadge(token, map);
    }

    //订阅专栏
    public Observable<CollectionBean> subscribeAlbum(String readType, Map<String, String> map) {
        return apiService.subscribeAlbum(readType, map);
    }

    public Observable<BadgeNum> getBadgeNum(Map<String, Object> map, String token) {
        return apiService.getBadgeNum(token, map);
    }

    //获得分区页面数据
    public Observable<SubPageBean> getSubPageData(Map<String, String> map, String token) {
        return apiService.getSubPageData(map, token);
    }

    //获得分区内的专栏数据
    public Observable<HomeAlbumBean> getSubPageAlbumData(Map<String, String> map, String token) {
        return apiService.getSubPageAlbumData(map, token);
    }

    //搜索首页数据
    public Observable<HomeSearchPageBean> loadSearchHomePageData(Map<String, String> map, String token) {
        return apiService.loadSearchHomePageData(map, token);
    }

    //搜索搜索结果页数据
    public Observable<SearchResultBean> homeSearchList(Map<String, String> map, String token) {
        return apiService.homeSearchList(map, token);
    }

    //合并分块
    public Observable<BlockUploadResoultBean> mergeBlock(String token, Map<String, String> map) {
        // mergeBlock and uploadBlock share the BlockUploadResoultBean result type. Unlike most
        // methods, both take the token first in the wrapper as well as in the service.
        return apiService.mergeBlock(token, map);
    }

    //分块上传
    public Observable<BlockUploadResoultBean> uploadBlock(String token, @Part MultipartBody.Part file,
                                                          @PartMap Map<String, RequestBody> map) {
        // The file travels as its own MultipartBody.Part. The remaining parts go in the map as
        // RequestBody values, and both are forwarded with the token first.
        return apiService.uploadBlock(token, file, map);
    }

    public Observable<AlertAdList> getAlertAd(String token, Map<String, String> map) {
        return apiService.getAlertAd(token, map);
    }

    public Observable<List<BannerBean>> getDataBankAlertAd(String token, Map<String, String> map) {
        return apiService.getDataBankAlertAd(token, map);
    }

    public Observable<Object> deleteBankCard(Map<String, String> map, String token) {
        return apiService.deleteBankCard(map, token);
    }

    @Nullable
    public Observable<FaqHomePageList> loadFaqLatestList(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.loadFaqLatestList(token, map);
    }

    @Nullable
    public Observable<MasterBangList> loadFaqMasterList(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.loadFaqMasterList(token, map);
    }

    @NotNull
    public Observable<NewFaqDetail> loadFaqDetailList(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.loadFaqDetailList(token, map);
    }

    @NotNull
    public Observable<InviteFriendListBean> getFriendList(@Nullable String token, @NotNull HashMap<String, Object> map) {
        return apiService.getFriendList(token, map);
    }

    @NotNull
    public Observable<PosterBean> getPoster(@Nullable String token, @NotNull Map<String, String> map) {
        return apiService.getPoster(token, map);
    }

    @NotNull
    public Observable<SearchFaqBean> searchFaqList(@NotNull Map<String, String> map, @Nullable String token) {
        return apiService.searchFaqList(token, map);
    }

    @NotNull
    public Observable<UploadFaqsImageBean> uploadFaqsImage(@NotNull HashMap<String, RequestBody> map, @Nullable String token) {
        return apiService.uploadFaqsImage(token, map);
    }

    @NotNull
    public Observable<QuestionSuccessBean> addQuestion(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.addQuestion(token, map);
    }

    @NotNull
    public Observable<Object> addBigShot(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.addBigShot(token, map);
    }

    @NotNull
    public Observable<UserWorksBean> loadUserWorksList(@NotNull HashMap<String, String> map, @Nullable String token) {
        return apiService.loadUserWorksList(token, map);
    }

    @NotNull
    public Observable<DeleteFaqBean> deleteFaq(@NotNull Map<String, String> map, @Nullable String token) {
        return apiService.deleteFaq(token, map);
    }

    @NotNull
    public Observable<Object> addNews(@NotNull HashMap<String, String> map, @Nullable String token) {
        return apiService.addNews(token, map);
    }

    @NotNull
    public Observable<MasterBean> getUserBigShot(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.getUserBigShot(token, map);
    }

    @NotNull
    public Observable<AdoptCommentBean> adoptComment(@NotNull Map<String, String> map, @Nullable String token) {
        return apiService.adoptComment(token, map);
    }

    @NotNull
    public Observable<AskPushBean> loadPushInfo(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.loadPushInfo(token, map);
    }

    @NotNull
    public Observable<MasterBangList> loadMasterInfo(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.loadMasterInfo(token, map);
    }

    //问答提交回答
    @NotNull
    public Observable<Object> submitAnswer(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.submitAnswer(token, map);
    }

    @NotNull
    public Observable<FaqPraiseBean> praiseComment(@NotNull Map<String, Object> map, @Nullable String token) {
        return apiService.praiseComment(token, map);
    }

    @NotNull
    public Observable<FaqReportBean> reportComment(@NotNull Map<String, String> map, @Nullable String token) {
        return apiService.reportComment(token, map);
    }

    @NotNull
    public Observable<Object> collectNewFaq(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.collectNewFaq(token, map);
    }

    @NotNull
    public Observable<FaqHomePageList> getCollectionAsk(@NotNull HashMap<String, Object> map, @Nullable String token) {
        return apiService.getCollectionAsk(token, map);
    }
}
