/*
 * Adds the ad_time INTEGER column to the AppConfig table, naming it from the generated
 * AppConfig_Table property so it matches the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_3_AppConfig extends AlterTableMigration<AppConfig> {
    public Migration_3_AppConfig(Class<AppConfig> table) {
        super(table);
    }
    @Override
    public void onPreMigrate() {
        // Existing rows read NULL for ad_time, since no default value is given.
        addColumn(SQLiteType.INTEGER, AppConfig_Table.ad_time.getNameAlias().name());
    }
}
