package app.util

// Formats a byte as two lowercase hex digits
internal val HexByteFormatter: (Byte) -> CharSequence = { byte -> "%02x".format(byte) }
