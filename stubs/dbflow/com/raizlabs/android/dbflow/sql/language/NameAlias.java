// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// the quoted name of a column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {
    private final String name;

    public NameAlias(String name) {
        this.name = name;
    }

    /** The name in backticks, as the SQL uses it. */
    public String name() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    @Override
    public String toString() {
        return name();
    }
}
