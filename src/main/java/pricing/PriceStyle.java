package pricing;

/**
 * Extends the shared spec group with price, old-price, discount and label colors as packed long
 * values, plus a strike thickness.
 */
public interface PriceStyle extends SpecGroup {
    long priceColor();

    long oldPriceColor();

    long discountColor();

    long discountBackgroundColor();

    float strikeThickness();

    long labelColor();
}
