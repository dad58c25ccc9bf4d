/*
 * Adds the vipConfigXf text column to the AppConfig table, naming it from the generated
 * AppConfig_Table property so it matches the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_15_AppConfig extends AlterTableMigration<AppConfig> {

    public Migration_15_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        // Only queues the column; the ALTER TABLE statement runs in the library's migrate step.
        addColumn(SQLiteType.TEXT, AppConfig_Table.vipConfigXf.getNameAlias().name());
    }
}
