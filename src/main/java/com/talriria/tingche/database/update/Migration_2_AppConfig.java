/*
 * Adds the is_share_switch column to the AppConfig table, stored as TEXT and named from the
 * generated AppConfig_Table property so it matches the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_2_AppConfig extends AlterTableMigration<AppConfig> {
    public Migration_2_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Only queues the column; the library runs the ALTER TABLE statement in its migrate step.
        addColumn(SQLiteType.TEXT, AppConfig_Table.is_share_switch.getNameAlias().name());
    }
}
