/*
 * Defines the DBFlow database configuration for the TcDataBase class. The constructor registers
 * one model adapter per table with the shared holder, then registers schema migrations keyed by
 * the database version they upgrade to. The overridden getters fix the database name, set its
 * current version to 19, and turn off foreign keys, consistency checks and backups. The library
 * reads this object when it opens or upgrades the database.
 */
package com.raizlabs.android.dbflow.config;

import com.talriria.tingche.database.TcDataBase;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfig_Table;
import com.talriria.tingche.database.table.PlayerPlayedInfo_Table;
import com.talriria.tingche.database.table.Student_Table;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.TcFile_Table;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.database.table.UserInfo_Table;
import com.talriria.tingche.database.update.Migration_10_AppConfig;
import com.talriria.tingche.database.update.Migration_11_AppConfig;
import com.talriria.tingche.database.update.Migration_12_AppConfig;
import com.talriria.tingche.database.update.Migration_12_UserInfo;
import com.talriria.tingche.database.update.Migration_14_AppConfig;
import com.talriria.tingche.database.update.Migration_15_AppConfig;
import com.talriria.tingche.database.update.Migration_16_AppConfig;
import com.talriria.tingche.database.update.Migration_1_AppConfig;
import com.talriria.tingche.database.update.Migration_1_TcFile;
import com.talriria.tingche.database.update.Migration_2_AppConfig;
import com.talriria.tingche.database.update.Migration_3_AppConfig;
import com.talriria.tingche.database.update.Migration_4_AppConfig;
import com.talriria.tingche.database.update.Migration_5_AppConfig;
import com.talriria.tingche.database.update.Migration_6_AppConfig;
import com.talriria.tingche.database.update.Migration_7_AppConfig;
import com.talriria.tingche.database.update.Migration_8_AppConfig;
import com.talriria.tingche.database.update.Migration_9_AppConfig;

public final class TcDataBaseTcDataBase_Database extends DatabaseDefinition {
    /**
     * Each adapter is built with this definition as its owner and is also recorded in the holder,
     * so the table can be found by its model class.
     */
    public TcDataBaseTcDataBase_Database(DatabaseHolder holder) {
        addModelAdapter(new AppConfig_Table(this), holder);
        addModelAdapter(new PlayerPlayedInfo_Table(this), holder);
        addModelAdapter(new Student_Table(this), holder);
        addModelAdapter(new TcFile_Table(this), holder);
        addModelAdapter(new UserInfo_Table(this), holder);
        // Migrations are grouped by version number, and each version's list keeps this call order,
        // so the AppConfig steps for 19 run in the order 16, 9, 11, 10, 15, 12, 14, with UserInfo
        // last.
        addMigration(19, new Migration_16_AppConfig(AppConfig.class));
        addMigration(19, new Migration_9_AppConfig(AppConfig.class));
        addMigration(19, new Migration_11_AppConfig(AppConfig.class));
        addMigration(19, new Migration_10_AppConfig(AppConfig.class));
        addMigration(19, new Migration_15_AppConfig(AppConfig.class));
        addMigration(19, new Migration_12_AppConfig(AppConfig.class));
        addMigration(19, new Migration_14_AppConfig(AppConfig.class));
        addMigration(19, new Migration_12_UserInfo(UserInfo.class));
        // When an upgrade runs, DBFlow applies each version above the old one up to the new one; a
        // database at version 10 would run the lists for 11, 12 and 19 only.
        addMigration(12, new Migration_8_AppConfig(AppConfig.class));
        addMigration(11, new Migration_7_AppConfig(AppConfig.class));
        addMigration(10, new Migration_6_AppConfig(AppConfig.class));
        addMigration(9, new Migration_5_AppConfig(AppConfig.class));
        addMigration(8, new Migration_1_AppConfig(AppConfig.class));
        addMigration(8, new Migration_1_TcFile(TcFile.class));
        addMigration(8, new Migration_2_AppConfig(AppConfig.class));
        addMigration(8, new Migration_3_AppConfig(AppConfig.class));
        addMigration(8, new Migration_4_AppConfig(AppConfig.class));
    }

    @Override
    public final String getDatabaseName() {
        // Changing this name makes the app open a different database file.
        return "TC_DATABASE";
    }

    @Override
    public final int getDatabaseVersion() {
        // Raising this number triggers an upgrade on existing installs; migrations keyed above it
        // would never run.
        return 19;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        // With this false, the library does not turn on SQLite foreign key enforcement.
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        // Ties this definition to its annotated class, so lookups by that class resolve to it.
        return TcDataBase.class;
    }
}
