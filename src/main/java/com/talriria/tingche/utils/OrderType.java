/*
 * Integer codes for order types. The values skip 3 and 4, so match each constant exactly rather
 * than by range.
 */
package com.talriria.tingche.utils;

/**
 * 订单类型
 */
public class OrderType {

    public static final int TYPE_VIP = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_TICKET = 5;
    public static final int TYPE_FAQ = 6;
    public static final int TYPE_DATA = 7;
    public static final int TYPE_ALBUM = 8;
}
