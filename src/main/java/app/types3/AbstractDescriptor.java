/*
 * Answers modifier questions by testing bits of the integer that subclasses return from
 * getModifiers(). Every flag check goes through hasModifier, and getVisibility maps the low three
 * bits to a Visibility value.
 */
package app.types3;

import modifiers.Visibility;

public abstract class AbstractDescriptor implements Flagged.InlineOrExpect, Flagged.Sealable, MemberDescriptor, Flagged {
    /**
     * True only when every bit set in i is also set in the modifiers; with i of zero it is always
     * true.
     */
    public final boolean hasModifier(int i) {
        return (getModifiers() & i) == i;
    }

    @Override // app.types3.Flagged.Scoped
    public final boolean isPublicApi() {
        // Bit 1 maps to PUBLIC and bit 4 to PROTECTED in getVisibility, so both count as public
        // API here.
        return hasModifier(1) || hasModifier(4);
    }

    public String describe() {
        return toString();
    }

    @Override // app.types3.Flagged.Scoped
    public final boolean isPrivate() {
        return hasModifier(2);
    }

    @Override // app.types3.Flagged.InlineOrExpect
    public final boolean isInline() {
        return hasModifier(512);
    }

    @Override // app.types3.MemberDescriptor
    public boolean isOperator() {
        return hasModifier(64);
    }

    @Override // app.types3.Flagged.InlineOrExpect
    public boolean isExpect() {
        return hasModifier(8192);
    }

    @Override // app.types3.Flagged.Scoped
    public final boolean isStatic() {
        return hasModifier(8);
    }

    public final Visibility getVisibility() {
        int modifiers = getModifiers();
        // Only the low three bits are read: modifiers 9 (static plus bit 1) gives 9 & 7 = 1, hence
        // PUBLIC.
        int i = modifiers & 7;
        if (i == 0) {
            return Visibility.PACKAGE_PRIVATE;
        }
        if (i == 1) {
            return Visibility.PUBLIC;
        }
        if (i == 2) {
            return Visibility.PRIVATE;
        }
        // Values 3, 5, 6 and 7, where more than one visibility bit is set, reach this throw.
        if (i != 4) {
            throw new IllegalStateException("Unexpected modifiers: " + modifiers);
        }
        return Visibility.PROTECTED;
    }

    public String getTypeName() {
        return toString();
    }

    @Override // app.types3.Flagged.Abstractable
    public final boolean isAbstract() {
        return hasModifier(1024);
    }

    @Override // app.types3.Flagged
    public final boolean isFinal() {
        return hasModifier(16);
    }

    @Override // app.types3.Flagged
    public boolean isSynthetic() {
        return hasModifier(4096);
    }

    @Override // app.types3.Flagged.Sealable
    public final boolean isSealed() {
        return hasModifier(16384);
    }
}
