package net.pelrolia.welnetro.tests.facedetect;

import android.graphics.PointF;

/**
 * One search window of the face detector, in pixels of the processed frame.
 */
public class InputRect {
	public int x, y, width, height;
	public float scale;

	public InputRect(int x, int y, int width, int height, float scale) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.scale = scale;
	}

	public PointF center() {
		return new PointF(x + width / 2.0f, y + height / 2.0f);
	}

	public int right() {
		return x + width;
	}

	public int bottom() {
		return y + height;
	}
}
