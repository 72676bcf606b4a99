/*
 * Launcher bound to one key of an ActivityResultRegistry. launch looks up the key's request code,
 * records the key in the registry's playList, and dispatches the contract and input under that
 * code; unregister releases the key in the registry. The key must be registered before launch,
 * otherwise IllegalStateException is thrown.
 */
package activity.result;

import app.contract.IntentContract;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityLauncher extends ResultLauncher {

    public final ActivityResultRegistry registry;
    public final String key;
    public final IntentContract contract;

    public ActivityLauncher(ActivityResultRegistry registry, String key, IntentContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        ActivityResultRegistry registry = this.registry;
        ArrayList launchedKeys = registry.playList;
        LinkedHashMap keyToCode = registry.keyToCode;
        String key = this.key;
        Object resultContract = keyToCode.get(key);
        IntentContract contract = this.contract;
        if (resultContract == null) {
            String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input "
                    + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
            throw new IllegalStateException(message.toString());
        } else {
            int requestCode = ((Number) resultContract).intValue();
            // The key is added before dispatch so it is listed while the launch runs. If dispatch
            // throws, the key is removed and the exception is rethrown, so a failed launch leaves
            // no extra entry for the key.
            launchedKeys.add(key);

            try {
                registry.dispatch(requestCode, contract, input);
            } catch (Exception exception) {
                launchedKeys.remove(key);
                throw exception;
            }
        }
    }

    public final void unregister() {
        this.registry.release(this.key);
    }
}
