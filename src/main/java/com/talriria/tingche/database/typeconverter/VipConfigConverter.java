/*
 * Converts a VipConfig to and from a JSON text column for DBFlow, using Gson.
 */
package com.talriria.tingche.database.typeconverter;

import com.google.gson.Gson;
import com.talriria.tingche.database.bean.VipConfig;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class VipConfigConverter extends TypeConverter<String, VipConfig> {

    @Override
    public String getDBValue(VipConfig value) {
        // Gson writes the object's fields out as one JSON string for the column.
        return new Gson().toJson(value);
    }

    @Override
    public VipConfig getModelValue(String data) {
        return new Gson().fromJson(data, VipConfig.class);
    }
}
