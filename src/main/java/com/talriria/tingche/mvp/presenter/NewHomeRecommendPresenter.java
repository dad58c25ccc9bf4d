/*
 * Serves the home recommend view in four ways. It loads the recommend page data and an alert ad
 * list, and it refreshes single sections (album, case, news) through one shared change URL. It
 * also wires a paged column menu to its indicator. Each network method builds a string map, calls
 * DataManager on an IO thread, and forwards the bean, or the code and message, to a paired view
 * callback on the main thread. initColumn makes no request and only acts on the widgets passed to
 * it.
 */
package com.talriria.tingche.mvp.presenter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AlertAdList;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.NewHomeRecommendView;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.talriria.tingche.widget.pagerindicator.MyPageMenuViewHolderCreator;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeRecommendPresenter extends BasePresenter<NewHomeRecommendView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * 切换专辑
     *
     * @param request
     * @param posistionId
     */
    public void changeAlbum(int request, String posistionId) {
        // All three change methods call the same getHomeIndexChage URL with the same two keys,
        // postion_id and request. Only the DataManager method and the response bean differ.
        Map<String, String> map = new HashMap<>();
        map.put("postion_id", posistionId);
        // request becomes text through string concatenation, so 2 becomes "2".
        map.put("request", request+"");
        String getChaneAlbum = Api.getInstance().getHomeIndexChage();
        // These DataManager calls take the map first and the URL second.
        Disposable subscribe = dataManager.changeAlbum(map, getChaneAlbum)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChangeAlbumBean>(getView()) {
                    @Override
                    public void onNext(ChangeAlbumBean changeAlbumBean) {
                        getView().onChangeAlbumSuccess(changeAlbumBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onChangeAlbumFailed(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }


    public void changeCase(int request, String position_id) {
        Map<String, String> map = new HashMap<>();
        map.put("postion_id", position_id);
        map.put("request", request + "");
        String getHomeIndexChage = Api.getInstance().getHomeIndexChage();
        Disposable subscribe = dataManager.changeCase(map, getHomeIndexChage)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChangeCaseBean>(getView()) {
                    @Override
                    public void onNext(ChangeCaseBean changeCaseBean) {
                        getView().onChangeCaseSuccess(changeCaseBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onChangeCaseFailed(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }

    public void changeNewsData(int request, String position_id) {
        Map<String, String> map = new HashMap<>();
        // position_id + "" turns a null id into the text "null", while changeAlbum and changeCase
        // put null itself into the map.
        map.put("postion_id", position_id + "");
        map.put("request", request + "");
        String getHomeIndexChage = Api.getInstance().getHomeIndexChage();
        Disposable subscribe = dataManager.changeNewsData(map, getHomeIndexChage)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChangeNewsBean>(getView()) {
                    @Override
                    public void onNext(ChangeNewsBean changeNewsBean) {
                        getView().onChangeNewsSuccess(changeNewsBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onChangeNewsFailed(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }

    /**
     * 更多功能
     * @param p_context
     * @param mPageMenuLayout
     * @param indicator
     * @param column
     */
    public void initColumn(Context p_context, final PageMenuLayout mPageMenuLayout, final IndicatorView indicator, List<Column> column) {
        // An empty list returns before any widget is touched. A null list throws
        // NullPointerException at size().
        if (column.size() == 0) {
            return;
        }
        // The page data is set first, so getPageCount on the next line counts the new columns when
        // the indicator is sized.
        mPageMenuLayout.setPageDatas(column, new MyPageMenuViewHolderCreator());
        indicator.setIndicatorCount(mPageMenuLayout.getPageCount());
        // Moves the indicator's current position to each page selected in the menu, keeping the
        // two in step.
        mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentIndicator(position);
            }
        });
    }

    /**
     * 广告
     */
    public void loadAlertAd(){
        // The map is sized for its single entry, with version fixed at "1".
        Map<String,String> parameter = new HashMap<>(1);
        parameter.put("version","1");
        String getAlertAd = Api.getInstance().getAlertAd();
        // Here the URL comes before the map, as in loadHomeRecommendData.
        Disposable subscribe = dataManager.getAlertAd(getAlertAd, parameter).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<AlertAdList>(getView()) {
                    @Override
                    public void onNext(AlertAdList bean) {
                        getView().showAlertAd(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showAlertAdFailed(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }

    /**
     * 首页推荐数据
     */
    public void loadHomeRecommendData(){
        // The recommend request sends an empty parameter map.
        Map<String,String> parameter = new HashMap<>();
        String getRecommendIndex = Api.getInstance().getRecommendIndex();
        Disposable subscribe = dataManager.getHomeRecommend(getRecommendIndex, parameter)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<HomePageBean>(getView()) {
                    @Override
                    public void onNext(HomePageBean bean) {
                        getView().onRecommendSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onRecommendFailed(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }

}
