/*
 * Empty abstract base class, with no members and no interfaces.
 */
package checkoutaddress;

public abstract class AbstractHandle {
}
