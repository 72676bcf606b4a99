/*
 * Captures the arguments of one GoogleMapComposable.DrawMap call so the call can be made again
 * with a given Composer. invoke ignores its second argument, adjusts the saved changed flags and
 * calls DrawMap with the same values, then returns Unit.
 */
package app.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cluster.ClusterStylingParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mapping.MapState;

public final class MapComposeLambda implements Function2 {
   public final GoogleMapComposable state;
   public final MapState mapStyle;
   public final float zoom;
   public final ClusterStylingParams shape;
   public final boolean myLocationEnabled;
   public final float latitudeOffset;
   public final boolean myLocationButtonEnabled;
   public final int clusterSize;
   /**
    * These are the changed-state flags from the original call; invoke alters them before each
    * reuse.
    */
   public final int changed;

   public MapComposeLambda(final GoogleMapComposable state, final MapState mapStyle, final float zoom, final ClusterStylingParams shape, final boolean myLocationEnabled, final float latitudeOffset, final boolean myLocationButtonEnabled, final int clusterSize, final int changed) {
      this.state = state;
      this.mapStyle = mapStyle;
      this.zoom = zoom;
      this.shape = shape;
      this.myLocationEnabled = myLocationEnabled;
      this.latitudeOffset = latitudeOffset;
      this.myLocationButtonEnabled = myLocationButtonEnabled;
      this.clusterSize = clusterSize;
      this.changed = changed;
   }

   @Override
   public final Object invoke(final Object composer, final Object changedArgument) {
      // Forces bit 0 on before updateChangedFlags, so a saved 6 goes in as 7 and a saved 7 stays
      // 7.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      this.state.DrawMap(this.mapStyle, this.zoom, this.shape, this.myLocationEnabled, this.latitudeOffset, this.myLocationButtonEnabled, this.clusterSize, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
