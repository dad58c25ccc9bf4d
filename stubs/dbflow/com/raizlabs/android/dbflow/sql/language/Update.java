// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// UPDATE a model's table SET columns to bound values.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    /** Takes column.eq(value) operators; each becomes `column`=? with its value bound. */
    public From<T> set(SQLOperator... values) {
        StringBuilder head = new StringBuilder("UPDATE ")
                .append(FlowManager.getModelAdapter(table).getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            values[i].appendConditionToQuery(head.append(i > 0 ? "," : ""), args);
        }
        return new From<>(table, head.toString(), args, false);
    }
}
