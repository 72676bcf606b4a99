/*
 * Exposes the four StyleFactory kinds under numbered aliases whose numbers differ from the kinds;
 * for example, ZERO is kind 1.
 */
package app.style;

public final class StyleFactories
{
    public static final StyleFactories INSTANCE = new StyleFactories();

    public static final StyleFactory ZERO = StyleFactory.SECOND;

    public static final StyleFactory ONE = StyleFactory.FIRST;
    public static final StyleFactory TWO = StyleFactory.THIRD;
    public static final StyleFactory THREE = StyleFactory.FOURTH;


}
