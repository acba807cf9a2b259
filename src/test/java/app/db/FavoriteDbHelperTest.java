package app.db;

import android.content.ContentValues;

import app.model.WallpaperItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDbHelperTest {
    private static String fields(Object row) {
        WallpaperItem w = (WallpaperItem) row;
        return Arrays.asList(w.categoryName, w.imageUrl, w.vip, w.style, w.pattern, w.autoImage, w.headline, w.message,
                w.highlightColor, w.borderColor, w.highlightFont, w.borderFont).toString();
    }

    @Test
    public void insertFindReadBackInColumnOrderAndDelete() {
        FavoriteDbHelper db = new FavoriteDbHelper(RuntimeEnvironment.getApplication());
        for (String url : new String[]{"a.png", "b.png"}) {
            ContentValues cv = new ContentValues();
            cv.put("imagecatname", "Cat");
            cv.put("imageurl", url);
            cv.put("imagevip", 1);
            cv.put("imgstyle", "B");
            cv.put("imgpatern", 2);
            cv.put("imgautoimg", "Y");
            cv.put("imgheadline", "Head");
            cv.put("imgmesg", "Text");
            cv.put("imghlcolor", 3);
            cv.put("imgbdcolor", 4);
            cv.put("imghlfont", "serif");
            cv.put("imgbdfont", "mono");
            db.getWritableDatabase().insert("Favorite", null, cv);
        }
        String expected = "[Cat, b.png, 1, B, 2, Y, Head, Text, 3, 4, serif, mono]";
        assertEquals(1, db.getFavoritesByImageUrl("b.png").size());
        assertEquals(expected, fields(db.getFavoritesByImageUrl("b.png").get(0)));
        assertEquals(expected, fields(db.getAllFavorites().get(1)));

        db.getWritableDatabase().delete("Favorite", "imageurl = ?", new String[]{"b.png"});
        assertTrue(db.getFavoritesByImageUrl("b.png").isEmpty());
        assertEquals(1, db.getAllFavorites().size());
    }
}
