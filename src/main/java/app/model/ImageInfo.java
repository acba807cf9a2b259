/*
 * Mutable holder for an image's title, URL, path and type strings.
 */
package app.model;

public final class ImageInfo {
    public String title, url, path, type;
}
