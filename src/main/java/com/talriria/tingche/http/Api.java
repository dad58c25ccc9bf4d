/*
 * Builds the request addresses for the app's backend and hands them out from one shared instance
 * reached through getInstance. init takes a server configuration, keeps it in memory and saves it
 * as JSON under the key APP_CONFIG. Later, the endpoint getters read hosts and the version segment
 * through getAppConfig, which reloads that saved JSON when the in-memory copy is gone. Most
 * getters join a configured host, an optional version segment and a fixed path, store the result
 * in a public field of matching name and return it. Those fields therefore hold only the address
 * built by the last call, and stay null until then. A few addresses are fixed strings that ignore
 * the configuration, and the login token is read lazily from the same preference store.
 */
package com.talriria.tingche.http;

import com.google.gson.Gson;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.utils.L;

/**
 * 后台数据接口管理
 */
public class Api {
    /**
     * These are static final booleans with literal values, so they are compile-time constants.
     * Code that tests them is settled at compile time, and changing one needs a rebuild of the
     * code that reads it.
     */
    public static final boolean IS_OPEN_LOG = false;//是否开启日志输出
    public static final boolean IS_CHECK_EMULATOR = true;//是否校验模拟器情况
    /**
     * Both configuration addresses are final and do not depend on AppConfig, so they can be used
     * before init has received any configuration.
     */
    public static final String APP_CONFIG = "https://config.appservice.example/Index/index/configures";//app线上配置地址
    public static final String APP_CONFIG_NEW = "https://api.appservice.example/Index/index/index/code/1";//新的app线上配置地址
    /**
     * Unlike the constants above, these address fields are public static and not final. Any code
     * can replace them at run time, and every later reader sees the new value.
     */
    public static String findDataUrl = "https://wx.appservice.example/index/Zhidong/zhao.html";
    public static String uploadDataUrl = "https://wx.appservice.example/index/Zhidong/jiayi.html";
    public static String newUserGuide = "https://wx.appservice.example/guide";//新手引导
    /**
     * The trailing question mark lets callers append key=value query pairs directly, without
     * adding a separator.
     */
    public static String baiduLocation = "http://api.map.baidu.com/geocoder/v2/?";//定位
    public static String material = "http://yyh.appservice.example/shop";//材料商城地址
    public static final boolean ENABLE_XINGE = false;//不使用信鸽推送
    public static String logoutUrl = "https://wx.appservice.example/cancellation";//注销地址
    /**
     * Cached login token. getNewToken fills it from the preference key "token" when it is empty;
     * this class never writes it back to storage.
     */
    public String newToken;
    /**
     * Shared server configuration, set by init or setAppConfig and restored from saved JSON by
     * ensureAppConfig when null. It is public, so code that reads it directly bypasses that
     * restore and can see null.
     */
    public AppConfig appConfig;

    /*内存中没有配置时从本地缓存恢复*/
    private void ensureAppConfig() {
        if (appConfig == null) {
            // Reads the same key that init writes, so the two key strings must stay identical for
            // the restore to find anything.
            String appConfigStr = SharedHelper.getString(TcApplication.getContxt(), "APP_CONFIG");
            appConfig = new Gson().fromJson(appConfigStr, AppConfig.class);
        }
    }

    /**
     * Nearly every config-based getter goes through here, so each call restores from storage first
     * if the process lost its memory state. It returns the shared object, so changes made to it
     * are seen by all later getters.
     */
    public AppConfig getAppConfig() {
        ensureAppConfig();
        return appConfig;
    }

    /**
     * Replaces the in-memory configuration only. Unlike init, it neither saves JSON nor updates
     * dataPrefix, so after a process restart ensureAppConfig restores whatever init last saved.
     */
    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /*包月自动支付*/
    public final String URL_AUTO_PAY = "https://share.appservice.example/index/Index/baoyue";

    /**
     * Private so the instance held by ApiHolder is the only one that exists.
     */
    private Api() {
    }

    /**
     * The holder's instance is created when ApiHolder is first initialized, which happens on the
     * first call here. JVM class initialization makes that creation happen exactly once without
     * explicit locking.
     */
    public static Api getInstance() {
        return ApiHolder.instance;
    }
    /**
     * These fields only record the last address their getters built. They are null until the
     * matching getter runs, and a later init does not refresh them.
     */
    public String caseIndex, carTypeList, register, verificationCode, wxlogin, getUserInfo;

    //微信登录
    public String WX_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    /**
     * Both WeChat OAuth addresses end in a question mark, so callers put the query parameters
     * straight after them.
     */
    public String WX_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?";

    /**
     * Goes to storage only while the cached token is empty. Once a non-empty token is cached, a
     * token changed in storage is not seen until newToken is cleared or reassigned.
     */
    public String getNewToken() {
        if (StringUtil.isEmpty(newToken)) {
            newToken = SharedHelper.getString(TcApplication.getContxt(), "token");
        }
        return newToken;
    }

    //静态内部类实现单例模式
    static class ApiHolder {
        /**
         * Holder idiom: the instance is built when ApiHolder is first touched, not when Api itself
         * is loaded.
         */
        public final static Api instance = new Api();
    }

