/*
 * Called back once clearing the cache has finished.
 */
package com.talriria.tingche.mvp.view;

/**
 * 缓存监听类
 */

public interface ClearCacheListener {
    void onClearFinish();
}
