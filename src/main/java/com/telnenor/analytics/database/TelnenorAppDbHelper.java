/*
 * Opens a SQLite database file with two tables, one for crash details and one for events, where
 * each row holds a text payload and a report identifier. getHelper hands out one shared instance
 * kept in a static field, though the public constructor still lets callers make others. Tables are
 * created when the file is first opened.
 */
package com.telnenor.analytics.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnenor.analytics.utilities.Constants;

/**
 * Telnenor database helper class
 */
public class TelnenorAppDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME="QAF.db";
    private static final int DATABASE_VERSION=1;
    private static TelnenorAppDbHelper helper;

    public TelnenorAppDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that two threads calling this at once cannot both see null and build two
     * helpers. Only the first call's context is used, and later calls ignore theirs.
     */
    public static synchronized TelnenorAppDbHelper getHelper(Context context) {
        if (helper == null)
            helper = new TelnenorAppDbHelper(context);

        return helper;
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {

            db.execSQL("CREATE TABLE IF NOT EXISTS " + Constants.CRASHDETAILS_TBL + " ( data_d text, " +
                    "reportID varchar(100))");

            db.execSQL("CREATE TABLE IF NOT EXISTS " + Constants.EVENT_TBL + "( event_d text, " +
                    "reportID varchar(100))");


        } catch (Exception sqle) {
            // Wrapping the failure makes it propagate out of the open call instead of being
            // swallowed.
            throw new RuntimeException(sqle);
        }
    }

    /**
     * Empty, so raising DATABASE_VERSION alone leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
