// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// DELETE FROM a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Collections;

public class Delete {

    public <T> From<T> from(Class<T> table) {
        String head = "DELETE FROM " + FlowManager.getModelAdapter(table).getTableName();
        return new From<>(table, head, Collections.emptyList(), false);
    }
}
