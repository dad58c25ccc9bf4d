/*
 * Gives the app one object for making its HTTP requests, each returned as an RxJava Observable.
 * The constructor gets an ApiService from RetrofitHelper using the given Context and stores it in
 * a single field. Each public method passes its own arguments to the ApiService method with the
 * same or a close name and returns the Observable it gets back. That service reference is the only
 * state shared between calls, so a DataManager must be built before any request method is used,
 * and all its methods go through the same service object. Each request is shaped by its argument
 * types: a String url plus a map whose value type (String, Object or RequestBody) and map class
 * (Map, HashMap or TreeMap) differ from method to method.
 */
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
 * uniform: many methods take (map, url) but call the service with (url, map). Because map and
 * url have different types, the compiler rejects a wrongly ordered forward. Callers must still
 * follow each wrapper's own order, not the service's.
 */
public class DataManager {
    /**
     * Set once in the constructor and never reassigned in this class, so every wrapper reaches the
     * same service object. If getServer() returned null, nothing here would notice until the first
     * wrapper call, which would then throw NullPointerException.
     */
    private ApiService apiService;

    /**
     * The Context is used only to look up the service through RetrofitHelper and is not stored
     * here. This constructor is the only place the service field is filled.
     */
    public DataManager(Context mContext) {
        apiService = RetrofitHelper.getInstance(mContext).getServer();
    }

    /**
     * Map-first order in both the wrapper and the service, with String values, so a caller holding
     * a Map<String, Object> cannot pass it here: Java generics are invariant and the call will not
     * compile.
     */
    public Observable<BankListBean> getBankList(Map<String, String> map, String url) {
        return apiService.getBankList(map, url);
    }

    /**
     * An Observable<Object> gives the caller no typed bean. Whatever the emitted object is, the
     * subscriber must inspect or cast it, and a wrong cast fails only at runtime, inside the
     * subscriber.
     */
    public Observable<Object> addBankCard(Map<String, String> map, String url) {
        return apiService.addBankCard(map, url);
    }

    /**
     * This is a query, yet it also yields Object rather than a bean, so the collect state has to
     * be read out of the untyped result by the caller.
     */
    public Observable<Object> getCollectState(Map<String, String> map, String url) {
        return apiService.getCollectState(map, url);
    }

    /**
     * Forwards in map-first order with String values, like the bank card calls above.
     */
    public Observable<Object> clearFaqSearchHistory(Map<String, String> map, String url) {
        return apiService.clearFaqSearchHistory(map, url);
    }

    /**
     * The url is forwarded untouched as the first argument to the service.
     */
    public Observable<LoginBean> loginCode(String url, Map<String, String> map) {
        // loginCode and loginPwd both take the url first, while wxloginBackground takes the map
        // first, even though all three emit LoginBean. A caller switching between login paths must
        // reorder its arguments.
        return apiService.loginCode(url, map);
    }

    /**
     * This is the map-first login variant. Its service method also receives the map first, unlike
     * loginCode and loginPwd.
     */
    public Observable<LoginBean> wxloginBackground(Map<String, String> map, String url) {
        return apiService.wxloginBackground(map, url);
    }

    /**
     * Same url-first shape and LoginBean result as loginCode. The two differ only in the service
     * method they reach.
     */
    public Observable<LoginBean> loginPwd(String url, Map<String, String> map) {
        return apiService.loginPwd(url, map);
    }

    /**
     * Called with a map then a url, but forwarded as url then map. uploadPushToken further down
     * follows the same reversed pattern, so the push token calls share one calling shape.
     */
    public Observable<Object> clearPushToken(Map<String, String> map, String url) {
        // The service declares url before map, so the two are passed in reverse here. Every
        // forward below written as (url, map) from a (map, url) wrapper follows the same rule.
        return apiService.clearPushToken(url, map);
    }

    /**
     * Emits SetPwdBean rather than LoginBean, so a caller cannot treat a registration result like
     * a login result without converting it.
     */
    public Observable<SetPwdBean> register(String url, Map<String, String> map) {
        return apiService.register(url, map);
    }

    /**
     * Emits Object. Any yes-or-no answer about the phone number has to be pulled out of the
     * untyped result by the subscriber.
     */
    public Observable<Object> judgePhoneNum(Map<String, String> map, String url) {
        return apiService.judgePhoneNum(map, url);
    }


    /**
     * Of the password setup calls here, only this one returns a typed PwdQuestionBean;
     * submitPwdSettings and getUpdatePwd emit Object.
     */
    public Observable<PwdQuestionBean> getPwdQuestion(Map<String, String> map, String url) {
        return apiService.getPwdQuestion(map, url);
    }

