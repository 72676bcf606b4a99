/*
 * Field flags: MEMBER sets no bit, STATIC sets 0x0008.
 */
package modifiers;

public enum FieldAccessFlag implements VisibilityKind, ModifierKind, MaskKind
{
    MEMBER(0x0000),
    STATIC(0x0008);

    public final int bits;

    FieldAccessFlag( int bits )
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
        // The mask is just STATIC's bit, the only nonzero one here.
        return 0x0008;
    }
}
