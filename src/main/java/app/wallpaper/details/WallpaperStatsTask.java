/*
 * Fetches one wallpaper's stat counts over HTTP off the main thread and writes them into the
 * details activity's list item and count views. doInBackground reads the whole reply and parses
 * the "4K_WALLPAPER" array into the four count fields. onPostExecute then runs on the UI thread,
 * copies those fields into the WallpaperItem at the returned position and shows them formatted.
 * The count fields are the state shared between the two phases: the background step sets them, and
 * they are read only after it returns.
 */
package app.wallpaper.details;

import android.os.AsyncTask;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import model.WallpaperItem;

public final class WallpaperStatsTask
    extends AsyncTask
{

    /**
     * Activity whose list and text views onPostExecute writes to, and whose appUtils logs parse
     * errors.
     */
    public final Wallpaper4KDetailsActivity detailsActivity;
    /**
     * Counts start at 0 and stay 0 when the array is empty or parsing fails before a field is set.
     */
    public int downloadCount;
    public int setCount;
    public int shareCount;
    public int viewCount;

    public WallpaperStatsTask(Wallpaper4KDetailsActivity wallpaper4kdetailsactivity)
    {
        viewCount = 0;
        downloadCount = 0;
        setCount = 0;
        shareCount = 0;
        detailsActivity = wallpaper4kdetailsactivity;
    }

    // params[0] is the stats URL, params[1] the list position handed on to onPostExecute
    @Override
    public final Object doInBackground(Object params[])
    {
        String urlAndPosition[] = (String[]) params;
        String response = null;
        HttpURLConnection connection = null;
        try
        {
            // A failed request or a non-200 reply leaves response null, so the JSON step below
            // throws and logs, and no position is handed on.
            connection = (HttpURLConnection) new URL(urlAndPosition[0]).openConnection();
            // Connect and read share one configured timeout, in milliseconds as HttpURLConnection
            // expects.
            connection.setConnectTimeout(AdConfig.splashDelayValue);
            connection.setReadTimeout(AdConfig.splashDelayValue);
            if (connection.getResponseCode() == 200)
            {
                InputStream inputstream = connection.getInputStream();
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                // Copies the stream one byte at a time until read returns -1 at end of stream.
                do
                {
                    int i = inputstream.read();
                    if (i == -1)
                    {
                        break;
                    }
                    bytearrayoutputstream.write(i);
                } while (true);
                byte bytes[] = bytearrayoutputstream.toByteArray();
                // Decodes with the platform default charset.
                response = new String(bytes);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The connection is null only when building the URL or opening the connection threw;
            // otherwise it is always released here.
            if (connection != null)
            {
                connection.disconnect();
            }
        }
        try
        {
            JSONArray jsonarray = new JSONObject(response).getJSONArray("4K_WALLPAPER");
            int index = 0;
            // Each entry overwrites all four counts, so only the last entry's values survive; e.g.
            // view_count "5" then "9" leaves viewCount at 9.
            do
            {
                if (index >= jsonarray.length())
                {
                    break;
                }
                JSONObject jsonobject = jsonarray.getJSONObject(index);
                // Counts arrive as strings; a missing key or non-numeric text throws into the
                // catch, leaving earlier fields of that entry already set.
                viewCount = Integer.parseInt(jsonobject.getString("view_count"));
                downloadCount = Integer.parseInt(jsonobject.getString("download_count"));
                setCount = Integer.parseInt(jsonobject.getString("set_count"));
                shareCount = Integer.parseInt(jsonobject.getString("share_count"));
                index++;
            } while (true);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            detailsActivity.appUtils.logError("Wallpaper4KDetailsActivity", "update_4k_stat", exception.toString());
        }
        // The position is returned when a reply came, even if parsing failed, so onPostExecute
        // writes whatever counts were set; a failed fetch leaves the item and views as they were.
        return response == null ? null : urlAndPosition[1];
    }

    @Override
    public final void onPostExecute(Object obj)
    {
        // Holds the position string, or null when no reply came.
        obj = (String)obj;
        super.onPostExecute(((String) (obj)));
        if (obj == null) return;
        // The position must be a valid index into wallpaperList at this point, or get throws.
        int position = Integer.parseInt(((String) (obj)));
        ((WallpaperItem)detailsActivity.wallpaperList.get(position)).downloadCount = downloadCount;
        ((WallpaperItem)detailsActivity.wallpaperList.get(position)).viewCount = viewCount;
        ((WallpaperItem)detailsActivity.wallpaperList.get(position)).setCount = setCount;
        ((WallpaperItem)detailsActivity.wallpaperList.get(position)).shareCount = shareCount;
        // Each view reads its value back from the item just updated and formats it with
        // AdsHelper.formatCount.
        detailsActivity.setsCountView.setText(AdsHelper.formatCount(((WallpaperItem)detailsActivity.wallpaperList.get(position)).setCount));
        detailsActivity.downloadCountView.setText(AdsHelper.formatCount(((WallpaperItem)detailsActivity.wallpaperList.get(position)).downloadCount));
        detailsActivity.shareCountView.setText(AdsHelper.formatCount(((WallpaperItem)detailsActivity.wallpaperList.get(position)).shareCount));
        detailsActivity.viewCountView.setText(AdsHelper.formatCount(((WallpaperItem)detailsActivity.wallpaperList.get(position)).viewCount));
    }

    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
    }
}
