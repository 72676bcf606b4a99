/*
 * Answers web permission requests from the message page. Video capture is granted only when the
 * request asks for it and the app already holds the camera permission; every other request goes to
 * the manager, which denies it.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.content.Context;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;

class PermissionChromeClient extends WebChromeClient {
    final RenderingTask renderingTask;
    final IxleraInAppWebView webView;

    public PermissionChromeClient(RenderingTask renderingTask, IxleraInAppWebView webView) {
        this.renderingTask = renderingTask;
        this.webView = webView;
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        Context context = this.webView.getContext();
        // Compares against the granted result code of the package manager.
        boolean isCameraPermissionGiven = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0;
        if (isCameraPermissionGiven && requestsVideoCapture(request)) {
            // Only video capture is granted, even if the same request also asks for other
            // resources.
            request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
            return;
        }
        renderingTask.manager.handlePermissionDenied(request, context);
    }

    /**
     * Scans the requested resources for video capture; a null array counts as not requested.
     */
    private static boolean requestsVideoCapture(PermissionRequest request) {
        String[] resources = request.getResources();
        if (resources == null) {
            return false;
        }
        for (String resource : resources) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                return true;
            }
        }
        return false;
    }
}
