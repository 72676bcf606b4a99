package app.input2

/** The input types that a form field gets when no country configuration gives its own. */
object InputTypeDefaults {
    val postCode: InputType = InputFormTypeOption.Plaintext
    val vatId: InputType = InputFormTypeOption.Plaintext
}
