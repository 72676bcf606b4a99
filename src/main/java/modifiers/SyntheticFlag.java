/*
 * Synthetic flag values: PLAIN sets no bit, SYNTHETIC sets 0x1000.
 */
package modifiers;

public enum SyntheticFlag implements MaskKind, ModifierKind, VisibilityKind, AccessValued
{
    PLAIN(0x0000),
    SYNTHETIC(0x1000);

    public final int bits;

    SyntheticFlag( int bits )
    {
        this.bits = bits;
    }

    @Override
    public final int getBits()
    {
        return bits;
    }

    @Override
    public final int getRange()
    {
        // The mask is SYNTHETIC's single bit; PLAIN contributes none.
        return 0x1000;
    }
}
