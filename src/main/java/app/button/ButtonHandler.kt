package app.button

/** A marker with no members of its own; `app.di9.EmptyModuleHolder` implements it. */
interface ButtonHandler
