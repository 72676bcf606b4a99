/*
 * Routes a single argument to one of nineteen branches, chosen by an integer code fixed at
 * construction, and applies it to a target cast to the type that branch expects. Codes 0 to 3 bind
 * row fields into a prepared SQL statement by zero-based position. Codes 8 and 9 drain a cursor
 * through a mapper into a list or a single value, and SelectByKeyQuery passes itself with code 1
 * as its binder. Code 10 builds a border drawing, reusing a path, bitmap and draw-scope cache kept
 * on the painter parameters between calls. Other codes log an error, collect column names, or
 * adjust scroll, focus, font or error-flag state. Each branch relies on its target and argument
 * having the cast types, and a mismatch fails at the cast.
 */
package app.market

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.runtime.z2_2
import app.actions.ResultAction
import app.di18.CoroutineUtils
import app.animation.StateEntry
import androidx.compose.foundation.text.KeyboardActionScope
import app.callbacks.CallbackDispatcher
import checkout.paymentcard.FileChooserHandler
import app.database.driver.ColumnCollector
import app.database.driver.CursorReader
import app.database.driver.SqlPreparedStatement
import app.database2.DriverQuery
import drawing.DrawCache
import app.drawscope.DrawArea
import app.drawscope.GradientFill
import app.drawscope.GradientParams
import app.drawscope.MeasureCache
import app.errors.NoBranchMatchedException
import app.focus.FocusActions
import app.fonts.FontMatcher
import app.fonts.FontRequest
import app.foundation.ClipLayer
import app.foundation.PainterCache
import app.foundation.PainterParams
import app.foundation.ScrollPosition
import app.foundation.ShapeLayer
import app.geometry.RoundRectData
import app.geometry.SizeUtils
import app.gestures.ComposeState
import app.gestures.ScrollableContainerNode
import app.graphics.AndroidDrawCanvas
import app.graphics.BitmapConfig
import app.graphics.BitmapImage
import app.graphics.Colors
import app.graphics.EmptyResult
import app.graphics.GraphicsHelpers
import app.graphics.ImageResult
import app.graphics.Outline
import app.graphics.PathBuilder
import app.graphics.ShapeResult
import app.graphics.TintFilter
import app.json.adapters.AbstractJsonAdapter
import app.layers.ImageLayer
import app.logging.LogDispatcher
import app.node.TreeNode
import app.di17.EnableNotificationsViewModel
import app.outline.OutlineDrawDispatcher
import app.params.ParamsPack
import app.radius.RadiusUtils
import app.status.StatusListener
import app.transform.CanvasTransform
import app.ui.semantics.SemanticsPairs
import app.units.FloatCompare
import app.util.value.ValueWrapper
import pl.valvotra.modivoapp.sdk.firebase.ValvotraFirebaseMessagingService
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

