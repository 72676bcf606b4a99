package app.input2

/** Digits only: the field opens the number keyboard. */
object NumericInputType : InputType
