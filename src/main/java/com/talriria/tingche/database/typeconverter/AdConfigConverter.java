/*
 * Stores an AdConfig in a DBFlow column as a JSON string and converts it back the same way when
 * the row is read.
 */
package com.talriria.tingche.database.typeconverter;

import com.google.gson.Gson;
import com.talriria.tingche.database.bean.AdConfig;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class AdConfigConverter extends TypeConverter<String, AdConfig> {

    @Override
    public String getDBValue(AdConfig value) {
        return new Gson().toJson(value);
    }

    @Override
    public AdConfig getModelValue(String data) {
        // Gson parses the stored JSON into a new AdConfig on every read.
        return new Gson().fromJson(data, AdConfig.class);
    }
}
