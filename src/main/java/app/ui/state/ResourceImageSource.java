/*
 * Shared ResourceImageSource instance that ImageSource.resolveImage maps to the catalog logo.
 */
package app.ui.state;

public final class ResourceImageSource extends ImageSource {

    public static final ResourceImageSource DEFAULT = new ResourceImageSource();
}
