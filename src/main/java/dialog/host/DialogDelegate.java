/*
 * Declares what a dialog host must provide: checks against an activity and a string before showing
 * or dismissing, access to the live Dialog and its cancelable flag, building and binding a view
 * from bundles and a context, a DialogController listener and config, release, and a dismissal
 * callback.
 */
package dialog.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.fullscreen.DialogController;

public interface DialogDelegate {
    boolean canShow(Activity activity, String str);

    boolean canDismiss(Activity activity, String str);

    boolean isShowing();

    void dismiss();

    Dialog getDialog();

    boolean isCancelable();

    void release();

    void setListener(DialogController controller);

    View createView(Bundle bundle, Context context, Bundle bundle2);

    void bindView(View view, Bundle bundle);

    void setCancelable(boolean z);

    DialogController getConfig();

    void onDialogDismissed(DialogInterface dialogInterface);
}
