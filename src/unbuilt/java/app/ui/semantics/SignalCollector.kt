/*
 * Runs one of two deferred actions, chosen by whichever public constructor built the instance.
 * Mode 0 forwards three stored values to CartRepositoryFactory.applyParameters. Mode 1 takes a
 * collector from a StateHolder, hashes signals from its provider with the stored Hasher, and
 * passes the hash to one MultiplexLambda or, on any failure, calls the other and reports the
 * throwable. Every input is stored as Any and cast back in invoke, so each mode must stay paired
 * with the types its constructor takes.
 */
package app.ui.semantics

import app.assets.Hasher
import welvelix.WelveLixCollector
import app.welvelix.SignalVersion
import app.net.SignalFilter
import app.ordering.SignalOrderComparator
import app.reflection.MultiplexLambda
import app.signals.*
import app.stability.StabilityLevel
import app.state.StateHolder
import app.ui.common.ErrorReporter

/**
 * Private, so mode is only ever 0 or 1, set by the two constructors below; any other pairing of
 * mode and stored types would make invoke throw ClassCastException.
 */
class SignalCollector private constructor(
    private val mode: Int,
    private val receiver: Any,
    private val callback: Any,
    private val onFailure: Any,
    private val argument: Any
) : () -> Unit {

    /**
     * Mode 0: applyParameters receives the no-argument function, the ExpandableTextKt and the
     * e3.m_2 value in that order.
     */
    constructor(
        composableFunction: CartRepositoryFactory,
        errorContentProvider: () -> Unit,
        contentProvider: ExpandableTextKt,
        widgetSpacingProvider: e3.m_2
    ) : this(0, composableFunction, errorContentProvider, contentProvider, widgetSpacingProvider)

    /**
     * Mode 1: callback receives the finished hash, onFailure receives the error call, and the
     * Hasher is used for every hash on that path.
     */
    constructor(
        receiver: StateHolder,
        callback: MultiplexLambda,
        onFailure: MultiplexLambda,
        argument: Hasher
    ) : this(1, receiver, callback, onFailure, argument)

    override fun invoke() {
        when (mode) {
            0 -> {
                (receiver as CartRepositoryFactory).applyParameters(
                    callback as () -> Unit,
                    onFailure as ExpandableTextKt,
                    argument as e3.m_2
                )
            }

            else -> {
                val stateHolder = receiver as StateHolder
                val onFingerprint = callback as MultiplexLambda
                val onError = onFailure as MultiplexLambda
                val hasher = argument as Hasher
                // Treated as a Result: map runs the block only if a collector was obtained, and
                // the block returns its own Result, so the value is nested until the fold below.
                val fingerprint = stateHolder.lazyCollector.value
                    .map { collector ->
                        val version = SignalVersion.V_3
                        val stabilityLevel = StabilityLevel.OPTIMAL
                        val provider = collector.signalsProvider
                        if (version < SignalVersion.V_5) {
                            // Older versions hash each signal group separately and join the hashes.
                            runCatching {
                                // The four group hashes are joined with no separator in a fixed
                                // order, so reordering the list changes the output; runCatching
                                // turns any throw into a failed Result.
                                Hasher.wrap(
                                    listOf(
                                        WelveLixCollector.hashSignals(hasher, kotlin.jvm.internal.q_2.r(provider)),
                                        WelveLixCollector.hashSignals(hasher, kotlin.jvm.internal.q_2.w(provider)),
                                        WelveLixCollector.hashSignals(hasher, kotlin.jvm.internal.q_2.q(provider)),
                                        WelveLixCollector.hashSignals(hasher, kotlin.jvm.internal.q_2.t(provider))
                                    ).joinToString("")
                                )
                            }
                        } else {
                            // Pairs keys 01 to 49 with a reader built from the same provider and
                            // an integer. No integer repeats within a reader type: Loader entries
                            // use 0 through 29 once each, Getter 0 through 5, and Reader 17
                            // through 29.
                            val signalReaders = listOf(
                                FingerprintSignal01.key to SignalValueReader(provider, 27),
                                FingerprintSignal02.key to SignalValueLoader(provider, 8),
                                FingerprintSignal03.key to SignalValueLoader(provider, 19),
                                FingerprintSignal04.key to SignalValueGetter(provider, 0),
                                FingerprintSignal05.key to SignalValueGetter(provider, 1),
                                FingerprintSignal06.key to SignalValueGetter(provider, 2),
                                FingerprintSignal07.key to SignalValueGetter(provider, 3),
                                FingerprintSignal08.key to SignalValueGetter(provider, 4),
                                FingerprintSignal09.key to SignalValueGetter(provider, 5),
                                FingerprintSignal10.key to SignalValueReader(provider, 17),
                                FingerprintSignal11.key to SignalValueReader(provider, 18),
                                FingerprintSignal12.key to SignalValueReader(provider, 19),
                                FingerprintSignal13.key to SignalValueReader(provider, 20),
                                FingerprintSignal14.key to SignalValueReader(provider, 21),
                                FingerprintSignal15.key to SignalValueReader(provider, 22),
                                FingerprintSignal16.key to SignalValueReader(provider, 23),
                                FingerprintSignal17.key to SignalValueReader(provider, 24),
                                FingerprintSignal18.key to SignalValueReader(provider, 25),
                                FingerprintSignal19.key to SignalValueReader(provider, 26),
                                FingerprintSignal20.key to SignalValueReader(provider, 28),
                                FingerprintSignal21.key to SignalValueReader(provider, 29),
                                FingerprintSignal22.key to SignalValueLoader(provider, 0),
                                FingerprintSignal23.key to SignalValueLoader(provider, 1),
                                FingerprintSignal24.key to SignalValueLoader(provider, 2),
                                FingerprintSignal25.key to SignalValueLoader(provider, 3),
                                FingerprintSignal26.key to SignalValueLoader(provider, 4),
                                FingerprintSignal27.key to SignalValueLoader(provider, 5),
                                FingerprintSignal28.key to SignalValueLoader(provider, 6),
                                FingerprintSignal29.key to SignalValueLoader(provider, 7),
                                FingerprintSignal30.key to SignalValueLoader(provider, 9),
                                FingerprintSignal31.key to SignalValueLoader(provider, 10),
                                FingerprintSignal32.key to SignalValueLoader(provider, 11),
                                FingerprintSignal33.key to SignalValueLoader(provider, 12),
                                FingerprintSignal34.key to SignalValueLoader(provider, 13),
                                FingerprintSignal35.key to SignalValueLoader(provider, 14),
                                FingerprintSignal36.key to SignalValueLoader(provider, 15),
                                FingerprintSignal37.key to SignalValueLoader(provider, 16),
                                FingerprintSignal38.key to SignalValueLoader(provider, 17),
                                FingerprintSignal39.key to SignalValueLoader(provider, 18),
                                FingerprintSignal40.key to SignalValueLoader(provider, 20),
                                FingerprintSignal41.key to SignalValueLoader(provider, 21),
                                FingerprintSignal42.key to SignalValueLoader(provider, 22),
                                FingerprintSignal43.key to SignalValueLoader(provider, 23),
                                FingerprintSignal44.key to SignalValueLoader(provider, 24),
                                FingerprintSignal45.key to SignalValueLoader(provider, 25),
                                FingerprintSignal46.key to SignalValueLoader(provider, 26),
                                FingerprintSignal47.key to SignalValueLoader(provider, 27),
                                FingerprintSignal48.key to SignalValueLoader(provider, 28),
                                FingerprintSignal49.key to SignalValueLoader(provider, 29)
                            )
                            // For a version from V_1 to V_4 inclusive, the four groups are merged
                            // and sorted with a SignalOrderComparator given the reader pairs and
                            // 2; sortedWith is stable, so elements ranked equal keep their group
                            // order.
                            val signals = if (version <= SignalVersion.V_4 && version >= SignalVersion.V_1) {
                                listOf(
                                    kotlin.jvm.internal.q_2.r(provider),
                                    kotlin.jvm.internal.q_2.w(provider),
                                    kotlin.jvm.internal.q_2.q(provider),
                                    kotlin.jvm.internal.q_2.t(provider)
                                ).flatten().sortedWith(SignalOrderComparator(signalReaders, 2))
                            } else {
                                // Otherwise each key and reader pass through
                                // SignalFilter.forStability; null results are dropped, so the list
                                // may hold fewer than 49 entries and keeps the reader order.
                                signalReaders.mapNotNull { (key, reader) ->
                                    SignalFilter.forStability(stabilityLevel, key, reader)
                                }
                            }
                            // The chosen list is hashed in one call, and a throw becomes a failed
                            // Result instead of escaping invoke.
                            runCatching { WelveLixCollector.hashSignals(hasher, signals) }
                        }
                    }
                    .fold(onSuccess = { it }, onFailure = { Result.failure(it) })
                // Exactly one path runs per invoke: onFingerprint gets the hash, or onError gets
                // an empty string and then the throwable goes to ErrorReporter.report.
                fingerprint.fold(
                    onSuccess = { onFingerprint.invoke(it) },
                    onFailure = {
                        onError.invoke("")
                        ErrorReporter.report(it)
                    }
                )
            }
        }
    }
}
