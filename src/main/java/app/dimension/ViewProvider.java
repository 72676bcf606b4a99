/*
 * Abstract Renderer that also hands out an Android View through getView.
 */
package app.dimension;

import android.view.View;

public abstract class ViewProvider implements Renderer {
    public abstract View getView();
}
