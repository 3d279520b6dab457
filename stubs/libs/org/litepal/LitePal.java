/*
 * Stand-in for the LitePal ORM library (not served by any registry here): a small working
 * replacement on Android's SQLite with only the members the app calls. One table per model
 * class, one column per declared field, created on first use.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context c) {
        context = c.getApplicationContext() == null ? c : c.getApplicationContext();
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            File file = context.getDatabasePath("litepal.db");
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }
}
