/*
 * A plain AppCompatImageView subclass that displays WebView snapshots; it adds no behaviour of its
 * own.
 */
package fullscreen2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SnapshotImageView extends AppCompatImageView {
    public SnapshotImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
