package net.pelrolia.syncdir.swig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.pelrolia.benchserver.BenchmarkServer;

/**
 * Stand-in for the data-sync library's synced folder: connect() fetches the sync host's file list
 * for the properties added; prepareSync() counts the bytes of the listed files outside the excluded
 * folders and of those already under the data path with the same checksum.
 */
public class SyncDir {
	private final String mHost;
	private final String mDataPath;
	private final ArrayList<String> mProperties = new ArrayList<String>();
	private final ArrayList<String> mExcludedDirs = new ArrayList<String>();
	private String[] mFiles = new String[0];

	SyncDir(String host, String dataPath) {
		mHost = host;
		mDataPath = dataPath;
	}

	public void addProperty(String property) {
		mProperties.add(property);
	}

	/** A folder path relative to the data path, without a trailing slash. */
	public void addExcludedDir(String dir) {
		mExcludedDirs.add(dir);
	}

	public SyncInfo connect() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(mHost).openConnection();
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(String.join("\n", mProperties).getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				mFiles = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().toArray(String[]::new);
			}
			return new SyncInfo(new Status(0), 0, 0);
		} catch (IOException e) {
			return new SyncInfo(new Status(-1), 0, 0);
		}
	}

	public SyncInfo prepareSync() {
		long toSync = 0;
		long synced = 0;
		try {
			for (String line : mFiles) {
				// path, size, checksum
				String[] file = line.split("\t");
				if (isExcluded(file[0])) {
					continue;
				}
				long size = Long.parseLong(file[1]);
				toSync += size;
				File local = new File(mDataPath, file[0]);
				if (local.isFile() && BenchmarkServer.checksum(local).equals(file[2])) {
					synced += size;
				}
			}
		} catch (IOException e) {
			return new SyncInfo(new Status(-1), toSync, synced);
		}
		return new SyncInfo(new Status(0), toSync, synced);
	}

	private boolean isExcluded(String path) {
		for (String dir : mExcludedDirs) {
			if (path.startsWith(dir + "/")) {
				return true;
			}
		}
		return false;
	}
}
