/*
 * CartUiUtils value carrying one success flag: it supplies no label, is dismissible only on
 * success, and its equality, hash and string depend on that flag alone.
 */
package app.payment2;

import app.ui.apperror.CartUiUtils;
import com.valvotra.thesign.resources.Label;
import com.valvotra.thesign.resources.LabelDefaults;

public final class WebViewPaymentResult extends CartUiUtils {

    // Touches Label so that its class is initialized together with this one.
    static {
        LabelDefaults defaults = Label.Companion;
    }

    public final boolean success;

    public WebViewPaymentResult(boolean success) {
        this.success = success;
    }

    @Override
    public Label getLabel() {
        return null;
    }

    @Override
    public boolean isDismissible() {
        // A failed result, with success false, cannot be dismissed.
        return success;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WebViewPaymentResult) {
            WebViewPaymentResult other = (WebViewPaymentResult) obj;
            if (this.success == other.success) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the hashes are 38161 and
        // 38347, distinct per flag and consistent with equals.
        return Boolean.hashCode(this.success) * 31;
    }

    @Override
    public String toString() {
        return "WebViewPaymentResult(success=" + this.success + ", errorMessage=null)";
    }
}
