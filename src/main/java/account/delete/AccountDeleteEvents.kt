package account.delete

/**
 * The one event of the account-removal info screen: the user goes on from the information to
 * the removal form. The info screen hands it to its dispatcher; the outlined button sends none.
 */
object goToDeleteAccountEmailScreen
