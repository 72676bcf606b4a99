package mydata

/** What the my-data screen asks of its view model. */
sealed interface MyDataIntent

/** Drops the shown snackbar message. */
data object ClearMessage : MyDataIntent

/** Loads the signed-in user. */
data object LoadUser : MyDataIntent

/** Sends the password change link to the user's e-mail. */
data object SubmitPasswordChange : MyDataIntent
