package glide.key;

import app.image.f_2;

import java.security.MessageDigest;

import wa.g_2;

/**
 * Equality and hash delegate to the wrapped object, while the digest uses its toString.
 */
public final class ObjectKey implements f_2 {
    public final Object object;

    public ObjectKey(Object object) {
        super();
        g_2.c(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Objects that are equal must also give equal toString output, or their digests will
        // differ.
        messageDigest.update(this.object.toString().getBytes(f_2.a));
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
