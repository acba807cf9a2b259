/*
 * Holds a GalleryFragment reference, handed to WallpaperListLoader by GalleryFragment.
 */
package gallery;

public final class FragmentHolder {

    public final GalleryFragment fragment;


    public FragmentHolder(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
