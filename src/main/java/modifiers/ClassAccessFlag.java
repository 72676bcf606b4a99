/*
 * Class-level access flags as bit values, some built from others.
 */
package modifiers;

public enum ClassAccessFlag implements MaskKind
{
    PLAIN(0x0000),
    FINAL(0x0010),
    ABSTRACT(0x0400),
    /**
     * ABSTRACT 0x0400 OR 0x0200 gives 0x0600; ANNOTATION then adds 0x2000 for 0x2600.
     */
    INTERFACE(ABSTRACT.getBits() | 0x0200),
    ANNOTATION(INTERFACE.getBits() | 0x2000);

    public final int bits;

    ClassAccessFlag( int bits )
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
        // 0x2010 | 0x0600 gives 0x2610, the union of every constant's bits.
        return 0x2010 | INTERFACE.getBits();
    }
}
