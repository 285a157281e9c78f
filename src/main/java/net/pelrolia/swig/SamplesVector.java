/*
 * Ordered list of a chart's value series, indexed like ArrayList.
 */
package net.pelrolia.swig;

import java.util.ArrayList;

/**
 * The value series of a chart.
 */
public class SamplesVector {
	private final ArrayList<Samples> mSamples = new ArrayList<Samples>();

	public long size() {
		return mSamples.size();
	}

	public void add(Samples samples) {
		mSamples.add(samples);
	}

	public Samples get(int i) {
		return mSamples.get(i);
	}

	/**
	 * Replaces an existing entry only; an index outside 0..size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public void set(int i, Samples samples) {
		mSamples.set(i, samples);
	}
}
