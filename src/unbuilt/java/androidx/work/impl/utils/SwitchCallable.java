/*
 * A Callable whose single call() runs one of several operations chosen by the kind given at
 * construction. Each operation uses the target cast to the type that kind expects, so a mismatched
 * target throws ClassCastException inside call. Kinds above 6, and negative kinds, all fall to the
 * default Supplier case.
 */
package androidx.work.impl.utils;

import com.airbnb.lottie.AnimateScaleStep;
import com.airbnb.lottie.LottieComposition;
import com.google.firebase.installations.FirebaseInstallations;

import io.sentry.HostnameCache;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;
import org.junit.platform.commons.function.Try;

public final class SwitchCallable implements Callable {

    public final int kind;
    public final Object target;

    /**
     * The order here is target first, then kind.
     */
    public SwitchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return IdGenerator.nextId((IdGenerator) this.target);
            case 1:
                LottieComposition target = (LottieComposition) this.target;
                return new AnimateScaleStep(target);
            case 2:
                return FirebaseInstallations.callInBackground((FirebaseInstallations) this.target);
            case 3:
                HostnameCache hostnameCache = (HostnameCache) this.target;
                try {
                    // Calling getClass throws NullPointerException if the field is null, before
                    // any lookup starts.
                    hostnameCache.getLocalhost.getClass();
                    hostnameCache.hostname = InetAddress.getLocalHost().getCanonicalHostName();
                    // The cached hostname stays valid until now plus cacheDuration milliseconds;
                    // for example, a duration of 5000 ending at time 1000 gives 6000.
                    hostnameCache.expirationTime = System.currentTimeMillis() + hostnameCache.cacheDuration;
                    return null;
                } finally {
                    // Runs even when the lookup throws, so the running flag is always cleared and
                    // a later refresh can start.
                    hostnameCache.updateRunning.set(false);
                }
            case 4:
                return Functions.call((Functions.FailableCallable) this.target);
            case 5:
                return Failable.call((FailableCallable) this.target);
            case 6:
                return Try.call((Callable) this.target);
            default:
                Supplier supplier = (Supplier) this.target;
                // The supplier's result is cast to Try, so it must return a Try or null.
                return (Try) supplier.get();
        }
    }
}
