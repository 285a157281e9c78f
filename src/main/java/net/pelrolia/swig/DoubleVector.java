package net.pelrolia.swig;

import java.util.ArrayList;

/**
 * A growable list of doubles, the values of one chart series.
 */
public class DoubleVector {
	private final ArrayList<Double> mValues = new ArrayList<Double>();

	public long size() {
		return mValues.size();
	}

	public double get(int i) {
		return mValues.get(i);
	}

	public void add(double value) {
		mValues.add(value);
	}
}
