/*
 * Fragment pager with exactly two pages, each a new GalleryFragment whose "pos" argument is its
 * page index, 0 or 1.
 */
package app.wallpaper.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import gallery.GalleryFragment;

public final class WallpaperPagerAdapter extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        return 2;
    }

    public WallpaperPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int i) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position,
        // so a new instance here is expected.
        Fragment galleryFragment = new GalleryFragment();

        Bundle b = new Bundle();
        b.putInt("pos",i);

        galleryFragment.setArguments(b);

        return galleryFragment;
    }
}
