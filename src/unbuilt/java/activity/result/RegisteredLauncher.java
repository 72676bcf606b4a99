/*
 * Launcher bound to one registry key, with the same launch flow as ActivityLauncher but no method
 * to release the key. launch reads the key's request code from keyToCode, throws
 * IllegalStateException if the key has none, and otherwise dispatches the contract and input under
 * that code.
 */
package activity.result;

import app.contract.IntentContract;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegisteredLauncher extends ResultLauncher {

    public final ActivityResultRegistry registry;
    public final String key;
    public final IntentContract contract;

    public RegisteredLauncher(ActivityResultRegistry registry, String key, IntentContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        ActivityResultRegistry registry = this.registry;
        LinkedHashMap keyToCode = registry.keyToCode;
        ArrayList launchedKeys = registry.playList;
        String key = this.key;
        Object resultContract = keyToCode.get(key);
        IntentContract contract = this.contract;
        if (resultContract == null) {
            String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input "
                    + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
            throw new IllegalStateException(message.toString());
        } else {
            int requestCode = ((Number) resultContract).intValue();
            // The key joins playList before dispatch; if dispatch throws, the key is removed and
            // the exception is rethrown, so a failed launch adds no entry.
            launchedKeys.add(key);

            try {
                registry.dispatch(requestCode, contract, input);
            } catch (Exception exception) {
                launchedKeys.remove(key);
                throw exception;
            }
        }
    }
}
