package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;

import app.ads.AdConfig;
import app.model.WallpaperItem;

import callbacks.AdLifecycleListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The greeting items loader: reads a {"LATEST":[...]} reply (the latest list) or a
 * {"CAT_ITEMS":[...]} one (a category's items, also on the endpoint retry), then on the main
 * thread puts it in AdConfig.latestImages or AdConfig.categoryItems and reports to the listener.
 */
public final class GreetingItemsLoader implements Function<String, Boolean>, Consumer<Boolean> {
    public final Context context;
    public final AdLifecycleListener listener;
    public ArrayList<WallpaperItem> items;
    public boolean latest;

    public GreetingItemsLoader(Context context, AdLifecycleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Boolean apply(String reply) {
        try {
            JSONObject object = new JSONObject(reply);
            // A reply containing "LATEST" is read as the latest list; otherwise a missing
            // "CAT_ITEMS" throws and the load returns false.
            latest = object.has("LATEST");
            items = items(object.getJSONArray(latest ? "LATEST" : "CAT_ITEMS"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void accept(Boolean loaded) {
        // On failure neither list changes, and the listener still gets false.
        if (loaded && latest) {
            AdConfig.latestImages = items;
        } else if (loaded) {
            AdConfig.categoryItems = items;
        }
        listener.onResult(loaded);
    }

    /**
     * The items of a reply: an image ({"id","folder","file","type","vip","status"}, type "Y" with
     * "headline","text","layout","pattern","style","orientation" and the headline_ and text_
     * colours and fonts) or a message ({"id","folder","text","author","source","color",...}).
     */
    public static ArrayList<WallpaperItem> items(JSONArray array) throws Exception {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            WallpaperItem item = new WallpaperItem();
            // Only "id" and "folder" are required; the other strings default to "" and the numbers
            // to 0.
            item.id = object.getString("id");
            item.categoryName = object.getString("folder");
            item.imageUrl = object.optString("file");
            item.autoImage = object.optString("type");
            item.message = object.optString("text");
            item.author = object.optString("author");
            item.source = object.optString("source");
            item.headline = object.optString("headline");
            item.style = object.optString("style");
            item.orientation = object.optString("orientation");
            // The fonts are null when absent, unlike the other strings, which become "".
            item.highlightFont = object.optString("headline_font", null);
            item.borderFont = object.optString("text_font", null);
            item.vip = object.optInt("vip");
            item.status = object.optInt("status");
            item.layout = object.optInt("layout");
            item.pattern = object.optInt("pattern");
            // A malformed colour makes parseColor throw, which fails the whole reply.
            item.color = color(object.optString("color"));
            item.highlightColor = color(object.optString("headline_color"));
            item.borderColor = color(object.optString("text_color"));
            items.add(item);
        }
        return items;
    }

    /** A "#RRGGBB" colour, 0 when absent. */
    public static int color(String value) {
        // For example, "#FF0000" gives 0xFFFF0000 because full alpha is added. An empty value
        // gives 0, which is transparent black.
        return value.isEmpty() ? 0 : Color.parseColor(value);
    }
}
