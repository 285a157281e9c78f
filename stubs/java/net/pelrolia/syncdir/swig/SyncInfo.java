package net.pelrolia.syncdir.swig;

/**
 * Stand-in for the data-sync library's sync state: the status and the byte counts of a SyncDir.
 */
public class SyncInfo {
	private final Status mStatus;
	private final long mBytesToSync;
	private final long mBytesSynced;

	SyncInfo(Status status, long bytesToSync, long bytesSynced) {
		mStatus = status;
		mBytesToSync = bytesToSync;
		mBytesSynced = bytesSynced;
	}

	public Status getStatus() {
		return mStatus;
	}

	public long getBytesToSync() {
		return mBytesToSync;
	}

	public long getBytesSynced() {
		return mBytesSynced;
	}
}
