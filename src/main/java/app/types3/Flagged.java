/*
 * Splits modifier queries into layered nested interfaces: Scoped adds private, public API and
 * static to the base flags; Abstractable and Sealable extend Scoped, and InlineOrExpect combines
 * both.
 */
package app.types3;

public interface Flagged {

    public interface Abstractable extends Scoped {
        boolean isAbstract();
    }

    public interface InlineOrExpect extends Abstractable, Sealable {
        boolean isExpect();

        boolean isInline();
    }

    int getModifiers();

    boolean isFinal();

    boolean isSynthetic();

    public interface Sealable extends Scoped {
        boolean isSealed();
    }

    public interface Scoped extends Flagged {
        boolean isPrivate();

        boolean isPublicApi();

        boolean isStatic();
    }
}
