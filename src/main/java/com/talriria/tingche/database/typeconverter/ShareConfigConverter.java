/*
 * Persists a ShareConfig through DBFlow as a JSON string, using Gson in both directions.
 */
package com.talriria.tingche.database.typeconverter;

import com.google.gson.Gson;
import com.talriria.tingche.database.bean.ShareConfig;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class ShareConfigConverter extends TypeConverter<String, ShareConfig> {

    @Override
    public String getDBValue(ShareConfig value) {
        // A new Gson is created on each call, and a null ShareConfig is written as the text null.
        return new Gson().toJson(value);
    }

    @Override
    public ShareConfig getModelValue(String data) {
        return new Gson().fromJson(data, ShareConfig.class);
    }
}
