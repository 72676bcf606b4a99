/*
 * Wraps a Compose link annotation in an Android ClickableSpan so it can sit on spanned text; the
 * click handler reads only the stored annotation.
 */
package app.text5;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;

public final class ClickableLinkSpan extends ClickableSpan {

    public final LinkAnnotation linkAction;
    public ClickableLinkSpan(LinkAnnotation linkTarget) {
        this.linkAction = linkTarget;
    }

    @Override
    public final void onClick(View view) {
        this.linkAction.getClass();
    }
}
