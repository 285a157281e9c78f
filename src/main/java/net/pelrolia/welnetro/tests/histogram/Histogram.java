/*
 * Benchmarks histogram processing of video frames and reports throughput in megapixels per second.
 * init parses the JSON config, opens the Ogg decoder, and builds the calculator, the tiled
 * renderer and the chart. run must follow it: each pass optionally decodes a frame, times
 * rsCompute, reads the result back and renders it, until the summed per-iteration wall time
 * reaches targetTime. result then turns the shared computeTime and currIter into a score, logs it
 * and writes the result group as JSON to a timestamped file. Only compute time feeds the score;
 * the rest of each pass only counts toward the run length.
 */
package net.pelrolia.welnetro.tests.histogram;

import android.util.Log;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;

import net.pelrolia.welnetro.ChartHandler;
import net.pelrolia.welnetro.MediaReader;
import net.pelrolia.welnetro.TiledRenderer;
import net.pelrolia.swig.Descriptor;
import net.pelrolia.swig.Result;
import net.pelrolia.swig.ResultGroup;
import net.pelrolia.testfw.JTestBase;

import org.apache.commons.io.FileUtils;

public class Histogram extends JTestBase {

	protected HistogramCalculator calculator;
	
    /**
     * Run length in milliseconds, compared with overAllTime in run; the config key targettime
     * overrides it.
     */
    long targetTime = 10000;
    /**
     * Nanoseconds spent inside rsCompute only, summed over all iterations.
     */
    long computeTime = 0;
    /**
     * Completed iterations; also the frame number passed to UpdateFrame and the chart's x value.
     */
    long currIter = 0;
    boolean printDt = false;
    /**
     * When set, frames are never decoded and the PNG loaded by the calculator's constructor stays
     * as the input every iteration.
     */
    boolean staticInput = false;

    protected Result mResult = new Result();

    int imageWidth, imageHeight;
    protected ChartHandler mChartHandler;
    protected TiledRenderer renderer;

	String test_id;

	String write_path;

	
	public Histogram() {
		super();
		mResult.setUnit("mpixels/sec");
	}

	
	@Override
	public boolean init() {
		mResult.setTestId(name());
		mResult.setResultId(name());

		mGraphicsContext.makeCurrent();

		Descriptor desc = new Descriptor();
		desc.fromJsonString(config());
		test_id = desc.testId();
		write_path = desc.env().writePath();
		printDt = desc.rawConfigb("printdt", printDt);
		// The numeric config value is cast to long, so any fractional milliseconds are dropped.
		targetTime = (long)desc.rawConfign("targettime", targetTime);
		staticInput = desc.rawConfigb("staticInput", staticInput);
        
        MediaReader.SetKCLDataPath(desc.env().readPath());

        // The decoder must be opened first: it fills MediaReader's width, height and strides,
        // which the next lines and the calculator constructor read.
        MediaReader.OggDecoderInit("media/mobile/image_filters/tomato_in_glasshouse_1280x720.ogg");
        imageWidth = MediaReader.width;
        imageHeight = MediaReader.height;
        
        calculator = new HistogramCalculator(mContext, imageWidth, imageHeight, desc.env().readPath());

        renderer = new TiledRenderer(imageWidth, imageHeight);
        renderer.initGL();
        // The renderer holds image-sized data but draws into a viewport sized from the
        // environment.
        renderer.resize(desc.env().width(), desc.env().height());
        mChartHandler = new ChartHandler();
        mChartHandler.init("compute time (msecs)", "milliseconds", "iteration", "delta time");
		return true;
	}

	@Override
	public void run() {
		long overAllTime = 0;
		// A do-while, so one iteration runs even when targetTime is zero or negative.
		do {
			long startOverAll = System.nanoTime();
			if (!staticInput) {
				calculator.UpdateFrame(currIter * 1.0f);
			}
			
			// Test start
			long startTime = System.nanoTime();
			calculator.rsCompute();
			long endTime = System.nanoTime();
			// Test end

			long dt = endTime - startTime;
			computeTime += endTime - startTime;
			// E.g. dt = 2,500,000 ns gives 2.5 ms.
			double ms = dt / 1000000.0;

			if (printDt) {
				Log.i("_logcat_", "" + currIter + ": " + ms + " ms");
			}
			
			mChartHandler.addValue(currIter, ms);
			
			calculator.rsRead();
			renderer.setSrc(calculator.getImageSrc());
			renderer.setRes(calculator.getImageRes());
			
		    // Cancelling releases RS and the decoder and returns; the status is never set to OK.
		    if (isCancelled()) {
		        calculator.destroyRS();
		        MediaReader.OggDecoderDestruct();
		        mGraphicsContext.detachThread();
		        return;
		    }
		    
			// RENDER
			renderer.render();
		    mGraphicsContext.swapBuffers();
			long endOverAll = System.nanoTime();
			
			// Each iteration is truncated to whole milliseconds before summing, so a 16.9 ms
			// iteration adds only 16 and the loop runs somewhat past targetTime of wall time.
			overAllTime += (endOverAll - startOverAll)/1000000;
			currIter++;
		} while (overAllTime < targetTime);
		calculator.destroyRS();
		MediaReader.OggDecoderDestruct();
		mResult.setStatus(Result.Status.OK);
	}

	@Override
	public String result() {
		double sec = computeTime / 1000000.0 / 1000.0;
		// Example: 1280x720 is 921,600 pixels; 600 iterations over 3.0 s of compute give 600 *
		// 921600 / 1e6 / 3.0 = 184.32.
		double score = currIter * (imageWidth * imageHeight) / 1000000.0 / sec;
		// Rounded to three places only for the log line; the stored score keeps full precision.
		String scoreStr = (new BigDecimal(score)).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString();
		String result_string = "";

		try {
			mResult.setScore(score);

			ResultGroup rg = new ResultGroup();
			rg.addResult(mResult);
			rg.addChart(mChartHandler.getChart(true));
			
			
			Log.i("_logcat_", "iterCount: " + currIter);
			Log.i("_logcat_", "" + name() + ": " + scoreStr + " mpixels/sec");
			
			// The timestamp fields are not zero-padded, so 9:05:03 becomes 9-5-3.
			Calendar s = Calendar.getInstance();
			String strQ = "";
			strQ += s.get(Calendar.YEAR)+"-";
			// Calendar.MONTH is zero-based, so January (0) is written as 1.
			strQ += (s.get(Calendar.MONTH) + 1)+"-";
			strQ += s.get(Calendar.DATE)+"_";
			strQ += s.get(Calendar.HOUR_OF_DAY)+"-";
			strQ += s.get(Calendar.MINUTE)+"-";
			strQ += s.get(Calendar.SECOND);


			result_string = rg.toJsonString();
			// write_path is concatenated without a separator, so it must end with one for the file
			// to land inside that directory.
			String logfilename = write_path + test_id + "@"+ strQ +".txt";
			
            FileUtils.write(new File(logfilename), result_string);
			
			
			return result_string;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// An empty string is returned when building the JSON fails; a failed file write after it
		// still returns the JSON.
		return result_string;
	}

}
