/*
 * A component factory that forwards the container to one of thirteen static registrar methods,
 * picked by the index fixed at construction. One class therefore covers thirteen factories whose
 * instances differ only in their index.
 */
package app.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarFactory implements ComponentFactory {
    /**
     * Values 0 to 11 select a specific method; no range check is made.
     */
    public final int index;

    public RegistrarFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (index) {
            case 0:
                return FirebasePerfRegistrar.a(container);
            case 1:
                return ExecutorsRegistrar.g(container);
            case 2:
                return ExecutorsRegistrar.e(container);
            case 3:
                return ExecutorsRegistrar.a(container);
            case 4:
                return ExecutorsRegistrar.d(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return DefaultUserAgentPublisher.a(container);
            case 7:
                return FirebaseSessionsRegistrar.b(container);
            case 8:
                return FirebaseSessionsRegistrar.a(container);
            case 9:
                return AbtRegistrar.a(container);
            case 10:
                return TransportRegistrar.c(container);
            case 11:
                return TransportRegistrar.b(container);
            // Index 12 lands here, and so does any out-of-range value such as 13 or -1, so an
            // unexpected index still yields a TransportRegistrar result rather than an error.
            default:
                return TransportRegistrar.a(container);
        }
    }
}
