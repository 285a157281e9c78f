/*
 * Tests how ChartHandler stores points. Up to 1000 additions are kept as given, while 1200
 * additions leave 600 points, every second one, with the domain and value series still paired
 * index by index.
 */
package net.pelrolia.welnetro;

import static org.junit.Assert.assertEquals;

import net.pelrolia.swig.Chart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartHandlerTest {

	@Test
	public void thinsBothSeriesPast1000ValuesKeepingPairsAligned() {
		ChartHandler handler = new ChartHandler();
		handler.init("compute time (msecs)", "milliseconds", "iteration", "delta time");
		for (int i = 0; i < 1200; i++) {
			handler.addValue(i, i * 0.5);
		}
		Chart chart = handler.getChart(true);
		assertEquals(600, chart.domain().values().size());
		assertEquals(600, chart.values().get(0).values().size());
		// After thinning, index 1 holds the third addition: domain 2 and value 2 * 0.5 = 1.0. This
		// shows that the even-numbered points are the ones kept.
		assertEquals(2.0, chart.domain().values().get(1), 0);
		assertEquals(1.0, chart.values().get(0).values().get(1), 0);
		assertEquals("iteration", chart.domain().name());
	}

	@Test
	public void keepsUpTo1000Values() {
		ChartHandler handler = new ChartHandler();
		handler.init("c", "s", "d", "v");
		for (int i = 0; i < 1000; i++) {
			handler.addValue(i, i);
		}
		assertEquals(1000, handler.getChart(true).values().get(0).values().size());
	}
}
