package com.talriria.tingche.widget;

import android.content.Context;

/**
 * Header above the file list of a data bank classification: the same title row as DataBankHeader.
 */
public class DataBankClassifyHeader extends DataBankHeader {

    public DataBankClassifyHeader(Context context, String title, boolean showMore) {
        super(context, title, showMore);
    }
}
