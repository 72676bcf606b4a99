/*
 * Menu click listener whose action depends on kind: 0 passes the selection's text to a text
 * context menu item's onClick, and any other kind launches the activity a TextClassification
 * carries, through a PendingIntent. Both paths report the click as handled by returning true, and
 * any throwable escapes through sneakyThrow unchanged.
 */
package ui.textmenu.platform;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import io.sentry.android.core.z0_2;
import ui.textmenu.TextContextMenuItem;
import ui.textmenu.TextMenuEntry;

public final class TextActionMenuListener implements android.view.MenuItem.OnMenuItemClickListener
{

    public final int kind;
    public final Object second;
    public final Object first;

    public TextActionMenuListener(int kind, Object first, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem)
    {
        try
        {
            switch(kind)
            {
                case 0:
                {
                    // The entry must really be a TextContextMenuItem, or the cast throws a
                    // ClassCastException, which is rethrown unchanged.
                    TextMenuEntry entry = (TextMenuEntry)first;
                    TextSelection selection = (TextSelection)second;
                    ((TextContextMenuItem)entry).onClick.invoke(selection.text);
                    return true;
                }
                default:
                {
                    // The request code is the text's hash, or 0 when there is no text, so
                    // classifications with equal text get the same request code.
                    int hashCode = 0;
                    Context context = (Context)first;
                    TextClassification classification = (TextClassification)second;
                    String s = classification.getText();
                    if(s != null)
                        hashCode = s.hashCode();
                    PendingIntent interpretedIntent = PendingIntent.getActivity(context, hashCode, classification.getIntent(), 0x8000000 | 0x4000000);
                    // On API 34 and up, the send carries an options bundle and a cancelled intent
                    // is only logged; below 34, a CanceledException is not caught here and leaves
                    // through the outer catch.
                    if(Build.VERSION.SDK_INT >= 34)
                    {
                        try
                        {
                            interpretedIntent.send(com.google.android.gms.measurement.internal.a_2.f(ActivityOptions.makeBasic()).toBundle());
                        }
                        catch(PendingIntent.CanceledException exception)
                        {
                            z0_2.b("TextClassification", "error sending pendingIntent: " + interpretedIntent + " error: " + exception);
                        }
                    } else
                    {
                        interpretedIntent.send();
                    }
                    return true;
                }
            }
        }
        catch(Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is erased, so this cast goes unchecked and the original object is thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
