package net.pelrolia.benchui.initialization;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

import net.pelrolia.benchui.community.inittasks.HandshakeTask;
import net.pelrolia.benchui.community.inittasks.PrepareToSyncTask;

/**
 * The app's start: runs the handshake and the prepare-to-sync task, in turn, on a worker thread with
 * one init data bag, showing the running task's name, the progress by the tasks' weights and the
 * dialogs the tasks ask for. When all are done it shows the server's message.
 */
public class InitializationActivity extends Activity {
	private final HashMap<String, Object> mInitDataBag = new HashMap<String, Object>();
	private InitTask[] mTasks;
	private TextView mText;
	private ProgressBar mProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInitDataBag.put("bigDataDir", getExternalFilesDir(null).getPath());
		mTasks = new InitTask[] { new HandshakeTask(this, getPackageName()), new PrepareToSyncTask(this) };

		mText = new TextView(this);
		mText.setId(android.R.id.text1);
		mProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		mProgress.setId(android.R.id.progress);
		int weights = 0;
		for (InitTask task : mTasks) {
			weights += task.mWeight;
		}
		mProgress.setMax(weights);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(mText);
		layout.addView(mProgress);
		setContentView(layout);

		runTask(0);
	}

	private void runTask(final int index) {
		if (index == mTasks.length) {
			mText.setText((String) mInitDataBag.get(HandshakeTask.KEY_INITMESSAGE));
			return;
		}
		final InitTask task = mTasks[index];
		mText.setText(task.mName);
		new Thread(() -> {
			final InitTask.Result result = task.run(mInitDataBag);
			runOnUiThread(() -> onTaskDone(index, result));
		}).start();
	}

	private void onTaskDone(final int index, InitTask.Result result) {
		InitTask task = mTasks[index];
		if (!result.success) {
			showDialog(task.getRetryUserInteraction(), () -> runTask(index));
			return;
		}
		mProgress.incrementProgressBy(task.mWeight);
		InitTask.UserInteraction interaction = task.getUserInteraction();
		if (interaction == null) {
			runTask(index + 1);
		} else {
			showDialog(interaction, () -> runTask(index + 1));
		}
	}

	/** The positive button runs onPositive, the negative one finishes the activity. */
	private void showDialog(InitTask.UserInteraction interaction, final Runnable onPositive) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(interaction.title)
				.setMessage(interaction.message)
				.setCancelable(false);
		if (interaction.positiveButton != null) {
			builder.setPositiveButton(interaction.positiveButton, (dialog, which) -> onPositive.run());
		}
		if (interaction.negativeButton != null) {
			builder.setNegativeButton(interaction.negativeButton, (dialog, which) -> finish());
		}
		builder.show();
	}
}
