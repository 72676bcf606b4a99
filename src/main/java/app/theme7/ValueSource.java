/*
 * Exposes an EffectHolder through its single getter, getSource.
 */
package app.theme7;

import app.effect.EffectHolder;

public interface ValueSource {

    EffectHolder getSource();
}
