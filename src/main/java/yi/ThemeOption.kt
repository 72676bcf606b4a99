package yi

/** How a themed container draws its content: [isReversed] swaps the light and dark colours. */
class ThemeOption(val isReversed: Boolean)
