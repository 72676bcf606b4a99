package app.text5;

import android.text.style.ClickableSpan;
import android.view.View;

import paragraph.LinkTarget;

public final class ClickableLinkSpan extends ClickableSpan {

    public final LinkTarget linkAction;
    public ClickableLinkSpan(LinkTarget linkTarget) {
        this.linkAction = linkTarget;
    }

    @Override
    public final void onClick(View view) {
        // Only null-checks the link target; clicking performs no navigation.
        this.linkAction.getClass();
    }
}
