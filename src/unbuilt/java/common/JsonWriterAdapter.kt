/*
 * Plays one of several roles, chosen by the constructor and tagged by kind. Kind 0 wraps an i_2
 * observer: onNext forwards value.b when value.a.d() is true and otherwise raises an
 * HttpResponseException, after which done suppresses later terminal calls. Kind 3 wraps an n_2
 * writer for the write methods, which cast delegate and throw ClassCastException when it holds
 * anything else. Kind 1 reads its value only in toString.
 */
package common

import a1.n_2
import an0.z0_2
import pj0.z_2
import app.range.k_2
import te0.i_2

open class JsonWriterAdapter : i_2<Any?> {
  val kind: Int
  /**
   * The writer constructor sets this true and the observer constructor leaves it false; the other
   * two take it from their flag argument.
   */
  var done: Boolean = false
  val delegate: Any

  constructor(flag: Boolean, values: Array<String>) : super() {
    this.kind = 2
    this.done = flag
    this.delegate = values
  }

  constructor(value: Any, fallThrough: Boolean) : super() {
    this.kind = 1
    this.delegate = value
    this.done = fallThrough
  }

  constructor(writer: n_2) : super() {
    this.kind = 3
    this.delegate = writer
    this.done = true
  }

  constructor(observer: i_2<in Any?>) : super() {
    this.kind = 0
    this.delegate = observer
  }

  fun pause() {
    done = true
  }

  fun reset() {
    done = false
  }

  fun writeByte(value: Byte) {
    (delegate as n_2).k(value.toString())
  }

  fun writeChar(value: Char) {
    val writer = delegate as n_2
    writer.f(writer.b, 1)
    (writer.c as CharArray)[writer.b++] = value
  }

  fun writeInt(value: Int) {
    (delegate as n_2).k(value.toString())
  }

  /**
   * Writing starts at writer.b: the opening quote comes first, then the raw characters. For "ab"
   * at b = 10, indices 10 to 12 are filled, the closing quote lands at 13 and b is left at 14.
   */
  fun writeJsonString(value: String) {
    val writer = delegate as n_2
    writer.f(writer.b, value.length + 2)
    val array = writer.c as CharArray
    val begIndex = writer.b
    val start = begIndex + 1
    array[begIndex] = '"'
    val length = value.length
    value.toCharArray(array, start, 0, length)
    val len = length + start
    for (idx in start until len) {
      val ch = array[idx]
      // Characters whose code lies beyond the z_2.b table never count as needing an escape.
      if (ch.code < z_2.b.size && z_2.b[ch.code].toInt() != 0) {
        // An escape is needed: copy the rest of the string one character at a time
        var index = idx
        // The slow path rewrites from the first flagged character, since escapes lengthen the text
        // and shift everything after it.
        for (srcIndex in idx - start until value.length) {
          writer.f(index, 2)
          val ch2 = value[srcIndex]
          if (ch2.code < z_2.b.size) {
            val marker = z_2.b[ch2.code].toInt()
            if (marker != 0) {
              // Marker 1 puts the z_2.a string in place of the character; any other nonzero marker
              // writes a backslash followed by the marker as a character.
              if (marker == 1) {
                val s = z_2.a[ch2.code]!!
                writer.f(index, s.length)
                s.toCharArray(writer.c as CharArray, index, 0, s.length)
                index += s.length
              } else {
                val array2 = writer.c as CharArray
                array2[index] = '\\'
                array2[index + 1] = marker.toChar()
                index += 2
              }
              writer.b = index
              continue
            }
          }
          (writer.c as CharArray)[index] = ch2
          index++
        }
        writer.f(index, 1)
        (writer.c as CharArray)[index] = '"'
        writer.b = index + 1
        return
      }
    }
    array[len] = '"'
    writer.b = len + 1
  }

  fun writeLong(value: Long) {
    (delegate as n_2).k(value.toString())
  }

  fun writeString(v: String) {
    (delegate as n_2).k(v)
  }

  fun writeShort(value: Short) {
    (delegate as n_2).k(value.toString())
  }

  fun beginArray() {
  }

  fun endArray() {
  }

  fun resume() {
    done = false
  }

  override fun onComplete() {
    // Once done is set, as after onNext reports an HTTP failure, a later completion is dropped, so
    // the observer never sees two terminal events.
    if (!done) {
      (delegate as i_2<in Any?>).onComplete()
    }
  }

  override fun onError(error: Throwable) {
    if (!done) {
      (delegate as i_2<in Any?>).onError(error)
    } else {
      // An error that arrives after done is not forwarded; it becomes the cause of an
      // AssertionError passed to bb.d_2.A.
      val throwable = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
      throwable.initCause(error)
      bb.d_2.A(throwable)
    }
  }

  override fun onNext(value: Any?) {
    value as z0_2
    val observer: i_2<in Any?> = delegate as i_2<in Any?>
    if (value.a.d()) {
      observer.onNext(value.b)
      return
    }
    // done is set before onError so that terminal calls from upstream afterwards are ignored.
    this.done = true
    val error: Throwable = HttpResponseException(value)
    try {
      observer.onError(error)
    } catch (throwable: Throwable) {
      k_2.l(throwable)
      bb.d_2.A(ve0.b_2(error, throwable))
    }
  }

  override fun onSubscribe(disposable: ue0.b_2) {
    (delegate as i_2<in Any?>).onSubscribe(disposable)
  }

  override fun toString(): String {
    return when (kind) {
      1 -> {
        if (done) "FALL_THROUGH" else delegate.toString()
      }
      else -> super.toString()
    }
  }
}
