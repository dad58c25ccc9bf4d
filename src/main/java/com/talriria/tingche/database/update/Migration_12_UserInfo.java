/*
 * Adds the occupation and occupationMsg text columns to the UserInfo table, taking their names
 * from UserInfo_Table so they stay in step with the model.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.database.table.UserInfo_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_12_UserInfo extends AlterTableMigration<UserInfo> {

    public Migration_12_UserInfo(Class<UserInfo> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The columns are queued in this order, and each becomes its own ALTER TABLE ADD COLUMN
        // statement.
        addColumn(SQLiteType.TEXT, UserInfo_Table.occupation.getNameAlias().name());
        addColumn(SQLiteType.TEXT, UserInfo_Table.occupationMsg.getNameAlias().name());
    }
}
