/*
 * Wraps the stored keyframes in a new float animation on each f() call and passes its constructor
 * arguments unchanged to the base class.
 */
package app.animation.keyframe;

import androidx.compose.foundation.lazy.layout.m0_2;

import java.util.List;

import app.animation.transform.FloatValueAnimation;
import app.animation.transform.ValueAnimation;

public final class SimpleKeyframeFactory extends m0_2 {

    @Override
    public final ValueAnimation f() {
        return new FloatValueAnimation((List) this.b);
    }

    public SimpleKeyframeFactory(Object obj, int i) {
        super(obj, i);
    }
}
