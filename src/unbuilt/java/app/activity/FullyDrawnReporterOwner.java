package app.activity;

/**
 * Gives access to the reporter that signals the UI is fully drawn.
 */
public interface FullyDrawnReporterOwner {
    FullyDrawnReporter getFullyDrawnReporter();
}
