/*
 * A type that exposes a FullyDrawnReporter through a single getter.
 */
package app.activity;

import androidx.activity.FullyDrawnReporter;

public interface FullyDrawnReporterOwner {
    FullyDrawnReporter getFullyDrawnReporter();
}