// Runs the action selected by [opcode] against the bound [target].
class ActionDispatcher(val target: Any, val opcode: Int) : Function1<Any?, Any?> {
    /**
     * Returns Unit from the binding and state branches, a ValueWrapper from the cursor branches 8
     * and 9, whatever cacheScope.onDraw returns from branch 10, a Boolean from 11, a Float from 12
     * and the resolved value from 13.
     */
    override fun invoke(p1: Any?): Any? {
        // Any code outside 0 to 17, including negative ones, falls into the else branch and casts
        // the target to StatusListener.
        when (opcode) {
            0 -> {
                // Binds all thirty-four columns, positions 0 through 33, which must follow the
                // placeholder order of the SQL that uses this binder. Inserting or moving a column
                // means renumbering every later index.
                val _this_ = target as MarketItem
                val statement = p1 as SqlPreparedStatement
                statement.bindString(0, _this_.name)
                statement.bindString(1, _this_.baseUrl)
                statement.bindString(2, _this_.logo)
                statement.bindString(3, _this_.country)
                statement.bindString(4, _this_.countryCode)
                statement.bindString(5, _this_.marketLabel)
                statement.bindString(6, _this_.flag)
                statement.bindString(7, _this_.currency)
                statement.bindString(8, _this_.currencyDecimalSeparator)
                statement.bindString(9, _this_.currencyGroupingSeparator)
                statement.bindString(10, _this_.market)
                statement.bindString(11, _this_.locale)
                statement.bindString(12, _this_.services)
                statement.bindString(13, _this_.links)
                // This field and fractionalPricesDisallowed at position 31 go through bindLong, so
                // their columns take integers; every other field here is bound as a string.
                statement.bindLong(14, _this_.hasOnlyOneMerchant)
                statement.bindString(15, _this_.clientCategories)
                statement.bindString(16, _this_.phonePrefix)
                statement.bindString(17, _this_.ixleraApiKey)
                statement.bindString(18, _this_.klarnaClientId)
                statement.bindString(19, _this_.postalCodeMask)
                statement.bindString(20, _this_.vatKeyboardLayout)
                statement.bindString(21, _this_.countryCodeKeyboardLayout)
                statement.bindString(22, _this_.vatIdPrefix)
                statement.bindString(23, _this_.payuLanguageCode)
                statement.bindString(24, _this_.urlRules)
                statement.bindString(25, _this_.mapConfig)
                statement.bindString(26, _this_.cyraVanUrl)
                statement.bindString(27, _this_.cyraVanApiKey)
                statement.bindString(28, _this_.dialogsConfig)
                statement.bindString(29, _this_.jalreNoGoldProductId)
                statement.bindString(30, _this_.jalreNoGoldPrice)
                statement.bindLong(31, _this_.fractionalPricesDisallowed)
                statement.bindString(32, _this_.adoptedCurrency)
                statement.bindString(33, _this_.mediaLinks)
                return Unit
            }

            1 -> {
                // Fills the single placeholder of the WHERE key = ? query that SelectByKeyQuery
                // runs with itself as target and code 1.
                val _this_ = target as SelectByKeyQuery
                val statement = p1 as SqlPreparedStatement
                statement.bindString(0, _this_.key)
                return Unit
            }

            2 -> {
                // Binds first, second and third to positions 0, 1 and 2, in that order.
                val _this_ = target as LongTriple
                val statement = p1 as SqlPreparedStatement
                statement.bindLong(0, _this_.first)
                statement.bindLong(1, _this_.second)
                statement.bindLong(2, _this_.third)
                return Unit
            }

            3 -> {
                // Binds the two Long fields first and then the three version strings, covering
                // positions 0 to 4.
                val _this_ = target as SoftUpdateConfigItem
                val statement = p1 as SqlPreparedStatement
                statement.bindLong(0, _this_.itemId)
                statement.bindLong(1, _this_.hardExpirationDate)
                statement.bindString(2, _this_.androidLatestVersion)
                statement.bindString(3, _this_.androidForceUpdateToMinVersion)
                statement.bindString(4, _this_.configVersion)
                return Unit
            }

            4 -> {
                // Error callback: the throwable is logged under the view model's name before
                // finishWithResult(false) runs, so the error is recorded even if finishing throws.
                val _this_ = target as EnableNotificationsViewModel
                val e = p1 as Throwable
                LogDispatcher.log(
                    4,
                    "EnableNotificationsViewModel",
                    e
                )
                _this_.finishWithResult(
                    false
                )
                return Unit
            }

            5 -> {
                // Forwards an animation state entry to a two-argument callback. It passes the
                // current value read from the entry's state holder and the velocity vector turned
                // back into a value through the shared converter's fromVector.
                val resolve = target as Function2<Any?, Any?, Any?>
                val object12 = CoroutineUtils.converter
                val symbolLocal92 = p1 as StateEntry
                resolve.invoke(
                    (symbolLocal92.valueState as z2_2<*>).value,
                    object12.fromVector.invoke(symbolLocal92.velocityVector)
                )
                return Unit
            }

            6 -> {
                // Adds one column name to the collector. Code 7 does the same job on a bare
                // LinkedHashSet, which ignores a repeated name and keeps the first insertion
                // order.
                val _this_ = target as ColumnCollector
                val column = p1 as String
                _this_.columns.add(
                    column
                )
                return Unit
            }

            7 -> {
                val addToCollector = target as LinkedHashSet<String>
                val column = p1 as String
                addToCollector.add(
                    column
                )
                return Unit
            }

            8 -> {
                // Maps every remaining row through the query's mapper in cursor order and wraps
                // the list. A cursor with no rows yields an empty list rather than null.
                val _this_ = target as DriverQuery
                val cursor = p1 as CursorReader
                val dest = ArrayList<Any?>()
                // moveToNext returns false once the cursor passes the last row, which ends the
                // loop. Rows passed before this call are not revisited.
                while (cursor.cursor.moveToNext()) {
                    val mapping = _this_.mapper.invoke(
                        cursor
                    )
                    dest.add(
                        mapping
                    )
                }
                return ValueWrapper(
                    value = dest
                )
            }

            9 -> {
                // Single-row read: no row gives a wrapped null, one row gives its mapped value,
                // and two or more rows throw.
                val _this_ = target as AbstractJsonAdapter
                val it = p1 as CursorReader
                if (!it.cursor.moveToNext()) {
                    return ValueWrapper(
                        value = null
                    )
                }
                // The mapper runs before the second moveToNext, while the cursor still sits on the
                // first row.
                val mapped = _this_.mapper.invoke(
                    it
                )
                // error() throws IllegalStateException naming the adapter through its toString.
                // For SelectByKeyQuery the message ends in SQLPreferencesItem.sq:selectByKey, so a
                // key that matches two rows fails instead of returning the first.
                if (it.cursor.moveToNext()) {
                    error(
                        "ResultSet returned more than 1 row for ${_this_}"
                    )
                }
                return ValueWrapper(
                    value = mapped
                )
            }

            10 -> {
                // Builds the cached drawing of the border around the node's outline.
                val _this_ = target as PainterParams
                val cacheScope = p1 as DrawCache
                val width = _this_.width
                // Builds a border only when the density-scaled width is not negative and the
                // smaller side of the size is positive. For example, a 0×40 size has a smaller
                // side of 0 and falls through to the ResultAction at the end.
                if (cacheScope.density * width >= 0.0f && SizeUtils.minDimension(cacheScope.params.size) > 0.0f) {
                    // A width of exactly zero still gives a 1 px stroke. Any other width is scaled
                    // by density and rounded up, so width 1.2 at density 2 gives ceil(2.4) = 3.
                    val strokeWidthPx = if (FloatCompare.areEqual(_this_.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(cacheScope.density * _this_.width)
                    }
                    // Caps the stroke at half the smaller side, rounded up. A 3 px stroke on a
                    // 4×100 area becomes min(3, ceil(4/2)) = 2.
                    val strokeWidth = min(strokeWidthPx, ceil(SizeUtils.minDimension(cacheScope.params.size) / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Two floats packed into one Long: x in the high 32 bits, y in the low 32 bits.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Width comes from the high 32 bits of the packed size and height from the low
                    // 32 bits, each reduced by one full stroke. A 100×40 size with stroke 2 gives
                    // an inset size of 98×38 at topLeft (1, 1).
                    val insetWidth = Float.fromBits((cacheScope.params.size shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((cacheScope.params.size and 0xffffffffL).toInt()) - strokeWidth
                    // Packed in the same layout as topLeft; the ShapeLayer and ClipLayer branches
                    // use it as the stroked rectangle's size.
                    val insetSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    // doubleStroke serves as both the fill threshold and the stroke value for the
                    // first path pass in the bitmap branch.
                    val doubleStroke = strokeWidth * 2f
                    // Once two strokes are wider than the smaller side, every branch fills the
                    // shape instead of stroking it. For example, stroke 2 on a 3×50 area gives 4 >
                    // 3, so the shape is filled.
                    val fillArea = doubleStroke > SizeUtils.minDimension(cacheScope.params.size)
                    // The layout policy turns size and direction into an ImageResult, a
                    // ShapeResult or an EmptyResult. Each takes its own branch below, and any
                    // other result type throws NoBranchMatchedException.
                    val measureResult =
                        _this_.layoutPolicy.measure(
                            cacheScope.params.size,
                            cacheScope.params.layoutDirection,
                            cacheScope
                        )
                    // General path outline: unless filling, it is rendered into a cached offscreen
                    // bitmap, which is then drawn as an ImageLayer.
                    if (measureResult is ImageResult) {
                        val borderBrush = _this_.brush
                        val outlinePath = measureResult.path
                        // The fill case skips the bitmap entirely and hands the path and brush
                        // straight to OutlineDrawDispatcher.
                        if (fillArea) {
                            return cacheScope.onDraw(OutlineDrawDispatcher(17, measureResult, borderBrush))
                        }
                        val colorFilter: TintFilter?
                        val bitmapConfig: Int
                        // With a brush, its colour at full alpha becomes the tint filter and
                        // bitmap config 1 is requested. Without a brush there is no filter and
                        // config 0 is requested.
                        if (borderBrush != null) {
                            val tint = Colors.withAlpha(borderBrush.color, 1.0f)
                            colorFilter = TintFilter(tint, 5)
                            bitmapConfig = 1
                        } else {
                            bitmapConfig = 0
                            colorFilter = null
                        }
                        // The path bounds set both the bitmap's extent and its origin. The later
                        // translate by minus left and top moves the bounds' top-left corner to (0,
                        // 0) in the bitmap.
                        val dstSize = outlinePath.bounds()
                        val starOy = dstSize.top
                        val starOx = dstSize.left
                        // The cache is created on first use and kept on the painter params, so
                        // later calls reuse its path builder, bitmap, canvas and draw scope.
                        if (_this_.cache == null) {
                            _this_.cache = PainterCache()
                        }
                        val cache = _this_.cache!!
                        val drawCache = cache.builder()
                        // Clears the path left over from the previous call before it is rebuilt.
                        drawCache.reset()
                        val rectLeft = dstSize.left
                        val rectBottom = dstSize.bottom
                        val rectRight = dstSize.right
                        val rectTop = dstSize.top
                        if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                            GraphicsHelpers.reportError("Invalid rectangle, make sure no value is NaN")
                        }
                        // The RectF is allocated once and reused on every rebuild.
                        if (drawCache.rect == null) {
                            drawCache.rect = RectF()
                        }
                        drawCache.rect!!.set(rectLeft, rectTop, rectRight, rectBottom)
                        // The builder ends up holding the bounds rectangle followed by the outline
                        // path, added at offset 0.
                        drawCache.androidPath.addRect(drawCache.rect!!, Path.Direction.CCW)
                        drawCache.addPath(drawCache, outlinePath, 0)
                        val imageLayer = Ref.ObjectRef<BitmapImage>()
                        // The bitmap size in whole pixels, with the bounds width and height each
                        // rounded up and packed high and low like the other sizes. Bounds running
                        // from 10.2 to 50.7 across give ceil(40.5) = 41.
                        val mask = (ceil(dstSize.right - starOx).toInt().toLong() shl 32) or
                            (ceil(dstSize.bottom - starOy).toInt().toLong() and 0xffffffffL)
                        val cache2 = _this_.cache!!
                        var bitmap = cache2.imageBitmap
                        var canvas = cache2.canvas
                        val cachedConfig = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                        // A cached bitmap whose config reads 0 counts as a match. Otherwise its
                        // config must equal the one chosen above. With no cached bitmap the result
                        // is false, and the null test below already forces a new bitmap in that
                        // case.
                        val configMatches = if (cachedConfig == null || cachedConfig.value != 0) {
                            val currentConfig = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                            currentConfig != null && bitmapConfig == currentConfig.value
                        } else {
                            true
                        }
                        // A new bitmap and canvas are made when none exist, when either side of
                        // the draw size exceeds the cached bitmap, or when the config does not
                        // match. A smaller size keeps the larger bitmap.
                        if (bitmap == null || canvas == null ||
                            Float.fromBits((cacheScope.params.size shr 32).toInt()) > bitmap.bitmap.width ||
                            Float.fromBits((cacheScope.params.size and 0xffffffffL).toInt()) > bitmap.bitmap.height ||
                            !configMatches
                        ) {
                            // The new bitmap takes the rounded-up bounds size held in mask, not
                            // the full draw size.
                            bitmap = Outline.createBitmap((mask shr 32).toInt(), (mask and 0xffffffffL).toInt(), bitmapConfig)
                            cache2.imageBitmap = bitmap
                            val newCanvas = Outline.createCanvas(bitmap)
                            canvas = newCanvas
                            cache2.canvas = newCanvas
                        }
                        // The draw scope is also created once and then kept in the cache.
                        var drawParams = cache2.drawScope
                        if (drawParams == null) {
                            drawParams = MeasureCache()
                            cache2.drawScope = drawParams
                        }
                        val contentCanvas = drawParams.drawContext
                        val drawTransform = drawParams.drawParams
                        val size = ParamsPack.toSize(mask)
                        val layoutDirection = cacheScope.params.layoutDirection
                        // Saves the scope's density, direction, canvas and size so the cached
                        // scope ends in the state it started in, after being pointed at this
                        // bitmap for drawing.
                        val oldDrawScope = drawTransform.density
                        val oldDirection = drawTransform.layoutDirection
                        val oldCanvas = drawTransform.canvas
                        val oldSize = drawTransform.size
                        // cacheScope itself is supplied as the density.
                        drawTransform.density = cacheScope
                        drawTransform.layoutDirection = layoutDirection
                        drawTransform.canvas = canvas
                        drawTransform.size = size
                        // Relies on the cached canvas being an AndroidDrawCanvas. This save pairs
                        // with the restore after the translate is undone.
                        val canvas1 = canvas as AndroidDrawCanvas
                        canvas1.save()
                        // Fills the bitmap area with Colors.CLEAR_COLOR before the border is
                        // drawn, since the bitmap may be reused from an earlier call.
                        DrawArea.drawRectDefault(drawParams, Colors.CLEAR_COLOR, 0L, size, 0.0f, null, 58)
                        // These offsets move the path's bounds origin to the bitmap's (0, 0). The
                        // outer finally block translates back by the same amounts.
                        val translateX = -starOx
                        val translateY = -starOy
                        (contentCanvas.c as CanvasTransform).translate(translateX, translateY)
                        // The try/finally keeps the translate balanced even if a drawing call
                        // throws.
                        try {
                            // First pass: draws the outline path with doubleStroke as the first
                            // GradientParams value. The other branches use the same form for their
                            // strokes.
                            DrawArea.drawPathDefault(
                                drawParams,
                                measureResult.path,
                                borderBrush,
                                0.0f,
                                GradientParams(
                                    doubleStroke,
                                    0.0f,
                                    0,
                                    0,
                                    30
                                ),
                                52
                            )
                            // Each factor grows the drawing by one pixel along its axis, scaled
                            // about the centre. A 41 px wide scope gives 42/41 ≈ 1.024.
                            val scaleFactorX = (Float.fromBits((drawParams.size shr 32).toInt()) + 1) /
                                Float.fromBits((drawParams.size shr 32).toInt())
                            val scaleFactorY = (Float.fromBits((drawParams.size and 0xffffffffL).toInt()) + 1) /
                                Float.fromBits((drawParams.size and 0xffffffffL).toInt())
                            val offset = drawParams.center
                            val previousSize = contentCanvas.x()
                            contentCanvas.v().save()
                            try {
                                (contentCanvas.c as CanvasTransform).scale(
                                    scaleFactorX,
                                    scaleFactorY,
                                    offset
                                )
                                // Second pass: draws the bounds rectangle plus outline built above
                                // under that slight scale, with the flag value 28 passed as it
                                // stands.
                                DrawArea.drawPathDefault(
                                    drawParams,
                                    drawCache,
                                    borderBrush,
                                    0.0f,
                                    null,
                                    28
                                )
                            } finally {
                                contentCanvas.v().restore()
                                contentCanvas.H(previousSize)
                            }
                        } finally {
                            (contentCanvas.c as CanvasTransform).translate(-translateX, -translateY)
                        }
                        // Puts back the canvas state saved before drawing, then the four saved
                        // draw-scope fields, in the reverse of the order in which they were
                        // changed.
                        canvas1.restore()
                        drawTransform.density = oldDrawScope
                        drawTransform.layoutDirection = oldDirection
                        drawTransform.canvas = oldCanvas
                        drawTransform.size = oldSize
                        bitmap.bitmap.prepareToDraw()
                        // The finished bitmap reaches ImageLayer through an ObjectRef, together
                        // with the bounds, the pixel size held in mask and the tint filter.
                        imageLayer.element = bitmap
                        return cacheScope.onDraw(
                            ImageLayer(
                                dstSize,
                                imageLayer,
                                mask,
                                colorFilter
                            )
                        )
                    } else if (measureResult is ShapeResult) {
                        // Rounded-rectangle outline.
                        val borderBrush = _this_.brush
                        val shapePainter = measureResult.roundRect
                        // When isSimple holds, the top-left radius stands for every corner. The
                        // stroked rectangle is then drawn from topLeft and insetSize without
                        // building a path.
                        if (ParamsPack.isSimple(shapePainter)) {
                            val cornerRadius = shapePainter.topLeftRadius
                            val stroke = GradientParams(strokeWidth, 0.0f, 0, 0, 30)
                            return cacheScope.onDraw(
                                ShapeLayer(
                                    fillArea,
                                    borderBrush,
                                    cornerRadius,
                                    halfStroke,
                                    strokeWidth,
                                    topLeft,
                                    insetSize,
                                    stroke
                                )
                            )
                        }
                        // Other rounded rectangles reuse the cached path builder: it holds the
                        // outer shape, and also an inner shape when not filling.
                        if (_this_.cache == null) {
                            _this_.cache = PainterCache()
                        }
                        val cache = _this_.cache!!
                        val pathBuilder =
                            cache.builder()
                        pathBuilder.reset()
                        PathBuilder.addRoundRect(
                            pathBuilder,
                            shapePainter
                        )
                        if (!fillArea) {
                            // The inner shape takes strokeWidth as its first two values and the
                            // outer width and height minus strokeWidth as the next two, with each
                            // corner radius shrunk by the stroke. A 100×40 shape with stroke 2
                            // passes 2, 2, 98 and 38. The radii go clockwise from top-left, so
                            // bottom-right comes before bottom-left.
                            val shapePath =
                                GraphicsHelpers.newPath()
                            val shapeWidth =
                                shapePainter.width() - strokeWidth
                            val shapeHeight =
                                shapePainter.height() - strokeWidth
                            val topLeftRadius = RadiusUtils.shrink(shapePainter.topLeftRadius, strokeWidth)
                            val topRightRadius = RadiusUtils.shrink(shapePainter.topRightRadius, strokeWidth)
                            val bottomLeftRadius = RadiusUtils.shrink(shapePainter.bottomLeftRadius, strokeWidth)
                            val bottomRightRadius = RadiusUtils.shrink(shapePainter.bottomRightRadius, strokeWidth)
                            PathBuilder.addRoundRect(
                                shapePath,
                                RoundRectData(
                                    strokeWidth,
                                    strokeWidth,
                                    shapeWidth,
                                    shapeHeight,
                                    topLeftRadius,
                                    topRightRadius,
                                    bottomRightRadius,
                                    bottomLeftRadius
                                )
                            )
                            // The inner path is added onto the builder at offset 0, so both
                            // outlines end up in one path.
                            pathBuilder.addPath(
                                pathBuilder,
                                shapePath,
                                0
                            )
                        }
                        // The built path and brush go to onDraw through CallbackDispatcher with
                        // the flag value 28.
                        return cacheScope.onDraw(
                            CallbackDispatcher(
                                28,
                                pathBuilder,
                                borderBrush
                            )
                        )
                    } else {
                        // Any result other than ImageResult, ShapeResult or EmptyResult is
                        // rejected here.
                        if (measureResult !is EmptyResult) {
                            throw NoBranchMatchedException(0)
                        }
                        val borderBrush = _this_.brush
                        // Plain rectangle: filling covers the whole size from origin 0, while
                        // stroking uses the inset origin and size computed above.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.params.size else insetSize
                        val style = if (fillArea) GradientFill.DEFAULT else GradientParams(
                            strokeWidth,
                            0.0f,
                            0,
                            0,
                            30
                        )
                        return cacheScope.onDraw(
                            ClipLayer(
                                borderBrush,
                                rectTopLeft,
                                rectSize,
                                style
                            )
                        )
                    }
                } else {
                    // Even when the size checks fail, a ResultAction is still passed to onDraw, so
                    // every path through this branch returns onDraw's result.
                    return cacheScope.onDraw(
                        ResultAction(
                            25
                        )
                    )
                }
            }

            11 -> {
                // Predicate over tree nodes: the flag becomes true once any node passed in has
                // enabled set, and stays true after that. Nodes that are disabled, enabled, then
                // disabled return true, false, false.
                val matchedItemSeen = target as Ref.BooleanRef
                val visibilityInfo = p1 as TreeNode
                matchedItemSeen.element = matchedItemSeen.element || (visibilityInfo as ScrollableContainerNode).enabled
                return !matchedItemSeen.element
            }

            12 -> {
                // Applies a scroll delta to an integer position and carries the fractional
                // remainder in accumulator to the next call.
                val _this_ = target as ScrollPosition
                val delta = p1 as Float
                // Example: current 10, accumulator 0.3, delta 2.4 and max 100 give absolute 12.7,
                // which needs no clamping. consumed is 2.7 and rounds to 3, the position becomes
                // 13 and accumulator becomes -0.3.
                val absolute = _this_.currentValue() + delta + _this_.accumulator
                val coerced = absolute.coerceIn(0.0f, _this_.maxValueState.floatValue())
                val changed = absolute != coerced
                val consumed = coerced - _this_.currentValue()
                val consumedInt = Math.round(consumed)
                _this_.valueState.setIntValue(_this_.currentValue() + consumedInt)
                _this_.accumulator = consumed - consumedInt
                // Without clamping, the whole delta is reported as used. At an edge only the
                // consumed part is reported: current 98, delta 5 and max 100 clamp to 100 and
                // return 2.
                return if (changed) consumed else delta
            }

            13 -> {
                val _this_ = target as FontMatcher
                val request = p1 as FontRequest

                // Rebuilds the request with its first field set to null while keeping weight,
                // style, synthesis and cache key, then returns the value that the matcher resolves
                // for it.
                val downloadableRequest = FontRequest(
                    null,
                    request.weight,
                    request.style,
                    request.synthesis,
                    request.cacheKey
                )
                return _this_.resolve(
                    downloadableRequest
                ).value
            }

            14 -> {
                target as ValvotraFirebaseMessagingService
                p1 as Boolean
                return Unit
            }

            15 -> {
                val pairs = target as ComposeState
                val pairs2 = p1 as SemanticsPairs
                // Stores the new focused coordinates on the node before checking them.
                val semanticsNode = pairs.viewNode
                semanticsNode.focusedCoordinates = pairs2
                // Only after a focus change does it test whether the focused bounds lie within the
                // viewport. If they do not, trackingFocus is set and a scroll starts.
                if (semanticsNode.focusChanged) {
                    val semanticsNode2 = semanticsNode.focusedBounds()
                    if (semanticsNode2 != null && !semanticsNode.isVisible(semanticsNode.viewportSize, semanticsNode2)) {
                        semanticsNode.trackingFocus = true
                        semanticsNode.startScroll()
                    }
                }
                // Cleared on every call, so the visibility check runs once per focus change.
                semanticsNode.focusChanged = false
                return Unit
            }

            16 -> {
                val vm = target as FocusActions
                p1 as KeyboardActionScope
                // Keyboard action handler that calls FocusActions.clear on the target; the scope
                // argument is only type-checked.
                FocusActions.clear(vm)
                return Unit
            }

            17 -> {
                val blobStorageUploader = target as FileChooserHandler
                p1 as IOException
                // Records that an IOException occurred by setting hasIoError; the exception itself
                // is not kept.
                blobStorageUploader.hasIoError = true
                return Unit
            }

            else -> {
                target as StatusListener
                p1 as Boolean
                return Unit
            }
        }
    }
}
