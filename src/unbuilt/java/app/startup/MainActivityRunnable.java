/*
 * Runnable that calls runDeferredStartup on the held MainActivity. The kind value selects a
 * branch, but every branch makes the same call, so any kind gives the same effect on whatever
 * thread runs it.
 */
package app.startup;

import pl.valvotra.modivoapp.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            // Kind 0 and every other value reach the same runDeferredStartup call.
            case 0:
                mainActivity.runDeferredStartup();
                return;
            default:
                mainActivity.runDeferredStartup();
                return;
        }
    }
}
