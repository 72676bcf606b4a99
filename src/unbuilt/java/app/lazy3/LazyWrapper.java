/*
 * Subclasses m0_2 and passes an IntegrationHost straight to its constructor, adding nothing else.
 */
package app.lazy3;

import androidx.compose.foundation.lazy.layout.m0_2;

import app.callbacks3.IntegrationHost;

public final class LazyWrapper extends m0_2 {
    public LazyWrapper(IntegrationHost integrationHost) {
        super(integrationHost);
    }
}