    public Observable<Object> submitPwdSettings(Map<String, String> map, String url) {
        return apiService.submitPwdSettings(map, url);
    }

    public Observable<Object> getUpdatePwd(Map<String, String> map, String url) {
        return apiService.getUpdatePwd(map, url);
    }

    /**
     * Emits WithdrawCarTicketBean. submitWithDrawApply further down sends the request itself and
     * emits Object.
     */
    public Observable<WithdrawCarTicketBean> getWithdrawIndex(Map<String, String> map, String url) {
        return apiService.getWithdrawIndex(map, url);
    }

    /**
     * Map-first with String values; the result is TradingRecordTicketBean.
     */
    public Observable<TradingRecordTicketBean> getTradingRecordTicket(Map<String, String> map, String url) {
        return apiService.getTradingRecordTicket(map, url);
    }

    //修改登录密码申请提交
    public Observable<Object> submitLoginPwdModification(Map<String, String> map, String url) {
        return apiService.submitLoginPwdModification(map, url);
    }

    //修改支付密码申请提交
    public Observable<Object> submitPayPwdModification(Map<String, String> map, String url) {
        return apiService.submitPayPwdModification(map, url);
    }

    /**
     * Emits the typed PayPwdIndexBean. The two modification submits just above emit Object.
     */
    public Observable<PayPwdIndexBean> getPayPwdIndex(Map<String, String> map, String url) {
        return apiService.getPayPwdIndex(map, url);
    }

    public Observable<Object> submitCertificationInfo(Map<String, String> map, String url) {
        return apiService.submitCertificationInfo(map, url);
    }

    /**
     * Map-first; the result type is WalletCoupListBean.
     */
    public Observable<WalletCoupListBean> getCouponList(Map<String, String> map, String url) {
        return apiService.getCouponList(map, url);
    }


    /**
     * publishFaq emits a typed PublishFaqResultBean, while publishAnswer just below emits Object,
     * so only the question path gives the caller structured data back.
     */
    public Observable<PublishFaqResultBean> publishFaq(Map<String, String> map, String url) {
        return apiService.publishFaq(map, url);
    }


    public Observable<Object> publishAnswer(Map<String, String> map, String url) {
        return apiService.publishAnswer(map, url);
    }

    /**
     * getExchangeVipInfo emits Object, while getPayVipInfo just below emits PayVipBean, even
     * though the two names follow the same pattern.
     */
    public Observable<Object> getExchangeVipInfo(Map<String, String> map, String url) {
        return apiService.getExchangeVipInfo(map, url);
    }

    public Observable<PayVipBean> getPayVipInfo(Map<String, String> map, String url) {
        return apiService.getPayVipInfo(map, url);
    }

    public Observable<Object> resetPwdSettings(Map<String, String> map, String url) {
        return apiService.resetPwdSettings(map, url);
    }

    /**
     * The map takes Object values and the url comes first in both the wrapper and the service.
     * getWxUserInfo further down uses the same shape.
     */
    public Observable<WxAccessTokenBean> requestAccessToken(String url, Map<String, Object> map) {
        return apiService.requestAccessToken(url, map);
    }

    //提交提现申请
    public Observable<Object> submitWithDrawApply(Map<String, String> map, String url) {
        // Map-first in both wrapper and service, with String values.
        return apiService.submitWithDrawApply(map, url);
    }

    public Observable<Object> delAsk(Map<String, String> map, String url) {
        return apiService.delAsk(map, url);
    }

    /**
     * Requires a HashMap, not just any Map. Passing a TreeMap or a Map typed only as Map will not
     * compile, so callers must declare their variable as HashMap.
     */
    public Observable<FaqHomePageList> getAskData(HashMap<String, String> map, String url) {
        return apiService.getAskData(map, url);
    }

    public Observable<VerificationCodeBean> getVerificationCode(Map<String, String> map, String url) {
        // Map-first; the result is VerificationCodeBean.
        return apiService.getVerificationCode(map, url);
    }

    public Observable<Object> delCase(Map<String, String> map, String url) {
        return apiService.delCase(map, url);
    }

    public Observable<CaseBean> getCaseCreation(Map<String, String> map, String url) {
        // Emits CaseBean. delCase just above emits Object.
        return apiService.getCaseCreation(map, url);
    }

    public Observable<RechargeCarTicketBean> getRechargeCarTicketIndex(Map<String, String> map, String url) {
        // Emits RechargeCarTicketBean. requestOrder and requestWxPayOrder below emit their own
        // order beans, ChargeTicketOrderBean and WxBuyOrderBean.
        return apiService.getRechargeCarTicketIndex(map, url);
    }

