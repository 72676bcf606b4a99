/*
 * Wraps one KlarnaRegion as a Payload tagged component and maps it under the key region. Equality,
 * hashing and toString are all driven by that single field.
 */
package app.klarna.payload;

import com.selviren.mobile.sdk.api.KlarnaRegion;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import payload2.Payload;

public final class RegionPayload implements Payload {
   public final KlarnaRegion region;

   public RegionPayload(KlarnaRegion region) {
      this.region = region;
   }

   @Override
   public String getType() {
      return "component";
   }

   @Override
   public LinkedHashMap toMap() {
      KlarnaRegion region = this.region;
      // The region's toString text goes into the map; null stays null rather than failing.
      String value = region != null ? region.toString() : null;
      return MapsKt.linkedMapOf(new Pair<>("region", value));
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RegionPayload)) {
         return false;
      } else {
         RegionPayload that = (RegionPayload)other;
         // Reference comparison: two payloads are equal only when they share the same region
         // instance, or both are null.
         return this.region == that.region;
      }
   }

   @Override
   public int hashCode() {
      int hash;
      if(this.region == null) {
         hash = 0;
      } else {
         hash = this.region.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ComponentRegionSetPayload(region=");
      // String.valueOf prints a null region as null instead of throwing.
      String text = String.valueOf(this.region);
      builder.append(text);
      builder.append(')');
      return builder.toString();
   }
}
