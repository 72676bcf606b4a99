/*
 * Onboarding step intent carrying the gender category the user picked.
 */
package app.flow

import category.CategoryType

data class OnSelectGender(val gender: CategoryType) : OnboardingCategoryStepIntent()