    public Observable<ChargeTicketOrderBean> requestOrder(Map<String, String> map, String url) {
        return apiService.requestOrder(map, url);
    }

    public Observable<WxBuyOrderBean> requestWxPayOrder(Map<String, String> map, String url) {
        return apiService.requestWxPayOrder(map, url);
    }


    //提交支付订单到后台
    public Observable<Object> requestPayOrder(Map<String, String> map, String url) {
        // Unlike the two order requests above, this one emits Object, so the subscriber gets no
        // typed order data back.
        return apiService.requestPayOrder(map, url);
    }

    public Observable<Object> collectData(Map<String, String> map, String url) {
        return apiService.collectData(map, url);
    }

    public Observable<Object> updateVideoData(HashMap<String, String> map, String url) {
        // Declared with HashMap, like getAskData, while uploadVideoInfo just below accepts any
        // Map<String, String>.
        return apiService.updateVideoData(map, url);
    }

    public Observable<Object> uploadVideoInfo(Map<String, String> map, String url) {
        return apiService.uploadVideoInfo(map, url);
    }

    //上传文件
    public Observable<UploadImageResultBean> uploadImage(Map<String, RequestBody> map, String url) {
        // The map values must be okhttp3 RequestBody objects, so each form field or file is built
        // as a RequestBody before the call. Plain String values do not fit this map type.
        return apiService.uploadImage(map, url);
    }

    public Observable<Object> submitDataFault(Map<String, String> map, String url) {
        // Map-first in both wrapper and service, with String values.
        return apiService.submitDataFault(map, url);
    }

    public Observable<ChangeCaseBean> changeCase(Map<String, String> map, String url) {
        // changeCase, changeNewsData, changeNewsDataHotorLatest and changeAlbum all take the map
        // first. The two news variants share the ChangeNewsBean result, so a subscriber can handle
        // both in the same way.
        return apiService.changeCase(map, url);
    }

    public Observable<ChangeNewsBean> changeNewsData(Map<String, String> map, String url) {
        return apiService.changeNewsData(map, url);
    }


    public Observable<ChangeNewsBean> changeNewsDataHotorLatest(Map<String, String> map, String url) {
        return apiService.changeNewsDataHotorLatest(map, url);
    }

    public Observable<ChangeAlbumBean> changeAlbum(Map<String, String> map, String url) {
        return apiService.changeAlbum(map, url);
    }

    public Observable<DatabankHomePageBean> changeDataBank(Map<String, String> map, String url) {
        // Emits DatabankHomePageBean, the same type as getDataBankMore and loadDataBankHomePage,
        // so one handler can take all three results.
        return apiService.changeDataBank(map, url);
    }

    /**
     * Map values are Object, and the url is passed to the service before the map.
     */
    public Observable<DataClickCountBean> getVipClickCount(Map<String, Object> map, String url) {
        return apiService.getVipClickCount(url, map);
    }


    //变更uuid
    public Observable<Object> changeUUID(Map<String, Object> map, String url) {
        // Same shape as getVipClickCount just above: Object map values, with the url forwarded
        // ahead of the map. Here the result is untyped.
        return apiService.changeUUID(url, map);
    }

    //校验是否需要弹出分享对话框
    public Observable<DataNeedShareBean> checkNeedShare(Map<String, String> map, String url) {
        // Keeps the map-first order in the service call. addIntegralByShare just below reverses
        // it, although both take Map<String, String>.
        return apiService.checkNeedShare(map, url);
    }

    //分享成功后向后台发送分享成功
    public Observable<Object> addIntegralByShare(Map<String, String> map, String url) {
        // A map-first wrapper whose service method takes the url first, as in clearPushToken.
        return apiService.addIntegralByShare(url, map);
    }

    public Observable<Object> offOrOnLine(Map<String, String> map, String url) {
        // Map-first in both wrapper and service; the result is Object.
        return apiService.offOrOnLine(map, url);
    }

    public Observable<Object> submitFeedBack(Map<String, Object> map, String url) {
        // submitFeedBack and getFeekBackList both take Map<String, Object>, but only
        // getFeekBackList hands the url to the service first, so the two forwards differ even
        // though the wrappers look alike.
        return apiService.submitFeedBack(map, url);
    }

    public Observable<FeedBackBean> getFeekBackList(Map<String, Object> map, String url) {
        return apiService.getFeekBackList(url, map);
    }

    public Observable<CarTroubleBean> requestCarTroubleSearch(Map<String, String> map, String url) {
        // Map-first; the result is CarTroubleBean.
        return apiService.requestCarTroubleSearch(map, url);
    }

