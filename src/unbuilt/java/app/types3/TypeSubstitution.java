package app.types3;

import model.Substitutor;

/**
 * Returns the substituted form; TypeList.substitute calls this once per element.
 */
public interface TypeSubstitution {
    TypeSubstitution substitute(Substitutor substitutor);
}
