package engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache strategies the app's image requests pick from, under the app's own names.
 */
public final class CacheStrategy {
    // Glide's own default: keeps downloaded data, and decoded images of local sources.
    public static final DiskCacheStrategy AUTOMATIC = DiskCacheStrategy.AUTOMATIC;
    /**
     * Same strategy as AUTOMATIC, but set separately, so changing one leaves the other as it is.
     */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    // Full-size previews and images loaded for saving keep the original downloaded bytes.
    public static final DiskCacheStrategy PREVIEW = DiskCacheStrategy.DATA;
    /**
     * Same DATA strategy as PREVIEW: only the source bytes are cached, not decoded or transformed
     * images.
     */
    public static final DiskCacheStrategy SAVE_STRATEGY = DiskCacheStrategy.DATA;
}
