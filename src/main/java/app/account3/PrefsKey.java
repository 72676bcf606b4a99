/*
 * Typed preference whose storage key is fixed at construction from kind: 1 selects RATE_APP_TIME
 * and every other value, 0 included, selects ENABLE_NOTIFICATION_DISCOUNT_INFO_SHOWED.
 */
package app.account3;

import app.data.repository.PreferencesRepository;
import app.data.repository.TypedPreference;

public final class PrefsKey extends TypedPreference {

    public final int kind2;
    public final String key;

    public PrefsKey(PreferencesRepository repository, int kind) {
        super(repository, 0);
        this.kind2 = kind;

        switch (kind) {
            case 1:
                this.key = "RATE_APP_TIME";
                break;
            default:
                this.key = "ENABLE_NOTIFICATION_DISCOUNT_INFO_SHOWED";
                break;
        }
    }

    @Override
    public final String getKey() {
        // Both branches return the same field, so getKey depends only on the key chosen in the
        // constructor.
        switch (kind2) {
            case 0:
                return key;
            default:
                return key;
        }
    }
}
