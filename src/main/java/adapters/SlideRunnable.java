/*
 * Posted to SlideImageActivity's handler to move the pager: mode 0 jumps straight to the stored
 * position without animation, and any other mode is one auto-play step that advances a page and
 * reposts the activity's autoPlayRunnable, stopping once the next index reaches lastPosition.
 */
package adapters;

import app.ads.AdsHelper;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.R;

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
                activity.viewPager.setCurrentItem(activity.position, false);
                break;

            default:
                // Example: with current item 3 and lastPosition 5 the pager moves to 4 and the
                // next step is queued for 5000 ms later; from 4 the next index is 5, so auto-play
                // stops without moving.
                int nextPosition = activity.viewPager.getCurrentItem() + 1;
                activity.position = nextPosition;
                if (nextPosition == activity.lastPosition) {
                    // Clears any step still queued so none runs after auto-play is switched off.
                    activity.handler.removeCallbacks(activity.autoPlayRunnable);
                    activity.appHelper.getClass();
                    AdsHelper.showSnackBar(activity.coordinatorLayout, "Last Image Auto Play Stopped");
                    activity.menu.findItem(R.id.action_auto_wallpaper).setIcon(R.drawable.ic_play_gen);
                    activity.autoPlaying = false;
                    activity.updateMenuVisibility();
                } else {
                    activity.viewPager.setCurrentItem(nextPosition);
                    activity.handler.postDelayed(activity.autoPlayRunnable, 5000L);
                }
                break;

        }
    }
}
