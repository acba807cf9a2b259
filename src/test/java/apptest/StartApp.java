/*
 * Boots the app from Activity_Splash under Robolectric with native graphics, then follows each
 * started activity until Activity_Home, taking at most five hops. Each screen reached is passed to
 * record, which writes its visible texts and a 1080 by 1920 PNG into target/start. Home is
 * recorded only once its today text is non-empty and every thumbnail tile in the laid-out tree
 * shows a loaded image. layout runs both inside that wait and before drawing, so the tiles checked
 * are the ones the PNG shows.
 */
package apptest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wallpaper.greetings.Activity.Activity_Splash;
import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the content stand-in on 127.0.0.1, the app booted from its launcher in
 * Robolectric until Home shows; each screen reached leaves its visible texts and a PNG in target/start.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ContentServer server = Content.start();
        File out = new File("target/start");
        out.mkdirs();
        Activity screen = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // At most five hops; the loop breaks as soon as Home is built, so screen ends as Home or
        // as the fifth screen.
        for (int i = 0; i < 5; i++) {
            // Copied into a local that is never reassigned so the lambdas below can capture it.
            Activity current = screen;
            Content.await(() -> true);
            record(current, out);
            // Waits until this screen has started its successor; getNextStartedActivity below then
            // removes that intent.
            Content.await(() -> shadowOf(current).peekNextStartedActivity() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            // The class comes from the intent's component and the activity is built with that
            // intent, so its extras reach the new screen.
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            if (next.getComponent().getClassName().endsWith("Activity_Home")) break;
        }
        Activity home = screen;
        // Calling layout inside the condition lays the screen out again on every poll, so tiles
        // bound late are measured at PNG size before tilesLoaded checks them.
        Content.await(() -> ((android.widget.TextView) home.findViewById(
                com.app.wallpaper.greetings.R.id.today_text1)).getText().length() > 0 && tilesLoaded(layout(home)));
        record(home, out);
        server.stop();
    }

    /** Lays the screen out at the PNG's size, which shows more row tiles than the default display. */
    static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Whether every row tile laid out shows its image rather than the grey placeholder. */
    static boolean tilesLoaded(View view) {
        // A ColorDrawable in a thumbnail counts as the grey placeholder, so any other drawable
        // counts as a loaded image.
        if (view.getId() == com.app.wallpaper.greetings.R.id.thumbnail) {
            return !(((ImageView) view).getDrawable() instanceof ColorDrawable);
        }
        // Leaf views skip the loop through the instanceof test; a tree with no thumbnail at all
        // yields true.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!tilesLoaded(((ViewGroup) view).getChildAt(i))) return false;
        }
        return true;
    }

    /**
     * Texts are written before the layout call, so they come from the view tree as it stands; the
     * PNG is drawn after laying out at 1080 by 1920.
     */
    static void record(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        try (PrintWriter texts = new PrintWriter(new File(out, name + ".txt"))) {
            writeTexts(root, texts);
        }
        layout(activity);
        // The bitmap matches the size given to layout, so the whole laid-out tree fits the image.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Reached " + name + ": " + new File(out, name + ".png"));
    }

    static void writeTexts(View view, PrintWriter texts) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Writes one line per non-empty TextView in tree order; Buttons extend TextView, so their
        // labels are written too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
