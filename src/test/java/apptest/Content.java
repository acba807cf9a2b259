package apptest;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Splash;
import contentserver.ContentServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the content stand-in on 127.0.0.1 with the app pointed at it, and a main-looper wait. */
public final class Content {
    /**
     * Starts the server on a free port from the bundled data and points both the base and fallback
     * URLs at it.
     */
    public static ContentServer start() throws Exception {
        // FileProvider keeps the paths of the first test's temporary dirs in a static cache.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private field, so reflection has to open it; clearing it lets this test's
        // file URIs resolve against its own temporary dirs.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        ContentServer server = ContentServer.start(0, new File("stubs/contentserver/data"));
        AdConfig.baseUrl = "http://127.0.0.1:" + server.port();
        // Fallback equals base, so a retry hits the same live server; tests wanting a failing base
        // overwrite baseUrl afterwards.
        AdConfig.fallbackUrl = AdConfig.baseUrl;
        return server;
    }

    /** Stops server and starts it again on dir, a copy of its data whose content.txt has regex replaced; points the app at it. */
    public static ContentServer restart(ContentServer server, File dir, String regex, String replacement) throws Exception {
        // dir must already exist and hold the other data files; only content.txt is written, regex
        // is a Java regex, and in replacement "$" and "\" are special.
        Files.writeString(new File(dir, "content.txt").toPath(), Files.readString(new File(server.dataDir, "content.txt").toPath())
                .replaceFirst(regex, replacement));
        server.stop();
        ContentServer copy = ContentServer.start(0, dir);
        // Both URLs move to the copy, because the old server is stopped.
        AdConfig.baseUrl = AdConfig.fallbackUrl = "http://127.0.0.1:" + copy.port();
        return copy;
    }

    /** Boots the app from its launcher and returns Home once the splash has opened it. */
    public static Activity_Home home() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // The splash starts Home asynchronously; wait until its intent is queued.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Home is built from the splash's own intent so its extras arrive.
        return Robolectric.buildActivity(Activity_Home.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Binds two ad slots of the grid as a scroll does, then recycles the first; returns the second. */
    public static RecyclerView.ViewHolder recycleFirstOfTwoAdSlots(RecyclerView grid) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        // View type 1 is the ad slot type in the adapters this is used with.
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(grid, 1), second = adapter.onCreateViewHolder(grid, 1);
        // Ad slots sit at maxRetryCount and 2 * maxRetryCount + 1; with 4 that is positions 4 and
        // 9.
        adapter.onBindViewHolder(first, AdConfig.maxRetryCount);
        adapter.onBindViewHolder(second, 2 * AdConfig.maxRetryCount + 1);
        // The second bind took the shared banner, so recycling the first must not detach it.
        adapter.onViewRecycled(first);
        return second;
    }

    /** Runs the main looper until the condition holds (network and Glide work on their own threads). */
    public static void await(BooleanSupplier condition) {
        // Ten-second limit; the condition is checked before each looper pass.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Idling runs tasks posted to the main thread by background work; the sleep lets those
            // threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt becomes unchecked, and the interrupt flag is not restored.
                throw new RuntimeException(e);
            }
        }
    }
}
