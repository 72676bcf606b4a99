/*
 * Memberless abstract base; any instance must come from a subclass.
 */
package checkout2;

public abstract class SaveAddressResult {}
