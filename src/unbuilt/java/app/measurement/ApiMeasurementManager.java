/*
 * An AddressFormField subclass that passes the platform MeasurementManager straight to its
 * superclass constructor.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class ApiMeasurementManager
extends AddressFormField {
    public ApiMeasurementManager(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
