/*
 * Adds five text columns to the TcFile table, taking each name from the generated TcFile_Table
 * property so the schema keeps matching the model's fields.
 */
package com.talriria.tingche.database.update;

import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.TcFile_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_1_TcFile extends AlterTableMigration<TcFile> {

    public Migration_1_TcFile(Class<TcFile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each call queues one ALTER TABLE ADD COLUMN, run in this order. Existing rows get NULL
        // in all five columns, and a column that already exists makes SQLite reject its statement.
        addColumn(SQLiteType.TEXT, TcFile_Table.carClassifyId.getNameAlias().name());
        addColumn(SQLiteType.TEXT, TcFile_Table.fileServicePath.getNameAlias().name());
        addColumn(SQLiteType.TEXT, TcFile_Table.bucketName.getNameAlias().name());
        addColumn(SQLiteType.TEXT, TcFile_Table.userName.getNameAlias().name());
        addColumn(SQLiteType.TEXT, TcFile_Table.password.getNameAlias().name());
    }
}
