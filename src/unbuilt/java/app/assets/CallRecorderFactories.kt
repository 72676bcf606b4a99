/*
 * Holds the four injected factories a call recorder is built from, alongside eight shared factory
 * objects it refers to directly, and gives the holder value semantics. equals, hashCode and
 * toString all walk the same twelve factories in the same order. The shared objects are the same
 * references in every instance, so the four constructor properties are what tell two instances
 * apart.
 */
package app.assets

import recorder.AnsweringStateFactory
import recorder.ChildHinterFactory
import recorder.ComponentFactory
import recorder.ExclusionStateFactory
import recorder.SafeLoggingStateFactory
import recorder.StubbingAwaitingAnswerStateFactory
import recorder.StubbingStateFactory
import recorder.VerificationCallSorterFactory
import recorder.VerifyingStateFactory
import verification.VerifierFactory

/**
 * The four constructor properties are the only per-instance state; the class keeps no other
 * fields.
 */
class CallRecorderFactories(
    val signatureMatcherDetector: ComponentFactory,
    val callRoundBuilder: ComponentFactory,
    val verifier: VerifierFactory,
    val permanentMocker: ComponentFactory
) {

    /**
     * Returns true for the same reference. Otherwise it returns true only for another
     * CallRecorderFactories whose four constructor properties are equal by their own equals. Each
     * shared-object term compares that object with itself, not with anything taken from other.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CallRecorderFactories) {
                if (signatureMatcherDetector == other.signatureMatcherDetector &&
                    callRoundBuilder == other.callRoundBuilder &&
                    ChildHinterFactory == ChildHinterFactory &&
                    verifier == other.verifier &&
                    permanentMocker == other.permanentMocker &&
                    VerificationCallSorterFactory == VerificationCallSorterFactory &&
                    AnsweringStateFactory == AnsweringStateFactory &&
                    StubbingStateFactory == StubbingStateFactory &&
                    VerifyingStateFactory == VerifyingStateFactory &&
                    ExclusionStateFactory == ExclusionStateFactory &&
                    StubbingAwaitingAnswerStateFactory == StubbingAwaitingAnswerStateFactory &&
                    SafeLoggingStateFactory == SafeLoggingStateFactory
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Folds twelve hashes with the multiplier 31. Each step adds the next hash to the running
     * value and multiplies by 31, and the last hash is added without a multiply, so the hash of
     * signatureMatcherDetector ends up weighted by 31^11. Int overflow wraps silently. The shared
     * objects add the same hashes in every instance, so instances that are equal under equals hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = signatureMatcherDetector.hashCode() * 31
        result = (callRoundBuilder.hashCode() + result) * 31
        result = (ChildHinterFactory.hashCode() + result) * 31
        result = (verifier.hashCode() + result) * 31
        result = (permanentMocker.hashCode() + result) * 31
        result = (VerificationCallSorterFactory.hashCode() + result) * 31
        result = (AnsweringStateFactory.hashCode() + result) * 31
        result = (StubbingStateFactory.hashCode() + result) * 31
        result = (VerifyingStateFactory.hashCode() + result) * 31
        result = (ExclusionStateFactory.hashCode() + result) * 31
        result = (StubbingAwaitingAnswerStateFactory.hashCode() + result) * 31
        return SafeLoggingStateFactory.hashCode() + result
    }

    /**
     * Lists the factories in the same order as equals and hashCode, printing the shared objects
     * under short field-style names such as childHinter.
     */
    override fun toString(): String {
        return "CallRecorderFactories(signatureMatcherDetector=" + signatureMatcherDetector +
            ", callRoundBuilder=" + callRoundBuilder + ", childHinter=" + ChildHinterFactory +
            ", verifier=" + verifier + ", permanentMocker=" + permanentMocker +
            ", verificationCallSorter=" + VerificationCallSorterFactory +
            ", answeringState=" + AnsweringStateFactory + ", stubbingState=" + StubbingStateFactory +
            ", verifyingState=" + VerifyingStateFactory + ", exclusionState=" + ExclusionStateFactory +
            ", stubbingAwaitingAnswerState=" + StubbingAwaitingAnswerStateFactory +
            ", safeLoggingState=" + SafeLoggingStateFactory + ")"
    }
}
