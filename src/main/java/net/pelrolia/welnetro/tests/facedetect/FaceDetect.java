/*
 * Benchmarks a compute pipeline over 1280x720 frames and reports throughput in megapixels per
 * second. init reads the JSON descriptor, opens the media decoder, and builds the calculator,
 * renderer and chart. run repeats update, compute, post-process, read-back and render until the
 * target time passes, and records the compute duration of each pass. result sums those durations
 * into a score and writes the result group as JSON to a timestamped file, so the calls must come
 * in the order init, run, result.
 */
package net.pelrolia.welnetro.tests.facedetect;

import android.util.Log;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Vector;

import net.pelrolia.welnetro.ChartHandler;
import net.pelrolia.welnetro.MediaReader;
import net.pelrolia.swig.Descriptor;
import net.pelrolia.swig.Result;
import net.pelrolia.swig.ResultGroup;
import net.pelrolia.testfw.JTestBase;

import org.apache.commons.io.FileUtils;

public class FaceDetect extends JTestBase {
	private FaceDetectCalculator calculator;
	private FaceDetectRenderer renderer;
	private ChartHandler mChartHandler;

	/**
	 * Minimum wall-clock run length in ms, which init may replace with the descriptor's
	 * targettime; run always completes at least one pass, even when this is zero.
	 */
	long targetTime = 15000; /* ms */
	
	int width, height; /* frame size */
	
	/**
	 * Compute-only duration of each pass in nanoseconds; its size is the iteration count that
	 * result uses in the score.
	 */
	Vector<Long> resultVec = new Vector<Long>();
	String test_id;
	String write_path;

	boolean printDt = false;
	boolean staticInput = false;

	private Result mResult = new Result();

	public FaceDetect() {
		mResult.setUnit("mpixels/sec");
	}

	@Override
	public boolean init() {
		mResult.setTestId(name());
		mResult.setResultId(name());

		// The context is made current before the renderer is created and initialised, so that
		// setup runs on this thread.
		mGraphicsContext.makeCurrent();

		width = 1280;
		height = 720;
		
		//read descriptor
		Descriptor descriptor = new Descriptor();
		descriptor.fromJsonString(config());

		test_id = descriptor.testId();
		write_path = descriptor.env().writePath();
		targetTime = (long) descriptor.rawConfign("targettime", targetTime);
		printDt = descriptor.rawConfigb("printdt", printDt);
		staticInput = descriptor.rawConfigb("staticInput", staticInput);
		
		MediaReader.SetKCLDataPath(descriptor.env().readPath());
		MediaReader.OggDecoderInit("/media/common/facedetect/stuttgart_facedetect1fps_720.ogg");
		
		// CREATE RS COMPONENTS
		calculator = new FaceDetectCalculator(mContext, width, height, descriptor.env().readPath());
		renderer = new FaceDetectRenderer(width, height);
		renderer.initGL();
		renderer.resize(descriptor.env().width(), descriptor.env().height());
		
		// create chart
		mChartHandler = new ChartHandler();
		mChartHandler.init("compute time (msecs)", "milliseconds", "iteration", "delta time");

		return true;
	}

	@Override
	public void run() {
		long elapsedTime = 0L;
		int currIter = 0;
		do {
			long t0 = System.nanoTime();
			// With staticInput set, every pass computes on unchanged input; otherwise the argument
			// is the iteration count plus 8, which is 8.0 on the first pass.
			if (!staticInput)
				calculator.UpdateFrame((currIter+8)*1.0f);
			
			if (printDt) {
				double dtt = (System.nanoTime() - t0) / 1e6;
				Log.i("_logcat_", "update: " + dtt + " ms");
			}
			
			// Only the span from dt1 to dt2 feeds the score, so frame update, post-processing,
			// read-back and rendering are all excluded.
			long dt1 = System.nanoTime();
			
			calculator.rsCompute();
			
			long dt2 = System.nanoTime();
			long dt = dt2 - dt1;
			currIter++;
			resultVec.add(dt);
			
			double dtMs = dt / 1e6;
			if (printDt) {
				Log.i("_logcat_", "compute" + (currIter) + ": " + dtMs + " ms");
			}
			mChartHandler.addValue(currIter, dtMs);
			
			
			calculator.postProcess();
			
			renderer.setImage(calculator.rsRead());
			
			if (isCancelled()) {
				// A cancelled run releases RS and the decoder and returns here, without setting the
				// status to OK.
				calculator.destroyRS();
				MediaReader.OggDecoderDestruct();
				mGraphicsContext.detachThread();
				return;
			}
			
			renderer.render();
			
			mGraphicsContext.swapBuffers();

			long dt3 = System.nanoTime();
			elapsedTime += (dt3 - t0) / 1000000;
			
			if (printDt) {
				double dtt = (dt3 - dt2) / 1e6;
				Log.i("_logcat_", "render: " + dtt + " ms");
				Log.i("_logcat_", "-------------------------------------------------------");
			}
			
		} while (elapsedTime < targetTime);

		calculator.destroyRS();
		MediaReader.OggDecoderDestruct();
		mResult.setStatus(Result.Status.OK);
	}

	@Override
	public String result() {
		long computeTime = 0;
		for ( int i = 0; i < resultVec.size(); i++){
        	computeTime += resultVec.get(i);
        }
		
		double time = computeTime / 1e6 / 1000.0;
		Log.i("_logcat_", "iterCount: " + resultVec.size());
		Log.i("_logcat_", "computeTime: " + time + " sec");
		// Megapixels processed over compute seconds: 100 passes of 921600 pixels with 2e9 ns
		// summed give a time of 2.0 s and a score of 100 * 0.9216 / 2 = 46.08.
		double score = (long) resultVec.size() * (width * height) / 1e6 / time;
		String scoreStr = new BigDecimal(score).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString();
		String s = "";
		
		try {
			this.mResult.setScore(score);
			ResultGroup rg = new ResultGroup();
			rg.addResult(this.mResult);
			rg.addChart(mChartHandler.getChart(true));

			Log.i("_logcat_", "" + name() + ": " + scoreStr + " mpixels/sec");
			
			Calendar now = Calendar.getInstance();
			String timeStamp = "";
			timeStamp += "" + now.get(Calendar.YEAR) + "-";
			// Calendar.MONTH is zero-based, so January (0) is written as 1.
			timeStamp += "" + (now.get(Calendar.MONTH) + 1) + "-";
			timeStamp += "" + now.get(Calendar.DAY_OF_MONTH) + "_";
			timeStamp += "" + now.get(Calendar.HOUR_OF_DAY) + "-";
			timeStamp += "" + now.get(Calendar.MINUTE) + "-";
			timeStamp += "" + now.get(Calendar.SECOND);
			
			s = rg.toJsonString();
			// write_path is joined directly to the test id, so it must end in a path separator for
			// the file to land in that directory.
			String logfilename = write_path + test_id + "@" + timeStamp + ".txt";
			FileUtils.write(new File(logfilename), s);
			
			return s;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached when building or writing the result throws: empty, or the result if only the
		// log file could not be written.
		return s;
	}
}
