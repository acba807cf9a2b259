/*
 * Stores favourite wallpaper entries in a local SQLite table named Favorite and reads them back as
 * WallpaperItem lists. SQLiteOpenHelper calls onCreate on first open and onUpgrade when the stored
 * schema version is below 3. Both read methods map the thirteen columns to fields by position. The
 * column order in onCreate and the mapping code in both readers must therefore change together.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.WallpaperItem;

import java.util.ArrayList;

public final class FavoriteDbHelper extends SQLiteOpenHelper {


    public FavoriteDbHelper(Context con) {
        // Database file name and schema version; raising the version runs onUpgrade on existing
        // installs.
        super(con, "AddtoFav", null, 3);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Favorite(id INTEGER PRIMARY KEY,imagecatname TEXT,imageurl TEXT," +
                "imagevip TEXT,imgstyle TEXT,imgpatern TEXT,imgautoimg TEXT,imgheadline TEXT," +
                "imgmesg TEXT,imghlcolor TEXT,imgbdcolor TEXT,imghlfont TEXT,imgbdfont TEXT)");

    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table with every saved favourite and then rebuilds it empty; no rows
        // are carried over.
        db.execSQL("DROP TABLE IF EXISTS Favorite");
        onCreate(db);
    }

    public final ArrayList getAllFavorites() {
        ArrayList arrayList = new ArrayList();
        // A writable handle is opened although only a SELECT runs; the first access here may also
        // trigger onCreate or onUpgrade.
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM Favorite", null);
        // moveToFirst is false on an empty table, so the result is an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                WallpaperItem wcatatan = new WallpaperItem();

                wcatatan.id = cursor.getString(0);
                wcatatan.categoryName = cursor.getString(1);
                wcatatan.imageUrl = cursor.getString(2);
                // vip, imgpatern, imghlcolor and imgbdcolor are stored as TEXT but parsed as int.
                // A null or non-numeric value throws NumberFormatException out of this method.
                wcatatan.vip = Integer.parseInt(cursor.getString(3));

                wcatatan.style = cursor.getString(4);
                wcatatan.pattern = Integer.parseInt(cursor.getString(5));
                wcatatan.autoImage = cursor.getString(6);
                wcatatan.headline = cursor.getString(7);
                wcatatan.message = cursor.getString(8);
                wcatatan.highlightColor = Integer.parseInt(cursor.getString(9));
                wcatatan.borderColor = Integer.parseInt(cursor.getString(10));
                wcatatan.highlightFont = cursor.getString(11);
                wcatatan.borderFont = cursor.getString(12);

                arrayList.add(wcatatan);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Returns every row whose imageurl equals the argument, mapped the same way as
     * getAllFavorites. imageurl has no UNIQUE constraint, so several rows can match.
     */
    public final ArrayList getFavoritesByImageUrl(String id) {

        ArrayList arrayList = new ArrayList();

        SQLiteDatabase db = getWritableDatabase();
        // The value is passed as a bound argument. String.valueOf turns a null argument into the
        // text "null", which matches only rows holding that literal.
        Cursor cursor = db.rawQuery("SELECT  * FROM Favorite WHERE imageurl=?", new String[]{String.valueOf(id)});

        if (cursor.moveToFirst()) {
            do {
                WallpaperItem wcatatan = new WallpaperItem();
                wcatatan.id = cursor.getString(0);
                wcatatan.categoryName = cursor.getString(1);
                wcatatan.imageUrl = cursor.getString(2);
                wcatatan.vip = Integer.parseInt(cursor.getString(3));

                wcatatan.style = cursor.getString(4);
                wcatatan.pattern = Integer.parseInt(cursor.getString(5));
                wcatatan.autoImage = cursor.getString(6);
                wcatatan.headline = cursor.getString(7);
                wcatatan.message = cursor.getString(8);
                wcatatan.highlightColor = Integer.parseInt(cursor.getString(9));
                wcatatan.borderColor = Integer.parseInt(cursor.getString(10));
                wcatatan.highlightFont = cursor.getString(11);
                wcatatan.borderFont = cursor.getString(12);


                arrayList.add(wcatatan);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }


}
