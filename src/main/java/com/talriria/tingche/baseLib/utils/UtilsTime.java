package com.talriria.tingche.baseLib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilsTime {

    /**
     * The current time as a file-name-safe string, e.g. "20240105_143012", used to name
     * recordings.
     */
    public static String getCurrenTimeCHANE() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
