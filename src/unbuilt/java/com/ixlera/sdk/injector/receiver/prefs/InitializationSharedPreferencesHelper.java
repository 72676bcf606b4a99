/*
 * Waits until the "ixlera_initialized" preference holds both this app's package name and the
 * "finished" token. Then it hands a stored deep link or URL to the injector listener and stops
 * listening. register keeps the action type, data and context, then subscribes the helper itself.
 * registerListener swaps the stored listener, so unregisterListener removes whichever listener was
 * stored last.
 */
package com.ixlera.sdk.injector.receiver.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.util.Arrays;
import java.util.List;

public class InitializationSharedPreferencesHelper
        implements OnSharedPreferenceChangeListener {
    private static InitializationSharedPreferencesHelper instance;
    /**
     * Defaults to the helper, so unregisterListener removes the helper unless registerListener
     * replaced it.
     */
    private OnSharedPreferenceChangeListener listener = this;
    private final String prefsName = "IxleraSDKPrefs";
    private final String initializedKey = "ixlera_initialized";
    private Context context;
    private String data;
    private ActionType actionType;

    public InitializationSharedPreferencesHelper() {
    }

    public static InitializationSharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new InitializationSharedPreferencesHelper();
        }

        return instance;
    }

    /**
     * Fields are set before subscribing because the change callback reads them, and calling again
     * overwrites any pending action.
     */
    public void register(Context context, ActionType actionType, String data) {
        this.data = data;
        this.actionType = actionType;
        this.context = context;

        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // key is null when the preferences are cleared
        if (initializedKey.equals(key) && isInitialized(sharedPreferences)) {
            // Unregistering right after dispatch stops later writes to the key from dispatching
            // the same action again.
            dispatchAction();
            unregisterListener(context);
        }
    }

    public void registerListener(Context context,
                                 OnSharedPreferenceChangeListener listener) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // Replaces the stored listener without unregistering the old one.
        this.listener = listener;
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * For example, "com.app;1.2;finished;com.app" gives [com.app, 1.2, finished, com.app], which
     * is true when the app's package is com.app. An empty value gives [""] and returns false.
     * Tokens match whole, so "com.app.x" does not count.
     */
    public boolean isInitialized(SharedPreferences sharedPreferences) {
        String validateString = sharedPreferences.getString(initializedKey, "");
        List<String> split = Arrays.asList(validateString.split(";"));
        String packageName = Ixlera.getApplicationContext()
                .getApplicationInfo().packageName;

        return split.contains(packageName) && split.contains("finished");
    }

    /**
     * Any other action type, or null data, dispatches nothing, and the listener is still removed.
     * Both calls report SIMPLE_PUSH as the source.
     */
    private void dispatchAction() {
        if (ActionType.DEEP_LINK == actionType && data != null) {
            InjectorActionHandler.getOnInjectorListener().onDeepLink(InjectorSource.SIMPLE_PUSH, data);
        } else if (ActionType.OPEN_URL == actionType && data != null) {
            InjectorActionHandler.getOnInjectorListener().onOpenUrl(InjectorSource.SIMPLE_PUSH, data);
        }
    }
}
