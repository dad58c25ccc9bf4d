package com.talriria.tingche.database;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The app's DBFlow database. Its definition, TcDataBaseTcDataBase_Database, carries the same name
 * and version, and the tables and migrations.
 */
@Database(name = "TC_DATABASE", version = 19)
public class TcDataBase {
}
