/*
 * Adds the share text column to the AppConfig table, naming it from the generated AppConfig_Table
 * property so it matches the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_14_AppConfig extends AlterTableMigration<AppConfig> {

    public Migration_14_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        // SQLite rejects a duplicate column name, so this must not run on a table that already has
        // share.
        addColumn(SQLiteType.TEXT, AppConfig_Table.share.getNameAlias().name());
    }
}
