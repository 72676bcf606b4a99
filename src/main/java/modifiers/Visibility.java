/*
 * Member visibility as access bits, ranked by widen from PRIVATE through PACKAGE_PRIVATE and
 * PROTECTED up to PUBLIC.
 */
package modifiers;

public enum Visibility implements MaskKind, ModifierKind, VisibilityKind
{
    PUBLIC(0x0001),
    PACKAGE_PRIVATE(0x0000),
    PROTECTED(0x0004),
    PRIVATE(0x0002);

    public final int bits;

    Visibility( int bits )
    {
        this.bits = bits;
    }

    @Override
    public final int getBits()
    {
        return bits;
    }

    /** Returns the wider of this visibility and the given one. */
    public final Visibility widen( Visibility v )
    {
        // Each case follows that ranking: PRIVATE.widen(PACKAGE_PRIVATE) yields PACKAGE_PRIVATE,
        // PROTECTED.widen(PUBLIC) yields PUBLIC. A null argument makes the switch throw
        // NullPointerException.
        return switch ( v )
        {
            case PUBLIC -> Visibility.PUBLIC;
            case PACKAGE_PRIVATE -> this != Visibility.PRIVATE ? this : Visibility.PACKAGE_PRIVATE;
            case PROTECTED -> this != Visibility.PUBLIC ? v : Visibility.PUBLIC;
            case PRIVATE -> this;
            default -> throw new IllegalStateException("Unexpected visibility: " + v);
        };
    }

    @Override
    public final int getRange()
    {
        // Covers PUBLIC 0x1, PRIVATE 0x2 and PROTECTED 0x4.
        return 0x0007;
    }
}
