/*
 * Maps a FootableConfig to a JSON text column for DBFlow and rebuilds it from that text on load.
 */
package com.talriria.tingche.database.typeconverter;

import com.google.gson.Gson;
import com.talriria.tingche.database.bean.FootableConfig;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class FooterConfigConverter extends TypeConverter<String, FootableConfig> {

    @Override
    public String getDBValue(FootableConfig footableConfig) {
        return new Gson().toJson(footableConfig);
    }

    @Override
    public FootableConfig getModelValue(String s) {
        // A null stored string gives a null FootableConfig, because Gson returns null for null
        // input.
        return new Gson().fromJson(s, FootableConfig.class);
    }
}
