package random;

import java.util.Random;

import bits.BitOps;

/**
 * Passes every draw on to the java.util.Random that subclasses supply.
 */
public abstract class RandomBase extends AbstractRandom {
    public RandomBase() {
        super(0);
    }

    public abstract Random getRandom();

    @Override
    public final int nextBits(int i) {
        // Keeps only the top i bits of a 32-bit draw.
        return BitOps.takeUpperBits(getRandom().nextInt(), i);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntUntil(int i) {
        return getRandom().nextInt(i);
    }

    /**
     * The int argument is ignored.
     */
    public RandomBase(int i) {
        super(0);
    }
}
