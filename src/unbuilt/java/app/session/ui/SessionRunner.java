/*
 * Entry point `ContentHost` implements to run a session from a source.
 */
package app.session.ui;

import app.continuation.ContinuationFrame;

public interface SessionRunner {
    Object runSession(SessionSource source, ContinuationFrame continuation);
}
