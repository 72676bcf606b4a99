/*
 * Estimates velocity along one axis from up to 20 timed samples held in a ring buffer. addSample
 * advances the write index N and overwrites the slot there. computeVelocity walks back from slot
 * N, gathers accepted samples into positions and times with times relative to the newest, and then
 * fits them. Lsq2 (ordinal 0) uses a least-squares quadratic; Impulse (ordinal 1) uses an
 * accumulation over successive segments. The slope is multiplied by 1000 and clamped to the
 * caller's maximum.
 */
package app.velocity;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;
import androidx.compose.ui.internal.InlineClassHelperKt;

import app.lazy2.IllegalArgumentFailure;

public final class AxisVelocityTracker {
    /**
     * Index of the newest sample. It starts at 0, so the first addSample writes slot 1, not slot
     * 0.
     */
    public int N;
    /**
     * Minimum number of accepted samples before a velocity is computed: 3 for Lsq2 and 2 for
     * Impulse.
     */
    public final int degree;
    public final boolean differential;
    public final VelocityTracker1D.Strategy mode;
    /**
     * positions and times are refilled on each computeVelocity call. Index 0 holds the newest
     * sample, at time 0.
     */
    public final float[] positions;
    /**
     * Receives the three quadratic coefficients. Index 1 is the slope at time 0, which is the
     * newest sample.
     */
    public final float[] scratch;
    public final TimedDataPoint[] samples;
    public final float[] times;

    public AxisVelocityTracker() {
        this(false, VelocityTracker1D.Strategy.Lsq2);
    }

    public AxisVelocityTracker(boolean differential, VelocityTracker1D.Strategy mode) {
        int minSamples;
        this.differential = differential;
        this.mode = mode;
        // Only a differential axis combined with Lsq2 is rejected, and it falls through to the
        // IllegalStateException below.
        if (!differential || !mode.equals(VelocityTracker1D.Strategy.Lsq2)) {
            int ordinal = mode.ordinal();
            if (ordinal == 0) {
                minSamples = 3;
            } else if (ordinal == 1) {
                minSamples = 2;
            } else {
                throw new IllegalArgumentFailure(0);
            }
            this.degree = minSamples;
            this.samples = new TimedDataPoint[20];
            this.positions = new float[20];
            this.times = new float[20];
            this.scratch = new float[3];
            return;
        }
        throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
    }

    /**
     * The int argument is not read; this always builds a differential Impulse tracker.
     */
    public AxisVelocityTracker(int i) {
        this(true, VelocityTracker1D.Strategy.Impulse);
    }

    /**
     * Advances before writing. With N at 19 the next sample goes to slot 0. Once all 20 slots are
     * filled, the slot after N always holds the oldest sample.
     */
    public final void addSample(long time, float dataPoint) {
        int i = (this.N + 1) % 20;
        this.N = i;
        TimedDataPoint[] timedDataPointArr = this.samples;
        TimedDataPoint timedDataPoint = timedDataPointArr[i];
        // Slots are allocated on first use and then mutated in place, so a held TimedDataPoint
        // reference sees later values.
        if (timedDataPoint == null) {
            TimedDataPoint newPoint = new TimedDataPoint();
            newPoint.time = time;
            newPoint.dataPoint = dataPoint;
            timedDataPointArr[i] = newPoint;
            return;
        }
        timedDataPoint.time = time;
        timedDataPoint.dataPoint = dataPoint;
    }

