package app.core.keys

/** A key type with no members of its own; `NoOpKey` implements it. */
interface Key
