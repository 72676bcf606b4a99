/*
 * Turns a stored keyframe list into one of several animation types, picking the type from an
 * integer kind fixed at construction.
 */
package app.animation.keyframe;

import androidx.compose.foundation.lazy.layout.m0_2;

import java.util.List;

import app.animation.transform.ScalarAnimation;
import app.animation.transform.VectorAnimation;
import app.animation.transform.ShapeAnimation;
import app.animation.transform.ValueAnimation;

public final class KeyframeFactory extends m0_2 {

    /**
     * Read on every f() call; because it is final, one factory always yields the same animation
     * type.
     */
    public final int kind;

    public KeyframeFactory(List list, int kind) {
        super(list, 9);
        this.kind = kind;
    }

    /**
     * Each call builds a new animation over list b. For example, kind 3 gives VectorAnimation
     * variant 1, while kind 6, -1 or any other unlisted value falls through to ScalarAnimation
     * variant 2.
     */
    @Override
    public final ValueAnimation f() {
        switch (kind) {
            case 0:
                return new ScalarAnimation((List) this.b, 0);
            case 1:
                return new VectorAnimation((List) this.b, 0);
            case 2:
                return new ScalarAnimation((List) this.b, 1);
            case 3:
                return new VectorAnimation((List) this.b, 1);
            case 4:
                return new VectorAnimation((List) this.b, 2);
            case 5:
                return new ShapeAnimation((List) this.b);
            default:
                return new ScalarAnimation((List) this.b, 2);
        }
    }
}
