package apptest;

import android.os.Looper;

import app.ads.AdConfig;
import contentserver.ContentServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the content stand-in on 127.0.0.1 with the app pointed at it, and a main-looper wait. */
public final class Content {
    public static ContentServer start() throws Exception {
        // FileProvider keeps the paths of the first test's temporary dirs in a static cache.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        ContentServer server = ContentServer.start(0, new File("stubs/contentserver/data"));
        AdConfig.baseUrl = "http://127.0.0.1:" + server.port();
        AdConfig.fallbackUrl = AdConfig.baseUrl;
        return server;
    }

    /** Runs the main looper until the condition holds (network and Glide work on their own threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
