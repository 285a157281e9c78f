package net.pelrolia.testfw;

import android.content.Context;

import net.pelrolia.swig.Descriptor;

/**
 * A benchmark test started by TestRunnerActivity. init(), run() and result() run in that order on
 * one worker thread; the runner sets the context, the graphics context and the descriptor first.
 */
public abstract class JTestBase {

	protected Context mContext;
	protected GraphicsContext mGraphicsContext;

	private String mConfig;
	private String mName;
	private volatile boolean mCancelled;

	/** Returns false when the test cannot run; run() and result() are then not called. */
	public abstract boolean init();

	/** Returns early once isCancelled() is true. */
	public abstract void run();

	/** The result JSON. */
	public abstract String result();

	/** The descriptor JSON the test was started with. */
	public String config() {
		return mConfig;
	}

	/** The descriptor's test_id. */
	public String name() {
		return mName;
	}

	public boolean isCancelled() {
		return mCancelled;
	}

	void setup(Context context, GraphicsContext graphicsContext, String config) {
		Descriptor descriptor = new Descriptor();
		descriptor.fromJsonString(config);
		mName = descriptor.testId();
		mConfig = config;
		mContext = context;
		mGraphicsContext = graphicsContext;
	}

	void cancel() {
		mCancelled = true;
	}
}
