package feature.account.section

/**
 * What the account menu section screen asks its view model to do.
 */
sealed class AccountMenuSectionIntent

/** Reloads the section's items (the discount items are checked again). */
object Refresh : AccountMenuSectionIntent()
