/*
 * Builds a Fetcher for the given data and Coil request options.
 */
package app.image.decode;

import coil.request.Options;

public interface FetcherFactory {
    public Fetcher createFetcher(Object data, Options options);
}
