/*
 * Bundles the item list, the thumbnail query, the array pool and the content resolver into final
 * fields; the constructor does nothing beyond storing them.
 */
package app.thumbnail;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;

public final class ThumbnailRequest {
    public final ArrayList items;
    public final ThumbnailQuery query;
    public final ArrayPool fetcher;
    public final ContentResolver resolver;

    public ThumbnailRequest(ArrayList items, ThumbnailQuery query, ArrayPool fetcher, ContentResolver resolver) {
        this.query = query;
        this.fetcher = fetcher;
        this.resolver = resolver;
        this.items = items;
    }
}
