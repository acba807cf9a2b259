package model;

import java.io.Serializable;

/**
 * One 4K wallpaper of the photo or live list, with its counters; lockStatus 1 marks a wallpaper
 * that stays locked until a reward sets unlocked.
 */
public class WallpaperItem implements Serializable {
    public String id, title, type, imagePath, thumbFile;
    /**
     * lockStatus 1 keeps the item locked until unlocked is set. All counters start at 0.
     */
    public int lockStatus, viewCount, downloadCount, setCount, shareCount;
    public boolean unlocked;
}
