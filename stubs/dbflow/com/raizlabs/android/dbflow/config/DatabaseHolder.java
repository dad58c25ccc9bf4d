// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// what FlowManager knows: the database of each model class and the type converters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHolder {
    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new LinkedHashMap<>();
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        List<DatabaseDefinition> definitions = new ArrayList<>();
        for (DatabaseDefinition definition : databaseDefinitionMap.values()) {
            if (!definitions.contains(definition)) {
                definitions.add(definition);
            }
        }
        return definitions;
    }

    /** The converter registered for the class, or for a type it extends or implements. */
    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        TypeConverter converter = typeConverters.get(clazz);
        for (Map.Entry<Class<?>, TypeConverter> entry : typeConverters.entrySet()) {
            if (converter == null && entry.getKey().isAssignableFrom(clazz)) {
                converter = entry.getValue();
            }
        }
        return converter;
    }
}
