/*
 * Looks up the stored thumbnail file path for an image or video URI by querying the media store
 * thumbnail tables. The kind field picks the table: 0 selects images, and any other value selects
 * videos. The media id is the URI's last path segment. For example, a URI ending in 42 selects
 * rows whose image_id or video_id is 42 and whose kind column is 1. Only the _data column is
 * returned, with no sort order.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Default [ThumbnailQuery] implementation. Queries the media store for the
 * data path of the mini thumbnail of an image or a video.
 */
public final class ThumbnailCursorQuery implements ThumbnailQuery {
    public static final String[] imageProjection = {"_data"};
    public static final String[] videoProjection = {"_data"};

    public final int kind;
    public final ContentResolver resolver;

    public ThumbnailCursorQuery(ContentResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        return switch (kind) {
            case 0 -> {
                Uri thumbnailUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
                String[] selectionArgs = {uri.getLastPathSegment()};
                // ContentResolver.query can return null, so callers of queryThumbnail must handle
                // a null cursor as well as an empty one.
                yield resolver.query(thumbnailUri, imageProjection,
                        "kind = 1 AND image_id = ?",
                        selectionArgs, null);
            }
            default -> {
                Uri thumbnailUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
                String[] selectionArgs = {uri.getLastPathSegment()};
                yield resolver.query(thumbnailUri, videoProjection,
                        "kind = 1 AND video_id = ?",
                        selectionArgs, null);
            }
        };
    }
}
