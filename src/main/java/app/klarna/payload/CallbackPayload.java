/*
 * Bundles four strings as a Payload tagged merchantCallbackMethod; toMap hands them to the
 * consumer as an insertion-ordered map.
 */
package app.klarna.payload;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import payload2.Payload;

public final class CallbackPayload implements Payload {
   public final String className;
   public final String instanceId;
   public final String method;
   public final String eventName;

   public CallbackPayload(String className, String instanceId, String method, String eventName) {
      this.className = className;
      this.instanceId = instanceId;
      this.method = method;
      this.eventName = eventName;
   }

   @Override
   public String getType() {
      return "merchantCallbackMethod";
   }

   @Override
   public LinkedHashMap toMap() {
      // Insertion order fixes the key order className, instanceId, method, eventName; null fields
      // stay in the map as null values.
      Pair[] entries = new Pair[]{new Pair<>("className", this.className), new Pair<>("instanceId", this.instanceId), new Pair<>("method", this.method), new Pair<>("eventName", this.eventName)};
      return MapsKt.linkedMapOf(entries);
   }
}
