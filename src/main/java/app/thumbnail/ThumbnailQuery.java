package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

/**
 * Provides [Cursor] for [Uri]s.
 */
public interface ThumbnailQuery {
    /**
     * May return null. The caller closes any cursor it receives.
     */
    Cursor queryThumbnail(Uri uri);
}
