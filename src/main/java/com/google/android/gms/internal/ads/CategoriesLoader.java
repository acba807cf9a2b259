package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.ads.AdConfig;
import app.model.ImageInfo;
import app.ui.CategoryFragment;
import app.ui.CategoryLoadState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The categories loader: reads the {"CATEGORIES":[{"id","ctype","name","image"}]} reply (title is
 * the id, url the name, path the image file, type the ctype), then on the main thread adds them to
 * AdConfig.categoriesP or categoriesM (the image mode is the load state's isFirst) and shows them.
 */
public final class CategoriesLoader implements Function<String, Boolean>, Consumer<Boolean> {
    public final Activity activity;
    public final CategoryLoadState loadState;
    /**
     * Filled on the loader thread and read on the main thread only after the handler post.
     */
    public final ArrayList<ImageInfo> categories = new ArrayList<>();

    public CategoriesLoader(Activity activity, CategoryLoadState loadState) {
        this.activity = activity;
        this.loadState = loadState;
    }

    @Override
    public Boolean apply(String reply) {
        try {
            // Bad JSON or a missing key fails the whole load; the partly filled list is then
            // ignored because accept returns early.
            JSONArray array = new JSONObject(reply).getJSONArray("CATEGORIES");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ImageInfo category = new ImageInfo();
                category.title = object.getString("id");
                category.url = object.getString("name");
                category.path = object.getString("image");
                category.type = object.getString("ctype");
                categories.add(category);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void accept(Boolean loaded) {
        CategoryFragment fragment = loadState.owner;
        // The dialog is dismissed whether or not the load succeeded.
        fragment.progressDialog.dismiss();
        if (!loaded) {
            fragment.helper.logError("Fragment_Category", "LoadCategory", "LoadCategory_Failed");
            return;
        }
        (loadState.isFirst ? AdConfig.categoriesP : AdConfig.categoriesM).addAll(categories);
        fragment.setupAdapter();
    }
}
