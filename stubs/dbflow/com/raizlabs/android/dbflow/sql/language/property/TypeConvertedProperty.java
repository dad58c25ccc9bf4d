// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// a column whose model value a TypeConverter stores.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {

    /** Finds the converter when it is needed, since it belongs to the registered adapter. */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object toDatabaseValue(V value) {
        return convertToDB && value != null
                ? getter.getTypeConverter(getTable()).getDBValue(value) : value;
    }
}
