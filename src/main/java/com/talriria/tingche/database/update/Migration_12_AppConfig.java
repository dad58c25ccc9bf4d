/*
 * Adds the occupation text column to the AppConfig table, naming it from the generated
 * AppConfig_Table property so it matches the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_12_AppConfig extends AlterTableMigration<AppConfig> {

    public Migration_12_AppConfig(Class<AppConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing rows read NULL for this column until they are saved again with a value.
        addColumn(SQLiteType.TEXT, AppConfig_Table.occupation.getNameAlias().name());
    }

}
