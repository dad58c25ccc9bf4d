/*
 * Builds the lists that the app's screens display. Most methods return fixed sample data made
 * fresh on each call, often one hard-coded item repeated a set number of times. The rest reshape
 * real input: getProfessionList splits the occupation string of the app config, and processModule
 * puts two fixed module entries ahead of a given list. processUserInfo tags three user lists and
 * joins them into one sectioned list, and getCarList groups car records read from the assets into
 * brand headers with model sub-items. The methods share no state.
 */
package com.talriria.tingche.utils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.bean.AgeBean;
import com.talriria.tingche.http.bean.AnchorItemBean;
import com.talriria.tingche.http.bean.CarBean;
import com.talriria.tingche.http.bean.CarTicketBean;
import com.talriria.tingche.http.bean.CardBean;
import com.talriria.tingche.http.bean.CoupBean;
import com.talriria.tingche.http.bean.HignEndCarBean;
import com.talriria.tingche.http.bean.HotCaseBean;
import com.talriria.tingche.http.bean.ModuleBean;
import com.talriria.tingche.http.bean.ModuleOneBean;
import com.talriria.tingche.http.bean.UserBean;
import com.talriria.tingche.http.bean.UserInfoIndexBean;
import com.talriria.tingche.http.bean.dev.CarBrandBean;
import com.talriria.tingche.http.bean.dev.CarTypeBean;
import com.talriria.tingche.http.bean.dev.HomeDataBean;
import com.talriria.tingche.http.bean.dev.HomeRecommend;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ext.AppExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataUtils {
    /**
     * Returns null rather than an empty list when no app config is available, so callers must
     * handle both. Otherwise the comma-separated occupation string gives one AgeBean per piece,
     * e.g. "a,b,c" gives three; String.split drops trailing empty pieces but keeps inner ones.
     */
    public static List<AgeBean> getProfessionList() {
        List<AgeBean> professionList = new ArrayList<>();
        AppConfig config = AppExtKt.getAppConfig();
        if (config == null) {
            return null;
        }
        String[] occupation = config.getOccupation().split(",");
        for (String professionName : occupation) {
            professionList.add(new AgeBean(professionName));
        }
        return professionList;
    }

    /**
     * Six fixed age-group choices in display order, with the undisclosed option first.
     */
    public static List<AgeBean> getAgeList() {
        List<AgeBean> ageList = new ArrayList<>();
        ageList.add(new AgeBean("保密"));
        ageList.add(new AgeBean("老成60后"));
        ageList.add(new AgeBean("稳重70后"));
        ageList.add(new AgeBean("沉淀80后"));
        ageList.add(new AgeBean("进击90后"));
        ageList.add(new AgeBean("雏鸟00后"));
        return ageList;
    }

    /**
     * Ten identical sample users built from the same constructor arguments.
     */
    public static List<UserBean> getInviteUser() {
        List<UserBean> hotBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            UserBean tagBean = new UserBean("张三", "", "生活就像骑自行车，不会自己倒，\n除非你不往前蹬。", "初级技工", 1);
            hotBeanList.add(tagBean);
        }
        return hotBeanList;
    }

    /**
     * 案例
     */
    public static List<Case> getCaseList() {
        List<Case> cases = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Case aCase = new Case();
            aCase.setItem_name_chang("S级敞篷车（217）拆装仪表盘");
            aCase.setMemo_sum("S级敞篷车（217）拆装仪表盘S级敞篷车（217）拆装仪表盘");
            aCase.setPlay("1423");
            aCase.setClick("1000");
            aCase.setCreate_time("1529033784");
            aCase.setIs_vip("2");
            cases.add(aCase);
        }
        return cases;
    }

    /**
     * Ten sample history strings, 测试0 through 测试9.
     */
    public static List<String> getSearchHistory() {
        List<String> historyBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            historyBeanList.add("测试" + i);
        }
        return historyBeanList;
    }

    /**
     * 获取 奖券
     */
    public static List<CoupBean> getCoupList() {
        List<CoupBean> coupBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            coupBeanList.add(new CoupBean(10, "优惠券名称", "有效期至:2018-5-30"));
        }
        return coupBeanList;
    }

    /**
     * 车券交易记录
     */
    public static List<CarTicketBean> getCarTicketTradeHistoryList() {
        List<CarTicketBean> carTicketBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            carTicketBeanList.add(new CarTicketBean("购买案例", "2018-5-10 16:34:24", -18.0F));
        }
        return carTicketBeanList;
    }

    /**
     * 会员卡
     */
    public static List<CardBean> getCardList() {
        List<CardBean> cardBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            cardBeanList.add(new CardBean("卡号:xxxxxxxxx", "有效期至:2018-8-30", 1));
        }
        return cardBeanList;
    }

    /**
     * Three copies of the same relative image path; no host is added here.
     */
    public static List<String> getBannerList() {
        List<String> list = new ArrayList<>();
        list.add("/upload/video/videocase/20186121356549923358.png");
        list.add("/upload/video/videocase/20186121356549923358.png");
        list.add("/upload/video/videocase/20186121356549923358.png");
        return list;
    }

    /**
     * Ten brand tags, with the catch-all 全部 first so it sits at index 0.
     */
    public static List<String> getHotTagList() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("奔驰");
        list.add("宝马");
        list.add("奥迪");
        list.add("路虎");
        list.add("保时捷");
        list.add("雷克萨斯");
        list.add("捷豹");
        list.add("JEEP");
        list.add("大众");
        return list;
    }

    /**
     * Six entries made from three titles, each used twice, all with empty image strings.
     */
    public static List<HignEndCarBean> getHighEndCarBean() {
        List<HignEndCarBean> list = new ArrayList<>();
        list.add(new HignEndCarBean("", "宝马5系电子培训", 1));
        list.add(new HignEndCarBean("", "奔驰全系列钥匙匹配教程", 1));
        list.add(new HignEndCarBean("", "教你如何管理一家修理店", 1));
        list.add(new HignEndCarBean("", "宝马5系电子培训", 1));
        list.add(new HignEndCarBean("", "奔驰全系列钥匙匹配教程", 1));
        list.add(new HignEndCarBean("", "教你如何管理一家修理店", 1));
        return list;
    }

    /**
     * Three identical hot cases; the counts are passed as ints and the date as a string.
     */
    public static List<HotCaseBean> getHotCaseList() {
        List<HotCaseBean> hotCaseBeanList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            hotCaseBeanList.add(new HotCaseBean("", "S级敞篷车(217型)拆装仪表盘", 1, "S级敞篷车(217型)拆装仪表盘S级敞篷车(217型)拆装仪表盘", 1423, 1000, "2018-05-04"));
        }
        return hotCaseBeanList;
    }

    /**
     * Eight identical module entries.
     */
    public static List<ModuleBean> getModuleList() {
        List<ModuleBean> moduleBeanList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            moduleBeanList.add(new ModuleBean("名师讲堂"));
        }
        return moduleBeanList;
    }

    /**
     * Returns two entries: a carousel of three banners marked itemType 0, then a module grid of
     * eight JsListBeans marked itemType 1. The list therefore has size 2, and the item types tell
     * the two entries apart.
     */
    public static List<HomeRecommend.BaseBean> getHomeRecommend() {
        List<HomeRecommend.BaseBean> dataModuleList = new ArrayList<>();
        HomeRecommend.AdListBean adBean = new HomeRecommend.AdListBean();
        List<HomeRecommend.AdListBean.ListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HomeRecommend.AdListBean.ListBean listBean = new HomeRecommend.AdListBean.ListBean();
            listBean.setTitle("轮播"+i);
            listBean.setImg("/upload/video/videocase/20186121356549923358.png");
            listBeans.add(listBean);
        }
        adBean.setList(listBeans);
        adBean.setItemType(0);
        dataModuleList.add(adBean);
        HomeRecommend.ModuleBean moduleBean = new HomeRecommend.ModuleBean();
        List<HomeRecommend.JsListBean> moduleBeanList = new ArrayList<>();
        moduleBean.setModuleList(moduleBeanList);
        moduleBean.setItemType(1);
        moduleBeanList.add(new HomeRecommend.JsListBean(1,"名师讲坛",""));
        moduleBeanList.add(new HomeRecommend.JsListBean(1,"维修案例",""));
        moduleBeanList.add(new HomeRecommend.JsListBean(1,"电子维修",""));
        moduleBeanList.add(new HomeRecommend.JsListBean(1,"设备使用",""));
        moduleBeanList.add(new HomeRecommend.JsListBean(1,"基础知识",""));
        moduleBeanList.add(new HomeRecommend.JsListBean(1,"保养复位",""));
        moduleBeanList.add(new HomeRecommend.JsListBean(1,"营销管理",""));
        moduleBeanList.add(new HomeRecommend.JsListBean(1,"防盗匹配",""));
        dataModuleList.add(moduleBean);
        return dataModuleList;
    }

    /**
     * Three banners titled 测试0 to 测试2 that share one image path, plus ten identical course albums,
     * packed into one ModuleOneBean.
     */
    public static ModuleOneBean getModuleOneData() {
        ModuleOneBean moduleOneBean = new ModuleOneBean();
        List<ModuleOneBean.BannerBean> bannerBeanList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ModuleOneBean.BannerBean bannerBean = new ModuleOneBean.BannerBean();
            bannerBean.setTitle("测试" + i);
            bannerBean.setUrl("/upload/video/videocase/20186121356549923358.png");
            bannerBeanList.add(bannerBean);
        }
        List<Album> courseBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Album courseBean = new Album();
            courseBean.setItem_name_chang("S级敞篷车（217）拆装仪表盘");
            courseBean.setMemo_sum("S级敞篷车（217）拆装仪表盘S级敞篷车（217）拆装仪表盘S级敞篷车（217）拆装仪表盘");
            courseBean.setAuthor_name("张三");
            courseBean.setCreate_time("1529033784");
            courseBeanList.add(courseBean);
        }
        moduleOneBean.setBannerBeanList(bannerBeanList);
        moduleOneBean.setCourseBeanList(courseBeanList);
        return moduleOneBean;
    }

    /**
     * 处理 模块
     */
    public static List<HomeDataBean.JsListBean> processModule(List<HomeDataBean.JsListBean> jsListBeanList) {
        List<HomeDataBean.JsListBean> jsListBeans = new ArrayList<>();
        HomeDataBean.JsListBean m1 = new HomeDataBean.JsListBean("-1", "名师讲堂", null);
        HomeDataBean.JsListBean m2 = new HomeDataBean.JsListBean("-2", "营销管理", null);
        jsListBeans.add(m1);
        jsListBeans.add(m2);
        jsListBeans.addAll(jsListBeanList);
        return jsListBeans;
    }

    /**
     * Builds 18 items in three runs of six: courses, then cases, then FAQs. Each run is tagged
     * with its item type and section name, and only the first item of each run is flagged top, so
     * indexes 0, 6 and 12 are top.
     */
    public static List<AnchorItemBean.BaseAnchorBean> getAnchorList() {
        List<AnchorItemBean.BaseAnchorBean> anchorItemBeans = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            AnchorItemBean.BaseAnchorBean anchorItemBean = new AnchorItemBean.AnchorCourseBean("", "S级敞篷车(217型)拆装仪表盘",
                    "S级敞篷车(217型)拆装仪表盘S级敞篷车(217型)拆装仪表盘S级敞篷车(217型)拆装仪表盘S级敞篷车(217型)拆装仪表盘",
                    "更新时间：2018-05-04");
            anchorItemBean.setItemType(AnchorItemBean.BaseAnchorBean.COURSE);
            anchorItemBean.setNameType("课程");

            anchorItemBeans.add(anchorItemBean);
        }
        // The downcast holds because every element of this list was created as an
        // AnchorCourseBean.
        AnchorItemBean.AnchorCourseBean anchorCourseBean = (AnchorItemBean.AnchorCourseBean) anchorItemBeans.get(0);
        anchorCourseBean.setTop(true);

        List<AnchorItemBean.BaseAnchorBean> anchorCase = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            AnchorItemBean.BaseAnchorBean anchorItemBean = new AnchorItemBean.AnchorCaseBean("", 1423, "S级敞篷车(217型)拆装仪表盘",
                    "S级敞篷车(217型)拆装仪表盘S级敞篷车(217型)拆装仪表盘S级敞篷车(217型)拆装仪表盘S级敞篷车(217型)拆装仪表盘",
                    "2018-05-04", 1000, "id001");
            anchorItemBean.setItemType(AnchorItemBean.BaseAnchorBean.CASE);
            anchorItemBean.setNameType("案例");
            anchorCase.add(anchorItemBean);
        }
        AnchorItemBean.AnchorCaseBean anchorCaseBean = (AnchorItemBean.AnchorCaseBean) anchorCase.get(0);
        anchorCaseBean.setTop(true);

        List<AnchorItemBean.BaseAnchorBean> anchorFaqsBeans = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            AnchorItemBean.BaseAnchorBean anchorItemBean = new AnchorItemBean.AnchorFaqsBean("汽车轮胎到底是增压好还是降压好",
                    "小兵张嘎：Primacy 3 ST 皓月 是一款高档驾乘舒适、行驶时胎噪小。", 1423, 1423, "2018-05-04");
            anchorItemBean.setItemType(AnchorItemBean.BaseAnchorBean.FAQS);
            anchorItemBean.setNameType("问答");
            anchorFaqsBeans.add(anchorItemBean);
        }
        AnchorItemBean.AnchorFaqsBean anchorFaqsBean = (AnchorItemBean.AnchorFaqsBean) anchorFaqsBeans.get(0);
        anchorFaqsBean.setTop(true);

        List<AnchorItemBean.BaseAnchorBean> anchorBeans = new ArrayList<>();
        anchorBeans.addAll(anchorItemBeans);
        anchorBeans.addAll(anchorCase);
        anchorBeans.addAll(anchorFaqsBeans);
        return anchorBeans;
    }

    /**
     * Turns the three lists into one sectioned list of courses, then cases, then FAQs. A non-empty
     * list is tagged in place, and each item gets the section type and a label with the list size,
     * e.g. two courses both read 课程[2]. An empty list gets one placeholder marked empty, with no
     * label. Either way, its first item is flagged top. The caller's lists are modified, and a
     * null list reaches the else branch, where add throws NullPointerException, so all three must
     * be non-null.
     */
    public static List<UserInfoIndexBean.BaseAnchorBean> processUserInfo(List<UserInfoIndexBean.Album> userCourseList,
                                                                         List<UserInfoIndexBean.VideoListBean> userVideoList,
                                                                         List<UserInfoIndexBean.NewFaqListBean> userFaqsList) {
        if (userCourseList != null && userCourseList.size() > 0) {
            for (UserInfoIndexBean.BaseAnchorBean anchorItemBean : userCourseList) {
                anchorItemBean.setItemType(UserInfoIndexBean.BaseAnchorBean.COURSE);
                anchorItemBean.setNameType(String.format("课程[%d]", userCourseList.size()));
            }
        } else {
            UserInfoIndexBean.Album anchorItemBean = new UserInfoIndexBean.Album();
            anchorItemBean.setItemType(UserInfoIndexBean.BaseAnchorBean.COURSE);
            anchorItemBean.setEmpty(true);
            userCourseList.add(anchorItemBean);
        }
        // get(0) cannot fail here, since either branch leaves at least one item.
        UserInfoIndexBean.BaseAnchorBean anchorCourseBean = userCourseList.get(0);
        anchorCourseBean.setTop(true);

        if (userVideoList != null && userVideoList.size() > 0) {
            for (UserInfoIndexBean.BaseAnchorBean anchorItemBean : userVideoList) {
                anchorItemBean.setItemType(UserInfoIndexBean.BaseAnchorBean.CASE);
                anchorItemBean.setNameType(String.format("案例[%d]", userVideoList.size()));
            }
        } else {
            UserInfoIndexBean.VideoListBean anchorItemBean = new UserInfoIndexBean.VideoListBean();
            anchorItemBean.setItemType(UserInfoIndexBean.BaseAnchorBean.CASE);
            anchorItemBean.setEmpty(true);
            userVideoList.add(anchorItemBean);
        }
        UserInfoIndexBean.BaseAnchorBean anchorCaseBean = userVideoList.get(0);
        anchorCaseBean.setTop(true);

        if (userFaqsList != null && userFaqsList.size() > 0) {
            for (UserInfoIndexBean.BaseAnchorBean anchorItemBean : userFaqsList) {
                anchorItemBean.setItemType(UserInfoIndexBean.BaseAnchorBean.FAQS);
                anchorItemBean.setNameType(String.format("问答[%d]", userFaqsList.size()));
            }
        } else {
            UserInfoIndexBean.NewFaqListBean anchorItemBean = new UserInfoIndexBean.NewFaqListBean();
            anchorItemBean.setItemType(UserInfoIndexBean.BaseAnchorBean.FAQS);
            anchorItemBean.setEmpty(true);
            userFaqsList.add(anchorItemBean);
        }
        UserInfoIndexBean.BaseAnchorBean anchorFaqsBean = userFaqsList.get(0);
        anchorFaqsBean.setTop(true);

        // Example: two courses, no videos and one FAQ give four items, with top set at indexes 0,
        // 2 and 3.
        List<UserInfoIndexBean.BaseAnchorBean> anchorBeans = new ArrayList<>();
        anchorBeans.addAll(userCourseList);
        anchorBeans.addAll(userVideoList);
        anchorBeans.addAll(userFaqsList);
        return anchorBeans;
    }

    /**
     * 车系
     */
    public static ArrayList<MultiItemEntity> getCarList() {

        HashMap<String, List> parentStringListHashMap = new HashMap<>();
        List<String> carParentWords = new ArrayList<>();//已出现的首字母
        List<String> carParentNames = new ArrayList<>();//已出现的品牌名
        List<MultiItemEntity> carParentList = new ArrayList<>();
        AbstractExpandableItem<CarTypeBean> car = null;
        AssetsUtils assetsUtils = new AssetsUtils();
        //模拟接口返回的数据
        CarBean data = assetsUtils.readFromAssets(TcApplication.getContxt());
        List<CarBean.CarInfo> carListInfo = data.getData();
        //对数据进行分类整理，有parentName则不再创建，无则创建parentName并对数据进行存储
        for (int i = 0; i < carListInfo.size(); i++) {
            CarBean.CarInfo carInfo = carListInfo.get(i);
            // A new initial opens a header and records both the initial and the brand, so the name
            // check below then finds the brand and does not add it a second time.
            if (!carParentWords.contains(carInfo.getInitial())) {
                car = new CarBrandBean(carInfo.getName(), carInfo.getInitial(), carInfo.getLogoUrl());
                carParentList.add(car);
                carParentWords.add(carInfo.getInitial());
                carParentNames.add(carInfo.getName());
            }
            // A new brand under an initial already seen opens its own header: records (A, X, m1),
            // (A, X, m2), (A, Y, m3) give header X holding m1 and m2, then header Y holding m3.
            if (!carParentNames.contains(carInfo.getName())) {
                car = new CarBrandBean(carInfo.getName(), carInfo.getInitial(), carInfo.getLogoUrl());
                carParentList.add(car);
                carParentNames.add(carInfo.getName());
            }
            // car is set by the first record, whose initial is always new, so it is never null
            // here for a non-empty list.
            car.addSubItem(new CarTypeBean(carInfo.getType(), carInfo.getInitial()));
        }
        // The cast holds because carParentList was created as an ArrayList.
        return (ArrayList<MultiItemEntity>) carParentList;
    }

}
