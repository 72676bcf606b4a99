package userfactory

import app.user.User
import login2.UserCredentials

/** The user known from a login alone: its id and the e-mail it signed in with. */
fun createUser(loginDetails: UserCredentials, email: String): User =
    User(
        id = loginDetails.userId,
        email = email,
    )
