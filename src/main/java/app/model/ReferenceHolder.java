/*
 * Holds one public, mutable reference to a ResolvedOneLink, which is null until some caller
 * assigns it.
 */
package app.model;

import app.deeplink.ResolvedOneLink;

public final class ReferenceHolder {
    public ResolvedOneLink target;
}
