/*
 * Singleton CartUiUtils value with no label that is always dismissible and equals any instance of
 * its class.
 */
package app.payment2;

import app.ui.apperror.CartUiUtils;
import com.valvotra.thesign.resources.Label;
import com.valvotra.thesign.resources.LabelDefaults;

public final class OfflinePaymentResultObject extends CartUiUtils {

    public static final OfflinePaymentResultObject INSTANCE = new OfflinePaymentResultObject();

    // Touches Label so that its class is initialized together with this one.
    static {
        LabelDefaults defaults = Label.Companion;
    }

    @Override
    public Label getLabel() {
        return null;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Class membership alone decides equality, so another instance would still equal INSTANCE
        // and share its slot in sets and maps.
        if (!(obj instanceof OfflinePaymentResultObject)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant is consistent with equals, since equals returns true for every pair of
        // instances of this class.
        return 1298774487;
    }

    @Override
    public String toString() {
        return "OfflinePaymentResultResult";
    }
}
