package net.pelrolia.benchui.initialization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Started by hand (README) with the stand-in server running: builds the initialization activity,
 * answers each dialog with the next button text of the system property answers (comma separated)
 * and prints every text and dialog shown.
 */
@RunWith(RobolectricTestRunner.class)
public class InitializationLauncher {
	@Test
	public void launch() throws Exception {
		// Robolectric runs without an apk, so it gives the package the manifest's versionName here.
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
		ArrayDeque<String> answers = new ArrayDeque<String>(Arrays.asList(System.getProperty("answers", "").split(",")));

		// create() runs onCreate without running the main looper, so the watcher misses no text.
		ActivityController<InitializationActivity> controller = Robolectric.buildActivity(InitializationActivity.class).create();
		Activity activity = controller.get();
		TextView text = activity.findViewById(android.R.id.text1);
		ProgressBar progress = activity.findViewById(android.R.id.progress);
		System.out.println("text: " + text.getText());
		text.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				System.out.println("text: " + s);
			}
		});
		controller.start().postCreate(null).resume().visible();
		for (int i = 0; i < 6000 && !activity.isFinishing(); ++i) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
				Button answer = null;
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
					Button button = dialog.getButton(which);
					if (button.getVisibility() == View.VISIBLE) {
						System.out.println("  button: " + button.getText());
						answer = button.getText().toString().equals(answers.peek()) ? button : answer;
					}
				}
				if (answer == null) {
					System.out.println("no answer given for this dialog: stopped");
					return;
				}
				System.out.println("  pressed: " + answers.poll());
				answer.performClick();
			} else if (progress.getProgress() == progress.getMax()) {
				return;
			} else {
				Thread.sleep(10);
			}
		}
		System.out.println(activity.isFinishing() ? "finished" : "timed out");
	}
}
