package app.effect

/** Written for its implementer `EffectsGroup`: an effects type with no members of its own. */
interface EffectsSpec
