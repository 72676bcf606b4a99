package loginresult

import login2.LoginResult

/** A login that went through: the user is signed in and stored. */
object LoginSuccess : LoginResult()
