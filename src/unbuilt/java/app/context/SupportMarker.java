package app.context;

import app.di6.ContentMarker;

/**
 * Empty marker type whose only role is to be a ContentMarker.
 */
public final class SupportMarker implements ContentMarker {
}