    /**
     * A non-positive or NaN maximum throws IllegalStateException. The result is clamped to plus or
     * minus the maximum.
     */
    public final float computeVelocity(float maximumVelocity) {
        float velocity = 0.0f;
        float limit = maximumVelocity;
        if (!(limit > 0.0f)) {
            InlineClassHelperKt.throwIllegalStateException("maximumVelocity should be a positive value. You specified=" + limit);
        }
        // An empty newest slot, as after construction or a reset, leaves the velocity at 0.
        int index = this.N;
        TimedDataPoint[] array = this.samples;
        TimedDataPoint timedDataPoint = array[index];
        if (timedDataPoint != null) {
            int m = 0;
            // previous starts as the newest sample, so the first iteration has a gap of 0.
            TimedDataPoint previous = timedDataPoint;
            // walk back from the newest sample until samples are too old or too far apart
            do {
                TimedDataPoint sample = array[index];
                if (sample == null) {
                    break;
                }
                float timeDiff = (float) (timedDataPoint.time - sample.time);
                float dt = (float) Math.abs(sample.time - previous.time);
                // For Impulse on a non-differential axis, previous stays the newest sample, so the
                // gap is measured from the newest. Otherwise it is the gap to the neighbouring
                // sample.
                previous = this.mode != VelocityTracker1D.Strategy.Lsq2 && !this.differential ? timedDataPoint : sample;
                // Example: newest at 1000, older samples at 990 and 940. The 940 sample is 60 from
                // the newest and 50 from its neighbour; both exceed 40, so the walk ends with m =
                // 2.
                if (timeDiff > 100.0f || dt > 40.0f) {
                    break;
                }
                this.positions[m] = sample.dataPoint;
                this.times[m] = -timeDiff;
                // Steps to the previous slot, wrapping from 0 to 19. The loop also stops after 20
                // samples, so no slot is read twice.
                index = (index == 0 ? 20 : index) - 1;
            } while (++m < 20);
            // Fewer accepted samples than degree leaves the velocity at 0.
            if (m >= this.degree) {
                float slope;
                switch (this.mode.ordinal()) {
                    case 0:
                        slope = 0.0f;
                        try {
                            float[] fArr = this.scratch;
                            VelocityTrackerKt.polyFitLeastSquares(this.times, this.positions, m, 2, fArr);
                            slope = fArr[1];
                        } catch (IllegalArgumentException e) {
                            // no fit possible; the slope stays zero
                        }
                        break;
                    case 1:
                        // Walks from the oldest accepted sample toward the newest. Each step
                        // compares the segment slope with the signed speed implied by the running
                        // total, sqrt(2|accumX|).
                        int i = m - 1;
                        float currentX = this.times[i];
                        int j = i;
                        float accumX = 0.0f;
                        while (j > 0) {
                            int k = j - 1;
                            float nextX = this.times[k];
                            // Samples with equal times are skipped, which avoids dividing by zero.
                            if (currentX != nextX) {
                                float f;
                                // The denominator currentX - nextX is negative (older minus newer).
                                // Differential axes therefore negate the newer value alone. Others
                                // use older minus newer.
                                if (this.differential) {
                                    f = -this.positions[k];
                                } else {
                                    // Example, non-differential: times 0 and -10 with positions 5
                                    // and 0. deltaY is 0 - 5 = -5 and deltaVal is 0.5; accumX
                                    // becomes 0.25, is halved to 0.125, and gives slope 0.5.
                                    f = this.positions[j] - this.positions[k];
                                }
                                float deltaY = f;
                                float deltaVal = deltaY / (currentX - nextX);
                                float sX = deltaVal - (Math.signum(accumX) * ((float) Math.sqrt((double) (2 * Math.abs(accumX)))));
                                accumX += Math.abs(deltaVal) * sX;
                                // Only the first, oldest segment is halved.
                                if (j == i) {
                                    accumX *= 0.5f;
                                }
                            }
                            j--;
                            currentX = nextX;
                        }
                        slope = Math.signum(accumX) * ((float) Math.sqrt((double) (2 * Math.abs(accumX))));
                        break;
                    default:
                        throw new IllegalArgumentFailure(0);
                }
                // For example, a slope of 0.5 becomes 500.
                velocity = slope * 1000.0f;
            }
        }
        // clamp to [-maximumVelocity, maximumVelocity]; zero or NaN gives zero
        if (velocity != 0.0f && !Float.isNaN(velocity)) {
            if (velocity > 0.0f) {
                if (!(velocity > limit)) {
                    limit = velocity;
                }
            } else {
                // For negative values the limit is mirrored: -700 with a maximum of 500 returns
                // -500, while -300 returns -300.
                limit = -limit;
                if (!(velocity < limit)) {
                    limit = velocity;
                }
            }
            return limit;
        }
        return 0.0f;
    }
}