    /**
     * The steps run in this order: the config goes into memory first so getters see it at once,
     * then it is saved as JSON so ensureAppConfig can restore it after the process is killed, then
     * dataPrefix is taken from serve_zl_get. config must be non-null, because the last step calls
     * a method on it.
     */
    public void init(AppConfig config) {/*初始化api*/
        this.appConfig = config;
        SharedHelper.putString(TcApplication.getContxt(), "APP_CONFIG", new Gson().toJson(config));
        dataPrefix = config.getServe_zl_get();
    }

//---------------------------------------direct to the interface---------------------------------------

    /*app启动图广告*/
    public String launchAd;

    public String launchAd() {
        return launchAd = getAppConfig().getApi_url() + "/api/Index/getAdList";
    }

    /*上传用户位置*/
    public String uploadLocation;

    public String uploadLocation() {
        return uploadLocation = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/userUpaddress";
    }

    /*注册*/
    public String getRegister() {
        // Writes the shared register field, declared alongside caseIndex and the others, before
        // returning the same string.
        return register = getAppConfig().getApi_url() + "/api/login/register";
    }

    /*获取验证码*/
    public String getVerificationCode() {
        // Unversioned /api path on api_url; the address is kept in verificationCode as well as
        // returned.
        return verificationCode = getAppConfig().getApi_url() + "/api/Sms/smsCode";
    }

    /*微信登录*/
    public String getWxlogin() {
        // Same pattern as getRegister, under the /api/Logins group that also holds the code and
        // password login paths below.
        return wxlogin = getAppConfig().getApi_url() + "/api/Logins/wxLogin";
    }

    /*获取用户信息*/
    public String getGetUserInfo() {
        // The address is also left in getUserInfo, a field whose name reads like a method but is a
        // plain String.
        return getUserInfo = getAppConfig().getApi_url() + "/api/User/userIndex";
    }

    /*刷新token*/
    public String refreshToken;

    public String getRefreshToken() {
        // Unversioned path; the latest result stays in refreshToken.
        return refreshToken = getAppConfig().getApi_url() + "/api/User/refresh";
    }


    /*修改UUID*/
    public String changeUUID() {
        // Returns the address without storing it in any field.
        return getAppConfig().getApi_url() + "/api/Logins/updateUuid";
    }


    public String fetchAd() {
        // Versioned path, returned only and not kept in a field.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/adMsg";
    }

    /**
     * 图标上角徽章数
     */
    public String getBadgeNum() {
        // The badge count and badge deletion use separate paths under /api/Index, and neither
        // result is cached in a field.
        return getAppConfig().getApi_url() + "/api/Index/redDot";
    }

    public String deleteBadge() {
        return getAppConfig().getApi_url() + "/api/Index/delReddot";
    }

    /*服务协议*/
    public String userAgreement;

    public String getUserAgreement() {
        // Uses wap_h5_url, the configured host for web pages, instead of api_url.
        return userAgreement = getAppConfig().getWap_h5_url() + "/index/index/agreement";
    }

    /*隐私协议*/
    public String privacyAgreement;

    public String getPrivacyAgreement() {
        // Fixed address that ignores the configuration, so it works even when no AppConfig can be
        // restored. The field is overwritten with the same string on every call.
        privacyAgreement = "https://share.appservice-net.example/iosPrivacy";
        return privacyAgreement;

    }

    /*邀请好友*/
    public String getInviteFriend() {
        // Unversioned /api/User path that is not stored in a field.
        return getAppConfig().getApi_url() + "/api/User/invitation";
    }

    /*自动登陆数据*/
    public String getAutoLoginUrl() {
        // Returned only; it depends on api_url like the login paths.
        return getAppConfig().getApi_url() + "/api/Jglogin/jgindex";
    }

    /*分享注册*/
    public String shareRegister;

    public String getShareRegister() {
        // Another page on wap_h5_url rather than an API call on api_url.
        return shareRegister = getAppConfig().getWap_h5_url() + "/index/index/register";
    }


    /*上传推送token*/
    public String uploadPushToken;

    public String uploadPushToken() {
        // The result stays in uploadPushToken; clearPushToken further down uses a different path
        // under the same /api/login group.
        return uploadPushToken = getAppConfig().getApi_url() + "/api/login/pushtokn";
    }

    /*-----------------------------------------------汽修资料-----------------------------------------------*/
    /*车型列表*/
    public String getCarTypeList() {
        // getAppConfig repeats the same null check right after this, so the restore from storage
        // still runs at most once per call. The path is identical to getBrandList's.
        ensureAppConfig();
        return carTypeList = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/getBrand";
    }

    /*病例*/
    public String getCaseIndex() {
        // Runs the same restore as ensureAppConfig inline and logs which branch was taken, then
        // reads appConfig directly. If nothing was ever saved, appConfig is still null when the
        // return line dereferences it.
        if (appConfig == null) {
            L.d("内存不足，被杀掉，从配置获取");
            String appConfigStr = SharedHelper.getString(TcApplication.getContxt(), "APP_CONFIG");
            appConfig = new Gson().fromJson(appConfigStr, AppConfig.class);
        } else {
            L.d("正常获取");
        }
        return caseIndex = appConfig.getApi_url() + "/" + appConfig.getApi_version() + "/index/caseList";
    }

    /*病例换一批*/
    public String changeCaseList;

    public String getChangeCaseList() {
        // Versioned path under /index, beside caseList. The result stays in changeCaseList.
        return changeCaseList = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/changeCageList";
    }

    /*首页换一批*/
    public String homeIndexChage, videoDetail, albumDetail, commentDetail, commentVideoDetail, commentAlbum;


