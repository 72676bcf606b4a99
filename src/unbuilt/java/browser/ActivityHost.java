/*
 * Contract for binding an Activity and supplying a registry, session configuration and event sink.
 */
package browser;

import android.app.Activity;

import host.EventSink;
import host.SessionConfig;

import repository.StubRepository;

public interface ActivityHost {
    void bindActivity(Activity activity);

    StubRepository getRegistry();

    SessionConfig getSessionConfig();

    EventSink getEventSink();
}
