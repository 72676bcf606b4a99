package weakref;

import java.lang.ref.WeakReference;

public final class WeakKey<K> extends WeakReference<K> {
    public WeakKey(K referent) {
        super(referent);
    }

    // Equality compares the hash codes and then the referents themselves; every key shares one hash code.
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof WeakReference)) {
            return false;
        }
        K referent = get();
        // A cleared reference counts as hash 0 and a null referent, so it equals any other cleared reference.
        int hash = referent != null ? referent.hashCode() : 0;
        Object other = ((WeakReference<?>) obj).get();
        int otherHash = other != null ? other.hashCode() : 0;
        return hash == otherHash && (referent != null ? referent.equals(other) : other == null);
    }

    @Override
    public final int hashCode() {
        // Every key hashes alike, which puts them all in one bucket, so lookups are linear scans.
        return WeakKey.class.hashCode();
    }
}
