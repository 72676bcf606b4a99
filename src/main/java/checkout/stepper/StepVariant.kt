package checkout.stepper

/**
 * The state of one checkout stepper segment: a step already done, the current one, or one not yet
 * reached.
 */
enum class StepVariant {
    DONE,
    ACTIVE,
    UNDONE,
}
