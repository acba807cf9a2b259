package tasks;

import com.app.wallpaper.greetings.Activity.SlideMesgActivity;

/**
 * Posted to the message pager once it is laid out (kind 10): moves it to the start position
 * without animation.
 */
public final class PostedTask implements Runnable {
    public final SlideMesgActivity activity;
    public final int kind;

    public PostedTask(SlideMesgActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs the same for every kind. false moves the pager without animation, so no pages slide
        // past.
        activity.viewPager.setCurrentItem(activity.position, false);
    }
}
