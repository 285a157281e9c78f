/*
 * Tests DeviceInfoCollector and Properties against the host's own /proc files. collectAll fills
 * cpus and memory, and Properties.collect flattens them into slash-separated names such as
 * "cpu/0/threads". An anonymous subclass shows that collectAll picks up a Java override of
 * collectMemoryInfo. Properties are also round-tripped through JSON, merged from a folder's .json
 * files, and walked by name prefix. Because of /proc, these tests need a Linux host.
 */
package net.pelrolia.systeminfo.swig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static long cpuCount() throws Exception {
		// One "processor" line per logical CPU gives the expected thread count.
		return Files.readAllLines(Paths.get("/proc/cpuinfo")).stream().filter(l -> l.startsWith("processor")).count();
	}

	private static long memoryBytes() throws Exception {
		String total = Files.readAllLines(Paths.get("/proc/meminfo")).stream().filter(l -> l.startsWith("MemTotal:")).findFirst().get();
		// Dropping every non-digit leaves the kB figure, which is then scaled to bytes. For
		// example, "MemTotal:  2048 kB" gives 2048 * 1024 = 2097152.
		return Long.parseLong(total.replaceAll("\\D", "")) * 1024;
	}

	@Test
	public void collectAllKeepsThisMachinesCpusAndMemory() throws Exception {
		DeviceInfoCollector collector = new DeviceInfoCollector();
		collector.collectAll();
		// Only the first CPU entry is compared, so its thread count must cover the whole machine.
		assertEquals(cpuCount(), collector.cpus().get(0).getThreads());
		assertEquals(memoryBytes(), collector.memory().getSizeBytes());
	}

	@Test
	public void collectWritesTheKeptInfoAsCategoryFieldProperties() throws Exception {
		DeviceInfoCollector collector = new DeviceInfoCollector();
		collector.collectAll();
		Properties properties = new Properties();
		properties.collect(collector);
		assertEquals(cpuCount(), properties.getInt("cpu/0/threads"));
		assertEquals(memoryBytes(), properties.getLong("memory/sizeBytes"));
	}

	@Test
	public void javaOverrideReachesCollectAll() throws Exception {
		DeviceInfoCollector collector = new DeviceInfoCollector() {
			@Override
			public MemoryInfo collectMemoryInfo() {
				MemoryInfo memory = new MemoryInfo();
				memory.setSizeBytes(42);
				return memory;
			}
		};
		collector.collectAll();
		assertEquals(42, collector.memory().getSizeBytes());
		assertEquals(cpuCount(), collector.cpus().get(0).getThreads());
	}

	@Test
	public void propertiesRoundTripThroughJson() {
		Properties properties = new Properties();
		properties.set("name", "pelrolia");
		properties.set("count", 3);
		properties.set("big", 1L << 40);
		properties.set("ratio", 0.25);
		properties.set("on", true);
		// 2^64 - 1 is too large for a long, so it is read back as text through
		// get(...).getString().
		properties.set("max", new BigInteger("18446744073709551615"));
		Properties copy = new Properties();
		// The copy is parsed from pretty-printed output (the true flag) and must print identical
		// text, so names, types and number forms all survive the trip.
		copy.updateFromJsonString(properties.toJsonString(true));
		assertEquals(properties.toJsonString(true), copy.toJsonString(true));
		assertEquals(3, copy.getInt("count"));
		assertEquals(1L << 40, copy.getLong("big"));
		assertEquals(0.25, copy.getDouble("ratio"), 0);
		assertTrue(copy.getBool("on"));
		assertEquals("18446744073709551615", copy.get("max").getString());
		// A name that is absent returns the supplied default.
		assertEquals(7, copy.getInt("missing", 7));
	}

	@Test
	public void updateFromFolderReadsTheJsonFilesInNameOrder() throws Exception {
		Files.writeString(folder.newFile("b.json").toPath(), "{\"x\": 2}");
		Files.writeString(folder.newFile("a.json").toPath(), "{\"x\": 1, \"y\": \"a\"}");
		Files.writeString(folder.newFile("c.txt").toPath(), "{\"y\": \"c\"}");
		Properties properties = new Properties();
		// Files are applied in name order, so b.json's x overwrites a.json's. Only .json files are
		// read, so c.txt is skipped and y keeps a.json's value.
		properties.updateFromFolder(folder.getRoot().getPath());
		assertEquals(2, properties.getInt("x"));
		assertEquals("a", properties.getString("y"));
	}

	@Test
	public void groupIteratorWalksOnlyTheNamesUnderItsPrefix() {
		Properties properties = new Properties();
		properties.set("cpu/1/name", "b");
		properties.set("cpu/0/name", "a");
		properties.set("memory/sizeBytes", 1L);
		List<String> walked = new ArrayList<>();
		// Iteration uses done/next rather than java.util.Iterator. Names come back sorted, so
		// cpu/0 comes first though it was set later, and memory/ lies outside the prefix.
		for (PropertyIter it = properties.groupIterator("cpu/"); !it.done(); it.next()) {
			walked.add(it.name() + "=" + it.value().getString());
		}
		assertEquals(Arrays.asList("cpu/0/name=a", "cpu/1/name=b"), walked);
	}
}
