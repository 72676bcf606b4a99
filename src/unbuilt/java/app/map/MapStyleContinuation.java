/*
 * Carries the suspended state of ClusterMapView.applyStyle. The zoom, map state, style options and
 * onApplied callback are kept here across a suspension, and label marks the point to resume from.
 */
package app.map;

import com.google.android.gms.maps.model.MapStyleOptions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;

import mapping.MapState;

public final class MapStyleContinuation extends ContinuationImpl {
   public final ClusterMapView owner;
   public int label;
   public float zoom;
   public MapState state;
   public MapStyleOptions styleOptions;
   public Function0 onApplied;
   public Object result;

   public MapStyleContinuation(ClusterMapView owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // Re-enters applyStyle with null and zero arguments and this continuation, and returns that
      // call's result.
      return this.owner.applyStyle(null, 0.0F, null, null, this);
   }
}