    public Observable<CarBrand> getCarBrand(Map<String, String> map, String url) {
        return apiService.getCarBrand(map, url);
    }

    //获得车型的搜索结果数据
    public Observable<CarBrand> loadCarType(Map<String, Object> map, String url) {
        // Emits the same CarBrand type as getCarBrand above, but takes Object map values. A
        // Map<String, String> built for getCarBrand cannot be reused here unchanged.
        return apiService.loadCarType(map, url);
    }

    public Observable<SearchIndexBean> loadDataBankSearchIndex(Map<String, String> map, String url) {
        return apiService.loadDataBankSearchIndex(map, url);
    }

    //获取搜索结果列表
    public Observable<DataBankSearchResult> requestDatabankSearch(Map<String, String> map, String url) {
        // Map-first, like loadDataBankSearchIndex just above; this one emits DataBankSearchResult.
        return apiService.requestDatabankSearch(map, url);
    }


    //获取消息列表
    public Observable<MessageListBean> getMessageList(Map<String, Object> map, String url) {
        // getMessageList, getNewsMoreData and getCommonQuestionList all take Object map values and
        // pass the map to the service first.
        return apiService.getMessageList(map, url);
    }

    public Observable<NewsMoreListBean> getNewsMoreData(Map<String, Object> map, String url) {
        return apiService.getNewsMoreData(map, url);
    }

    //获取常用问题列表
    public Observable<HelpQuestionBean> getCommonQuestionList(Map<String, Object> map, String url) {
        return apiService.getCommonQuestionList(map, url);
    }

    public Observable<OpenVipCaseBean> getVipData(Map<String, String> map, String url) {
        // Map-first with String values; the result is OpenVipCaseBean.
        return apiService.getVipData(map, url);
    }

    //判断版本更新
    public Observable<AppUpdateBean> getUpdateInfo(Map<String, Object> map, String url) {
        // Object map values, forwarded map-first; the result is AppUpdateBean.
        return apiService.getUpdateInfo(map, url);
    }

    public Observable<IntegralIndexBean> getIntegralIndex(Map<String, String> map, String url) {
        return apiService.getIntegralIndex(map, url);
    }

    public Observable<AboutAppBean> getAppInfo(Map<String, String> map, String url) {
        // Map-first; the result is AboutAppBean.
        return apiService.getAppInfo(map, url);
    }

    //发送地址
    public Observable<Object> uploadLocation(Map<String, Object> map, String url) {
        // uploadLocation and getUserLocation below share one shape: Object map values, wrapper
        // called map-first, service called url-first.
        return apiService.uploadLocation(url, map);
    }

    //获得用户之前的地址
    public Observable<UserLocation> getUserLocation(Map<String, Object> map, String url) {
        return apiService.getUserLocation(url, map);
    }

    public Observable<AppConfigBean> getAppConfig(Map<String, String> map, String url) {
        // Emits AppConfigBean, a type from the database table package rather than the http bean
        // package, so the same class serves as both response and stored row.
        return apiService.getAppConfig(map, url);
    }

    //提交修改信息
    public Observable<IsShowScoreDialogBean> editUserInfo(String url, Map<String, String> map) {
        // The result is IsShowScoreDialogBean rather than a user info bean.
        return apiService.editUserInfo(url, map);
    }

    public Observable<UserInfoIndexBean> getUserInfoIndex(Map<String, String> map, String url) {
        return apiService.getUserInfoIndex(map, url);
    }

    public Observable<ViewHistoryBean> getViewHistory(Map<String, String> map, String url) {
        // Map-first; the result is ViewHistoryBean.
        return apiService.getViewHistory(map, url);
    }

    public Observable<Object> uploadPushToken(Map<String, String> map, String url) {
        // Another reversed forward, matching clearPushToken.
        return apiService.uploadPushToken(url, map);
    }

    /**
     * collection, delCollection, getCollectionCase and getMineFragmentBean take the url first,
     * in the wrapper as well as in the service.
     */
    public Observable<CollectionBean> collection(String url, Map<String, String> map) {
        return apiService.collection(url, map);
    }

    public Observable<Object> delCollection(String url, Map<String, String> map) {
        return apiService.delCollection(url, map);
    }

    public Observable<Object> delHistory(HashMap<String, String> map, String url) {
        // delHistory and delBuyHistory both require HashMap arguments and forward map-first.
        return apiService.delHistory(map, url);
    }

    public Observable<Object> delBuyHistory(HashMap<String, String> map, String url) {
        return apiService.delBuyHistory(map, url);
    }

    public Observable<CollectionCaseBean> getCollectionCase(String url, Map<String, String> map) {
        return apiService.getCollectionCase(url, map);
    }

