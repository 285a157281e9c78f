/*
 * A one-result group whose score is positive infinity must still give parseable JSON. Under
 * results[0], the id is written as test_id and the score as the string "Infinity".
 */
package net.pelrolia.swig;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultGroupTest {

	@Test
	public void writesAScoreThatIsNotFinite() throws Exception {
		Result result = new Result();
		result.setTestId("raytrace");
		result.setScore(Double.POSITIVE_INFINITY);
		ResultGroup group = new ResultGroup();
		group.addResult(result);
		JSONObject written = new JSONObject(group.toJsonString()).getJSONArray("results").getJSONObject(0);
		assertEquals("raytrace", written.getString("test_id"));
		assertEquals("Infinity", written.getString("score"));
	}
}
