/*
 * Static helpers that route banner clicks, decide the share popup, log users in and out, read
 * cached config and user data, query the package and running tasks, install an APK, open a WeChat
 * mini program, pick images and persist the brand filter list. Much of this shares stored state.
 * saveUser writes the UserInfo row and the "token" and "user_id" preferences. getUserInfo looks
 * that id up, and isLogin and isLoginVip build on it. exitClear deletes the rows and clears
 * preferences but puts back APP_CONFIG, which getAntiLeech reads. readBrandPreference and
 * writeBrandPreference share the "BRANDLIST" key.
 */
package com.talriria.tingche.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.GlideImageLoader;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.database.bean.VipConfig;
import com.talriria.tingche.database.bean.VipConfigXf;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfigBean;
import com.talriria.tingche.database.table.PlayerPlayedInfo;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.database.table.UserInfo_Table;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.http.bean.SubPageBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.pay_android_sdk.weixin.WXPay;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.PayVipActivity;
import com.talriria.tingche.ui.activity.mine.CardVoucherPackageActivity;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtil {

    private static final String DEFAULT_NAME = "Jonas";

    /**
     * Returns the uid the system assigned to this package, or -1 when the lookup throws;
     * isProcessRunning compares running services against it.
     */
    private static int getAppUid(Context context) {
        String name = context.getPackageName();
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(name, 0);
            if (ai != null) {
                LogUtil.d(ai.uid + "");
                return ai.uid;
            }
        } catch (Exception e) {
        }
        return -1;
    }


    /**
     * 首页 Banner 跳转链接
     */
    public static void bannerJump(Context context, BannerBean bannerBean) {


        // Routes the click by the ad_type string; a type not listed, such as "6", does nothing.
        // ad_type must not be null, because a switch on a null String throws NullPointerException.
        final String ad_type = bannerBean.getAd_type();
        final String title = bannerBean.getTitle();
        final String url = bannerBean.getUrl();
        String material_id = bannerBean.getMaterial_id();
        String details_id = bannerBean.getDetails_id();
        String data_url = bannerBean.getData_url();
        String question_id = bannerBean.getQuestion_id();
        String img = bannerBean.getImg();

        // Only types 1 and 4 pass agreePrivacy on to the H5 page.
        final boolean agreePrivacy = bannerBean.isAgreePrivacy();
        switch (ad_type) {
            case "1": //h5链接跳转
                if (StringUtil.isNotEmpty(url)) {
                    H5Activity.launch(context, title, url, false, "", null, true, agreePrivacy);

                }
                break;
            case "2": //音频
                // material_id + "" turns a null id into the text "null" rather than passing null.
                AudioPlayActivity.startActivity(context, details_id, material_id + "", "1", title, false);
                break;
            case "7": //视频
                VideoPlayActivity.Companion.launch(context, details_id, material_id + "", "1", title, true);
                break;
            case "9":  //案例类 (案例详情页)
                // Type 9 ignores the banner's ids and url: it logs the VIP purchase source to
                // Umeng and opens the purchase page.
                Map<String, String> map = new HashMap<String, String>();

                map.put("type", "案例详情页");

                MobclickAgent.onEvent(context, "cl_buy_vip_from", map);
                context.startActivity(new Intent(context, PayVipActivity.class));
                break;
            case "3":  //专辑
                AlbumDetailActivity.launch(context, material_id, true);
                break;
            case "4":  //精彩资讯
                // The news page is the configured detail endpoint with the id as a query
                // parameter; for example, an id of 12 gives endpoint?material_id=12.
                String NEWS_URL = Api.getInstance().getNewsDetail() + "?material_id=" + material_id;
                // With privacy agreed, the seven-argument overload gets true as the fourth
                // argument; otherwise the eight-argument overload gets false there and false for
                // the privacy flag.
                if (agreePrivacy) {
                    H5Activity.launch(context, title, NEWS_URL, true, "", img, true);
                } else {
                    H5Activity.launch(context, title, NEWS_URL, false, "", img, true, false);
                }


                break;

            case "5":  //知识问答
                Intent intent = new Intent(context, KtFaqsDetailActivity.class);
                intent.putExtra("id", question_id);
                context.startActivity(intent);

                break;
            case "8":  //券包
                context.startActivity(new Intent(context, CardVoucherPackageActivity.class));

                break;
        }


    }


    //按配置的间隔和千分之五的概率决定是否弹出分享
    public static boolean caculateShare() {
        // An empty switch or "0" turns sharing off; any other value turns it on.
        String shareSwitch = Api.getInstance().getAppConfig().getIs_share_switch();
        if (StringUtil.isEmpty(shareSwitch) || "0".equals(shareSwitch)) {
            return false;
        }
        // Elapsed minutes are counted from the last time a popup was granted; for example, 90
        // minutes since then with popup_time 60 passes, while 30 minutes returns false.
        Long LAST_SHARED_TIME = SharedHelper.getLong(TcApplication.getContxt(), "LAST_SHARED_TIME");
        //距上次弹出的分钟数
        int minute = (int) ((System.currentTimeMillis() - LAST_SHARED_TIME) / 1000 / 60);
        if (minute < Api.getInstance().getAppConfig().getPopup_time()) {
            return false;
        }
        Random random = new Random();
        // rateNum is uniform over 1 to 1000, so 1 to 5 is a 0.5% hit. Only a hit stores the
        // current time, so after the interval every call tries again until one hits.
        int rateNum = random.nextInt(1000) + 1;
        L.d("rateNum:" + rateNum);
        if (rateNum <= 5) {
            SharedHelper.putLong(TcApplication.getContxt(), "LAST_SHARED_TIME", System.currentTimeMillis());
            return true;
        } else {

            return false;
        }
    }

    /**
     * 检查是否存在全部
     *
     * @param brandBeans 品牌数据
     */

    public static List<SubPageBean.BrandBean> checkList(List<SubPageBean.BrandBean> brandBeans) {
        // Scans the whole list for an item named 全部 and, if none is found, inserts one with an
        // empty value at index 0. The caller's list is changed in place and returned; several
        // existing 全部 items are all left as they are.
        boolean isHas = false;
        for (SubPageBean.BrandBean brandBean : brandBeans) {
            if ("全部".equals(brandBean.getItem_name())) {
                isHas = true;
            }
        }

        if (!isHas) {
            brandBeans.add(0, new SubPageBean.BrandBean("全部", ""));
        }


        return brandBeans;
    }

    //退出清除本地缓存操作
    public static void exitClear(final Context context, String userId) {

        //app_config数据拿出来再保存回去
        String APP_CONFIG = SharedHelper.getString(TcApplication.getContxt(), "APP_CONFIG");

        // APP_CONFIG was read before SharedHelper.clear and is written back at the end, so the
        // cached app config survives logout. The in-memory token is dropped as well.
        Api.getInstance().newToken = null;
        SharedHelper.clear(TcApplication.getContxt());
        // The EXIT_LOGIN broadcast is sent through this top activity; if it is null, the broadcast
        // line throws after the tables are already emptied.
        Context topActivity = ActivityController.getInstance().getTopActivity();

        // Emptying UserInfo makes getUserInfo return null, so isLogin is false from here on.
        SQLite.delete().from(TcFile.class).execute();
        //清除历史播放记录
        SQLite.delete().from(PlayerPlayedInfo.class).execute();

        SQLite.delete().from(UserInfo.class).execute();

        topActivity.sendBroadcast(new Intent("EXIT_LOGIN"));

        SharedHelper.putString(TcApplication.getContxt(), "APP_CONFIG", APP_CONFIG);
    }

    /**
     * Returns a map with one Referer header, holding anti_leech from the cached APP_CONFIG JSON.
     * It is an empty string when the JSON, its data or the value is missing; Gson yields null for
     * null input, while malformed JSON throws JsonSyntaxException to the caller.
     */
    public static Map<String, String> getAntiLeech() {
        Map<String, String> headersMap = new HashMap<>();
        String APP_CONFIG = SharedHelper.getString(TcApplication.getContxt(), "APP_CONFIG");
        AppConfigBean appConfigBean = new Gson().fromJson(APP_CONFIG, AppConfigBean.class);
        String anti_leech = "";
        if (appConfigBean != null && appConfigBean.getData() != null) {
            anti_leech = appConfigBean.getData().getAnti_leech();
        }
        if (StringUtil.isNotEmpty(anti_leech)) {
            headersMap.put("Referer", anti_leech);
        } else {
            headersMap.put("Referer", "");
        }
        return headersMap;
    }

    /**
     * Checks the ROMs in a fixed order, and the first match wins: EMUI 1, Vivo 2, Oppo 3, Flyme 4,
     * MIUI 5, anything else 0.
     */
    public static String getBrandNum() {
        String brand = "0";
        if (RomUtil.isEmui()) {
            brand = "1";
        } else if (RomUtil.isVivo()) {
            brand = "2";
        } else if (RomUtil.isOppo()) {
            brand = "3";
        } else if (RomUtil.isFlyme()) {
            brand = "4";
        } else if (RomUtil.isMiui()) {
            brand = "5";
        }
        return brand;
    }

    //获取访客权限配置
    public static VipConfig getFreeVisitLimit() {

        // Reads the one stored AppConfig row; with no row, querySingle gives null and the next
        // line throws NullPointerException.
        AppConfig appConfig = SQLite.select().from(AppConfig.class).querySingle();
        VipConfig vipConfig = appConfig.getVipConfig();

        return vipConfig;
    }

    /**
     * 获取本地软件版本号
     */
    public static String getLocalVersionName(Context ctx) {
        // An empty string is returned when the package lookup fails.
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 获取当前运行的Activity名称
     */
    public static String getTopActivityName(Context con) {
        // 获取Activity管理者
        ActivityManager am = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = null;
        if (am != null) {
            // Asks only for the front task. Returns that task's top activity class name, or an
            // empty string when there is no manager or no task.
            runningTaskInfos = am.getRunningTasks(1);
        }
        if (runningTaskInfos == null || runningTaskInfos.size() <= 0) {
            return "";
        }
        return runningTaskInfos.get(0).topActivity.getClassName();
    }

    public static UserInfo getUserInfo() {

        //查找数据库是否有数据

        String user_id = SharedHelper.getString(TcApplication.getContxt(), "user_id");

        // Matches the user_id that saveUser stored, and returns null when none is saved or the row
        // was deleted.
        UserInfo userInfo = SQLite.select().from(UserInfo.class)
                .where(UserInfo_Table.user_id.is(user_id))
                .querySingle();
        return userInfo;
    }

    public static int getVersionCode(Context context) {
        Context mContext = context.getApplicationContext();
        // 0 is returned when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        L.d("当前版本：" + versionCode);
        return versionCode;
    }

    public static VipConfigXf getVipConfigXf() {
        // Like getFreeVisitLimit, this needs an AppConfig row to exist, or it throws
        // NullPointerException.
        AppConfig appConfig = SQLite.select().from(AppConfig.class).querySingle();
        VipConfigXf vipConfigXf = appConfig.getVipConfigXf();
        return vipConfigXf;
    }

    public static void installApk(Activity activity, File cacheFile) {

        Context mContext = TcApplication.getContxt();

        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri fileUri = null;
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From Android N on, the APK is shared through the app's FileProvider under the authority
        // packageName + ".fileProvider", and the installer is granted read access; older versions
        // get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider",
                    cacheFile);
            // setFlags replaces the whole flag set, so on this branch FLAG_ACTIVITY_NEW_TASK,
            // added above, is dropped and only the read grant remains.
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(fileUri, "application/vnd.android.package-archive");

        } else {
            install.setDataAndType(Uri.fromFile(cacheFile),
                    "application/vnd.android.package-archive");
        }
        // The installer's result returns to the activity under RequestCode.CANCEL_INSTALL.
        activity.startActivityForResult(install, RequestCode.CANCEL_INSTALL);
    }

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // True when the app is built debuggable; any exception counts as not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when any of up to 100 running tasks has a base activity from this package.
     */
    public static boolean isAppRunning(Context context) {
        String MY_PKG_NAME = context.getPackageName();
        //获取ActivityManager
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        //获得当前运行的task(任务)
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
        if (taskInfoList.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            //找到当前应用的task
            if (taskInfo.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * No user, or an empty is_vip, means non-VIP; any value other than "0" means VIP.
     */
    public static boolean isLoginVip() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getIs_vip())) {
            return false;
        }
        return !"0".equals(userInfo.getIs_vip());
    }

    //判断应用后台运行是否正常
    public static boolean isProcessRunning(Context context) {
        // True when at least one of up to 200 running services has this app's uid.
        int Uid = getAppUid(context);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(200);
        if (runningServiceInfos.size() > 0) {
            for (ActivityManager.RunningServiceInfo appProcess : runningServiceInfos) {
                if (Uid == appProcess.uid) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isLogin() {
        UserInfo userInfo = AppUtil.getUserInfo();
        if (userInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any value other than "0", null and empty included, counts as VIP, unlike isLoginVip, which
     * treats empty as non-VIP.
     */
    public static boolean isVip(String is_vip) {
        return !"0".equals(is_vip);
    }

    /**
     * 判断App是否为后台
     */

    public static boolean judgeAppIsBackground(Context con) {
        // The app counts as foreground only when the top activity's class name starts with the
        // package name. No manager, no task, or an empty name or package all return true, meaning
        // background.
        String packageName = ContextUtil.getPackageName(); // 取得包名
        // 获取Activity管理者
        ActivityManager am = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = null;
        if (am != null) {
            runningTaskInfos = am.getRunningTasks(1);
        }
        if (runningTaskInfos != null) {
            String topActivityName = getTopActivityName(con);// 获得前台应用名
            if (StringUtil.isNotEmpty(packageName) && StringUtil.isNotEmpty(topActivityName)) {
                return !topActivityName.startsWith(packageName); // 返回是否为后台
            }
        }
        return true; // 否则则是后台...
    }

    public static void jumpToMiniProgram(Context context, String userName, String path) {
        // When WeChat is missing or too old, only a toast is shown.
        if (!WXPay.getInstance().isSupportWeixin()) {
            //未安装微信或者微信版本过低
            ToastHelper.getInstance().show("尚未安装微信或者微信版本过低，请安装新版本微信");

        } else {
            // A new IWXAPI is created on each call; the path is set only when non-empty, so an
            // empty path leaves that request field unset.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            if (!TextUtils.isEmpty(path)) {
                req.path = path;
            }
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            wxapi.sendReq(req);
        }
    }

    /**
     * Returns a new list, which is empty when nothing is stored, the stored JSON is null or
     * parsing fails; the parse error is logged and swallowed.
     */
    public static List<SubPageBean.BrandBean> readBrandPreference() {
        List<SubPageBean.BrandBean> brandBeans = new ArrayList<>();
        String BRANDLIST = SharedHelper.getString(TcApplication.getContxt(), "BRANDLIST");

        try {
            if (StringUtil.isNotEmpty(BRANDLIST)) {
                List<SubPageBean.BrandBean> list = new Gson().fromJson(BRANDLIST, new TypeToken<List<SubPageBean.BrandBean>>() {
                }.getType());

                if (list != null) {
                    brandBeans.addAll(list);
                }

            }
        } catch (JsonSyntaxException jse) {
            jse.printStackTrace();
            LogUtil.d("品牌数据读取异常：" + jse.getMessage());

        }

        return brandBeans;
    }

    //刷新Banner
    public static void refreshBanner(List<BannerBean> list, Banner banner) {

        List<String> titles = new ArrayList<>();
        List<String> mTopBannerList = new ArrayList<>();

        for (BannerBean topBanner : list) {
            titles.add(topBanner.getTitle());
            mTopBannerList.add(topBanner.getImg());
        }

        // Image URLs go to the banner in list order, which autoplays every 5000 ms with the
        // depth-page transition.
        banner.setBannerStyle(1).setImageLoader(new GlideImageLoader()).setImages(mTopBannerList)
                .setBannerAnimation(Transformer.DepthPage).setIndicatorGravity(6).isAutoPlay(true)
                .setDelayTime(5000).start();

    }

    public static void saveUser(LoginBean.DataBean data) {
        // Copies the login response into a new UserInfo row and saves it. The token is then kept
        // in both Api.newToken and the "token" preference. The user_id preference written last is
        // what getUserInfo uses to find this row.
        UserInfo userInfo = new UserInfo();
        userInfo.setUser_id(data.getUser_id()); // 用户id
        userInfo.setUnionid(data.getUnionid()); // unionid
        userInfo.setName(data.getName()); // 姓名

        userInfo.setNickname(data.getNickname()); // 昵称
        userInfo.setUser_number(data.getUser_number()); // 用户编号
        userInfo.setTel(data.getTel()); // 电话
        userInfo.setImg(data.getImg()); // 头像

        userInfo.setMoney(data.getMoney()); // 余额
        userInfo.setIntegral(data.getIntegral()); // 积分
        userInfo.setAdd_time(data.getAdd_time()); // 注册时间
        userInfo.setIs_vip(data.getIs_vip()); // 是否为vip

        userInfo.setGrade_id(data.getGrade_id()); // 等级id
        userInfo.setIs_real(data.getIs_real()); // 实名认证

        userInfo.setAge(data.getAge());
        userInfo.setIs_first(data.getIs_first()); // 是否首次登录

        userInfo.setToken(data.getToken());

        userInfo.save();

        Api.getInstance().newToken = data.getToken();

        SharedHelper.putString(TcApplication.mContext, "token", data.getToken());
        //保存当前已登录用户id
        SharedHelper.putString(TcApplication.mContext, "user_id", data.getUser_id());

        Logger.i("user_info:" + userInfo.toString());
    }

    public static void selectImageFromAlbum(Activity activity, int reqCode) {
        // Exactly one image is chosen, from the gallery or camera, then cropped and compressed;
        // the result reaches the activity's onActivityResult under reqCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .enableCrop(true)// 是否裁剪 true or false
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(reqCode);//结果回调onActivityResult code
    }

    public static boolean showFirstHorizontalTip() {
        // Defaults to true until false is stored under first_horizontal_tip.
        return SharedHelper.getBoolean(TcApplication.mContext, "first_horizontal_tip", true);
    }

    public static void writeBrandPreference(List<SubPageBean.BrandBean> brandBeans) {
        String brandValue = new Gson().toJson(brandBeans);
        // An empty list is not written, so the brands stored before are kept, and
        // readBrandPreference still returns them.
        if (!StringUtil.isListEmpty(brandBeans)) {
            SharedHelper.putString(TcApplication.getContxt(), "BRANDLIST", brandValue);
        }
    }
}
