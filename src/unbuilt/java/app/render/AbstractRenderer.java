package app.render;

import s3.RenderRequest;
import s3.Renderer;

/**
 * Each instance reuses one request object, and every render call overwrites its inputs before
 * passing it on.
 */
public abstract class AbstractRenderer extends BaseView {
    public int baseLeft = 0;
    public int baseTop = 0;
    public int baseRight = 0;
    public int baseBottom = 0;
    public boolean invalidated = false;

    public abstract void setBounds(int l, int t, int r, int b);

    public int pendingWidth = 0;
    public int pendingHeight = 0;
    public final RenderRequest request = new RenderRequest();
    public Renderer cachedRenderer = null;

    /**
     * Fills the shared request, lets the renderer handle it and copies its results to the canvas.
     */
    public final void render(int width, int height, int flags, int descriptor, Canvas2 canvas) {
        Renderer r = cachedRenderer;
        ViewNode parentNode = parent;
        // Take the renderer from the nearest ancestor that has one, until one is cached.
        while (r == null) {
            if (parentNode == null) {
                break;
            }
            cachedRenderer = parentNode.renderer;
            r = cachedRenderer;
            parentNode = parentNode.parent;
        }

        // The same request is reused on every call, so its fields hold only the latest inputs and
        // results.
        RenderRequest rr = request;
        rr.width = width;
        rr.flags = flags;
        rr.height = height;
        rr.descriptor = descriptor;
        r.render(canvas, rr);
        // Results are copied out right after render returns, before another call can overwrite the
        // shared request.
        canvas.setWidth(rr.measuredWidth);
        canvas.setHeight(rr.measuredHeight);
        canvas.hasBaseline = rr.measuredHasBaseline;
        canvas.setBaselineDistance(rr.measuredBaseline);
    }

}
