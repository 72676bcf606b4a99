/*
 * Immutable holder for a key, an initialization vector, its size and an encryption flag; both
 * arrays are stored as passed.
 */
package media.container;

public final class KeyInfo {
    public final byte[] iv;
    public final int ivSize;
    public final boolean encrypted;
    public final byte[] key;

    public KeyInfo(byte[] key, byte[] iv, int ivSize, boolean encrypted) {
        this.ivSize = ivSize;
        this.encrypted = encrypted;
        this.key = key;
        this.iv = iv;
    }
}
