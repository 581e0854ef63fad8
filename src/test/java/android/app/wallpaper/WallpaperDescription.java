package android.app.wallpaper;

/**
 * Test host stand-in: Robolectric 4.18.1's wallpaper shadow names this Android 16 class in its
 * methods, which SDK 35 lacks, so without it no WallpaperManager call can run on SDK 35.
 */
public final class WallpaperDescription {
}
