package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.net.MalformedURLException;
import java.net.URL;

import com.squareup.picasso.Picasso;

public class ViewUtils {

    /**
     * A null view or URL does nothing. Otherwise this must run on the main thread; a cached bitmap
     * is shown at once, else the view is cleared and the image loads asynchronously.
     */
    public static void loadImage(ImageView imageView, String imageURL) {
        if (imageView != null && imageURL != null) {
            Picasso.get().load(imageURL).into(imageView);
        }
    }

    public static void loadImage(String imageURL, ImageView componentType, ProgressBar progressBar) {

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

        // Loads the bitmap synchronously on the calling thread (Picasso refuses the main thread).
        try {
            return Picasso.get().load(imageURL.toString()).get();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public static float px2dp(float px, Context context) {
        Resources r = context.getResources();
        // Inverse of dp2px: 30 px at 480 dpi is 10 dp.
        float dp = px / (r.getDisplayMetrics().densityDpi / 160f);
        return dp;
    }
}