    public Observable<WalletCardListBean> getWalletCardList(Map<String, String> map, String url) {
        // Map-first, while getMineFragmentBean just below is url-first.
        return apiService.getWalletCardList(map, url);
    }

    public Observable<MineFragmentBean> getMineFragmentBean(String url, Map<String, String> map) {
        return apiService.getMineFragmentBean(url, map);
    }

    //获取钱包界面的数据
    public Observable<WalletIndexBean> getWalletData(Map<String, String> map, String url) {
        return apiService.getWalletData(map, url);
    }

    //获取银行卡
    public Observable<BankCardBean> getMyBankCard(Map<String, String> map, String url) {
        return apiService.getMyBankCard(map, url);
    }

    public Observable<LoginBean> bindPhone(Map<String, String> map, String url) {
        // bindPhone emits LoginBean like the login calls, and takes the map first like
        // wxloginBackground.
        return apiService.bindPhone(map, url);
    }

    //获取手机区号
    public Observable<ChooseAreaBean> getMobilePrefix(String url, Map<String, String> map) {
        // Url-first in both wrapper and service; the result is ChooseAreaBean.
        return apiService.getMobilePrefix(url, map);
    }

    //获取微信用户基本资料
    public Observable<WxUserInfo> getWxUserInfo(String url, Map<String, Object> map) {
        // Object map values with the url first, the same shape as requestAccessToken.
        return apiService.getWxUserInfo(url, map);
    }

    //提交评论
    public Observable<CommentBean> submitComment(String url, Map<String, String> map) {
        // Emits the top-level CommentBean. getCommentDetail below emits the nested
        // AlbumDetailBean.CommentBean, a separate type despite the shared simple name.
        return apiService.submitComment(url, map);
    }

    //获取更多评论
    public Observable<MoreCommentBean> getMoreComment(String url, Map<String, String> map) {
        // Url-first; the result is MoreCommentBean.
        return apiService.getMoreComment(url, map);
    }

    //获取评论详情
    public Observable<AlbumDetailBean.CommentBean> getCommentDetail(String url, Map<String, String> map) {
        // The import list brings in only the top-level CommentBean, so the nested type is spelled
        // out through its outer class here.
        return apiService.getCommentDetail(url, map);
    }

    //点赞
    public Observable<Object> praise(String url, Map<String, String> map) {
        // Url-first, with Object as the result.
        return apiService.praise(url, map);
    }

    public Observable<ChooseAddressBean> getRegion(String url, Map<String, String> map) {
        return apiService.getRegion(url, map);
    }

    public Observable<SubscribeBean> getSubscribeData(String url, Map<String, String> map) {
        // Url-first in both wrapper and service; the result is SubscribeBean.
        return apiService.getSubscribeData(url, map);
    }

    public Observable<DatabankHomePageBean> getDataBankMore(Map<String, Object> map, String url) {
        // Object map values, forwarded map-first.
        return apiService.getDataBankMore(map, url);
    }

    public Observable<EditUpdateInfoBean> getEditData(HashMap<String, String> map, String url) {
        // Needs a HashMap argument, like the other HashMap-typed wrappers.
        return apiService.getEditData(map, url);
    }

    /**
     * Returns a plain List of BannerBean rather than a wrapper bean, with the url passed first
     * to the service. getDataBankAlertAd returns the same list type.
     */
    public Observable<List<BannerBean>> getLaunchAd(Map<String, String> map, String url) {
        return apiService.getLaunchAd(url, map);
    }

    //获得关注人列表
    public Observable<AttentionBean> getAttentionList(String url, Map<String, String> map) {
        // Url-first; the result is AttentionBean.
        return apiService.getAttentionList(url, map);
    }

    public Observable<CollectionCourseBean> getBuyCourseData(HashMap<String, String> map, String url) {
        // Needs a HashMap argument and forwards map-first.
        return apiService.getBuyCourseData(map, url);
    }

    public Observable<DatabankHomePageBean> loadDataBankHomePage(Map<String, String> map, String url) {
        return apiService.loadDataBankHomePage(map, url);
    }

    public Observable<DataBankClassifyBean> getDataBankClassifyIndex(Map<String, String> map, String url) {
        // Map-first; the result is DataBankClassifyBean.
        return apiService.getDataBankClassifyIndex(map, url);
    }

    /**
     * The name gives no endpoint. Which request this makes is fixed by ApiService.get, which
     * receives the url before the map.
     */
    public Observable<Object> get(Map<String, Object> map, String url) {
        return apiService.get(url, map);
    }

