/*
 * Opens the private database city.db and runs the statements of the raw city resource when the
 * file is new or a table is absent. Callers call openDatabase, then use getDatabase for queries,
 * then call closeDatabase.
 */
package com.mivilia.iamhere;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.mivilia.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The city database of the sign-up forms (tables T_Province and T_City), built on first use from
 * the statements in res/raw/city.sql.
 */
public class CityDataBaseManager {
    private static final String DB_NAME = "city.db";
    private final Context context;
    private SQLiteDatabase database;

    public CityDataBaseManager(Context context) {
        this.context = context;
    }

    public void openDatabase() {
        // Existence is checked before openOrCreateDatabase, which creates the file and would hide
        // that it was new.
        boolean exists = context.getDatabasePath(DB_NAME).exists();
        database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        // A file that exists but lacks T_Province or T_City, so the count is below 2, is filled
        // again as well.
        if (!exists || DatabaseUtils.longForQuery(database,
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name IN ('T_Province','T_City')",
                null) < 2) {
            database.beginTransaction();
            // Each non-blank line runs as one statement, so no statement may span lines.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.city), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        database.execSQL(line);
                    }
                }
                // This is reached only after every line has run; otherwise endTransaction rolls
                // all statements back, so the database is left as it was and the next openDatabase
                // tries again.
                database.setTransactionSuccessful();
            } catch (IOException e) {
                throw new IllegalStateException("city.sql unreadable", e);
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Null until openDatabase has run.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void closeDatabase() {
        if (database != null) {
            // The field still refers to the closed database afterwards, so openDatabase must run
            // again before any further use.
            database.close();
        }
    }
}
