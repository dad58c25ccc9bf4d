/*
 * Adds the ad_start_img, ad_start_url and ad_start_popup text columns to the AppConfig table,
 * naming each from its generated AppConfig_Table property.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_8_AppConfig extends AlterTableMigration<AppConfig> {
    public Migration_8_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The three columns are queued in this order, and existing rows hold NULL in each until
        // they are rewritten.
        addColumn(SQLiteType.TEXT, AppConfig_Table.ad_start_img.getNameAlias().name());
        addColumn(SQLiteType.TEXT, AppConfig_Table.ad_start_url.getNameAlias().name());
        addColumn(SQLiteType.TEXT, AppConfig_Table.ad_start_popup.getNameAlias().name());
    }
}
