package android.app.wallpaper;

/** Test-only stand-in for the SDK 36 class that Robolectric's ShadowWallpaperManager names. */
public final class WallpaperDescription {
}
