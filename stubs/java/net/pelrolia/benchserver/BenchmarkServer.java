package net.pelrolia.benchserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.module.ModuleDescriptor.Version;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

/**
 * Stand-in for the benchmark server and its data-sync host, on a loopback port.
 * POST /handshake takes the client's fields as properties and answers with status (OK, or BAD_VERSION
 * below the minimum version), reason, message, timestamp and host, the URL of the sync host below.
 * POST /sync takes property names, one a line, and lists the data folder's files as
 * "path TAB size TAB checksum" lines; a file under props/NAME/ is listed only for a client that sent
 * NAME. GET /sync/PATH serves the file.
 */
public class BenchmarkServer {
	/** Arguments: port, data folder, message, timestamp, minimum version. */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3], args[4]);
		System.out.println("Benchmark server on http://localhost:" + server.getAddress().getPort());
	}

	public static HttpServer start(int port, final File data, final String message, final String timestamp,
			final String minVersion) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/handshake", exchange -> {
			Properties request = new Properties();
			request.load(exchange.getRequestBody());
			String version = request.getProperty("version");
			boolean outdated = Version.parse(version).compareTo(Version.parse(minVersion)) < 0;
			Properties reply = new Properties();
			reply.setProperty("status", outdated ? "BAD_VERSION" : "OK");
			reply.setProperty("reason", outdated ? "version " + version + " is below " + minVersion : "");
			reply.setProperty("message", message);
			reply.setProperty("timestamp", timestamp);
			reply.setProperty("host", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/sync");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			reply.store(out, null);
			send(exchange, out.toByteArray());
		});
		server.createContext("/sync", exchange -> {
			if (exchange.getRequestMethod().equals("POST")) {
				List<String> props = Arrays.asList(new String(exchange.getRequestBody().readAllBytes(),
						StandardCharsets.UTF_8).split("\n"));
				StringBuilder list = new StringBuilder();
				Path root = data.toPath();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
						String path = root.relativize(file).toString().replace(File.separatorChar, '/');
						if (path.startsWith("props/") && !props.contains(path.split("/")[1])) {
							continue;
						}
						list.append(path).append('\t').append(Files.size(file)).append('\t')
								.append(checksum(file.toFile())).append('\n');
					}
				}
				send(exchange, list.toString().getBytes(StandardCharsets.UTF_8));
			} else {
				File file = new File(data, exchange.getRequestURI().getPath().substring("/sync/".length()));
				exchange.sendResponseHeaders(200, file.length());
				try (OutputStream out = exchange.getResponseBody()) {
					Files.copy(file.toPath(), out);
				}
			}
		});
		server.start();
		return server;
	}

	/** The CRC-32 of a file's bytes, in hex: the checksum the sync host lists. */
	public static String checksum(File file) throws IOException {
		try (CheckedInputStream in = new CheckedInputStream(new FileInputStream(file), new CRC32())) {
			in.transferTo(OutputStream.nullOutputStream());
			return Long.toHexString(in.getChecksum().getValue());
		}
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
