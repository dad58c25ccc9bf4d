package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AblumnListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.AlbumnListView;

import java.util.HashMap;
import java.util.Map;

public class AlbumnListPresenter extends BasePresenter<AlbumnListView> {
    private DataManager dataManager;

    public AlbumnListPresenter() {
        dataManager = new DataManager((TcApplication.getContxt()));
    }

    /**
     * @param isHot        热门
     * @param isNew        最新
     * @param isVips       vips
     * @param types        类型
     * @param positonId    推荐位id
     * @param page         页数
     * @param number       条数
     * @param refreshState 刷新状态
     */
    public void getAlbumList(int isHot, int isNew, int isVips, int types, int positonId, int page, int number, int refreshState) {
        // Callbacks report the refresh state captured for this call, so a second call before the
        // first returns does not change what the first reports.
        mRefreshState = refreshState;
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a decimal string, even zeros: page 2 becomes "2", and hot 0 still
        // sends "0".
        map.put("is_vips", isVips + "");
        map.put("types", types + "");
        map.put("number", number + "");
        map.put("position_id", positonId + "");
        map.put("page", page + "");
        map.put("hot", isHot + "");
        map.put("new", isNew + "");
        String url = Api.getInstance().getHomeIndexMore();
        addSubscribe(dataManager.getAlbumList(map, url).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<AblumnListBean>(getView()) {

                    @Override
                    public void onNext(AblumnListBean data) {
                        getView().onAlbumnListSuccess(data, refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onAlbumnListFailed(code, msg, refreshState);
                    }
                }));
    }
}
