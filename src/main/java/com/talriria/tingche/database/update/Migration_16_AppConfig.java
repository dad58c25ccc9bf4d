/*
 * Adds the is_huawei_pay text column to the AppConfig table, naming it from the generated
 * AppConfig_Table property so it matches the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_16_AppConfig extends AlterTableMigration<AppConfig> {

  public Migration_16_AppConfig(Class<AppConfig> table) {
    super(table);
  }

  @Override public void onPreMigrate() {
    // Existing rows get NULL for this column, because no default value is supplied.
    addColumn(SQLiteType.TEXT, AppConfig_Table.is_huawei_pay.getNameAlias().name());
  }
}
