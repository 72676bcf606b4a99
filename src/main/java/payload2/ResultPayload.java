/*
 * Reports an outcome as a "result" payload with a single entry, with equality and hashing based
 * only on the success flag.
 */
package payload2;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class ResultPayload implements Payload {
    public final boolean success;

    public ResultPayload(boolean success) {
        this.success = success;
    }

    @Override
    public final LinkedHashMap toMap() {
        String str;
        // The flag becomes the words "success" or "failure" rather than "true" or "false", so the
        // map is either {result=success} or {result=failure}.
        if (this.success) {
            str = "success";
        } else {
            str = "failure";
        }
        return MapsKt.linkedMapOf(new Pair[]{new Pair("result", str)});
    }

    @Override
    public final String getType() {
        return "result";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean b = object instanceof ResultPayload;
        if (!b) {
            return false;
        }
        ResultPayload other = (ResultPayload) object;
        if (this.success != other.success) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always hash
        // alike, as equals requires.
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "ResultPayload(success=" + this.success + ')';
    }
}
