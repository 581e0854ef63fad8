package com.lornemex.shribajrangbaan;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Waves the view it is started on once around a circle per cycle, as a lamp is waved in an aarti.
 * The circle passes through the view's own place, so each cycle starts and ends there.
 */
public class CircleAnimation extends Animation {

	// Radius of the circle in pixels
	private float radius;

	public CircleAnimation(View view, float radius) {
		this.radius = radius;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// interpolatedTime runs from 0 to 1 per cycle, so one cycle is one full turn. At 0.25 the
		// angle is π/2 and the offset is (−radius, radius), with positive y pointing down the
		// screen.
		double angle = 2 * Math.PI * interpolatedTime;
		// The centre lies one radius to the left, so angle 0 is the starting place.
		t.getMatrix().setTranslate((float) (radius * Math.cos(angle) - radius),
				(float) (radius * Math.sin(angle)));
	}
}
