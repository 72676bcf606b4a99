/*
 * Keeps a video Surface's declared frame rate in step with the content, acting only on API 30 and
 * above. The rate comes from the estimator's measured frame intervals when it has samples, and
 * from targetFrameRate otherwise. updateFrameRate stores it in appliedFrameRate only when it moves
 * by more than a tolerance. applyFrameRate scales it by playbackSpeed and pushes it to the
 * surface. surface, enabled and playbackSpeed are public and are not assigned here, so a change to
 * them reaches the surface only on the next update or apply call.
 */
package video.playback;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Surface;
import android.view.WindowManager;

import app.signin.TypedWrapper;

import mediautil.ApiClientProvider;

public final class FrameRateSync {
    public long lastChangeTimeUs;
    public Surface surface;
    /**
     * -1 means unknown; used when the estimator has no samples.
     */
    public float targetFrameRate;
    public final CmsMenuListItem estimator;
    /**
     * Rate chosen by updateFrameRate before speed scaling, with -1 for unknown.
     */
    public float appliedFrameRate;
    public float playbackSpeed;
    /**
     * Last value sent to the surface after scaling; compared against to skip repeated setFrameRate
     * calls.
     */
    public float surfaceFrameRate;
    /**
     * Integer.MIN_VALUE turns off both apply and clear.
     */
    public int strategy;
    public boolean enabled;
    public final AnimateYStep displayProvider;
    public long refreshTimeNs;
    public final ListNestedScrollConnection frameRateCompat;
    public long lastDeadlineNs;
    public long startTimeUs;
    public long startTimeNs;
    public long lastOffsetNs;
    public long pendingTimeNs;

    public FrameRateSync(Context context) {
        estimator = new CmsMenuListItem();
        estimator.intervals = new IntervalMatcher();
        estimator.candidateIntervals = new IntervalMatcher();
        estimator.lastFrameTimeNs = -9223372036854775807L;
        AnimateYStep displayProvider = null;
        // Without a context neither a display provider nor frameRateCompat is created.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (ApiClientProvider.sdkInt >= 17) {
                DisplayManager displayManager =
                        (DisplayManager) applicationContext.getSystemService(Context.DISPLAY_SERVICE);
                if (displayManager != null) {
                    displayProvider = new DisplayManagerProvider(displayManager);
                }
            }
            // Falls back to WindowManager below API 17 or when no DisplayManager is returned.
            if (displayProvider == null) {
                WindowManager windowManager =
                        (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    displayProvider = new TypedWrapper(windowManager, 8);
                }
            }
        }
        this.displayProvider = displayProvider;
        frameRateCompat = displayProvider != null ? ListNestedScrollConnection.instance : null;
        startTimeUs = -9223372036854775807L;
        lastChangeTimeUs = -9223372036854775807L;
        targetFrameRate = -1.0f;
        playbackSpeed = 1.0f;
        strategy = Surface.CHANGE_FRAME_RATE_ONLY_IF_SEAMLESS;
    }

    /**
     * Sets the surface rate to 0 but leaves appliedFrameRate alone, so a later applyFrameRate call
     * restores the scaled rate.
     */
    public final void clearFrameRate() {
        if (ApiClientProvider.sdkInt >= 30) {
            Surface surface = this.surface;
            if (surface == null) return;
            // A strategy of Integer.MIN_VALUE turns surface frame rate updates off.
            if (strategy != Integer.MIN_VALUE && surfaceFrameRate != 0.0f) {
                surfaceFrameRate = 0.0f;
                AnimateXStep.setFrameRate(surface, 0.0f);
            }
        }
    }

    public final void updateFrameRate() {
        if (ApiClientProvider.sdkInt < 30 || surface == null) {
            return;
        }
        CmsMenuListItem estimator = this.estimator;
        float frameRate;
        if (estimator.intervals.hasSamples()) {
            if (estimator.intervals.hasSamples()) {
                IntervalMatcher intervals = estimator.intervals;
                long sampleCount = intervals.sampleCount;
                // Turns the mean interval in ns into frames per second, with the long division
                // truncating the mean first. For example, 1,000,000,000 ns over 30 samples gives
                // 33,333,333 ns, or about 30.0 fps.
                frameRate = (float) (1e9 / (sampleCount != 0L ? intervals.totalDurationNs / sampleCount : 0L));
            } else {
                frameRate = -1.0f;
            }
        } else {
            frameRate = targetFrameRate;
        }
        if (frameRate == appliedFrameRate) {
            return;
        }
        // Moves between a known and an unknown rate skip the tolerance check. A move to unknown is
        // applied only when estimator.sdkLevel is at least 30.
        if (frameRate == -1.0f || appliedFrameRate == -1.0f) {
            if (frameRate != -1.0f || estimator.sdkLevel >= 30) {
                this.appliedFrameRate = frameRate;
                applyFrameRate(false);
                return;
            }
            return;
        }
        long totalSpanNanos = estimator.intervals.hasSamples() ? estimator.intervals.totalDurationNs : -9223372036854775807L;
        // The tolerance is 0.02 fps once samples span at least 5 s, and 1.0 fps before that. For
        // example, an applied rate of 30 and a new rate of 29.5 with 2 s of samples differ by 0.5,
        // which is under 1.0, so nothing changes.
        float threshold = totalSpanNanos >= 5000000000L
                ? 0.02f
                : 1.0f;
        if (Math.abs(frameRate - appliedFrameRate) >= threshold) {
            this.appliedFrameRate = frameRate;
            applyFrameRate(false);
        }
    }

    /**
     * force resends the rate even when it equals surfaceFrameRate.
     */
    public final void applyFrameRate(boolean force) {
        if (ApiClientProvider.sdkInt >= 30) {
            Surface surface = this.surface;
            if (surface == null) return;
            if (strategy == Integer.MIN_VALUE) {
                return;
            }
            // A disabled or unknown rate declares 0; otherwise the rate is scaled by speed, so 30
            // fps at 2x playback declares 60.
            float surfaceFrameRate = this.enabled && appliedFrameRate != -1.0f ? appliedFrameRate * playbackSpeed : 0.0f;
            if (force || this.surfaceFrameRate != surfaceFrameRate) {
                this.surfaceFrameRate = surfaceFrameRate;
                AnimateXStep.setFrameRate(surface, surfaceFrameRate);
            }
        }
    }
}
