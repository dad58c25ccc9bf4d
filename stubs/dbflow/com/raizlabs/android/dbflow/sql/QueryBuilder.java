// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// quotes SQL names with backticks.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** "name" becomes "`name`"; a name already in backticks, or null, is returned as it is. */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }

    public static String stripQuotes(String name) {
        String quoted = quoteIfNeeded(name);
        return quoted == null ? null : quoted.substring(1, quoted.length() - 1);
    }
}
