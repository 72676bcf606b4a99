/*
 * Empty final class that only implements ContentMarker and adds no members.
 */
package app.context;

import app.theme10.ContentMarker;

public final class SupportMarker implements ContentMarker {
}
