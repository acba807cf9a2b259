package app.model;

import java.io.Serializable;

/**
 * One greeting item, an image or a message, as listed by the screens and stored in the favourites
 * table. categoryName and imageUrl are the folder and file that locate the image and key its
 * unlock; vip 1 marks an item that needs a reward; autoImage "N" means no text is laid over it.
 */
public class WallpaperItem implements Serializable {
    public String id, categoryName, imageUrl, style, autoImage, headline, message;
    public String highlightFont, borderFont, author, source, orientation;
    /**
     * Fields are written as they are by Java serialization; renaming or retyping one changes the
     * stored form.
     */
    public int vip, pattern, highlightColor, borderColor, color, status, layout;
}
