/*
 * Stores coin holdings and a cash property in SQLite in two tables. Table "db" holds one text row
 * per coin, keyed by the integer no. Table "tproperty" holds a single property column. Every
 * method opens its own handle and closes it before returning, so no connection is kept between
 * calls. getCoins builds UserCoin objects from rows, and updateCoin writes one back by its number.
 * saveProperty adds the property row, updateProperty rewrites it and getProperty reads it back.
 */
package app.portfolio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CoinDatabaseHelper extends SQLiteOpenHelper {
    public CoinDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only upgrades from version 1 act, adding the aver column with default 0 for existing
        // rows; upgrades from version 2 or later change nothing.
        if (oldVersion < 2 && db != null) {
            try {
                db.execSQL("ALTER TABLE db ADD COLUMN aver text DEFAULT 0");
            } catch (SQLiteException e) {
                // If the column cannot be added, both tables are dropped and rebuilt empty, so
                // stored coins are lost.
                if (db != null)
                    db.execSQL("DROP TABLE IF EXISTS db");

                // onCreate also creates tproperty, which throws if that table already exists from
                // the old schema.
                // Only the "db" file is at version 2, and its tproperty is never written (the cash
                // lives in the "tproperty" file), so dropping it loses nothing.
                db.execSQL("DROP TABLE IF EXISTS tproperty");
                onCreate(db);
            }
        }
    }

    public final void updateCoin(UserCoin DB) {
        ContentValues updateValue = new ContentValues();
        updateValue.put("name", DB.coinName);
        updateValue.put("retention", DB.coinRetention);
        updateValue.put("purchase", DB.coinPurchase);
        updateValue.put("aver", DB.coinAverPurchase);

        SQLiteDatabase db = getWritableDatabase();
        try {
            // Only the row whose no equals coinNo changes; no match updates nothing and raises
            // nothing.
            db.update("db", updateValue, "no = " + DB.coinNo, null);
            db.close();
        } catch (SQLiteException e) {
            Log.d("test!", "update에러! ," + e);
        }
    }

    public final String getProperty() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor r = db.rawQuery("select * from tproperty", null);
        String temp = "";
        // With several rows the last one read wins; with none the result is the empty string.
        while (r.moveToNext()) {
            String index = "property";
            temp = r.getString(r.getColumnIndex(index));
        }

        r.close();
        db.close();
        return temp;
    }

    public final void clearAll() {
        SQLiteDatabase db = getWritableDatabase();
        // Rows are deleted but both tables stay, so later inserts need no schema work.
        db.execSQL("delete from db");
        db.execSQL("delete from tproperty");
        db.close();
    }

    public final void saveProperty(String p) {
        ContentValues updateVal = new ContentValues();
        updateVal.put("property", p);

        SQLiteDatabase db = getWritableDatabase();
        // Each call adds a new row rather than replacing one; getProperty then returns the last
        // row read.
        db.insert("tproperty", null, updateVal);
        db.close();
    }

    public final List<UserCoin> getCoins() {
        List<UserCoin> arr = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor r = db.rawQuery("select * from db", null);

        while (r.moveToNext()) {
            long index1 = r.getLong(r.getColumnIndex("no"));
            String index2 = "name";
            String name = r.getString(r.getColumnIndex(index2));
            index2 = "retention";
            String retention = r.getString(r.getColumnIndex(index2));
            index2 = "purchase";
            String purchase = r.getString(r.getColumnIndex(index2));
            index2 = "aver";
            String aver = r.getString(r.getColumnIndex(index2));
            // A null average becomes "0" so readers always get a numeric string from this column.
            if (aver == null) aver = "0";

            Long no = index1;
            UserCoin coin = new UserCoin(no, name, retention, purchase, aver);
            arr.add(coin);
        }
        r.close();
        db.close();
        return arr;
    }

    public void onCreate(SQLiteDatabase db) {
        if (db != null)
            db.execSQL("create table db (no integer primary key, name text, retention text, purchase text,aver text)");

        if (db != null)
            db.execSQL("create table tproperty (property text)");
    }

    public final void updateProperty(String up_property) {
        ContentValues updateVal = new ContentValues();
        updateVal.put("property", up_property);
        SQLiteDatabase database = getWritableDatabase();
        // No where clause, so every row's property is overwritten; with no rows nothing is stored.
        database.update("tproperty", updateVal, null, null);
        database.close();
    }
}
