/*
 * Registered through DBFlow's @TypeConverter annotation, this converter saves List values as a
 * JSON array string and reads them back.
 */
package com.talriria.tingche.database.typeconverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talriria.tingche.http.bean.BlockBean;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

import java.util.List;

@TypeConverter
public class SomeTypeConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<String, List>{
    @Override
    public String getDBValue(List value) {
        return new Gson().toJson(value);
    }

    @Override
    public List getModelValue(String data) {
        // The anonymous TypeToken supplies the List<BlockBean> generic type that the raw List
        // lacks, so each element is rebuilt as a BlockBean.
        return new Gson().fromJson(data,new TypeToken<List<BlockBean>>(){}.getType());
    }
}
