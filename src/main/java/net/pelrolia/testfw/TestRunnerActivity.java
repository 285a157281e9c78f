package net.pelrolia.testfw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs one benchmark test: EXTRA_TEST_CLASS names a JTestBase and EXTRA_DESCRIPTOR holds its
 * descriptor JSON. Once the view's surface exists, init(), run() and result() run on a worker
 * thread. The activity ends with RESULT_OK and the result JSON in EXTRA_RESULT, or with
 * RESULT_CANCELED and EXTRA_REASON when the test cannot be made, its init() fails or throws, or
 * the activity is left before the test ends.
 */
public class TestRunnerActivity extends Activity implements SurfaceHolder.Callback {

	public static final String EXTRA_TEST_CLASS = "test_class";
	public static final String EXTRA_DESCRIPTOR = "descriptor";
	public static final String EXTRA_RESULT = "result";
	public static final String EXTRA_REASON = "reason";

	private JTestBase mTest;
	private Thread mWorker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SurfaceView view = new SurfaceView(this);
		view.getHolder().addCallback(this);
		setContentView(view);
		try {
			mTest = (JTestBase) Class.forName(getIntent().getStringExtra(EXTRA_TEST_CLASS))
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | RuntimeException e) {
			end(RESULT_CANCELED, EXTRA_REASON, e.toString());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mTest != null) {
			mTest.cancel();
		}
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		if (mTest == null || mWorker != null) {
			return;
		}
		final String descriptor = getIntent().getStringExtra(EXTRA_DESCRIPTOR);
		mWorker = new Thread(() -> runTest(holder, descriptor), "test-runner");
		mWorker.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	private void runTest(SurfaceHolder holder, String descriptor) {
		GraphicsContext graphicsContext = null;
		try {
			graphicsContext = new GraphicsContext(holder);
			mTest.setup(this, graphicsContext, descriptor);
			if (!mTest.init()) {
				end(RESULT_CANCELED, EXTRA_REASON, mTest.name() + ": init() failed");
			} else {
				mTest.run();
				if (mTest.isCancelled()) {
					end(RESULT_CANCELED, EXTRA_REASON, mTest.name() + ": cancelled");
				} else {
					end(RESULT_OK, EXTRA_RESULT, mTest.result());
				}
			}
		} catch (Throwable t) {
			// Errors too: a native library that fails to load must still end the activity.
			t.printStackTrace();
			end(RESULT_CANCELED, EXTRA_REASON, t.toString());
		} finally {
			if (graphicsContext != null) {
				graphicsContext.release();
			}
		}
	}

	private void end(final int resultCode, final String key, final String value) {
		runOnUiThread(() -> {
			setResult(resultCode, new Intent().putExtra(key, value));
			finish();
		});
	}
}
