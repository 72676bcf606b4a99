package error

class SdkException : RuntimeException {
    constructor(message: String) : super(message) {}
    constructor(message: String, cause: Exception) : super(message, cause) {}

    // the int only tells this overload apart and is not used
    constructor(message: String?, variant: Int) : super(message) {}
}
