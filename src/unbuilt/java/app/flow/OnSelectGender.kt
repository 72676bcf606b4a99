package app.flow

import app.collections.CategoryType

/**
 * Intent sent when the user picks a gender on the category step.
 */
data class OnSelectGender(val gender: CategoryType) : OnboardingCategoryStepIntent()
