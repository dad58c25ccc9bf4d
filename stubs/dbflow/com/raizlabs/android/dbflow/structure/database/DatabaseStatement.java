// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// a compiled SQLite statement whose '?' placeholders the adapters fill.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class DatabaseStatement {
    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindStringOrNull(int index, String value) {
        bind(statement, index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Binds each value by its type at 1, 2, ... */
    public void bindAll(Iterable<Object> values) {
        int index = 1;
        for (Object value : values) {
            bind(statement, index++, value);
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }

    /**
     * Numbers and booleans bind as INTEGER or REAL, byte[] as BLOB, null as NULL; other objects go
     * through the type converter registered for their class, else as their text.
     */
    @SuppressWarnings("unchecked")
    static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Boolean) {
            program.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else if (value instanceof String) {
            program.bindString(index, (String) value);
        } else {
            TypeConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
            Object dbValue = converter != null ? converter.getDBValue(value) : value.toString();
            bind(program, index, dbValue == value ? value.toString() : dbValue);
        }
    }
}
