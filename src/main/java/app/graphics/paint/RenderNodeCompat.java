/*
 * Static wrappers over platform types that exist from API 29 on: a BlendModeColorFilter
 * constructor and RenderNode alpha and outline clipping setters. BlendModeFilter calls two of them
 * behind an SDK_INT >= 29 check.
 */
package app.graphics.paint;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;

public abstract class RenderNodeCompat {
    public static BlendModeColorFilter createBlendModeColorFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static void initBlendModeSupport() {
    }

    public static void setRenderNodeAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setRenderNodeClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }
}
