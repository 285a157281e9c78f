package net.pelrolia.netman.swig;

import java.util.ArrayList;

/**
 * Stand-in for the network client library's string list (SWIG std::vector<std::string>).
 */
public class StringVector {
	private final ArrayList<String> mValues = new ArrayList<String>();

	public long size() {
		return mValues.size();
	}

	public String get(int i) {
		return mValues.get(i);
	}

	void add(String value) {
		mValues.add(value);
	}
}