    public String getHomeIndexChage() {
        // Same extra restore as in getCarTypeList; getAppConfig would perform it anyway.
        ensureAppConfig();
        return homeIndexChage = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/changRecommendList";
    }

    /*更新首页资讯*/
    public String homeNewsChange;

    public String getHomeNewsChange() {
        // Reads the version from the appConfig field directly. This works because Java evaluates
        // the concatenation left to right, so getAppConfig() has already restored the field before
        // appConfig.getApi_version() runs; putting the field read first would lose that.
        return homeNewsChange = getAppConfig().getApi_url() + "/" + appConfig.getApi_version() + "/index/changcontent";
    }

    /*首页更多资讯*/
    public String homeIndexMore;

    public String getHomeIndexMore() {
        // Versioned path under /video, even though the field name speaks of the home page.
        return homeIndexMore = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/video/moreCase";
    }

    /*首页专辑列表*/
    public String homeAlbumList;

    public String getHomeAlbumList() {
        // Builds exactly the same address as getColumIndex, but stores it in homeAlbumList, so
        // each field follows only its own getter.
        return homeAlbumList = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/column/index";
    }


    /*视频详情*/
    public String getVideoDetail() {
        // Versioned /video path; the result is kept in videoDetail, declared with homeIndexChage.
        return videoDetail = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/video/playVideo";
    }

    /*视频专辑详情*/
    public String getAlbumDetail() {
        // Versioned /Album path with a capital A, while the album comment paths below use
        // lowercase /album.
        return albumDetail = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Album/index";
    }

    /*视频详情更多评论*/
    public String moreVideoComment;

    public String getMoreVideoComment() {
        // Versioned /video path; the result stays in moreVideoComment.
        return moreVideoComment = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/video/changComment";
    }

    /*专辑详情中视频详情*/
    public String albumVideoDetail;

    public String getAlbumVideoDetail() {
        // Lowercase /album group, the same as the comment endpoints below.
        return albumVideoDetail = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/album/playalbum";
    }

    /**
     * 点赞
     */
    public String praiseComment;

    public String praiseComment() {
        // Belongs to the Question_and_answer_new group used by the newer Q&A getters further down,
        // not to the album or video groups.
        return praiseComment = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/addQuestionUserZan";
    }

    /*获取更多评论\获取当前评论的回复内容*/
    public String moreComment;

    public String getMoreComment() {
        // Under /album, although the comment describes replies in general.
        return moreComment = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/album/changcomment";
    }

    /*专辑评论详情*/
    public String getCommentDetail() {
        // Album and video comment details differ only in the /album or /video group before the
        // same detailsComment path.
        return commentDetail = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/album/detailsComment";
    }

    /*视频评论详情*/
    public String getCommentVideoDetail() {
        // Video counterpart of getCommentDetail.
        return commentVideoDetail = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/video/detailsComment";
    }

    /*评论专辑*/
    public String getCommentAlbum() {
        // Versioned path that adds an album comment; the result goes to commentAlbum.
        return commentAlbum = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/album/addAlbumComment";
    }

    /*评论视频*/
    public String commentCase;

    public String getCommentCase() {
        // Adds a video comment, although the field is named commentCase.
        return commentCase = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/video/addvideoComment";
    }

    /*关注作者*/
    public String attentionAuthor;

    public String getAttentionAuthor() {
        // Follow action under the versioned /album group.
        return attentionAuthor = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/album/userfollow";
    }

    /*首页搜索*/
    public String homeSearchIndex;

    public String getHomeSearchIndex() {
        // Search entry page and search results are separate paths under the versioned /index
        // group.
        return homeSearchIndex = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/search";
    }

    /*首页搜索结果*/
    public String homeSearchResult;

    public String getHomeSearchResult() {
        // Result address for the search started from getHomeSearchIndex.
        return homeSearchResult = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/searchresult";
    }

    /*订阅列表*/
    public String subscribe;

    public String getSubscribe() {
        // The subscription list is unversioned under /api/Album, while subscribing to an album
        // uses the versioned /album path below.
        return subscribe = getAppConfig().getApi_url() + "/api/Album/subscription";
    }

    /*订阅专辑*/
    public String subscribeAlbum;

    public String getSubscribeAlbum() {
        // Versioned counterpart of getSubscribe, used to subscribe rather than list.
        return subscribeAlbum = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/album/albumsubscribe";
    }

    /*文件上传*/
    public String uploadFile;

    public String getUploadFile() {
        // Plain file uploads go to the serve_tp host, not api_url.
        return uploadFile = getAppConfig().getServe_tp() + "/Api/Upload/UploadFilels";
    }

    /*音视频上传*/
    public String videoUpdate;

    public String getVideoUpdate() {
        // Chunked audio and video uploads go to serve_yp. getMergeBlock reads the same host, so
        // changing serve_yp moves the chunk upload and the merge step together.
        return videoUpdate = getAppConfig().getServe_yp() + "/Api/Upload/ChunkAudioOrVideo";
    }


    /*合并分块*/
    public String mergeBlock;

    public String getMergeBlock() {
        // Merge step on serve_yp; the path uses lowercase /api, unlike the chunk upload path.
        return mergeBlock = getAppConfig().getServe_yp() + "/api/Upload/MergeFiles";
    }

    /*上传音视频初始信息*/
    public String uploadVideoInfo;

