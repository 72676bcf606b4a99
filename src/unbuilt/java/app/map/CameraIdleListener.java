/*
 * On each camera-idle event, passes the event to the cluster manager, then works out the visible
 * camera bounds through ClusterMapView and hands them to the onIdle callback.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import geo.CameraBounds;

import kotlin.jvm.functions.Function1;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
   public final ClusterManager clusterManager;
   public final Function1 onIdle;
   public final ClusterMapView projection;
   public final GoogleMap map;

   public CameraIdleListener(ClusterManager clusterManager, Function1 onIdle, ClusterMapView projection, GoogleMap map) {
      this.clusterManager = clusterManager;
      this.onIdle = onIdle;
      this.projection = projection;
      this.map = map;
   }

   @Override
   public final void onCameraIdle() {
      // Runs before the bounds are read, so the cluster manager gets the idle event before the
      // callback does.
      this.clusterManager.onCameraIdle();
      CameraBounds bounds = this.projection.getCameraBounds(this.map);
      this.onIdle.invoke(bounds);
   }
}
