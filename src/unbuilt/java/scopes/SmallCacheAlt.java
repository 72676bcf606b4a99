/*
 * bb.d_2 subclass that forwards its capacity to super, with a shared DEFAULT of 16.
 */
package scopes;

public final class SmallCacheAlt extends bb.d_2 {
    public static final SmallCacheAlt DEFAULT = new SmallCacheAlt(16);

    public SmallCacheAlt(int capacity) {
        super(capacity);
    }
}
