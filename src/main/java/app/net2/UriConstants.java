/*
 * Holds one integer constant, NONE, which the static initializer sets to zero when the class
 * loads.
 */
package app.net2;

import android.net.Uri;

public abstract class UriConstants {

    public static final int NONE;

    static {
        int n = 0;
        NONE = n;
        Uri.parse("*");
        Uri.parse("");
    }
}
