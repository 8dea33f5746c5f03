package app.passenger.ui2;

import r2.u_2;

/**
 * Immutable value for one confetti piece: horizontal position, size, packed colour, shape flag,
 * start delay, duration and spin. toString, hashCode and equals each read all seven fields.
 */
public final class ConfettiParticle {
    public final long color;
    public final int durationMs;
    public final float x;
    public final boolean isCircle;
    public final float sizeDp;
    public final float spin;
    public final int delayMs;

    public ConfettiParticle(float x, float sizeDp, long color, boolean isCircle, int delayMs, int durationMs, float spin) {
        this.x = x;
        this.sizeDp = sizeDp;
        this.color = color;
        this.isCircle = isCircle;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.spin = spin;
    }

    /**
     * The colour is formatted by t0.s_2.j instead of being printed as the raw long.
     */
    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.sizeDp;
        return "ConfettiParticle(x=" + f + ", sizeDp=" + f2 + ", color=" + t0.s_2.j(this.color) + ", isCircle=" + this.isCircle + ", delayMs=" + this.delayMs + ", durationMs=" + this.durationMs + ", spin=" + this.spin + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(x) * 31 and folds in sizeDp, color, isCircle, delayMs and
        // durationMs through the u_2 helpers, with 31 at each step. Float.hashCode(spin) is then
        // added last.
        return Float.hashCode(this.spin) + u_2.d(this.durationMs, u_2.d(this.delayMs, u_2.g(u_2.e(u_2.c(this.sizeDp, Float.hashCode(this.x) * 31, 31), 31, this.color), 31, this.isCircle), 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfettiParticle)) {
            return false;
        }
        ConfettiParticle confettiParticle = (ConfettiParticle) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        // Colour equality goes through t0.s_2.d.
        if (Float.compare(this.x, confettiParticle.x) != 0 || Float.compare(this.sizeDp, confettiParticle.sizeDp) != 0 || !t0.s_2.d(this.color, confettiParticle.color) || this.isCircle != confettiParticle.isCircle || this.delayMs != confettiParticle.delayMs || this.durationMs != confettiParticle.durationMs || Float.compare(this.spin, confettiParticle.spin) != 0) {
            return false;
        }
        return true;
    }
}
