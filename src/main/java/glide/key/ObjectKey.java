/*
 * Glide cache key that wraps any non-null object and takes its identity from it. Equality and hash
 * come from the wrapped object's equals and hashCode. The disk-cache digest receives the bytes of
 * the object's toString text in Key.CHARSET.
 */
package glide.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        super();
        // Null is rejected here because every later method dereferences object without a check.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString text give the same digest bytes, even when equals
        // says they differ.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) other).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        String str = "ObjectKey{object=";
        StringBuilder key = new StringBuilder().append(str);
        key = key.append(this.object);
        key = key.append('}');
        return key.toString();
    }
}