    //取消订阅
    public Observable<Object> cancelSubscribe(String url, TreeMap<String, String> map) {
        // The parameter is a TreeMap, so callers must build one. Its keys iterate in sorted String
        // order, and putting a null key into it throws NullPointerException before this method is
        // ever reached.
        return apiService.cancelSubscribe(url, map);
    }


    /**
     * The only call here that takes neither a map nor a url.
     */
    public Observable<TestBean> getTestData() {
        return apiService.getTestData();
    }

    //专栏详情页面数据
    public Observable<AlbumDetailBean> getAlbumDetail(String url, Map<String, String> map) {
        // getAlbumDetail, getVideoDetail and getAlbumVideoDetail are all url-first. The two video
        // calls share the VideoDetailBean result and differ only in which service method they
        // reach.
        return apiService.getAlbumDetail(url, map);
    }

    //获取视频详情
    public Observable<VideoDetailBean> getVideoDetail(String url, Map<String, String> map) {
        return apiService.getVideoDetail(url, map);
    }

    public Observable<VideoDetailBean> getAlbumVideoDetail(String url, Map<String, String> map) {
        return apiService.getAlbumVideoDetail(url, map);
    }

    public Observable<AblumnListBean> getAlbumList(Map<String, String> map, String url) {
        // Map-first, unlike the album detail calls above; the result is AblumnListBean.
        return apiService.getAlbumList(map, url);
    }

    //首页轮播图
    public Observable<HomeAdBean> fetchAd(Map<String, Object> map, String url) {
        // Object map values, wrapper map-first, service url-first.
        return apiService.fetchAd(url, map);
    }

    public Observable<CollectionBean> attentionAuthor(String url, Map<String, String> map) {
        // Emits CollectionBean, the same type as collection and subscribeAlbum, so the follow,
        // collect and subscribe responses can be read the same way.
        return apiService.attentionAuthor(url, map);
    }

    public Observable<Object> cancelAttention(String url, Map<String, String> map) {
        return apiService.cancelAttention(url, map);
    }

    public Observable<HomeAlbumBean> loadAlbumData(String url, Map<String, Object> map) {
        // Object map values with the url first in both wrapper and service.
        return apiService.loadAlbumData(url, map);
    }

    public Observable<Object> userSign(String url, Map<String, String> map) {
        return apiService.userSign(url, map);
    }

    public Observable<ClassifyBean> getClassifyData(String url, Map<String, String> map) {
        // Url-first; the result is ClassifyBean.
        return apiService.getClassifyData(url, map);
    }

    public Observable<HomePageBean> getHomeCaseData(Map<String, String> map, String url) {
        // getHomeCaseData, getHomeRecommend, getHomeTabVipData and getHomeNews all emit
        // HomePageBean from the v1 package, but only getHomeRecommend is url-first.
        return apiService.getHomeCaseData(map, url);
    }

    public Observable<HomeCaseMoreData> loadHomeCaseMoreData(Map<String, String> map, String url) {
        // Map-first; the result is HomeCaseMoreData.
        return apiService.loadHomeCaseMoreData(map, url);
    }

    public Observable<CaseListBean> getCaseList(Map<String, String> map, String url) {
        // Map-first; the result is CaseListBean.
        return apiService.getCaseList(map, url);
    }

    public Observable<UserDataCompleteBean> requestUserInfoIsComplete(String url, Map<String, String> map) {
        // Url-first in both wrapper and service; the result is UserDataCompleteBean.
        return apiService.requestUserInfoIsComplete(url, map);
    }

    //获得问答搜索首页数据
    public Observable<SearchIndexBean> loadFaqSearchIndex(Map<String, String> map, String url) {
        // Emits the same SearchIndexBean as loadDataBankSearchIndex, but reaches a separate
        // service method.
        return apiService.loadFaqSearchIndex(map, url);
    }

    //获得问答搜索结果数据
    public Observable<FaqSearchResultBean> requestFaqSearch(Map<String, String> map, String url) {
        // Map-first; the result is FaqSearchResultBean.
        return apiService.requestFaqSearch(map, url);
    }

    //获得问答详情数据
    public Observable<FaqDetailBean> getFaqDetail(Map<String, String> map, String url) {
        // Map-first; the result is FaqDetailBean.
        return apiService.getFaqDetail(map, url);
    }

    //获得问答页面数据
    public Observable<FaqsIndexBean> faqsIndex(Map<String, Object> map, String url) {
        // Object map values, forwarded map-first.
        return apiService.faqsIndex(map, url);
    }

    //首页推荐
    public Observable<HomePageBean> getHomeRecommend(String url, Map<String, String> map) {
        // Url-first, unlike the other HomePageBean calls around it.
        return apiService.getHomeRecommend(url, map);
    }

