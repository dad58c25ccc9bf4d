package com.talriria.tingche.annotation;

/**
 * Description : 刷新状态
 **/
public @interface RefreshState {
}
