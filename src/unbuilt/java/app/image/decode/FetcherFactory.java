package app.image.decode;

import image.result.ImageRequestOptions;

public interface FetcherFactory {
    /**
     * Returns a Fetcher for the given data and options.
     */
    public Fetcher createFetcher(Object data, ImageRequestOptions options);
}
