/*
 * Holds an optional label and an applink flag, and turns them into readable text, but only for
 * objects built with the label-first constructor.
 */
package app.link;

public final class AppLinkSource {
    /**
     * The (label, applink) constructor sets this to 0 and the (applink, label) constructor sets it
     * to 1; only 0 gets the custom text from toString.
     */
    public final int kind;
    public final boolean applink;
    public final String label;

    public AppLinkSource(String label, boolean applink) {
        this.kind = 0;
        this.label = label;
        this.applink = applink;
    }

    public AppLinkSource(boolean applink, String label) {
        this.kind = 1;
        this.applink = applink;
        this.label = label;
    }

    public final String toString() {
        String string;
        switch (this.kind) {
            case 0:
                Object label = this.label;
                // For example, applink true with label "x" gives "Applink(x)", and applink false
                // with a null label gives "Unclassified".
                string = this.applink ? "Applink" : "Unclassified";
                if (label != null) {
                    string = string + "(" + label + ")";
                }
                return string;
            default:
                return super.toString();
        }
    }
}
