/*
 * Declares a migration on the AppConfig table that alters nothing, because onPreMigrate queues no
 * columns.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_6_AppConfig extends AlterTableMigration<AppConfig> {
    public Migration_6_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
    }
}
