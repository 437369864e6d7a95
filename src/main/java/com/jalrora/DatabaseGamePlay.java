/*
 * Opens game_play.db at schema version 1 and creates the play_game table that bids are staged in.
 */
package com.jalrora;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database where the play screens stage bids (table play_game) before they submit them.
 */
public class DatabaseGamePlay extends SQLiteOpenHelper {

    public DatabaseGamePlay(Context context) {
        super(context, "game_play.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id is TEXT, including points, so readers convert the points to
        // numbers themselves.
        db.execSQL("CREATE TABLE play_game (id INTEGER PRIMARY KEY AUTOINCREMENT, push_date TEXT,"
                + " push_session TEXT, push_open_pana TEXT, push_close_pana TEXT, push_open_digit TEXT,"
                + " push_close_digit TEXT, push_points TEXT, push_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so staged rows are lost rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS play_game");
        onCreate(db);
    }
}
