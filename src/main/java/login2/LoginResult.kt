package login2

/**
 * Outcome of a login attempt; LoginFailure is the failed kind.
 */
abstract class LoginResult

abstract class LoginFailure : LoginResult()
