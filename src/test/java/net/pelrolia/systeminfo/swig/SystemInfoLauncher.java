package net.pelrolia.systeminfo.swig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's device info example, started by hand: prints this machine's info as Properties JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoLauncher {

	@Test
	public void print() {
		DeviceInfoCollector collector = new DeviceInfoCollector();
		collector.collectAll();
		Properties properties = new Properties();
		properties.collect(collector);
		System.out.println(properties.toJsonString());
	}
}
