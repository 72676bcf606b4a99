/*
 * Turns a flat list of numbers into gradient stops and tracks how many color stops that list
 * holds. applyFrame sets or adjusts stopCount. readStops reads color stops as groups of four
 * values (position, red, green, blue), then position–opacity pairs, and merges both into one
 * ordered list of ARGB colors. finishFrame writes ops chosen by the count and resets it to zero.
 * stopCount must hold the intended count, or -1 to derive it, before readStops runs, because that
 * call reads it and may overwrite it.
 */
package graphics.gradient

import android.graphics.Color
import delegates.ValueDelegate
import graphics.util.FrameWriter
import graphics.util.interpolateChannel
import lottie.json.JsonStreamReader
import lottie.model.GradientStops
import lottie.parser.PropertyDelegate
import lottie.util.MathUtils
import reflect.model.ScreenProperty
import screen.PropertyHolder

class GradientStopsAdapter : FrameSink, ValueDelegate, PropertyDelegate {
  /**
   * Shared by every method: readStops sizes its arrays from it, finishFrame resets it, and
   * getValue uses it as an index.
   */
  var stopCount = 0

  /**
   * A count of 0 writes 3 as the second argument, and a count above 3 writes 0. Counts 1 to 3
   * write 2 and pass the count itself.
   */
  override fun finishFrame(writer: FrameWriter) {
    val empty = FrameSink.EMPTY
    when {
      stopCount == 0 -> writer.copyOps(empty, 3, empty, 0, 0)
      stopCount > 3 -> writer.copyOps(empty, 0, empty, 0, 0)
      else -> writer.copyOps(empty, 2, empty, stopCount, 0)
    }
    writer.end(0)
    stopCount = 0
  }

  /**
   * Types -1 and 0 set the count, 1 adds to it, and 2 subtracts from it. Types 3 and 4 change
   * nothing, and any other type throws.
   */
  override fun applyFrame(type: Int, value: Int) {
    when (type) {
      -1, 0 -> {
        stopCount = value
      }
      1 -> {
        stopCount += value
      }
      2 -> {
        stopCount -= value
      }
      3, 4 -> {
      }
      else -> throw IllegalStateException("Unexpected " + "frame type: " + type)
    }
  }

