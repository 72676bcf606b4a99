/*
 * Glide cache key that writes no bytes into the disk-cache digest, so it leaves the key unchanged;
 * INSTANCE is a shared instance.
 */
package glide.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Contributes nothing to the digest.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
