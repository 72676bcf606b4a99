/*
 * Image request listener that hides its progress bar once the final image is set. On failure it
 * only logs the throwable's message and leaves the bar visible.
 */
package com.ixlera.sdk.core.utils;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ProgressBar;

import com.ixlera.sdk.SdkLogger;

import imageinfo.ImageInfo;
import app.listener.NoOpRequestListener;

class ProgressBarImageListener extends NoOpRequestListener<ImageInfo> {

    private final ProgressBar progressBar;

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        SdkLogger.error(throwable.getMessage());
    }

    public ProgressBarImageListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

}
