/*
 * Groups the start, middle and end segments of a checkout stepper.
 */
package checkout.stepper

data class CheckoutStepperData(
  val startSegmentData: CheckoutStepperSegmentData,
  val middleSegmentData: CheckoutStepperSegmentData,
  val endSegmentData: CheckoutStepperSegmentData
)
