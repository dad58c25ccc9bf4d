/*
 * Adds six text columns to the AppConfig table, taking each name from the generated
 * AppConfig_Table property so the schema keeps matching the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_7_AppConfig extends AlterTableMigration<AppConfig> {
    public Migration_7_AppConfig(Class<AppConfig> table) {
        super(table);
    }
    @Override
    public void onPreMigrate() {
        // Every addColumn only queues an ALTER TABLE ADD COLUMN, and the library runs them in call
        // order after this method returns. Existing rows get NULL in all six columns, and SQLite
        // rejects a statement for any column that already exists.
        addColumn(SQLiteType.TEXT, AppConfig_Table.copy_data.getNameAlias().name());

        addColumn(SQLiteType.TEXT, AppConfig_Table.ad_android_appid.getNameAlias().name());

        addColumn(SQLiteType.TEXT, AppConfig_Table.ad_android_banner.getNameAlias().name());

        addColumn(SQLiteType.TEXT, AppConfig_Table.ad_android_information.getNameAlias().name());

        addColumn(SQLiteType.TEXT, AppConfig_Table.ad_android_insert.getNameAlias().name());

        addColumn(SQLiteType.TEXT, AppConfig_Table.ad_android_open.getNameAlias().name());
    }
}
