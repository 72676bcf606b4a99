/*
 * Bundles the animatable parts of a shape into one object: a transform cue list, one animatable
 * value, opacity factories, and factories for stroke width, dash pattern, fill color and stroke
 * color. Every part is final and set once by the constructor, so the bundle cannot be rewired
 * later; only the dirty flag can change.
 */
package app.animation.keyframe;

import com.airbnb.lottie.k_2;

import lottie.shapes.ShapeContent;

import app.cues.CueList;
import model.ShapeAnimatable;
import layer.Layer;

public final class AnimatableShapeData implements ShapeAnimatable {
    /**
     * Starts false and is the one public field that can be reassigned after construction.
     */
    public boolean dirty = false;
    public final CueList transform;
    public final AnimatableValue keyframes;
    public final KeyframeFactory startOpacity;
    public final SimpleKeyframeFactory endOpacity;
    public final KeyframeFactory opacityRange;
    public final SimpleKeyframeFactory strokeWidth;
    public final SimpleKeyframeFactory dashPattern;
    public final SimpleKeyframeFactory fillColor;
    public final SimpleKeyframeFactory strokeColor;

    /**
     * Leaves every part null, so code reading the fields of such an instance has to handle null.
     */
    public AnimatableShapeData() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableShapeData(CueList transform, AnimatableValue keyframes, KeyframeFactory startOpacity, SimpleKeyframeFactory endOpacity, KeyframeFactory opacityRange, SimpleKeyframeFactory strokeWidth, SimpleKeyframeFactory dashPattern, SimpleKeyframeFactory fillColor, SimpleKeyframeFactory strokeColor) {
        this.transform = transform;
        this.keyframes = keyframes;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.opacityRange = opacityRange;
        this.strokeWidth = strokeWidth;
        this.dashPattern = dashPattern;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    @Override
    public final ShapeContent createAnimation(k_2 drawable, com.airbnb.lottie.b_2 def, Layer animatedLayer) {
        return null;
    }
}
