/*
 * An empty marker interface; implementing it adds no members or behavior.
 */
package app.theme10;

public interface ContentMarker {

    // Marker
}