    public String getUploadVideoInfo() {
        // Same left-to-right reliance as getHomeNewsChange: getAppConfig() restores appConfig
        // before the direct field read of the version.
        return uploadVideoInfo = getAppConfig().getApi_url() + "/" + appConfig.getApi_version() + "/upload/uploadVideo";
    }

    /*上传问答文件*/
    public String uploadFaqsFile;

    public String getUploadFaqsFile() {
        // Q&A file uploads also use serve_tp, on a different path from getUploadFile.
        return uploadFaqsFile = getAppConfig().getServe_tp() + "/Api/Upload/UploadFilelAll";
    }

    /*获取分类数据*/
    public String getClassifyData, editVideoData, collectData, updateVideoData
            , delSubscribe, columIndex, tradingRecordTicket;

    public String getClassifyData() {
        // The field shares its name with this method; Java keeps fields and methods in separate
        // namespaces, so the assignment targets the field.
        return getClassifyData = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/upload/getColumn";
    }

    public String getColumIndex() {
        // Identical address to getHomeAlbumList, kept in its own field.
        return columIndex = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/column/index";
    }

    public String getExchangeVip() {
        // exchangeVip is declared further down the class; instance fields may be used in methods
        // before their declaration.
        return exchangeVip = getAppConfig().getApi_url() + "/api/wallet/userCardExchange";
    }

    /*钱包交易记录*/
    public String getTradingRecordTicket() {
        // Wallet endpoints are unversioned under /api/wallet.
        return tradingRecordTicket = getAppConfig().getApi_url() + "/api/wallet/moneyLog";
    }

    /*视频再次编辑*/

    public String getEditVideoData() {
        // Versioned /upload path; the result stays in editVideoData.
        return editVideoData = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/upload/getUserUploadVideo";
    }

    /*数据提交*/
    public String getUpdateVideoData() {
        // Versioned /upload path; the result stays in updateVideoData.
        return updateVideoData = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/upload/updateVideo";
    }

    /*收藏资料*/
    public String collectData() {
        // Versioned /Information path, separate from the video collection path.
        return collectData = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/addCollection";
    }

    /*收藏*/
    public String getUserCollection() {
        // Same address as collectNewFaq. userCollection is declared further down.
        return userCollection = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/video/addUserCollention";
    }

    /*收藏*/
    public String collectNewFaq, commonQuestionList, newsIndex;

    public String collectNewFaq() {
        // Builds the same address as getUserCollection, but stores it in collectNewFaq.
        return collectNewFaq = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/video/addUserCollention";
    }

    /**
     * Filled by getNewsDetail further down.
     */
    public String newsDetail;

    public String getCommonQuestionList() {
        // Unversioned /api/Help path; the result stays in commonQuestionList.
        return commonQuestionList = getAppConfig().getApi_url() + "/api/Help/helpList";
    }

    /*资讯中心详情*/
    public String getNewsDetail() {
        // Detail page on wap_h5_url, unlike the news list, which uses the versioned API.
        return newsDetail = getAppConfig().getWap_h5_url() + "/index/index/h5_news_detail";

    }

    /*发表意见反馈*/
    public String submitFeedBack, feedBackList;

    public String getSubmitFeedBack() {
        // Adding feedback and listing it use different groups, /api/Help and /api/User.
        return submitFeedBack = getAppConfig().getApi_url() + "/api/Help/addProposal";
    }

    /*意见反馈列表*/
    public String getFeekBackList() {
        // The method name is spelled differently from the feedBackList field it fills.
        return feedBackList = getAppConfig().getApi_url() + "/api/User/proposalList";
    }

    /*发布问题*/
    public String publishFaq;

    public String getPublishFaq() {
        // Older question_and_answer group, separate from Question_and_answer_new.
        return publishFaq = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/question_and_answer/addQuestion";
    }

    /*发布回答*/
    public String publishAnswer;


    public String getResponseData() {
        // responseData is declared just after this method.
        return responseData = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/upload/getDeclarationOfResponsibility";

    }

    public String responseData;

    public String getPublishAnswer() {
        // Fills publishAnswer in the older question_and_answer group.
        return publishAnswer = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/question_and_answer/addQuestionAnswer";
    }

    /*资讯中心*/
    public String getNewsIndex() {
        // Versioned path returned without storing it in a field.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/getcontent";
    }

    /*发布资讯海报*/
    public String getPoster() {
        // Returned only; it uses the same /index group as the news list.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/addPoster";
    }

    /*问答社区*/
    public String faqIndex;

    public String getFaqIndex() {
        // Versioned path in the older question_and_answer group; the result stays in faqIndex.
        return faqIndex = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/question_and_answer/index";
    }

    /*问答推荐搜索*/
    public String faqSearchIndex, myCreationCase, myCreationAsk, faqSearchResult, faqShare;

    public String getFaqSearchIndex() {
        // Search entry, history clearing and search results share the versioned
        // question_and_answer prefix.
        return faqSearchIndex = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/question_and_answer/search";
    }

    /*清楚搜索结果*/
    public String clearFaqSearchHistory;

    public String getClearFaqSearchHistory() {
        // Clears the user's Q&A search history; the result stays in clearFaqSearchHistory.
        return clearFaqSearchHistory = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/question_and_answer/cleanUserSearch";
    }

    /*问答总搜索*/
    public String getFaqSearchResult() {
        // Result address for the search started from getFaqSearchSearchIndex's entry page.
        return faqSearchResult = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/question_and_answer/searchResult";
    }


