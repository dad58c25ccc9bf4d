package com.talriria.tingche.baseLib.utils;

public class TestUrl {
    /**
     * One fixed remote image address kept as a constant.
     */
    public static final String url1 = "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=355705265,1419328243&fm=27&gp=0.jpg";

}
