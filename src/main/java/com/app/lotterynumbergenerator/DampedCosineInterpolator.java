/*
 * Eases an animation along a cosine wave whose swings shrink exponentially, so the output
 * overshoots 1 and then settles toward it.
 */
package com.app.lotterynumbergenerator;

import android.view.animation.Interpolator;

class DampedCosineInterpolator implements Interpolator {
    private double decay = 1.0;
    private double frequency = 10.0;

    DampedCosineInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float value) {
        // Input 0 gives 0, and with decay 1 and frequency 10, input 1 gives about 1.31.
        return (float) (-1.0 * Math.pow(Math.E, (-value / this.decay)) *
                Math.cos(this.frequency * value) + 1.0);
    }
}