    /*我的创作*/
    public String getMyCreationCase() {
        // The personal creation endpoints are unversioned under /api/Creation.
        return myCreationCase = getAppConfig().getApi_url() + "/api/Creation/userCase";
    }

    /*我的创作删除病例*/
    public String delMyCreationCase;

    public String getDelMyCreationCase() {
        // Deletes a case from the user's own creations.
        return delMyCreationCase = getAppConfig().getApi_url() + "/api/Creation/delCase";
    }

    /*我的创作问答*/
    public String getMyCreationAsk() {
        // Lists the user's own questions.
        return myCreationAsk = getAppConfig().getApi_url() + "/api/Creation/userQuestion";
    }

    /*我的创作批量删除问答*/
    public String delQuestion;

    public String getDelQuestion() {
        // Batch delete of the user's questions.
        return delQuestion = getAppConfig().getApi_url() + "/api/Creation/delQuestion";
    }

    /*我的创作批量上下线*/
    public String offOnLine;

    public String getOffOnLine() {
        // Switches cases online or offline in bulk.
        return offOnLine = getAppConfig().getApi_url() + "/api/Creation/caseOnline";
    }

    public String getAboutApp() {
        // aboutApp is declared further down, in the personal-centre block.
        return aboutApp = getAppConfig().getApi_url() + "/api/Index/tincheAbout";
    }

    /*版本更新信息*/
    public String appUpdateInfo;

    public String getAppUpdateInfo() {
        // Versioned /aversion path for the latest version information.
        return appUpdateInfo = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/aversion/latest";
    }


    /*----------------------------------------------问答-----------------------------------------------*/
    /*新版本问答*/
    public String newFaqLateList;
    /**
     * Filled by newFaqMasterList().
     */
    public String newFaqMasterList;
    /**
     * Filled by newFaqRewardList().
     */
    public String newFaqRewardList;

    /**
     * Filled by newFaqDetail(); the field and the method share a name without conflict.
     */
    public String newFaqDetail;
    public String addIntegralByShare;//离开时分享加积分

    public String getAddIntegralByShare() {
        // Versioned /integral path, outside the Q&A group.
        return addIntegralByShare = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/integral/addIntegralByShare";
    }

    /*新版本首页问答详情*/
    public String newFaqDetail() {
        // Question_and_answer_new paths all follow the
        // api_url/version/Question_and_answer_new/action pattern.
        return newFaqDetail = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/getComment";
    }

    /*新版本最新问答*/
    public String newFaqLateList() {
        // Newest questions in the Question_and_answer_new group.
        return newFaqLateList = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/newQuestion";
    }

    /*新版本达人问答*/
    public String newFaqMasterList() {
        // Expert questions in the Question_and_answer_new group.
        return newFaqMasterList = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/bigShot";
    }

    /*显示征集悬赏列表*/
    public String newFaqRewardList() {
        // Reward list in the Question_and_answer_new group.
        return newFaqRewardList = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/putQuestion";
    }

    /**
     * Filled by getAddQuestion.
     */
    public String addQuestion;

    public String getAddQuestion() {
        // Same action name as getPublishFaq's addQuestion, but in the newer group.
        return addQuestion = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/addQuestion";
    }

    /*删除问答*/
    public String deleteFaq;

    public String deleteFaq() {
        // Delete path in the Question_and_answer_new group.
        return deleteFaq = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/delQuestion";
    }

    /*新版本首页添加征集*/
    public String addBigShot;

    public String getAddBigShot() {
        // Adds a collection entry in the Question_and_answer_new group.
        return addBigShot = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/addBigShot";
    }

    /*新版本首页提交问答(落地页)*/
    public String submitAnswer;

    public String submitAnswer() {
        // Same action name as getPublishAnswer's path, but in the newer group.
        return submitAnswer = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/addQuestionAnswer";
    }

    /*采纳回复*/
    public String adoptComment;

    public String adoptComment() {
        // Marks a reply as adopted.
        return adoptComment = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/changeQuestionAdopt";
    }

    /*新版问答我的回复*/
    public String userBigShot;

    public String getUserBigShot() {
        // Lists the user's own replies.
        return userBigShot = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/userBigShot";
    }

    /*问答首页取积分*/
    public String getIntegral;

    public String getGetIntegral() {
        // Field and getter names both start with get, hence the doubled prefix.
        return getIntegral = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/getIntegral";
    }

    /*新版本首页采纳达人列表*/
    public String bigShotList;

    public String getBigShotList() {
        // Expert list in the Question_and_answer_new group.
        return bigShotList = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/bigShotList";
    }


    /*通过手机号和验证码登陆*/
    public String loginByCode, loginByNumber;

    public String getLoginByCode() {
        // Code login and password login are sibling paths under /api/Logins.
        return loginByCode = getAppConfig().getApi_url() + "/api/Logins/codeLogin";
    }

    /*通过手机号和密码登陆*/
    public String getLoginByNumber() {
        // Password login, the sibling of the code login path.
        return loginByNumber = getAppConfig().getApi_url() + "/api/Logins/numberLogin";
    }

    /*问答详情*/
    public String faqDetail;

    public String getFaqDetail() {
        // Detail path in the older question_and_answer group.
        return faqDetail = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/question_and_answer/details";
    }

    /*请求弹窗广告*/
    public String getAlertAd() {
        // Versioned path returned without a field.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/indexAdlist";
    }

    public String getRecommendIndex() {
        // Returns the address without assigning any field.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/recommendlist";
    }

