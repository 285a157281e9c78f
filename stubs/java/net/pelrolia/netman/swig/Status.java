package net.pelrolia.netman.swig;

/**
 * Stand-in for the network client library's call status: its flag and the reason given.
 */
public class Status {
	public enum Flag {
		OK, FAILED, BAD_VERSION;

		public int swigValue() {
			return ordinal();
		}
	}

	private final Flag mFlag;
	private final String mReason;

	Status(Flag flag, String reason) {
		mFlag = flag;
		mReason = reason;
	}

	public boolean good() {
		return mFlag == Flag.OK;
	}

	public int getCode() {
		return mFlag.swigValue();
	}

	@Override
	public String toString() {
		return mReason.isEmpty() ? mFlag.name() : mFlag.name() + ": " + mReason;
	}
}
