/*
 * Builds the table once during static initialization.
 */
package checkout.action;

import checkout2.PaymentType;

/** Maps PaymentType ordinals to switch case labels. */
public abstract class GiftCardTypeMapping
{
    public static final int[] paymentTypeSwitchMap;

    static
    {
        // One slot per PaymentType ordinal; only GIFT_CARD's becomes 1, the rest stay 0.
        int[] map = new int[PaymentType.values().length];
        try
        {
            map[PaymentType.GIFT_CARD.ordinal()] = 1;
        }
        catch ( NoSuchFieldError ignored ) {}
        paymentTypeSwitchMap = map;
    }
}
