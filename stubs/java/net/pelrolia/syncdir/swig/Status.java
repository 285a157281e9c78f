package net.pelrolia.syncdir.swig;

/**
 * Stand-in for the data-sync library's status: code 0 when the sync host answered, -1 when not.
 */
public class Status {
	private final int mCode;

	Status(int code) {
		mCode = code;
	}

	public int getCode() {
		return mCode;
	}
}
