/*
 * At class load, sizes a table to the DeliveryType constant count and fills slots 0, 1 and 2 with
 * case labels 1, 2 and 3.
 */
package checkout2;

// Maps each delivery type ordinal to its case label in a switch.
public abstract class DeliveryTypeSwitchMap {
    public static final int[] $SwitchMap$checkout2$DeliveryType;

    static {
        int[] map = new int[DeliveryType.values().length];
        try {
            DeliveryType type = DeliveryType.SHIPPING;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeliveryType type = DeliveryType.SHIPPING;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DeliveryType type = DeliveryType.SHIPPING;
            // Needs at least three DeliveryType constants; a shorter array makes this write throw,
            // and only NoSuchFieldError is caught.
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$checkout2$DeliveryType = map;
    }
}