    public String recommendIndex;

    /*分享问答*/
    public String getFaqShare() {
        // Share page on wap_h5_url.
        return faqShare = getAppConfig().getWap_h5_url() + "/index/index/question";
    }

    /*执照车商页搜索结果*/
    public String carTroubleSearch;

    public String getCarTroubleSearch() {
        // Versioned /Fault path; the result stays in carTroubleSearch.
        return carTroubleSearch = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Fault/index";
    }

    /*-----------------------------------------------个人中心----------------------------------------------*/


    /*修改提交登陆密码*/
    public String submitLoginPwdModification;

    public String getSubmitLoginPwdModification() {
        // Uses /api/Login, singular, while the phone-related paths below use /api/Loginnew.
        return submitLoginPwdModification = getAppConfig().getApi_url() + "/api/Login/password";
    }

    /*提交手机号修改*/
    public String bindPhone;

    public String getBindPhone() {
        // Phone binding, the registration check and password recovery share /api/Loginnew.
        return bindPhone = getAppConfig().getApi_url() + "/api/Loginnew/perfectUserData";
    }

    /*判断手机是否已注册过*/
    public String judgePhoneNum;

    public String getJudgePhoneNum() {
        // Checks whether a phone number is already registered.
        return judgePhoneNum = getAppConfig().getApi_url() + "/api/Loginnew/telVerification";
    }

    /*忘记密码*/
    public String forgetPwd;

    public String getForgetPwd() {
        // Password recovery path under /api/Loginnew.
        return forgetPwd = getAppConfig().getApi_url() + "/api/Loginnew/retrievePassword";
    }

    /*获取手机区号*/
    public String getPrefix;

    public String getGetPrefix() {
        // Fetches the phone area codes; the result stays in getPrefix.
        return getPrefix = getAppConfig().getApi_url() + "/api/Index/mobilePrefix";
    }

    /*获取用户个人资料*/
    public String mUserInfoIndex;


    public String getUserInfoIndex() {
        // Stored in mUserInfoIndex, whose name does not match the getter.
        return mUserInfoIndex = getAppConfig().getApi_url() + "/api/User/userDataInfo";
    }

    /*编辑用户资料*/
    public String editUser;

    public String getEditUser() {
        // Profile edit under /api/User.
        return editUser = getAppConfig().getApi_url() + "/api/User/userEdit";
    }

    /*获取用户是否填写过个人资料*/
    public String userIsData;

    public String userIsData() {
        // Field and method share the name userIsData.
        return userIsData = getAppConfig().getApi_url() + "/api/User/userIsData";
    }

    public String cardCommonProblem;

    public String getCardCommonProblem() {
        // Page on wap_h5_url.
        return cardCommonProblem = getAppConfig().getWap_h5_url() + "/index/index/coiling";
    }

    /*常见问题*/
    public String commonProblem;

    public String getCommonProblem() {
        // Page on wap_h5_url, separate from the card question page above.
        return commonProblem = getAppConfig().getWap_h5_url() + "/index/index/common_problem";
    }

    /*获取消息列表*/
    public String messageList;

    public String getMessageList() {
        // Message list under /api/User.
        return messageList = getAppConfig().getApi_url() + "/api/User/getMsg";
    }


    /*关于应用*/
    public String aboutApp;

    /*品牌列表*/
    public String brandList;

    public String getBrandList() {
        // Same address as getCarTypeList, but relying only on getAppConfig for the restore.
        return brandList = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/getBrand";
    }

    /*用户签到*/
    public String userSign;

    public String getUserSign() {
        // Sign-in under /api/User.
        return userSign = getAppConfig().getApi_url() + "/api/User/signin";
    }

    /*提交实名认证信息*/
    public String submitCertificationInfo;

    public String getSubmitCertificationInfo() {
        // Real-name submission is grouped with the wallet paths.
        return submitCertificationInfo = getAppConfig().getApi_url() + "/api/wallet/realName";
    }


    /*获取头部地址*/
    public String getRegion;

    public String getGetRegion() {
        // Unversioned /api/Index path.
        return getRegion = getAppConfig().getApi_url() + "/api/Index/getRegion";
    }

    /*发布资讯*/
    public String AddNews() {
        // Versioned path returned only; the capitalised method name does not change how it is
        // called.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/addNews";
    }

    /*资料库广告地址*/
    public String getDataBankAd() {
        // Fixed address that does not follow api_url, so configuration changes never affect it.
        return "https://api.appservice.example/api/Index/getAdList";
    }

    /**
     * 添加资料库记录
     */
    public String dataRecord;

    public String addDataRecord() {
        // Versioned /Information path; the result stays in dataRecord.
        return dataRecord = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/addUserRecordnews";
    }

    /*钱包首页*/
    public String walletIndex, rechargeCarTicketIndex, vipIndex, vipPayData, walletCardList
            , walletCouponList, bankCarIndex, submitWithDrawApply, WithdrawIndex;

    public String getWithdrawIndex() {
        // The capitalised field WithdrawIndex is the one written here.
        return WithdrawIndex = getAppConfig().getApi_url() + "/api/wallet/indexWithdrawals";
    }

    public String getSubmitWithDrawApply() {
        // Withdrawal submission under /api/wallet.
        return submitWithDrawApply = getAppConfig().getApi_url() + "/api/wallet/addWithdrawals";
    }

