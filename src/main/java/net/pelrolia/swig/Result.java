/*
 * Collects one test outcome through setters and writes it as a JSON object inside ResultGroup's
 * results array.
 */
package net.pelrolia.swig;

/**
 * The outcome of one test run: its ids, score, unit and status.
 */
public class Result {
	public enum Status {
		OK
	}

	private String mTestId = "";
	private String mResultId = "";
	private String mUnit = "";
	private double mScore;
	private Status mStatus;

	public void setUnit(String unit) {
		mUnit = unit;
	}

	public void setTestId(String testId) {
		mTestId = testId;
	}

	public void setResultId(String resultId) {
		mResultId = resultId;
	}

	public void setScore(double score) {
		mScore = score;
	}

	public void setStatus(Status status) {
		mStatus = status;
	}

	/**
	 * The score goes through ResultGroup.number, so NaN becomes the string "NaN". An unset status
	 * is written as JSON null, and OK as "OK".
	 */
	String toJsonString() {
		return "{\"test_id\":" + ResultGroup.quote(mTestId) + ",\"result_id\":" + ResultGroup.quote(mResultId)
				+ ",\"score\":" + ResultGroup.number(mScore) + ",\"unit\":" + ResultGroup.quote(mUnit)
				+ ",\"status\":" + (mStatus == null ? "null" : ResultGroup.quote(mStatus.name())) + "}";
	}
}
