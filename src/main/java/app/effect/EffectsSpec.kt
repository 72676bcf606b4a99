package app.effect

/** An effects type with no members of its own; `EffectsGroup` implements it. */
interface EffectsSpec
