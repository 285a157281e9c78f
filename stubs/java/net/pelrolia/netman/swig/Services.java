package net.pelrolia.netman.swig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Stand-in for the network client library's services: the handshake with the benchmark server
 * (net.pelrolia.benchserver.BenchmarkServer), whose address is the system property netman.server
 * (for example http://localhost:8080).
 */
public class Services {
	private static final Services sInstance = new Services();

	public static Services instance() {
		return sInstance;
	}

	public Status handshake(String platform, String benchmarkId, String version, String device, String locale,
			String store, String installer, String packageName, String[] message, String[] timestamp,
			StringVector hosts) {
		String server = System.getProperty("netman.server");
		if (server == null) {
			return new Status(Status.Flag.FAILED, "no server set (system property netman.server)");
		}
		String[] names = { "platform", "benchmark_id", "version", "device", "locale", "store", "installer", "package" };
		String[] values = { platform, benchmarkId, version, device, locale, store, installer, packageName };
		Properties request = new Properties();
		for (int i = 0; i < names.length; ++i) {
			request.setProperty(names[i], String.valueOf(values[i]));
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(server + "/handshake").openConnection();
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				request.store(out, null);
			}
			Properties reply = new Properties();
			try (InputStream in = connection.getInputStream()) {
				reply.load(in);
			}
			message[0] = reply.getProperty("message");
			timestamp[0] = reply.getProperty("timestamp");
			hosts.add(reply.getProperty("host"));
			return new Status(Status.Flag.valueOf(reply.getProperty("status")), reply.getProperty("reason"));
		} catch (IOException e) {
			return new Status(Status.Flag.FAILED, e.toString());
		}
	}
}
