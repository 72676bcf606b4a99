/*
 * Wraps another AppCompatDelegate and passes each overridden call to it unchanged, returning its
 * results as they are. It keeps no state besides that delegate. So lifecycle handling, themes,
 * content views, the action bar, window features and night mode all behave as the wrapped delegate
 * makes them. Any behaviour that should differ from the wrapped delegate has to be written into
 * the matching method here.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

/**
 * The AppCompatDelegate that MainActivity.getDelegate hands out: it wraps the activity's own
 * delegate and forwards every call to it (the activity it is built with is not read).
 */
public class WrappingDelegate extends AppCompatDelegate {
    /**
     * Every call goes to this delegate; it is final, so it stays fixed for the wrapper's whole
     * life.
     */
    private final AppCompatDelegate superDelegate;

    public WrappingDelegate(AppCompatDelegate superDelegate, Activity activity) {
        this.superDelegate = superDelegate;
    }

    @Override public ActionBar getSupportActionBar() { return superDelegate.getSupportActionBar(); }
    @Override public void setSupportActionBar(Toolbar toolbar) { superDelegate.setSupportActionBar(toolbar); }
    @Override public MenuInflater getMenuInflater() { return superDelegate.getMenuInflater(); }
    /**
     * onCreate and the other lifecycle calls pass straight through, so the wrapped delegate sees
     * them in the same order the activity sends them.
     */
    @Override public void onCreate(Bundle savedInstanceState) { superDelegate.onCreate(savedInstanceState); }
    @Override public void onPostCreate(Bundle savedInstanceState) { superDelegate.onPostCreate(savedInstanceState); }
    @Override public void onConfigurationChanged(Configuration newConfig) { superDelegate.onConfigurationChanged(newConfig); }
    @Override public void onStart() { superDelegate.onStart(); }
    @Override public void onStop() { superDelegate.onStop(); }
    @Override public void onPostResume() { superDelegate.onPostResume(); }
    /**
     * The theme is applied only by the wrapped delegate; this class keeps no copy of it.
     */
    @Override public void setTheme(int themeResId) { superDelegate.setTheme(themeResId); }
    @Override public <T extends View> T findViewById(int id) { return superDelegate.findViewById(id); }
    /**
     * All three setContentView forms and addContentView reach the wrapped delegate with their
     * arguments untouched.
     */
    @Override public void setContentView(View v) { superDelegate.setContentView(v); }
    @Override public void setContentView(int resId) { superDelegate.setContentView(resId); }
    @Override public void setContentView(View v, ViewGroup.LayoutParams lp) { superDelegate.setContentView(v, lp); }
    @Override public void addContentView(View v, ViewGroup.LayoutParams lp) { superDelegate.addContentView(v, lp); }
    @Override public void attachBaseContext(Context context) { superDelegate.attachBaseContext(context); }
    /**
     * Returns whatever context the wrapped delegate builds from the given one, with no change
     * here.
     */
    @Override public Context attachBaseContext2(Context context) { return superDelegate.attachBaseContext2(context); }
    @Override public void setTitle(CharSequence title) { superDelegate.setTitle(title); }
    @Override public void invalidateOptionsMenu() { superDelegate.invalidateOptionsMenu(); }
    @Override public void onDestroy() { superDelegate.onDestroy(); }
    @Override public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() { return superDelegate.getDrawerToggleDelegate(); }
    @Override public boolean requestWindowFeature(int featureId) { return superDelegate.requestWindowFeature(featureId); }
    @Override public boolean hasWindowFeature(int featureId) { return superDelegate.hasWindowFeature(featureId); }
    @Override public ActionMode startSupportActionMode(ActionMode.Callback callback) { return superDelegate.startSupportActionMode(callback); }
    @Override public void installViewFactory() { superDelegate.installViewFactory(); }
    /**
     * View inflation goes through the wrapped delegate's factory, and its result is returned as
     * is.
     */
    @Override public View createView(View parent, String name, Context context, AttributeSet attrs) { return superDelegate.createView(parent, name, context, attrs); }
    @Override public void setHandleNativeActionModesEnabled(boolean enabled) { superDelegate.setHandleNativeActionModesEnabled(enabled); }
    @Override public boolean isHandleNativeActionModesEnabled() { return superDelegate.isHandleNativeActionModesEnabled(); }
    @Override public void onSaveInstanceState(Bundle outState) { superDelegate.onSaveInstanceState(outState); }
    /**
     * Reports the wrapped delegate's own answer on whether day/night was applied.
     */
    @Override public boolean applyDayNight() { return superDelegate.applyDayNight(); }
    @Override public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) { superDelegate.setOnBackInvokedDispatcher(dispatcher); }
    @Override public Context getContextForDelegate() { return superDelegate.getContextForDelegate(); }
    /**
     * Night mode is stored only in the wrapped delegate, so a value set here reads back through
     * getLocalNightMode.
     */
    @Override public void setLocalNightMode(int mode) { superDelegate.setLocalNightMode(mode); }
    @Override public int getLocalNightMode() { return superDelegate.getLocalNightMode(); }
}
