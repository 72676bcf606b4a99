package app.core.keys

/** Written for its implementer `NoOpKey`: a key type with no members of its own. */
interface Key
