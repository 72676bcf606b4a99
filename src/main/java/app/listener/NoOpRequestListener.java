/*
 * Implements each shown RequestListener callback with an empty body; getNoOpListener hands back
 * one shared instance, so repeated calls allocate nothing new.
 */
package app.listener;

import javax.annotation.Nullable;

/**
 * A no-op implementation of the {@link RequestListener} interface.
 */
public class NoOpRequestListener implements RequestListener {

    /**
     * Created once at class load and returned by every getNoOpListener call.
     */
    private static final RequestListener NO_OP_LISTENER = new NoOpRequestListener();

    public static <INFO> RequestListener getNoOpListener() {
        return NO_OP_LISTENER;
    }

    public void onRelease(String id) {}

    public void onSubmit(String id, Object callerContext) {}

    public void onIntermediateImageFailed(String id, Throwable throwable) {}

    public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {}
}
