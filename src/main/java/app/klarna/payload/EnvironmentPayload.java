/*
 * Wraps one KlarnaEnvironment as a Payload tagged component and serialises it to a single-entry
 * map keyed environment. Equality, hashing and a readable toString are all built on that one
 * field.
 */
package app.klarna.payload;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import payload2.Payload;

public final class EnvironmentPayload implements Payload {
   public final KlarnaEnvironment environment;

   public EnvironmentPayload(KlarnaEnvironment environment) {
      this.environment = environment;
   }

   @Override
   public String getType() {
      return "component";
   }

   @Override
   public LinkedHashMap toMap() {
      KlarnaEnvironment environment = this.environment;
      // A null environment yields a null map value instead of throwing.
      String value = environment != null ? environment.toString() : null;
      return MapsKt.linkedMapOf(new Pair<>("environment", value));
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EnvironmentPayload)) {
         return false;
      } else {
         EnvironmentPayload that = (EnvironmentPayload)other;
         // Uses reference comparison, so two payloads are equal only when both hold the same
         // environment instance or both hold null.
         return this.environment == that.environment;
      }
   }

   @Override
   public int hashCode() {
      int hash;
      // Null hashes to 0, which keeps hashCode consistent with equals for payloads without an
      // environment.
      if(this.environment == null) {
         hash = 0;
      } else {
         hash = this.environment.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ComponentEnvironmentSetPayload(environment=");
      String text = String.valueOf(this.environment);
      builder.append(text);
      builder.append(')');
      return builder.toString();
   }
}
