/*
 * View model built on a payment integration. It creates three helpers from that integration and
 * keeps them in final fields. Each helper class has a static INSTANCE and a LOCK, and creation
 * plus the null check of INSTANCE both happen under that lock. So when several view models are
 * built concurrently, exactly one of each helper ends up stored there. cleanUp passes null to
 * setListener on this view model's own three helpers.
 */
package app.feature;

import androidx.compose.foundation.lazy.layout.m0_2;

import app.klarna.init.KlarnaInitScriptProvider;

import cleanup.FeatureCleaner;

import klarna.bridge.KlarnaBridge;
import klarna.events.KlarnaEventBridge;

import payments2.KlarnaPaymentIntegration;

public final class FeatureViewModel extends m0_2 implements FeatureCleaner {
    public final KlarnaEventBridge eventBridge;
    public final KlarnaInitScriptProvider initScriptProvider;
    public final KlarnaBridge klarnaBridge;

    public FeatureViewModel(KlarnaPaymentIntegration klarnaPayment) {
        super(klarnaPayment);
        // Each helper is created anew; the first one created becomes the shared instance.
        KlarnaInitScriptProvider provider;
        synchronized (KlarnaInitScriptProvider.LOCK) {
            provider = new KlarnaInitScriptProvider(klarnaPayment);
            // INSTANCE is set only while still null. A view model built later keeps its own
            // helper, which is then a different object from the shared one.
            if (KlarnaInitScriptProvider.INSTANCE == null) {
                KlarnaInitScriptProvider.INSTANCE = provider;
            }
        }
        this.initScriptProvider = provider;
        KlarnaBridge bridge;
        synchronized (KlarnaBridge.LOCK) {
            bridge = new KlarnaBridge(klarnaPayment);
            if (KlarnaBridge.INSTANCE == null) {
                KlarnaBridge.INSTANCE = bridge;
            }
        }
        this.klarnaBridge = bridge;
        KlarnaEventBridge instance;
        synchronized (KlarnaEventBridge.LOCK) {
            instance = new KlarnaEventBridge(klarnaPayment);
            if (KlarnaEventBridge.INSTANCE == null) {
                KlarnaEventBridge.INSTANCE = instance;
            }
        }
        this.eventBridge = instance;
    }

    @Override
    public final void cleanUp() {
        this.initScriptProvider.setListener(null);
        this.klarnaBridge.setListener(null);
        this.eventBridge.setListener(null);
    }
}
