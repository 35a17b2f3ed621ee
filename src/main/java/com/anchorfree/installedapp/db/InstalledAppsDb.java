/*
 * Sets up the SQLite schema for Room's database of chosen apps and lets it clear that schema.
 * createOpenHelper builds the table on first creation, at schema version 1, and starts Room's
 * invalidation tracking each time a database is opened. clearAllTables empties the one table but
 * keeps it.
 */
package com.anchorfree.installedapp.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database of the apps chosen for auto-connect: the one table AutoConnectAppEntity, keyed by
 * the app's package name. InstalledAppsDb_Impl adds the invalidation tracker.
 */
public abstract class InstalledAppsDb extends RoomDatabase {

    /**
     * Shared by the CREATE statement and clearAllTables, so both act on the same table.
     */
    private static final String TABLE = "AutoConnectAppEntity";

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Builds the helper from the factory, context and name that Room passes in its
        // configuration.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // packageName is the primary key, so each package can appear only once. IF
                        // NOT EXISTS makes a second run harmless.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Starts Room's change tracking for each opened database, which Room uses
                        // to tell observers about table changes.
                        internalInitInvalidationTracker(db);
                    }
                })
                .build());
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // in its builder.
        assertNotMainThread();
        // Deletes every row but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + TABLE + "`");
    }
}
