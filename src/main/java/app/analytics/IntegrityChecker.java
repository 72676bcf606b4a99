/*
 * Runs the integrity-detection model on one text and reports whether it found anything.
 * checkIntegrity passes a single row of 30 zero features plus the context string to
 * ModelManager.predict. It returns false when the first label is "none" or no label comes back. It
 * returns true for any other label, and also when the model call throws. When CrashShieldHandler
 * flags this object, the method returns false without running the model.
 */
package app.analytics;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Runs the integrity detection model over a text feature.
 */
public final class IntegrityChecker {

    public static boolean checkedFlag;
    public static boolean integrityFlag;

    public static final IntegrityChecker INSTANCE = new IntegrityChecker();

    public final boolean checkIntegrity(String context) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            // Stays null when the model call fails, which counts as a detection
            String result = null;
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    // One row of 30 dense features; the explicit loop writes the same zeros the
                    // new array already holds.
                    float[][] features = new float[1][30];
                    for (int i = 0; i < 30; i++) features[0][i] = 0f;
                    String[] detected = ModelManager.predict(
                        ModelManager.Task.MTML_INTEGRITY_DETECT, features, new String[]{context});
                    if (detected != null && detected[0] != null) result = detected[0];
                    else result = "none";
                } catch (Throwable t) {
                    CrashShieldHandler.handleThrowable(t, this);
                }
            }
            // Only the exact label "none" means nothing was detected; a null result from a failed
            // call falls through to true.
            if ("none".equals(result)) return false;
            return true;
        } catch (Throwable t) {
            // A failure here, outside the model call, reports no detection.
            CrashShieldHandler.handleThrowable(t, this);
            return false;
        }
    }
}
