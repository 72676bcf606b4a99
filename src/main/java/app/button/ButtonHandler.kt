package app.button

/** Written for its implementer `app.di9.EmptyModuleHolder`: a marker with no members of its own. */
interface ButtonHandler
