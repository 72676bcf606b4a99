/*
 * Applies onMask to the input text and returns the masked text as the transformed result.
 */
package app.checkout.form

import app.signin.TypedWrapper
import text.AnnotatedText
import textinput.TextTransformation
import textinput.TransformedText

class MaskTransformation(val onMask: (String) -> PostCodeMaskOutput) : TextTransformation {

    override fun filter(inputText: AnnotatedText): TransformedText {
        val obscuredResult = onMask(inputText.text)
        // Output is built from the masked string alone, so input annotations are dropped; the
        // whole mask output goes into the wrapper.
        return TransformedText(
            AnnotatedText(obscuredResult.text),
            TypedWrapper(obscuredResult, 26)
        )
    }
}
