/*
 * Static helpers: noop does nothing, and newContextBuilder returns a new platform
 * TextClassificationContext.Builder for the given package name and widget type.
 */
package app.ui.common;

import android.view.textclassifier.TextClassificationContext;

public abstract class TextClassificationContexts {
    public static void noop() {
    }

    public static TextClassificationContext.Builder newContextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
