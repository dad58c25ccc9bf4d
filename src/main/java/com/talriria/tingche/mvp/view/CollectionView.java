package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface CollectionView extends BaseView {
    /**
     * On success the view gets the message to show.
     */
    void delCollectionSuccess(String msg);
    void delCollectionError(int errorCode, String errorMsg);
}
