/*
 * Adds the footable text column to the AppConfig table, naming it from the generated
 * AppConfig_Table property so it matches the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_11_AppConfig extends AlterTableMigration<AppConfig> {

    public Migration_11_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing rows get NULL here, since no default value is given for the new column.
        addColumn(SQLiteType.TEXT, AppConfig_Table.footable.getNameAlias().name());
    }

}
