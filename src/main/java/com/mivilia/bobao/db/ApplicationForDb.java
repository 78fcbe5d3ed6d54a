/*
 * Clears the database tables through MiviLiaDb whenever the application process starts.
 */
package com.mivilia.bobao.db;

import android.app.Application;

public class ApplicationForDb extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MiviLiaDb.getDBInstance(this).clearTables();

    }
}
