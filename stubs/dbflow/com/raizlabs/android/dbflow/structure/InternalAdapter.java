// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// writes models: binds their values to the adapter's statements.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public interface InternalAdapter<T> {

    String getTableName();

    boolean save(T model);

    long insert(T model);

    boolean update(T model);

    boolean delete(T model);

    void bindToInsertValues(ContentValues values, T model);

    void bindToContentValues(ContentValues values, T model);

    void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    void bindToInsertStatement(DatabaseStatement statement, T model);

    void bindToStatement(DatabaseStatement statement, T model);

    void bindToUpdateStatement(DatabaseStatement statement, T model);

    void bindToDeleteStatement(DatabaseStatement statement, T model);

    void updateAutoIncrement(T model, Number id);

    Number getAutoIncrementingId(T model);

    boolean hasAutoIncrement(T model);
}
