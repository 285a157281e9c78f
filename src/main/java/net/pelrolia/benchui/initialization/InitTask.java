package net.pelrolia.benchui.initialization;

import android.content.Context;

import java.util.HashMap;

/**
 * A step of the app's initialization, run on a worker thread with the init data bag that all steps
 * share. Its weight is its share of the progress bar.
 */
public abstract class InitTask {
	public static class Result {
		public final boolean success;
		public final String message;

		public Result(boolean success, String message) {
			this.success = success;
			this.message = message;
		}
	}

	/** A dialog the task asks for; a null button is not shown. */
	public static class UserInteraction {
		public final String title;
		public final String message;
		public final String positiveButton;
		public final String negativeButton;

		public UserInteraction(String title, String message, String positiveButton, String negativeButton) {
			this.title = title;
			this.message = message;
			this.positiveButton = positiveButton;
			this.negativeButton = negativeButton;
		}
	}

	protected Context mContext;
	final String mName;
	final int mWeight;

	public InitTask(Context context, String name, int weight) {
		mContext = context;
		mName = name;
		mWeight = weight;
	}

	public abstract Result run(HashMap<String, Object> initDataBag);

	/** The dialog to show after a successful run; none by default. */
	public UserInteraction getUserInteraction() {
		return null;
	}

	/** The dialog to show after a failed run: its positive button runs the task again. */
	public abstract UserInteraction getRetryUserInteraction();
}
