package app.result

/** Written for its one subclass `ErrorResult` (the failure case); that file shows no members of it. */
abstract class Result
