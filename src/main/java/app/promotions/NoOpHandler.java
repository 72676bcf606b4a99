/*
 * Memberless PromotionsEvent subtype, used through its shared INSTANCE.
 */
package app.promotions;

public final class NoOpHandler extends PromotionsEvent {

    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
