/*
 * Turns a location callback into a coroutine resumption, with one instance per suspended caller.
 * The kind field chooses between resuming with nothing and converting an android Location into a
 * LocationSample built from its accuracy and its latitude and longitude.
 */
package location;

import android.location.Location;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Result;
import app.location.LocationSample;

import com.valvotra.modivoapp.android.map.model.Coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationResultHandler implements Function1 {

    public final CancellableContinuation continuation;
    public final int kind;

    public LocationResultHandler(CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 ignores the argument entirely; any other kind treats the argument as a Location
        // that may be null.
        switch (kind) {
            case 0:
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(null);
                return Unit.INSTANCE;
            default:
                Location location = (Location) arg;
                LocationSample sample;
                // A null location resumes the caller with a null sample instead of failing, so the
                // resumed code has to accept null.
                if (location != null) {
                    Coordinates coordinates = new Coordinates(location.getLatitude(), location.getLongitude());
                    sample = new LocationSample(location.getAccuracy(), coordinates);
                } else {
                    sample = null;
                }
                // The null second argument means no cancellation callback is attached to this
                // resumption.
                continuation.resume(sample, (Function1) null);
                return Unit.INSTANCE;
        }
    }
}
