/*
 * Sets up a BridgePrecondition for the persisted message bridge. It builds its helpers around one
 * shared ScopeProvider, fixes the success and failure event names, and registers itself with
 * AddressSource when construction ends. The overridden getters only return these fields, typed as
 * the supertypes the base class declares.
 */
package app.bridge2;

import androidx.appcompat.app.k0_2;
import androidx.compose.foundation.lazy.layout.m0_2;

import com.facebook.soloader.c0_2;

import app.address.AddressSource;
import analytics2.AnalyticsEventName;
import app.assets.ScopeProvider;
import app.binding.AppCompatBinder;
import app.bridge.BridgeDispatcher;
import app.bridge.BridgePrecondition;
import app.browser2.MediaCodecBridge;
import app.layout.LazyLayoutCache;
import payments2.KlarnaPaymentIntegration;
import app.storage.StorageProvider;

public final class PersistedBridgePrecondition extends BridgePrecondition {
   public static PersistedBridgePrecondition instance;
   /**
    * A single static MediaCodecBridge, built with argument 0 and shared by all instances.
    */
   public static final MediaCodecBridge failureHandler = new MediaCodecBridge(0);
   public final BridgeDispatcher dispatcher;
   public final ScopeProvider scopeProvider;
   public final LazyLayoutCache lazyLayoutCache;
   public final AppCompatBinder appCompatBinder;
   public final AnalyticsEventName loadState;
   public final String failureEventName;

   public PersistedBridgePrecondition(KlarnaPaymentIntegration integration) {
      super(integration);
      this.dispatcher = BridgeDispatcher.INSTANCE;
      // Created before the cache and the binder because both take it; reordering would hand them
      // null.
      this.scopeProvider = new ScopeProvider(0);
      this.lazyLayoutCache = new LazyLayoutCache(this.scopeProvider, 6);
      this.appCompatBinder = new AppCompatBinder(this.scopeProvider, 6);
      this.loadState = AnalyticsEventName.LOADED_PERSISTED_MESSAGE_BRIDGE_PRECONDITION_SUCCESS;
      this.failureEventName = "failedToLoadPersistedMessageBridgePrecondition";
      // Registration comes last, so anything AddressSource does with this object sees every field
      // already assigned.
      AddressSource.register(this);
   }

   @Override
   public final c0_2 getDispatcher() {
      return this.dispatcher;
   }

   @Override
   public final StorageProvider getScopeProvider() {
      return this.scopeProvider;
   }

   @Override
   public final k0_2 getAppCompatBinder() {
      return this.appCompatBinder;
   }

   @Override
   public final m0_2 getLazyLayoutCache() {
      return this.lazyLayoutCache;
   }

   @Override
   public final String getFailureEventName() {
      return this.failureEventName;
   }

   @Override
   public final AnalyticsEventName getLoadState() {
      return this.loadState;
   }
}
