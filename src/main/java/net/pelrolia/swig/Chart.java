/*
 * Holds one chart's axis names, one domain series and a list of value series, and writes them as
 * one JSON object for ResultGroup. The domain and the value list are returned as the live objects,
 * so callers can fill them in place or swap them with the setters.
 */
package net.pelrolia.swig;

/**
 * A chart: its axes, one domain series and the value series over it.
 */
public class Chart {
	private String mChartID = "";
	private String mSampleAxis = "";
	private String mDomainAxis = "";
	private Samples mDomain = new Samples();
	private SamplesVector mValues = new SamplesVector();

	public void setChartID(String chartID) {
		mChartID = chartID;
	}

	public void setSampleAxis(String sampleAxis) {
		mSampleAxis = sampleAxis;
	}

	public void setDomainAxis(String domainAxis) {
		mDomainAxis = domainAxis;
	}

	public String domainAxis() {
		return mDomainAxis;
	}

	public Samples domain() {
		return mDomain;
	}

	public void setDomain(Samples domain) {
		mDomain = domain;
	}

	public SamplesVector values() {
		return mValues;
	}

	public void setValues(SamplesVector values) {
		mValues = values;
	}

	/**
	 * Keys come out in a fixed order, with strings escaped by JSONObject.quote. Value series are
	 * joined by commas, so two series give "values":[s0,s1] and none gives "values":[].
	 */
	String toJsonString() {
		StringBuilder sb = new StringBuilder("{\"chartID\":").append(ResultGroup.quote(mChartID))
				.append(",\"sampleAxis\":").append(ResultGroup.quote(mSampleAxis))
				.append(",\"domainAxis\":").append(ResultGroup.quote(mDomainAxis))
				.append(",\"domain\":").append(mDomain.toJsonString()).append(",\"values\":[");
		for (int i = 0; i < mValues.size(); i++) {
			sb.append(i == 0 ? "" : ",").append(mValues.get(i).toJsonString());
		}
		return sb.append("]}").toString();
	}
}
