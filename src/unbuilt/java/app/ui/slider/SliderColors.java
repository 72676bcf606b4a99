/*
 * Holds the ten packed color values a slider uses for enabled and disabled track, tick and thumb,
 * and gives them value equality. equals compares each of the ten fields pairwise through r_2.c,
 * and hashCode folds all ten into one int.
 */
package app.ui.slider;

import hash.HashCombiner;

import app.lazy2.LazyDefaults;

import o1.r_2;

public final class SliderColors {
    public final long activeTick;
    public final long activeTrack;
    public final long disabledActiveTick;
    public final long disabledActiveTrack;
    public final long disabledInactiveTick;
    public final long disabledInactiveTrack;
    public final long disabledThumb;
    public final long inactiveTick;
    public final long inactiveTrack;
    public final long thumb;

    /**
     * Parameter order is active track, active tick, inactive track, inactive tick and thumb, then
     * the same five for the disabled state. Swapping two arguments still compiles but mixes up the
     * colors.
     */
    public SliderColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10) {
        this.activeTrack = j;
        this.activeTick = j2;
        this.inactiveTrack = j3;
        this.inactiveTick = j4;
        this.thumb = j5;
        this.disabledActiveTrack = j6;
        this.disabledActiveTick = j7;
        this.disabledInactiveTrack = j8;
        this.disabledInactiveTick = j9;
        this.disabledThumb = j10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, or null, is never equal, and the comparison stops at the first field
        // that differs.
        if (obj == null || !(obj instanceof SliderColors)) {
            return false;
        }
        SliderColors sliderColors = (SliderColors) obj;
        return r_2.c(this.activeTrack, sliderColors.activeTrack) && r_2.c(this.activeTick, sliderColors.activeTick) && r_2.c(this.inactiveTrack, sliderColors.inactiveTrack) && r_2.c(this.inactiveTick, sliderColors.inactiveTick) && r_2.c(this.thumb, sliderColors.thumb) && r_2.c(this.disabledActiveTrack, sliderColors.disabledActiveTrack) && r_2.c(this.disabledActiveTick, sliderColors.disabledActiveTick) && r_2.c(this.disabledInactiveTrack, sliderColors.disabledInactiveTrack) && r_2.c(this.disabledInactiveTick, sliderColors.disabledInactiveTick) && r_2.c(this.disabledThumb, sliderColors.disabledThumb);
    }

    @Override
    public final int hashCode() {
        int i = r_2.h_2;
        LazyDefaults.Companion companion = LazyDefaults.COMPANION;
        // The hash starts from activeTrack's hash times 31 and folds in each following field
        // through HashCombiner.combine, with 31 as the middle argument, in declaration order.
        // disabledThumb's hash is added last without a further multiply.
        return Long.hashCode(this.disabledThumb) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.activeTrack) * 31, 31, this.activeTick), 31, this.inactiveTrack), 31, this.inactiveTick), 31, this.thumb), 31, this.disabledActiveTrack), 31, this.disabledActiveTick), 31, this.disabledInactiveTrack), 31, this.disabledInactiveTick);
    }
}
