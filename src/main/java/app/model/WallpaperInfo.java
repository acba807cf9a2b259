/*
 * Immutable wallpaper record of five strings, including a thumbnail URL kept apart from the full
 * URL, all set once at construction.
 */
package app.model;

public final class WallpaperInfo {
    public final String name, url, thumbUrl, path, type;

    public WallpaperInfo(String name, String url, String thumbUrl, String path, String type) {
        this.name = name;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.path = path;
        this.type = type;
    }
}
