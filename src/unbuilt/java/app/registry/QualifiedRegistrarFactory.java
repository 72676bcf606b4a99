/*
 * A component factory that passes its stored object and the container to one of three registrar
 * methods, chosen by index.
 */
package app.registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class QualifiedRegistrarFactory implements ComponentFactory {
    /**
     * Its runtime type must suit index: Qualified for 0 and 1 and CrashlyticsRegistrar otherwise,
     * or create throws ClassCastException.
     */
    public final Object highPriority;
    public final int index;

    public QualifiedRegistrarFactory(Object obj, int i) {
        this.index = i;
        this.highPriority = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.index) {
            case 0:
                return FirebasePerfRegistrar.b((Qualified) this.highPriority, componentContainer);
            case 1:
                return RemoteConfigRegistrar.a((Qualified) this.highPriority, componentContainer);
            // Every index other than 0 and 1, including negative ones, takes this branch.
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.highPriority, componentContainer);
        }
    }
}
