/*
 * Supplies a Lease object through a single getter.
 */
package pool;

public interface LeaseProvider {
    Lease getLease();
}
