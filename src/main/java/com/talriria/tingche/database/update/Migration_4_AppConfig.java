/*
 * Adds the popup_time and comment_time INTEGER columns to the AppConfig table, taking both names
 * from the generated AppConfig_Table properties.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_4_AppConfig extends AlterTableMigration<AppConfig> {
    public Migration_4_AppConfig(Class<AppConfig> table) {
        super(table);
    }
    @Override
    public void onPreMigrate() {
       // Queued in this order, with one ALTER TABLE statement each; existing rows hold NULL in
       // both columns afterwards.
       addColumn(SQLiteType.INTEGER, AppConfig_Table.popup_time.getNameAlias().name());
       addColumn(SQLiteType.INTEGER, AppConfig_Table.comment_time.getNameAlias().name());
    }
}
