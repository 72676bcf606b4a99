package app.ui.util

import com.squareup.moshi.JsonReader

/** Reads the next token as a string; a JSON null (or any non-scalar token) throws JsonDataException. */
fun JsonReader.readNonNullString(): String = nextString()
