/*
 * Pairs a stepper segment's description text with its StepVariant.
 */
package checkout.stepper

data class CheckoutStepperSegmentData(
  val description: String,
  val variant: StepVariant
)
