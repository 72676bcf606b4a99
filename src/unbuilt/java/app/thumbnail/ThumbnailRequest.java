package app.thumbnail;

import android.content.ContentResolver;

import fetch.Fetcher;

import java.util.ArrayList;

public final class ThumbnailRequest {
    /**
     * Raw list whose element type is unchecked. It is stored as passed, not copied.
     */
    public final ArrayList items;
    public final ThumbnailQuery query;
    public final Fetcher fetcher;
    public final ContentResolver resolver;

    public ThumbnailRequest(ArrayList items, ThumbnailQuery query, Fetcher fetcher, ContentResolver resolver) {
        this.query = query;
        this.fetcher = fetcher;
        this.resolver = resolver;
        this.items = items;
    }
}
