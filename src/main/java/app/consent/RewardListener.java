/*
 * One class serving several small factory and listener roles, with the int passed to the
 * constructor choosing the branch in createHelper and create. The bitmap methods allocate and
 * recycle directly. The consent failure hook logs the error, and the reward hook sets a global
 * flag in AdConfig. Several interface methods have empty bodies, and getCacheFile returns null.
 */
package app.consent;

import recycle.BitmapRecycler;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.AdConfig;
import app.binder.AdController;
import app.util.Checks;
import app.util.DefaultComponent;
import app.util.ExecutorRegistry;
import app.util.MainThreadBinding;
import app.util.MainThreadExecutor;
import app.util.Provider;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cache.CacheKey;
import cache.FileCache;

import pools.PooledObject;

import digest.DigestHolder;
import digest.ObjectFactory;

import keys.KeyUpdater;

import memory.MemoryTrimmer;

public class RewardListener implements Provider, BitmapRecycler, OnUserEarnedRewardListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, ObjectFactory, KeyUpdater, MemoryTrimmer, FileCache {
    /**
     * The id becomes the final type field, which only createHelper and create read.
     */
    public RewardListener(int id) {
        this.type = id;
    }

    @Override
    public void updateDigest(byte[] id, Object messageDigest, MessageDigest currentKey) {
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // Allocates a new bitmap on every call with nothing pooled; createBitmapCopy does exactly
        // the same.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycle(Bitmap decodeBitmap) {
        // Frees the bitmap's pixel memory, so the bitmap must not be drawn or reused afterwards.
        decodeBitmap.recycle();

    }

    @Override
    public void clear() {
    }

    @Override
    public Object createHelper() {


        // Type 10 gets a pooled object. Every other type gets a DigestHolder around a fresh
        // SHA-256 instance, so each call yields an independent digest state.
        switch (this.type) {
            case 10: {
                return new PooledObject();
            }

            default: {
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            }
        }

    }


    @Override
    public Bitmap createBitmapCopy(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public File getCacheFile(CacheKey key) {
        return null;
    }

    @Override
    public void onMemoryTrim(int level) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void putResource(CacheKey key, AdController resource) {
    }

    public static RewardListener instance;
    public final int type;

    @Override
    public Object create() {
        // Type 1 yields a DefaultComponent. Any other type binds to the shared main-thread
        // executor, which must already be set in ExecutorRegistry when this runs.
        switch (this.type) {
            case 1: {
                return new DefaultComponent();
            }

            default: {
                MainThreadExecutor mainThreadExecutor = ExecutorRegistry.mainThread;
                Checks.checkNotNull(mainThreadExecutor);
                return new MainThreadBinding(mainThreadExecutor);
            }


        }

    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + formError.getMessage());
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int rewardAmount = rewardItem.getAmount();
        String rewardType = rewardItem.getType();
        // Only the flag is recorded; the amount and type do not affect it, and it stays true until
        // other code resets it.
        AdConfig.rewardGranted = true;

    }
}