  override fun readStops(reader: JsonStreamReader, gamma: Float): GradientStops {
    val positions = ArrayList<Float>()
    // When peek returns 1, the values are wrapped in an array that is opened here and closed after
    // reading.
    val hasation = reader.peek() == 1

    if (hasation) reader.beginArray()

    while (reader.hasNext()) {
      positions.add(reader.nextDouble().toFloat())
    }

    // A single stop whose position is 1 becomes two stops of the same color at 0 and 1. For
    // example, [1, .5, .2, .1] becomes [0, .5, .2, .1, 1, .5, .2, .1].
    if (positions.size == 4 && positions[0] == 1.0f) {
      positions[0] = 0f
      positions.add(1.0f)
      positions.add(positions[1])
      positions.add(positions[2])
      positions.add(positions[3])
      stopCount = 2
    }

    if (hasation) reader.endArray()
    // Integer division drops leftover values. With 10 values, -1 becomes 2 stops, and the last 2
    // values are read as one opacity pair.
    if (stopCount == -1) stopCount = positions.size / 4

    val colorPositions = FloatArray(stopCount)
    val colors = IntArray(stopCount)

    var r = 0
    var g = 0
    val opacityStops = stopCount * 4
    for (i in 0 until opacityStops) {
      val stop = i / 4
      val value = positions[i].toDouble()
      when (i % 4) {
        // A position not above the previous one gets 0.01 added. For example, 0.5 after 0.5
        // becomes 0.51.
        0 -> colorPositions[stop] = value.toFloat().let { nextPosition ->
              if (stop > 0 && colorPositions[stop - 1] >= nextPosition) nextPosition + 1E-2f else
                  nextPosition
            }

        // Channels arrive as 0..1 and are scaled to 0..255. Alpha is always 255 at this point.
        1 -> r = (value * 255).toInt()
        2 -> g = (value * 255).toInt()
        3 -> {
          val b = (value * 255).toInt()
          colors[stop] = Color.argb(255, r, g, b)
        }
      }
    }

    val gradientStops = GradientStops(colorPositions, colors)
    // With no values beyond the color stops, the colors are returned fully opaque.
    if (positions.size <= opacityStops) return gradientStops

    val opacityPositions = FloatArray((positions.size - opacityStops) / 2)
    val opacities = FloatArray(opacityPositions.size)
    run {
      var j = 0
      for (i in opacityStops until positions.size) {
        // The pairs alternate position then opacity. opacityStops is a multiple of 4, so even
        // indices are positions.
        if (i % 2 == 0) opacityPositions[j] = positions[i] else opacities[j++] = positions[i]
      }
    }

    // Merge color and opacity stop positions in order, keeping shared positions once.
    val allPositions =
        if (gradientStops.positions.isEmpty()) opacityPositions
        else if (opacityPositions.isEmpty()) gradientStops.positions
        else {
          val finalPositions = FloatArray(gradientStops.positions.size + opacityPositions.size)
          run {
            var sizeInBuffer = 0
            var cIndex = 0
            var oIndex = 0
            for (i in finalPositions.indices) {
              val cPos =
                  if (cIndex < gradientStops.positions.size) gradientStops
                      .positions[cIndex] else Float.NaN
              val oPos = if (oIndex < opacityPositions.size) opacityPositions[oIndex] else Float.NaN
              val nextPos: Float
              // NaN marks an exhausted list. Any comparison with NaN is false, so the other list's
              // value is taken.
              if (oPos.isNaN() || cPos < oPos) {
                nextPos = cPos
                cIndex++
              } else if (cPos.isNaN() || oPos < cPos) {
                nextPos = oPos
                oIndex++
              } else {
                nextPos = cPos
                cIndex++
                oIndex++
                sizeInBuffer++
              }
              finalPositions[i] = nextPos
            }
            val actualSize = sizeInBuffer
            // Trims the trailing slots. For color [0, 1] and opacity [0, .5, 1], the array [0, .5,
            // 1, NaN, NaN] becomes [0, .5, 1].
            if (actualSize == 0) finalPositions else finalPositions
                .copyOf(finalPositions.size - actualSize)
          }
        }

    val dst = IntArray(allPositions.size)
    for (j in allPositions.indices) {
      val offset = allPositions[j]
      val index = gradientStops.positions.binarySearch(offset)
      var opacityIndex = opacityPositions.binarySearch(offset)
      val color: Int
      // This branch covers positions with no exact color stop, and opacity stops found at index 1
      // or later. In it, the color is derived from the color stops and the alpha comes from the
      // opacity list.
      if (index < 0 || opacityIndex > 0) {
        // A missed search gives -(insertion point) - 1. This recovers the index of the next larger
        // opacity position.
        if (opacityIndex < 0) opacityIndex = -opacityIndex - 1

        val alpha = opacities[opacityIndex]
        // With fewer than two color stops, or at the first stop's position, the first color is
        // kept as built, with its alpha of 255.
        val then =
            if (stopCount < 2 || offset == gradientStops.positions[0]) gradientStops.colors[0]
            else {
              var result = 0
              var i = 1
              while (i < stopCount) {
                // Walks to the first stop at or past the offset, stopping at the last stop at
                // most.
                if (gradientStops.positions[i] < offset && i != stopCount - 1) {
                  i++
                  continue
                }
                result =
                    if (i == stopCount - 1 && offset >= gradientStops.positions[i]) {
                      Color.argb(
                          (alpha * 255).toInt(),
                          Color.red(gradientStops.colors[i]),
                          Color.green(gradientStops.colors[i]),
                          Color.blue(gradientStops.colors[i]))
                    } else {
                              // Linear fraction between the surrounding stops. For stops at 0.2
                              // and 0.6 with offset 0.3, t = 0.25.
                              val t =
                                  (offset - gradientStops.positions[i - 1]) / (gradientStops.positions[
                                      i]
                                      - gradientStops.positions[i - 1])

                              val color1 = gradientStops.colors[i]
                              val color0 = gradientStops.colors[i - 1]

                              val r2 = interpolateChannel(t, Color.red(color0), Color.red(color1))
                              val g2 =
                                  interpolateChannel(t, Color.green(color0), Color.green(color1))
                              val b2 = interpolateChannel(t, Color.blue(color0), Color.blue(color1))
                              Color.argb((alpha * 255).toInt(), r2, g2, b2)
                            }
                break
              }
              if (i >= stopCount) throw IllegalArgumentException("Unreachable code.")
              result
            }
        color = then
      } else {
        // This branch is an exact color stop, so only the alpha has to be worked out.
        val baseColor = gradientStops.colors[index] // Exact gradient color match
        // Apply the opacity found at this position to the matched color.
        color =
            when {
              // Before the first opacity position, or with a single opacity, the first opacity
              // applies.
              opacities.size < 2 || offset <= opacityPositions[0] ->
                  Color.argb(
                      (opacities[0] * 255).toInt(),
                      Color.red(baseColor),
                      Color.green(baseColor),
                      Color.blue(baseColor))

              else -> {
                opacityIndex = 1
                // Finds the first opacity position at or past the offset, capped at the last one.
                while (opacityIndex < opacities.size) {
                  if (opacityPositions[opacityIndex] < offset &&
                      opacityIndex != opacities.size - 1)
                      opacityIndex++
                  else
                      break
                }
                if (opacityIndex >= opacities.size) throw IllegalArgumentException("Unreachable code.")
                // At or past that position, its opacity applies unchanged.
                if (opacityPositions[opacityIndex] <= offset) {
                  Color.argb(
                      (opacities[opacityIndex] * 255).toInt(),
                      Color.red(baseColor),
                      Color.green(baseColor),
                      Color.blue(baseColor))
                } else {
                  // Interpolates alpha between the neighboring opacities. For positions [0, 1]
                  // with opacities [1, 0] and offset 0.25, t = 0.25, lerp gives 0.75, and the
                  // alpha is 191.
                  val t =
                      (offset - opacityPositions[opacityIndex - 1]) / (opacityPositions[
                          opacityIndex]
                          - opacityPositions[opacityIndex - 1])
                  Color.argb(
                      (MathUtils.lerp(
                              opacities[opacityIndex - 1], opacities[
                              opacityIndex], t) * 255).toInt(),
                      Color.red(baseColor),
                      Color.green(baseColor),
                      Color.blue(baseColor))
                }
              }
            }
      }
      dst[j] = color
    }
    return GradientStops(allPositions, dst)
  }

  override fun getValue(
    thisRef: Any,
    property: ScreenProperty
  ): Any? {
    // thisRef must be a PropertyHolder, or the cast throws. The current stopCount selects the
    // entry.
    return ((thisRef as PropertyHolder).values)[stopCount]
  }
}
