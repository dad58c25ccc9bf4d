// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// where the query builders start: select / selectCountOf / delete / update.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    /** SELECT of the given columns, or of all columns when none are given. */
    public static Select select(IProperty... properties) {
        return new Select(columns(properties, "*"), false);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select("COUNT(" + columns(properties, "*") + ")", true);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    private static String columns(IProperty[] properties, String all) {
        if (properties == null || properties.length == 0) {
            return all;
        }
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() > 0 ? "," : "").append(property.getNameAlias().name());
        }
        return columns.toString();
    }
}
