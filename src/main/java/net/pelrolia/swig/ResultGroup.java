package net.pelrolia.swig;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The results and charts of one test run, written as one JSON object.
 */
public class ResultGroup {
	private final ArrayList<Result> mResults = new ArrayList<Result>();
	private final ArrayList<Chart> mCharts = new ArrayList<Chart>();

	public void addResult(Result result) {
		mResults.add(result);
	}

	public void addChart(Chart chart) {
		mCharts.add(chart);
	}

	/**
	 * Every result and chart with all its values. JSON has no Infinity or NaN, so a number that is
	 * not finite is written as a string rather than lost.
	 */
	public String toJsonString() {
		StringBuilder sb = new StringBuilder("{\"results\":[");
		for (int i = 0; i < mResults.size(); i++) {
			sb.append(i == 0 ? "" : ",").append(mResults.get(i).toJsonString());
		}
		sb.append("],\"charts\":[");
		for (int i = 0; i < mCharts.size(); i++) {
			sb.append(i == 0 ? "" : ",").append(mCharts.get(i).toJsonString());
		}
		return sb.append("]}").toString();
	}

	static String quote(String s) {
		return JSONObject.quote(s);
	}

	static String number(double d) {
		return Double.isInfinite(d) || Double.isNaN(d) ? quote(Double.toString(d)) : Double.toString(d);
	}
}
