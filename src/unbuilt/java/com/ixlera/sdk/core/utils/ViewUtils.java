package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.net.MalformedURLException;
import java.net.URL;

import components.CityComponentType;

import imageloading.BitmapFetcher;
import imageloading.BitmapLruCache;
import imageloading.CachedBitmap;
import imageloading.ImageAction;
import imageloading.ImageDrawable;
import imageloading.ImageLoader;
import imageloading.ImageRequest;
import imageloading.ImageStats;
import imageloading.ImageUtils;
import imageloading.RequestCreator;

public class ViewUtils {

    /**
     * A null view or URL does nothing. Otherwise this must run on the main thread, because it uses
     * and resets the shared MAIN_THREAD_KEY_BUILDER.
     */
    public static void loadImage(ImageView imageView, String imageURL) {
        if (imageView != null && imageURL != null) {
            RequestCreator requestCreator = ImageLoader.get().load(imageURL);
            ImageLoader loader = requestCreator.loader;
            long started = System.nanoTime();
            StringBuilder keyBuilder = ImageUtils.MAIN_THREAD_KEY_BUILDER;
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Method call should happen from the main thread.");
            }
            // A request with no URI skips the cache lookup; it cancels any pending load and clears
            // the view.
            if ((Uri) requestCreator.data.uri != null) {
                ImageRequest request = requestCreator.createRequest(started);
                StringBuilder builder = ImageUtils.MAIN_THREAD_KEY_BUILDER;
                String key = ImageUtils.createKey(request, builder);
                // The builder is shared, so it is emptied right after the key is built.
                builder.setLength(0);
                ImageStats stats = loader.stats;
                // look the bitmap up in the memory cache first
                CachedBitmap cached = (CachedBitmap) ((BitmapLruCache) loader.cache.lruCache).get(key);
                Bitmap bitmap;
                if (cached != null) {
                    bitmap = cached.bitmap;
                } else {
                    bitmap = null;
                }
                if (bitmap != null) {
                    stats.handler.sendEmptyMessage(0);
                } else {
                    stats.handler.sendEmptyMessage(1);
                }
                if (bitmap != null) {
                    // Any earlier request for this view is cancelled before the cached bitmap is
                    // shown.
                    loader.cancelExistingRequest(imageView);
                    Context context = loader.context;
                    int fadeDuration = ImageDrawable.FADE_DURATION;
                    Drawable drawable = imageView.getDrawable();
                    // A running animation on the previous drawable is stopped before that drawable
                    // is passed to ImageDrawable.
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).stop();
                    }
                    imageView.setImageDrawable(new ImageDrawable(context, bitmap, drawable, 1));
                    return;
                }
                // not cached: clear the view and load asynchronously
                int fadeDuration = ImageDrawable.FADE_DURATION;
                imageView.setImageDrawable(null);
                if (imageView.getDrawable() instanceof Animatable) {
                    ((Animatable) imageView.getDrawable()).start();
                }
                // On a cache miss the bitmap is loaded asynchronously through the loader.
                loader.enqueueAndSubmit(new ImageAction(loader, imageView, request, key, 1));
                return;
            }
            loader.cancelExistingRequest(imageView);
            int fadeDuration = ImageDrawable.FADE_DURATION;
            imageView.setImageDrawable(null);
            if (imageView.getDrawable() instanceof Animatable) {
                ((Animatable) imageView.getDrawable()).start();
                return;
            }
        }
    }

    public static void loadImage(String imageURL, CityComponentType componentType, ProgressBar progressBar) {

    }

    /**
     * Expects alpha in 0..1, which maps to two hex digits inserted after every '#'. For 0.5:
     * round(127.5) = 128, giving "80", so "#FF0000" becomes "#80FF0000".
     */
    public static String addAlpha(String origColor, float alpha) {
        int alphaFactor = Math.round(alpha * 255);
        String alphaHex = Long.toHexString(alphaFactor);
        // Small alphas give one hex digit: 0.02 rounds to 5, giving "05".
        if (alphaHex.length() == 1) {
            alphaHex = "0" + alphaHex;
        }

        return origColor.replace("#", "#" + alphaHex);
    }

    public static float dp2px(float dp, Context context) {
        Resources r = context.getResources();
        // densityDpi / 160 is the scale factor; at 480 dpi, 10 dp becomes 30 px.
        float px = dp * (r.getDisplayMetrics().densityDpi / 160f);
        return px;
    }

    /**
     * Must run off the main thread because the bitmap is fetched synchronously. A null argument
     * returns null. A malformed link throws MalformedURLException before any loading starts.
     */
    public static Bitmap getBitmap(Context context, String imageLink) throws MalformedURLException {
        if(context == null || imageLink == null)
            return null;

        String trimmedImageLink = imageLink.trim();

        URL imageURL = new URL(trimmedImageLink);

        RequestCreator requestCreator = ImageLoader.get().load(imageURL.toString());
        ImageLoader loader = requestCreator.loader;
        long started = System.nanoTime();
        StringBuilder keyBuilder = ImageUtils.MAIN_THREAD_KEY_BUILDER;
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Method call should not happen from the main thread.");
        }
        if ((Uri) requestCreator.data.uri == null) {
            return null;
        }
        ImageRequest request = requestCreator.createRequest(started);
        // A fresh builder is used here instead of the shared main-thread one, since this code runs
        // on a background thread.
        String key = ImageUtils.createKey(request, new StringBuilder());
        // No target view is given; the bitmap is only returned.
        ImageAction action = new ImageAction(loader, null, request, key, 0);
        // loads the bitmap synchronously on the calling thread
        return BitmapFetcher.forAction(loader, loader.dispatcher, loader.cache, loader.stats, action).fetch();
    }

    public static float px2dp(float px, Context context) {
        Resources r = context.getResources();
        // Inverse of dp2px: 30 px at 480 dpi is 10 dp.
        float dp = px / (r.getDisplayMetrics().densityDpi / 160f);
        return dp;
    }
}
