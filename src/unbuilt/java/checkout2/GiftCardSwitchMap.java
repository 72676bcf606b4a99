package checkout2;

// Maps each payment type ordinal to its case label in a switch.
public abstract class GiftCardSwitchMap {
    public static final int[] $SwitchMap$checkout2$PaymentType;

    static {
        // Only ordinal 0 gets label 1. All other ordinals stay 0.
        int[] map = new int[PaymentType.values().length];
        // A missing constant is tolerated, and the entry then stays 0.
        try {
            PaymentType type = PaymentType.GIFT_CARD;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$checkout2$PaymentType = map;
    }
}
