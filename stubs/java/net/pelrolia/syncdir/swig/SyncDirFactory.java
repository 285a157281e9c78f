package net.pelrolia.syncdir.swig;

/**
 * Stand-in for the data-sync library's factory: a SyncDir for an http:// sync host
 * (net.pelrolia.benchserver.BenchmarkServer), null for any other host.
 */
public class SyncDirFactory {
	public static SyncDir createSync(String host, String dataPath) {
		return host.startsWith("http://") ? new SyncDir(host, dataPath) : null;
	}
}
