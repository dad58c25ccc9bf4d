package com.raizlabs.android.dbflow.config;

import com.talriria.tingche.database.typeconverter.SomeTypeConverter;

import java.util.List;

/**
 * Written by hand as DBFlow's annotation processor would generate it (the build runs no
 * processor): FlowManager.init loads this class by name. It registers the @TypeConverter classes
 * by the model type they convert, and the database, whose constructor registers its tables and
 * migrations here.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(List.class, new SomeTypeConverter());
        new TcDataBaseTcDataBase_Database(this);
    }
}
