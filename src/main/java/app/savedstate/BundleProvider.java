package app.savedstate;

import android.os.Bundle;

/**
 * Supplies the state to be saved, packed into a Bundle on request.
 */
public interface BundleProvider {
    Bundle saveState();
}
