/*
 * Adds the adConfig and vipConfig columns to the AppConfig table, taking each column name from the
 * generated AppConfig_Table property so it matches the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_10_AppConfig extends AlterTableMigration<AppConfig> {
    public Migration_10_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // addColumn only queues an ALTER TABLE statement; the library runs the queued statements
        // after onPreMigrate returns.
        addColumn(SQLiteType.REAL, AppConfig_Table.adConfig.getNameAlias().name());
        addColumn(SQLiteType.TEXT, AppConfig_Table.vipConfig.getNameAlias().name());
    }
}
