/*
 * Tests WallpaperStatsTask, which fetches the view, download, set and share counts shown by
 * Wallpaper4KDetailsActivity. Besides the content server, setUp starts a JDK HttpServer on a free
 * local port that answers every path with status 200 and the current value of body, so each step
 * of the test decides the reply. The test calls doInBackground and onPostExecute directly on the
 * test thread instead of executing the task.
 */
package app.wallpaper.details;

import android.widget.TextView;

import apptest.Content;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsTest;
import com.sun.net.httpserver.HttpServer;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WallpaperStatsTaskTest {
    private ContentServer server;
    private HttpServer reply;
    /**
     * Read by the handler at request time, so it must be assigned before the task sends a request.
     */
    private String body;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        reply = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent, so the client reads a fixed-length body and not a
            // chunked one.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        reply.start();
    }

    @After
    public void tearDown() {
        server.stop();
        reply.stop(0);
    }

    /**
     * Joins the four counter texts with single spaces, for example "7 0 0 0", so the shown counts
     * can be compared as one string.
     */
    private static String counts(Wallpaper4KDetailsActivity a) {
        TextView[] views = {a.viewCountView, a.downloadCountView, a.setsCountView, a.shareCountView};
        StringBuilder sb = new StringBuilder();
        for (TextView view : views) sb.append(view.getText()).append(' ');
        return sb.toString().trim();
    }

    /** A malformed counter reply keeps 0s, a failed one leaves the shown counts; both log under the screen. */
    @Test
    public void survivesBadReplies() {
        Wallpaper4KDetailsActivity a = Wallpaper4KDetailsTest.open(0);
        // Waits for the activity's own first stats load to show a view count before the test runs
        // tasks of its own.
        Content.await(() -> a.viewCountView.length() > 0);
        String url = "http://127.0.0.1:" + reply.getAddress().getPort() + "/";
        body = "{\"4K_WALLPAPER\":[{\"view_count\":\"7\",\"download_count\":\"many\",\"set_count\":\"1\",\"share_count\":\"0\"}]}";
        WallpaperStatsTask task = new WallpaperStatsTask(a);
        // For this reply the task returns the second argument it was given, "1".
        assertEquals("1", task.doInBackground(new String[]{url, "1"}));
        // download_count "many" fails to parse; set_count "1" still ends as 0, so parsing stops at
        // the first bad field and leaves the rest at 0.
        assertEquals("7 0 0 0", task.viewCount + " " + task.downloadCount + " " + task.setCount + " " + task.shareCount);
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("Wallpaper4KDetailsActivity").get(0);
        // The NumberFormatException is logged under the activity's tag with the prefix
        // update_4k_stat.
        assertTrue(log.msg.startsWith("update_4k_stat: java.lang.NumberFormatException"));

        // With the reply server stopped, the next request fails to connect.
        reply.stop(0);
        String shown = counts(a);
        task = new WallpaperStatsTask(a);
        // The failed result goes through onPostExecute, which must leave the shown texts unchanged
        // while adding a second log entry.
        task.onPostExecute(task.doInBackground(new String[]{url, "0"}));
        assertEquals(shown, counts(a));
        assertEquals(2, ShadowLog.getLogsForTag("Wallpaper4KDetailsActivity").size());
    }
}
