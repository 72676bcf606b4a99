/*
 * Tries to handle an experiment against a stored list and turns any failure into an error log
 * entry. When an analytics logger can be resolved, the failure also becomes an analytics event.
 * The logger comes lazily from a reference delegate built on the constructor's builder delegate,
 * read with the property metadata array.
 */
package app.experiment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callbacks3.BuilderDelegate;
import app.result.ReferenceDelegate;
import kg0.w_2;
import logging.ActivityLogger;
import payload.AnalyticsEventFactoryHolder;

public final class ExperimentHandler {
    public static final w_2[] $$delegatedProperties = {fc.b_2.g(ExperimentHandler.class, "analyticsLoggerDelegate",
            "getAnalyticsLoggerDelegate()Lcom/selviren/mobile/sdk/core/analytics/AnalyticsLoggerDelegate;")};
    /**
     * When this is null, the try block does nothing and nothing is reported; an empty list behaves
     * the same.
     */
    public List<? extends Experiment> experiments;
    public ArrayList<Experiment> pending;
    public final ReferenceDelegate analyticsLogger;

    public ExperimentHandler(BuilderDelegate builderDelegate) {
        this.analyticsLogger = new ReferenceDelegate(builderDelegate);
    }

    public final void handleExperiment(Experiment experiment) {
        // Catches every Throwable, so failures inside the try are reported here rather than
        // propagated to the caller.
        try {
            List<? extends Experiment> list = this.experiments;
            if (list != null) {
                Iterator<? extends Experiment> iterator = list.iterator();
                // No experiment type is handled: any listed entry fails and is reported below.
                if (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
            }
        } catch (Throwable error) {
            // The finished text is used for both the error log and the analytics event.
            StringBuilder builder = new StringBuilder();
            builder.append("Failed to handle \"");
            builder.append(experiment);
            String suffix = "\" experiment, exception: ";
            StringBuilder withSuffix = builder.append(suffix);
            String message = com.selviren.mobile.sdk.activity.a_2.a(error, withSuffix);
            ActivityLogger.logError(message, null, 6, this);
            // Resolved again on each failure; a null result skips the analytics event but not the
            // log.
            BuilderDelegate value = (BuilderDelegate) this.analyticsLogger.getValue(this, $$delegatedProperties[0]);
            if (value != null) {
                value.configure(AnalyticsEventFactoryHolder.create("failedToHandleExperiment", message));
            }
        }
    }
}