    public String getBankCarIndex() {
        // Unversioned /api/wallet path.
        return bankCarIndex = getAppConfig().getApi_url() + "/api/wallet/myYcard";
    }

    public String getWalletCardList() {
        // Unversioned /api/wallet path.
        return walletCardList = getAppConfig().getApi_url() + "/api/wallet/myCard";
    }

    public String getWalletCouponList() {
        // Unversioned /api/wallet path.
        return walletCouponList = getAppConfig().getApi_url() + "/api/wallet/userCoupon";
    }


    public String getVipPayData() {
        // VIP payment goes through /api/wallet, while the VIP list uses the versioned /index path
        // below.
        return vipPayData = getAppConfig().getApi_url() + "/api/wallet/userVipOpen";
    }

    public String getVipIndex() {
        // Versioned path returned without assigning vipIndex.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/index/viplist";
    }

    /*我的会员*/
    public String myVipData;

    public String getMyVipData() {
        // VIP overview under /api/wallet.
        return myVipData = getAppConfig().getApi_url() + "/api/wallet/vipIndex";
    }

    /*临时会员下单*/
    public String getDataTemporaryVipPayOrder() {
        // Temporary VIP ordering is versioned under /Order, while its payment result is
        // unversioned under /api/User.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Order/temporaryOrder";
    }

    /*临时会员支付结果*/
    public String getDataTemporaryVipPayResult() {
        // Unversioned /api/User path.
        return getAppConfig().getApi_url() + "/api/User/temporary_vip";
    }

    public String getVipClickCount() {
        // Versioned /Information path returned only.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/GetclickCount";
    }

    public String getWalletIndex() {
        // Wallet home under /api/wallet.
        return walletIndex = getAppConfig().getApi_url() + "/api/wallet/index";
    }

    public String getRechargeCarTicketIndex() {
        // Recharge under /api/wallet.
        return rechargeCarTicketIndex = getAppConfig().getApi_url() + "/api/wallet/recharge";
    }

    /*银行卡列表*/
    public String bankList;

    public String getBankList() {
        // Bank card list, add and unbind are siblings under /api/wallet.
        return bankList = getAppConfig().getApi_url() + "/api/wallet/userBankList";
    }

    /*添加银行卡*/
    public String submitBankCardInfo;

    public String getSubmitBankCardInfo() {
        // Adds a bank card.
        return submitBankCardInfo = getAppConfig().getApi_url() + "/api/wallet/addCard";
    }

    /*解绑银行卡*/
    public String deleteBankCard;

    public String getDeleteBankCard() {
        // Unbinds a bank card.
        return deleteBankCard = getAppConfig().getApi_url() + "/api/wallet/relieveCard";
    }

    public String pwdQuestion;

    public String getPwdQuestion() {
        // Unversioned /api/wallet path; the result stays in pwdQuestion.
        return pwdQuestion = getAppConfig().getApi_url() + "/api/wallet/getProblem";
    }

    /*设置密码*/
    public String submitPwdSettings;

    public String getSubmitPwdSettings() {
        // Setting, resetting, changing and checking the payment password are separate /api/wallet
        // paths.
        return submitPwdSettings = getAppConfig().getApi_url() + "/api/wallet/paymentPas";
    }

    /*设置重置密码*/
    public String resetPwdSettings;

    public String getResetPwdSettings() {
        // Reset path for the payment password.
        return resetPwdSettings = getAppConfig().getApi_url() + "/api/wallet/getPaymentPas";
    }

    /*提交支付密码修改*/
    public String submitPayPwdModification;

    public String getSubmitPayPwdModification() {
        // Change path for the payment password.
        return submitPayPwdModification = getAppConfig().getApi_url() + "/api/wallet/modifyPayPass";
    }

    public String payPwdIndex;

    /*获取是否设置支付密码的详情*/
    public String getPayPwdIndex() {
        // Checks whether a payment password is set.
        return payPwdIndex = getAppConfig().getApi_url() + "/api/wallet/isPay";
    }

    /*积分明细*/
    public String integralDetail;

    public String getIntegralDetail() {
        // Points history under /api/wallet, while earning points uses /api/User.
        return integralDetail = getAppConfig().getApi_url() + "/api/wallet/integralLog";
    }

    /*获取积分*/
    public String integralIndex;

    public String getIntegralIndex() {
        // Points earning under /api/User.
        return integralIndex = getAppConfig().getApi_url() + "/api/User/obtainIntegral";
    }

    public String userCollection;

    /*积分兑换会员*/
    public String integralVip() {
        // Returned without storing it in a field.
        return getAppConfig().getApi_url() + "/api/User/integral_vip";
    }

    public String exchangeVip;

    public String databankIndex;

    public String getDatabankIndex() {
        // The data-bank paths share the versioned /Information group.
        return databankIndex = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/index";

    }

    public String databankChange;

    public String getDatabankChange() {
        // Data-bank path in the versioned /Information group.
        return databankChange = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/getExchange";

    }

    public String databankMore;

    public String getDatabankMore() {
        // Data-bank path in the versioned /Information group.
        return databankMore = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/lists";

    }

    public String dataCollectState;

    public String getCollectState() {
        // The field name dataCollectState differs from the getter name.
        return dataCollectState = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/isCollection";
    }

    public String clearPushToken() {
        // clearPushToken is declared just below; the path is the logout call under /api/login.
        return clearPushToken = getAppConfig().getApi_url() + "/api/login/outLogin";

    }

    public String clearPushToken;


    public String databankSearchResult;