    //首页VIP数据
    public Observable<HomePageBean> getHomeTabVipData(Map<String, String> map, String url) {
        // The wrapper name differs from the service method it calls, getHomeVipData, so searching
        // ApiService by this name finds nothing.
        return apiService.getHomeVipData(map, url);
    }

    //首页资讯
    public Observable<HomePageBean> getHomeNews(Map<String, String> map, String url) {
        return apiService.getHomeNews(map, url);
    }

    //积分明细接口
    public Observable<IntegralDetailBean> getIntegralDetailData(Map<String, String> map, String url) {
        // Forwards to getIntegralDetail; the wrapper adds Data to the service method's name.
        return apiService.getIntegralDetail(map, url);
    }

    //向服务器发送数据
    public Observable<ResponseBean> getResponseData(Map<String, RequestBody> map, String url) {
        // RequestBody map values, forwarded map-first like uploadImage; the result is
        // ResponseBean.
        return apiService.getResponseData(map, url);
    }

    public Observable<Object> deleteBadge(Map<String, Object> map, String url) {
        // deleteBadge and getBadgeNum both take Object map values and reverse into url-first
        // service calls.
        return apiService.deleteBadge(url, map);
    }

    //订阅专栏
    public Observable<CollectionBean> subscribeAlbum(String url, Map<String, String> map) {
        // Url-first; the result is CollectionBean.
        return apiService.subscribeAlbum(url, map);
    }

    public Observable<BadgeNum> getBadgeNum(Map<String, Object> map, String url) {
        return apiService.getBadgeNum(url, map);
    }

    //获得分区页面数据
    public Observable<SubPageBean> getSubPageData(Map<String, String> map, String url) {
        // getSubPageData and getSubPageAlbumData both forward map-first. The album variant emits
        // HomeAlbumBean, the same type as loadAlbumData.
        return apiService.getSubPageData(map, url);
    }

    //获得分区内的专栏数据
    public Observable<HomeAlbumBean> getSubPageAlbumData(Map<String, String> map, String url) {
        return apiService.getSubPageAlbumData(map, url);
    }

    //搜索首页数据
    public Observable<HomeSearchPageBean> loadSearchHomePageData(Map<String, String> map, String url) {
        // Map-first; the result is HomeSearchPageBean.
        return apiService.loadSearchHomePageData(map, url);
    }

    //搜索搜索结果页数据
    public Observable<SearchResultBean> homeSearchList(Map<String, String> map, String url) {
        // Map-first; the result is SearchResultBean.
        return apiService.homeSearchList(map, url);
    }

    //合并分块
    public Observable<BlockUploadResoultBean> mergeBlock(String url, Map<String, String> map) {
        // mergeBlock and uploadBlock share the BlockUploadResoultBean result type. Unlike most
        // methods, both take the url first in the wrapper as well as in the service.
        return apiService.mergeBlock(url, map);
    }

    //分块上传
    public Observable<BlockUploadResoultBean> uploadBlock(String url, @Part MultipartBody.Part file,
                                                          @PartMap Map<String, RequestBody> map) {
        // The file travels as its own MultipartBody.Part. The remaining parts go in the map as
        // RequestBody values, and both are forwarded with the url first.
        return apiService.uploadBlock(url, file, map);
    }

    public Observable<AlertAdList> getAlertAd(String url, Map<String, String> map) {
        // Emits an AlertAdList wrapper, while getDataBankAlertAd just below emits a bare
        // List<BannerBean>, although both take the url first.
        return apiService.getAlertAd(url, map);
    }

    public Observable<List<BannerBean>> getDataBankAlertAd(String url, Map<String, String> map) {
        return apiService.getDataBankAlertAd(url, map);
    }

    public Observable<Object> deleteBankCard(Map<String, String> map, String url) {
        // Map-first with an Object result, like addBankCard.
        return apiService.deleteBankCard(map, url);
    }

    /**
     * The JetBrains annotations are not checked at runtime. A null url is forwarded unchanged, and
     * the Nullable return marks whatever the service returns as possibly null.
     */
    @Nullable
    public Observable<FaqHomePageList> loadFaqLatestList(@NotNull HashMap<String, Object> map, @Nullable String url) {
        return apiService.loadFaqLatestList(url, map);
    }

    @Nullable
    public Observable<MasterBangList> loadFaqMasterList(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // Same annotated shape as loadFaqLatestList: map-first wrapper, url-first service call,
        // result marked Nullable.
        return apiService.loadFaqMasterList(url, map);
    }

