/*
 * Runs the same timed loop as Gauss but with a GaussIntrinsicCalculator and no chart, reporting
 * megapixels per second. init reads the config, opens the decoder, and builds the calculator and
 * TiledRenderer. run then repeats the frame update, a timed rsCompute with a radius sweeping
 * between 1 and 15, the readback and the drawing until the elapsed-time target is reached. result
 * divides the pixels processed by the summed compute time and writes the result group as JSON.
 */
package net.pelrolia.welnetro.tests.gauss;

import android.util.Log;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;

import net.pelrolia.welnetro.MediaReader;
import net.pelrolia.welnetro.TiledRenderer;
import net.pelrolia.swig.Descriptor;
import net.pelrolia.swig.Result;
import net.pelrolia.swig.ResultGroup;
import net.pelrolia.testfw.JTestBase;

import org.apache.commons.io.FileUtils;

public class GaussIntrinsic extends JTestBase {
	
	protected Result mResult;
		
	protected TiledRenderer renderer;	
	/**
	 * Milliseconds of whole-iteration time; the config key "targettime" replaces it.
	 */
	long targetTime = 10000;
	/**
	 * Nanoseconds spent inside rsCompute only; this is the denominator of the score.
	 */
	long computeTime = 0;
	long currIter = 0;
	
	boolean printDt = false;
	/**
	 * When true, UpdateFrame is skipped and every iteration computes on the same input.
	 */
	boolean staticInput = false;
	
	int imageWidth, imageHeight;
	
	/**
	 * Set to 1 when currIter is a multiple of 15 and to 0 otherwise; 0 zeroes the left side of the
	 * loop test.
	 */
	int fullCircle = 0;
	
	protected GaussIntrinsicCalculator calculator;
	
	String write_path;
	String test_id;

	public GaussIntrinsic() {
		mResult = new Result();
		mResult.setUnit("mpixels/sec");
	}

	@Override
	public boolean init() {
		mResult.setTestId(name());
		mResult.setResultId(name());
		
		mGraphicsContext.makeCurrent();
		
		Descriptor descriptor = new Descriptor();
		descriptor.fromJsonString(this.config());
		
		test_id = descriptor.testId();
		write_path = descriptor.env().writePath();
		printDt = descriptor.rawConfigb("printdt", printDt);
		targetTime = (long) descriptor.rawConfign("targettime", targetTime);
		staticInput = descriptor.rawConfigb("staticInput", staticInput);
		
		MediaReader.SetKCLDataPath(descriptor.env().readPath());
		MediaReader.OggDecoderInit("media/mobile/image_filters/yangon_chinese_market_1280x720.ogv");
		
		// The decoder's frame size sets the calculator, the renderer and the score, so
		// OggDecoderInit must come first.
		imageWidth = MediaReader.width;
		imageHeight = MediaReader.height;
		
		calculator = new GaussIntrinsicCalculator(mContext, imageWidth, imageHeight, descriptor.env().readPath());
		
		renderer = new TiledRenderer(imageWidth, imageHeight);
		renderer.initGL();
		renderer.resize(descriptor.env().width(), descriptor.env().height());

		return true;
	}

	@Override
	public void run() {
		
		long elapsedTime = 0;
		
		long dt;

		// Sweeps 1..15 and repeats each end once; e.g. iterations 13, 14, 15 and 16 use 14, 15, 15
		// and 14.
		int currRad = 1;
		int dirRad = 1;
				
		do {
			long t0 = System.nanoTime();
						
			if (!staticInput)
				calculator.UpdateFrame(1.0f * currIter);
			
			long computeStartTime = System.nanoTime();
			
			calculator.rsCompute(currRad);
			
			long computeFinishTime = System.nanoTime();
			dt = computeFinishTime - computeStartTime;
			computeTime = computeTime + (computeFinishTime - computeStartTime);
			
			// dt is converted and logged only when printDt is set; nothing else reads it.
			if (printDt) {
				double dtMs = dt / 1000000.0;
				Log.i("_logcat_", currIter + ": " + dtMs + " ms");						
			}
			
			// Must follow rsCompute so the renderer gets this iteration's result.
			calculator.rsRead();
						
			renderer.setSrc(calculator.getImageSrc());
			renderer.setRes(calculator.getImageRes());
			
			// On cancel, releases RS and the decoder and returns before the OK status is set.
			if (isCancelled()) {
				calculator.destroyRS();
				MediaReader.OggDecoderDestruct();
				mGraphicsContext.detachThread();
				return;
			}
			
			renderer.render();

			mGraphicsContext.swapBuffers();
			
			currRad += dirRad;
			if (currRad < 1) {
				currRad = 1;
				dirRad = 1;
			}
			if (currRad > 15) {
				currRad = 15;
				dirRad = -1;
			}
							
			long t1 = System.nanoTime();			
			// Each iteration's time is truncated to whole milliseconds before it is summed.
			elapsedTime += (t1 - t0) / 1000000;
			currIter++;
			// the loop may only end after every 15th iteration
			fullCircle = (currIter % 15 == 0) ? 1 : 0;
		} while (fullCircle * elapsedTime < targetTime);
		
		calculator.destroyRS();
		MediaReader.OggDecoderDestruct();
		
		mResult.setStatus(Result.Status.OK);
	}

	@Override
	public String result() {
		
		// e.g. 450 iterations on a 1000x500 frame with 3e9 ns of compute give 450 * 500000 / 1e6 /
		// 3.0 = 75.0 mpixels/sec.
		double time = computeTime / 1000000.0 / 1000.0;
		double score = currIter * (imageWidth * imageHeight) / 1000000.0 / time;
		BigDecimal bd = new BigDecimal(score);
	    // Rounding applies only to the logged text; the stored score stays unrounded.
	    bd = bd.setScale(3, BigDecimal.ROUND_HALF_UP);
	    String scoreStr = bd.toPlainString();

	    String s = "";
		try {
			mResult.setScore(score);
			
			ResultGroup rg = new ResultGroup();
			rg.addResult(mResult);
			
			Log.i("_logcat_", "iterCount: " + currIter);
			Log.i("_logcat_", "" + name() + ": " + scoreStr + " mpixels/sec");						
			
			Calendar now = Calendar.getInstance();

			String timeStamp = "";
			timeStamp += now.get(Calendar.YEAR) + "-";
			// Calendar.MONTH counts from 0, hence the +1; no field is zero-padded.
			timeStamp += (now.get(Calendar.MONTH) + 1) + "-";
		    timeStamp += now.get(Calendar.DAY_OF_MONTH) + "_";
		    timeStamp += now.get(Calendar.HOUR_OF_DAY) + "-";
		    timeStamp += now.get(Calendar.MINUTE) + "-";
		    timeStamp += now.get(Calendar.SECOND);
			
			s = rg.toJsonString();
			// write_path must end with a separator. If building the result throws, it is an empty
			// string; if only the write fails, it is still returned.
			String logfilename = write_path + test_id + "@" + timeStamp + ".txt";
			FileUtils.write(new File(logfilename), s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
}
