package pricing;

/**
 * Groups the base price-content tokens with the background, content, border and divider colors.
 */
public interface SpecGroup {
    ProviderTokens tokens();

    long backgroundColor();

    long contentColor();

    long borderColor();

    long dividerColor();
}
