// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// marks a column field, optionally with the converter that stores it.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Column {
    Class<? extends com.raizlabs.android.dbflow.converter.TypeConverter> typeConverter()
            default com.raizlabs.android.dbflow.converter.TypeConverter.class;
}
