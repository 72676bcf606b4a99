package app.account

/** How a promotion's code is shown: as text, a bar code or a QR code; UNKNOWN_TYPE shows none. */
enum class CodeType {
    TEXT,
    BAR,
    QR,
    UNKNOWN_TYPE,
}
