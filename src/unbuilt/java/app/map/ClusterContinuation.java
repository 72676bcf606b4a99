/*
 * Keeps the resumable state of ClusterMapView.updateClusters. The fields hold the values that call
 * carries across a suspension, and label records where it stopped. On resume, invokeSuspend stores
 * the incoming result and re-enters updateClusters with this object.
 */
package app.map;

import app.checkout.form.EventForwarder;

import com.google.maps.android.clustering.algo.Algorithm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ClusterContinuation extends ContinuationImpl {
   public Object result;
   public final ClusterMapView owner;
   public int label;
   public Algorithm algorithm;
   public ArrayList items;
   public EventForwarder forwarder;
   public Function1 callback;
   public CmsCounterComponent source;

   public ClusterContinuation(ClusterMapView owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // Every argument is null and only this continuation goes back into updateClusters; whatever
      // that call returns is passed straight up.
      return this.owner.updateClusters(null, null, null, null, null, null, null, this);
   }
}
