/*
 * Adapts a java.util.Random supplied by a subclass to Kotlin's Random API by forwarding int draws
 * to it.
 */
package random;

import java.util.Random;

import kotlin.random.RandomKt;

public abstract class RandomBase extends kotlin.random.Random {
    public RandomBase() {
        super();
    }

    public abstract Random getRandom();

    @Override
    public final int nextBits(int i) {
        // Keeps the top i bits of one 32-bit draw; for example, i = 8 gives a value from 0 to 255.
        return RandomKt.takeUpperBits(getRandom().nextInt(), i);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt(int i) {
        return getRandom().nextInt(i);
    }

    public RandomBase(int i) {
        super();
    }
}
