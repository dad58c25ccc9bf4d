// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// init(Context) loads the GeneratedDatabaseHolder by name and opens its databases; the adapters
// and databases of the model classes are looked up here.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.util.Log;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class FlowManager {
    private static final String HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";
    private static Context context;
    private static DatabaseHolder holder = new DatabaseHolder();

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        FlowManager.context = app != null ? app : context;
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
            definition.close();
        }
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER).newInstance();
        } catch (ReflectiveOperationException e) {
            Log.w(FlowLog.TAG, "No " + HOLDER + ": no database is registered", e);
            holder = new DatabaseHolder();
        }
        // This stub opens every registered database on init, unlike DBFlow, which opens databases
        // lazily unless FlowConfig asks to open them on init.
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
            definition.getWritableDatabase();
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        return context;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder.getDatabaseForTable(table);
        if (definition == null) {
            // DBFlow throws InvalidDBConfiguration here, where this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException(table + " is not registered with a database");
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return holder.getTypeConverterForClass(clazz);
    }
}
