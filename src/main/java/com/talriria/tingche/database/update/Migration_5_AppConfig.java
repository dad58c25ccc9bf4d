/*
 * Adds the exchange_money and exchange_copywriting columns to the AppConfig table, both as TEXT,
 * with names taken from the generated AppConfig_Table properties.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_5_AppConfig extends AlterTableMigration<AppConfig> {
    public Migration_5_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // exchange_money is stored as TEXT, so any arithmetic on it has to convert the value from
        // a string first.
        addColumn(SQLiteType.TEXT, AppConfig_Table.exchange_money.getNameAlias().name());
        addColumn(SQLiteType.TEXT, AppConfig_Table.exchange_copywriting.getNameAlias().name());
    }
}
