/*
 * Creates and releases drawing layers for an AndroidComposeView and picks the implementation by
 * platform: Api29LayerImpl on API 29 and later, otherwise RenderNodeLayerImpl, falling back to a
 * ViewLayerImpl hosted in a LayerContainer child view when a RenderNode layer can't be built.
 * createLayer and destroyLayer both run under one lock, so creating and releasing layers never
 * interleave. The constructor registers component callbacks on the application context if the view
 * is already attached, and installs an attach-state listener on the view.
 */
package app.graphics.paint;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

import container.LayerContainer;

import kotlin.Unit;

import layer.Api29LayerImpl;
import layer.DrawLayer;
import layer.LayerImpl;
import layer.RenderNodeLayerImpl;
import layer.ViewLayerImpl;

public final class ViewLayerProvider implements LayerProvider {
    /**
     * The flag is static, so once one RenderNode layer fails to construct, every provider in the
     * process goes straight to the view-based fallback.
     */
    public static boolean renderNodeAvailable = true;
    public final AndroidComposeView composeView;
    public final Object lock;
    /**
     * Created the first time it is needed and added to the compose view only once; later
     * view-based layers reuse it.
     */
    public LayerContainer fallbackView;
    public final LayerComponentCallbacks componentCallbacks;
    /**
     * Guards against registering the same callbacks twice.
     */
    public boolean componentCallbacksRegistered;

    public ViewLayerProvider(AndroidComposeView androidComposeView) {
        this.composeView = androidComposeView;
        this.lock = new Object();
        this.componentCallbacks = new LayerComponentCallbacks(this);
        if (androidComposeView.isAttachedToWindow()) {
            Context context = androidComposeView.getContext();
            if (!this.componentCallbacksRegistered) {
                context.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
                this.componentCallbacksRegistered = true;
            }
        }
        androidComposeView.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.e_2(this, 2));
    }

    @Override // app.graphics.paint.LayerProvider
    public final void destroyLayer(DrawLayer layer) {
        synchronized (this.lock) {
            try {
                // The released flag makes this call idempotent: a second call for the same layer
                // does nothing.
                if (!layer.released) {
                    layer.released = true;
                    layer.discard();
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    @Override // app.graphics.paint.LayerProvider
    public final DrawLayer createLayer() {
        DrawLayer drawLayer;
        LayerImpl impl;
        synchronized (this.lock) {
            try {
                AndroidComposeView androidComposeView = this.composeView;
                if (Build.VERSION.SDK_INT >= 29) {
                    androidComposeView.getUniqueDrawingId();
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    impl = new Api29LayerImpl();
                } else if (renderNodeAvailable) {
                    try {
                        Object companion = RenderNodeLayerImpl.Companion;
                        impl = new RenderNodeLayerImpl(this.composeView);
                    } catch (Throwable unused) {
                        renderNodeAvailable = false;
                        Object companion = ViewLayerImpl.Companion;
                        AndroidComposeView androidComposeView2 = this.composeView;
                        LayerContainer container = this.fallbackView;
                        if (container == null) {
                            Context context = androidComposeView2.getContext();
                            container = new LayerContainer(context);
                            // An index of -1 appends the container as the last child.
                            androidComposeView2.addView(container, -1);
                            this.fallbackView = container;
                        }
                        impl = new ViewLayerImpl(container);
                    }
                } else {
                    Object companion = ViewLayerImpl.Companion;
                    AndroidComposeView androidComposeView3 = this.composeView;
                    LayerContainer container2 = this.fallbackView;
                    if (container2 == null) {
                        Context context2 = androidComposeView3.getContext();
                        container2 = new LayerContainer(context2);
                        androidComposeView3.addView(container2, -1);
                        this.fallbackView = container2;
                    }
                    impl = new ViewLayerImpl(container2);
                }
                drawLayer = new DrawLayer(impl);
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return drawLayer;
    }
}
