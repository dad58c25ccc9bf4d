package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface CollectionView extends BaseView {
    /**
     * On success the view gets the id of the removed item.
     */
    void delCollectionSuccess(String videoId);
    void delCollectionError(int errorCode, String errorMsg);
}