    @NotNull
    public Observable<NewFaqDetail> loadFaqDetailList(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // From here the results are annotated NotNull. The wrapper only passes on the service's
        // return value and adds no check of its own.
        return apiService.loadFaqDetailList(url, map);
    }

    @NotNull
    public Observable<InviteFriendListBean> getFriendList(@Nullable String url, @NotNull HashMap<String, Object> map) {
        // In this annotated group only getFriendList and getPoster take the url first in the
        // wrapper. The rest are map-first and reverse in the forward.
        return apiService.getFriendList(url, map);
    }

    @NotNull
    public Observable<PosterBean> getPoster(@Nullable String url, @NotNull Map<String, String> map) {
        // Url-first; the result is PosterBean.
        return apiService.getPoster(url, map);
    }

    @NotNull
    public Observable<SearchFaqBean> searchFaqList(@NotNull Map<String, String> map, @Nullable String url) {
        // Accepts any Map with String values and forwards url-first.
        return apiService.searchFaqList(url, map);
    }

    @NotNull
    public Observable<UploadFaqsImageBean> uploadFaqsImage(@NotNull HashMap<String, RequestBody> map, @Nullable String url) {
        // Needs a HashMap with RequestBody values. uploadImage accepts any Map of RequestBody and
        // passes it to its service method map-first.
        return apiService.uploadFaqsImage(url, map);
    }

    @NotNull
    public Observable<QuestionSuccessBean> addQuestion(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // Object values in a HashMap, forwarded url-first; the result is QuestionSuccessBean.
        return apiService.addQuestion(url, map);
    }

    @NotNull
    public Observable<Object> addBigShot(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // HashMap with Object values, forwarded url-first; the result is Object.
        return apiService.addBigShot(url, map);
    }

    @NotNull
    public Observable<UserWorksBean> loadUserWorksList(@NotNull HashMap<String, String> map, @Nullable String url) {
        // HashMap with String values, forwarded url-first; the result is UserWorksBean.
        return apiService.loadUserWorksList(url, map);
    }

    @NotNull
    public Observable<DeleteFaqBean> deleteFaq(@NotNull Map<String, String> map, @Nullable String url) {
        // Emits a typed DeleteFaqBean. delAsk near the top emits Object and forwards map-first.
        return apiService.deleteFaq(url, map);
    }

    @NotNull
    public Observable<Object> addNews(@NotNull HashMap<String, String> map, @Nullable String url) {
        // HashMap with String values, forwarded url-first; the result is Object.
        return apiService.addNews(url, map);
    }

    @NotNull
    public Observable<MasterBean> getUserBigShot(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // HashMap with Object values, forwarded url-first; the result is MasterBean.
        return apiService.getUserBigShot(url, map);
    }

    @NotNull
    public Observable<AdoptCommentBean> adoptComment(@NotNull Map<String, String> map, @Nullable String url) {
        // Any Map with String values, forwarded url-first; the result is AdoptCommentBean.
        return apiService.adoptComment(url, map);
    }

    @NotNull
    public Observable<AskPushBean> loadPushInfo(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // HashMap with Object values, forwarded url-first; the result is AskPushBean.
        return apiService.loadPushInfo(url, map);
    }

    @NotNull
    public Observable<MasterBangList> loadMasterInfo(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // Emits MasterBangList, the same type as loadFaqMasterList, through a separate service
        // method.
        return apiService.loadMasterInfo(url, map);
    }

    //问答提交回答
    @NotNull
    public Observable<Object> submitAnswer(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // Url-first into the service. publishAnswer also sends an answer, but it is map-first with
        // String values.
        return apiService.submitAnswer(url, map);
    }

    @NotNull
    public Observable<FaqPraiseBean> praiseComment(@NotNull Map<String, Object> map, @Nullable String url) {
        // praiseComment takes Object map values, while reportComment below takes String values, so
        // one map cannot serve both calls.
        return apiService.praiseComment(url, map);
    }

    @NotNull
    public Observable<FaqReportBean> reportComment(@NotNull Map<String, String> map, @Nullable String url) {
        // Any Map with String values, forwarded url-first; the result is FaqReportBean.
        return apiService.reportComment(url, map);
    }

    @NotNull
    public Observable<Object> collectNewFaq(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // HashMap with Object values, forwarded url-first; the result is Object.
        return apiService.collectNewFaq(url, map);
    }

    @NotNull
    public Observable<FaqHomePageList> getCollectionAsk(@NotNull HashMap<String, Object> map, @Nullable String url) {
        // Emits FaqHomePageList, the same type as getAskData and loadFaqLatestList, so a single
        // list handler can consume all three.
        return apiService.getCollectionAsk(url, map);
    }
}