    public String getDatabankSearchResult() {
        // Search result path in the /Information group.
        return databankSearchResult = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/search";

    }

    public String dataBankSearchIndex;

    public String getDataBankSearchIndex() {
        // Search entry path in the /Information group.
        return dataBankSearchIndex = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/searchIndex";
    }

    public String dataFault;

    public String submitDataFault() {
        // Error report path in the /Information group; the result stays in dataFault.
        return dataFault = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/addArror";

    }

    /**
     * Filled by getRequestOrder.
     */
    public String requestOrder;

    /*请求支付订单*/
    public String requestPayOrder;
    /*请求微信支付订单*/
    public String requestWxPayOrder;

    /*请求换绑设备微信支付订单*/
    public String getChangeDeviceRequestWxPayOrder() {
        // Identical address to getChangeDeviceRequestPayOrder, and neither stores it in a field.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/order/buyOrderNews";
    }

    /*请求换绑设备支付订单*/
    public String getChangeDeviceRequestPayOrder() {
        // Same buyOrderNews path as the WeChat variant above.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/order/buyOrderNews";
    }

    public String getRequestWxPayOrder() {
        // Identical address to getRequestPayOrder; only the field written differs.
        return requestWxPayOrder = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/order/buyOrder";
    }

    public String getRequestPayOrder() {
        // Same buyOrder path as getRequestWxPayOrder.
        return requestPayOrder = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/order/buyOrder";
    }

    //实体订单必要信息
    public String getRequestOrder() {
        // Versioned /order path for order details; the result stays in requestOrder.
        return requestOrder = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/order/addOrderData";
    }

    public String delCollection;

    public String delHistory, viewHistory;

    public String getDelHistory() {
        // History deletion and listing are siblings under /api/User.
        return delHistory = getAppConfig().getApi_url() + "/api/User/userDelHistory";
    }

    public String getViewHistory() {
        // History listing under /api/User.
        return viewHistory = getAppConfig().getApi_url() + "/api/User/userHistoryList";
    }

    public String getDelCollection() {
        // Unversioned /api/Collection path.
        return delCollection = getAppConfig().getApi_url() + "/api/Collection/userDelCollectionList";

    }
    /*举报评论*/
    public String reportComment;

    public String getMediaShareUrl() {
        // mediaShareUrl is declared just below; the page is served from wap_h5_url.
        return mediaShareUrl = getAppConfig().getWap_h5_url() + "/index/index/get_album";
    }

    public String mediaShareUrl;

    public String reportComment() {
        // Report path in the Question_and_answer_new group.
        return reportComment = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Question_and_answer_new/questionReport";

    }

    /*我的收藏*/
    public String mineCollection;

    public String getMineCollection() {
        // Collection list in the same /api/Collection group as the delete path.
        return mineCollection = getAppConfig().getApi_url() + "/api/Collection/collectionList";
    }

    /*购买记录*/
    public String buyHistory, buyDelHistory;

    public String getBuyHistory() {
        // Order history and its deletion share /api/Order.
        return buyHistory = getAppConfig().getApi_url() + "/api/Order/userOrder";

    }

    public String getBuyDelHistory() {
        // Order history deletion under /api/Order.
        return buyDelHistory = getAppConfig().getApi_url() + "/api/Order/userDelOrder";

    }

    /*添加或取消关注*/
    public String attentionList, delOrAddAttention;

    public String getDelOrAddAttention() {
        // Follow toggling and the follow list share /api/User.
        return delOrAddAttention = getAppConfig().getApi_url() + "/api/User/attention";

    }

    public String getAttentionList() {
        // Follow list under /api/User.
        return attentionList = getAppConfig().getApi_url() + "/api/User/attentionList";

    }

    /*放弃专辑*/
    public String parseAlbum;

    public String getParseAlbum() {
        // Versioned /album path; the result stays in parseAlbum.
        return parseAlbum = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/album/giveup";

    }

    /*取消订阅*/
    public String getDelSubscribe() {
        // Fills delSubscribe, declared with getClassifyData and the others.
        return delSubscribe = getAppConfig().getApi_url() + "/api/Album/userDelSubscription";

    }

    public String getDataPrefix() {
        // Re-reads serve_zl_get on each call and overwrites the value init stored, so a
        // configuration set through setAppConfig shows up here even though setAppConfig leaves
        // dataPrefix alone.
        return dataPrefix = getAppConfig().getServe_zl_get();
    }

    public String dataPrefix;

    /*注册分享好友*/
    public String getScrollShareRegister() {
        // Fixed store address carrying the app's package name; it ignores the configuration.
        return "https://android.myapp.com/myapp/detail.htm?apkName=com.talriria.tingche&ADTAG=mobile";
    }

    public String shareInviteCode;


    public String getShareInviteCode() {
        // Referral code page on wap_h5_url.
        return shareInviteCode = getAppConfig().getWap_h5_url() + "/index/index/referral_code";
    }

    //资料库-分类
    public String dataBankClassify;

    public String getDataBankClassify() {
        // Versioned /Information path returning all brands, unlike the getBrand path used by
        // getBrandList.
        return dataBankClassify = getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Information/getBrandAll";
    }


    public String loadUserWorksList() {
        // Versioned /Video path returned without a field, like the other versioned getters that do
        // not cache.
        return getAppConfig().getApi_url() + "/" + getAppConfig().getApi_version() + "/Video/getNewlist";
    }


}
