/*
 * Stores a VipConfigXf in DBFlow as JSON text and parses it back into a VipConfigXf when the row
 * is loaded.
 */
package com.talriria.tingche.database.typeconverter;

import com.google.gson.Gson;
import com.talriria.tingche.database.bean.VipConfigXf;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class VipConfigXfConverter extends TypeConverter<String, VipConfigXf> {

    @Override
    public String getDBValue(VipConfigXf value) {
        return new Gson().toJson(value);
    }

    @Override
    public VipConfigXf getModelValue(String data) {
        // The class literal tells Gson which type to build from the stored JSON.
        return new Gson().fromJson(data, VipConfigXf.class);
    }
}
