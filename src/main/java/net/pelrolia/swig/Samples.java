/*
 * A named list of doubles; addValue appends to the same vector that values() returns.
 */
package net.pelrolia.swig;

/**
 * One named series of a chart.
 */
public class Samples {
	private String mName = "";
	private DoubleVector mValues = new DoubleVector();

	public void setName(String name) {
		mName = name;
	}

	public String name() {
		return mName;
	}

	public void addValue(double value) {
		mValues.add(value);
	}

	public DoubleVector values() {
		return mValues;
	}

	public void setValues(DoubleVector values) {
		mValues = values;
	}

	/**
	 * Each value goes through ResultGroup.number, so infinity is written as the string "Infinity".
	 */
	String toJsonString() {
		StringBuilder sb = new StringBuilder("{\"name\":").append(ResultGroup.quote(mName)).append(",\"values\":[");
		for (int i = 0; i < mValues.size(); i++) {
			sb.append(i == 0 ? "" : ",").append(ResultGroup.number(mValues.get(i)));
		}
		return sb.append("]}").toString();
	}
}
