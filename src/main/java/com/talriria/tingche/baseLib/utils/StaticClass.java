/*
 * Shared constants reached through an interface: string keys, int codes for the "From" and tab
 * cases, request codes and three refresh states. Numbers only need to differ within their own
 * group.
 */
package com.talriria.tingche.baseLib.utils;

public interface StaticClass {

    String CLASSID = "classid";
    String TAB_NAME = "tab_name";
    String SEARCH_KEY = "SEARCH_KEY";
    String POSITION_ID = "POSITION_ID";
    String TYPE = "TYPE";
    String IS_HOT = "IS_HOT";
    String IS_NEW = "IS_NEW";
    String INTENT_KEY_BANKID = "INTENT_KEY_BANKID";
    String INTENT_KEY_BANKNAME = "INTENT_KEY_BANKNAME";
    String FIRST_ID = "FIRST_ID";
    String BRAND_ID = "BRAND_ID";
    String BRAND_NAME = "BRAND_NAME";
    String WATCHSTATE = "WATCHSTATE";


    String FROM = "From";
    String TITLE = "title";
    int FROM_SUB_PAGE_TAB = 1;
    int FROM_FAQS = 2;
    String FROM_FAQ = "FROM_FAQ";
    int FROM_DATA_BANK = 3;
    int FROM_EDIT_UPDATE_INFO = 4;

    int CODE_TAB_NAME = 1;
    int CODE_FAQS_SELECT_CAR = 2;

    /**
     * Written in hex: 0x1001 is 4097 and 0x1002 is 4098.
     */
    int REQUEST_CODE_SUCCESS = 0x1001;
    int REQUEST_RELIEVE_BINDCARD_SUCCESS = 0x1002;

    /**
     * Three distinct states, 1 to 3, compared by value.
     */
    int REFRESH_NORMAL = 1;
    int REFRESH_REFRESHING = 2;
    int REFRESH_LOADMORE = 3;


}
