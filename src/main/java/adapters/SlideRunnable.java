package adapters;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.AdsHelper;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.R;

/**
 * Mode 0 jumps the pager to the stored position; any other mode advances auto-play by one page.
 */
public final class SlideRunnable implements Runnable {
    public final int mode;
    public final SlideImageActivity activity;

    public SlideRunnable(SlideImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0:
                SlideImageActivity activity = this.activity;
                // false jumps without a scroll animation.
                activity.viewPager.setCurrentItem(activity.position, false);
                break;

            default:
                SlideImageActivity activity2 = this.activity;
                int i = activity2.viewPager.getCurrentItem() + 1;
                activity2.position = i;
                // Reaching lastPosition stops auto-play, resets the menu icon to play and updates
                // the menu.
                if (i == activity2.lastPosition) {
                    activity2.handler.removeCallbacks(activity2.autoPlayRunnable);
                    AdsHelper helper = activity2.appHelper;
                    CoordinatorLayout cl = activity2.coordinatorLayout;
                    helper.getClass();
                    AdsHelper.showSnackBar(cl, "Last Image Auto Play Stopped");
                    activity2.menu.findItem(R.id.action_auto_wallpaper).setIcon(R.drawable.ic_play_gen);
                    activity2.autoPlaying = false;
                    activity2.updateMenuVisibility();
                } else {
                    activity2.viewPager.setCurrentItem(i);
                    // Each step posts the next one after 5 seconds, so auto-play continues until
                    // the last page.
                    activity2.handler.postDelayed(activity2.autoPlayRunnable, 5000L);
                }
                break;

        }
    }
}
