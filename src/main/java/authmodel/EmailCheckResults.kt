package authmodel

import agreements.Agreement

/** The e-mail belongs to an existing account: the user signs in. */
object AccountFound

/** No account has the e-mail: the user registers, accepting these agreements. */
data class RegistrationRequired(val registrationData: List<Agreement>)

/** The API refused the e-mail itself; [message] is its first e-mail field error. */
data class EmailRejected(val message: String)
