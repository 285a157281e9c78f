/*
 * Runs the particle benchmark. init reads the JSON config, derives the particle radius and builds
 * the calculator, the renderer and a timing chart. run loops through compute, read-back, render
 * and buffer swap until 15 seconds of total frame time have passed or iterCount is reached.
 * Compute timings feed the chart and iteratingTime, while total frame time decides when to stop.
 * result turns the accumulated interaction count and compute time into millions of interactions
 * per second, and writes the JSON result to a file.
 */
package net.pelrolia.welnetro.tests.particles;

import android.util.Log;

import java.io.File;
import java.util.Calendar;

import net.pelrolia.welnetro.ChartHandler;
import net.pelrolia.swig.Descriptor;
import net.pelrolia.swig.Result;
import net.pelrolia.swig.ResultGroup;
import net.pelrolia.testfw.JTestBase;

import org.apache.commons.io.FileUtils;

public class Particles extends JTestBase {
	private ParticleCalculator calculator;
	private ParticleRenderer renderer;
	int currIter = 0;
	float phase = 0;
	/**
	 * A double, because summed counts over many frames can exceed the int range.
	 */
	double interactions = 0;
	boolean printDt = false;
	/**
	 * At the default of MAX_VALUE, only the 15-second limit ends the loop.
	 */
	int iterCount = Integer.MAX_VALUE;
	long iteratingTime = 0, globalTime = 0;
    private Result mResult = new Result();
    private ChartHandler mChartHandler;
    String test_id;
    String write_path;

	public Particles() {
        mResult.setUnit("minteractions/sec");
	}

	@Override
	public boolean init() {
        mResult.setTestId(name());
        mResult.setResultId(name());
        // The GL context is made current on this thread before the renderer is created and
        // initialised.
        mGraphicsContext.makeCurrent();
        Descriptor descriptor = new Descriptor();
        descriptor.fromJsonString(config());
        test_id = descriptor.testId();
        write_path = descriptor.env().writePath();

		printDt = descriptor.rawConfigb("printdt", printDt);

		int numParticles = (int) descriptor.rawConfign("numParticles"), 
			numParticlesDimX = (int) descriptor.rawConfign("numParticlesDimX"), 
			numParticlesDimY = (int) descriptor.rawConfign("numParticlesDimY"), 
			numParticlesDimZ = (int) descriptor.rawConfign("numParticlesDimZ");

		// Radius is 0.25/dimX; with dimX 20 it is 0.0125, so the lattice spans 20 diameters = 0.5
		// in x, and the calculator gets 40 grid cells per side.
		final float particleRadius = 0.5f / numParticlesDimX * 0.5f;

		calculator = new ParticleCalculator(mContext, numParticles,
				numParticlesDimX, numParticlesDimY, numParticlesDimZ,
				particleRadius);
		renderer = new ParticleRenderer(numParticles, numParticlesDimX,
				numParticlesDimY, numParticlesDimZ, particleRadius);
		renderer.initGL();
        renderer.resize(descriptor.env().width(), descriptor.env().height());
        mChartHandler = new ChartHandler();
        mChartHandler.init("compute time (msecs)", "milliseconds", "iteration", "delta time");
		return true;
	}
	@Override
	public void run() {

		// The loop continues while total frame time stays under 15000 ms and currIter is below
		// iterCount.
		do {
			long start = System.nanoTime();

			// Call the computation procedure
			calculator.rsCompute(phase);

			long sim_end = System.nanoTime();
			long dt = sim_end - start;
			double dt_ms = dt / 1.0e6;
			if (printDt) {
				Log.i("_logcat_", currIter + ": " + dt_ms  + " ms");
			}
            mChartHandler.addValue(currIter, dt_ms);

			renderer.phase = phase;

			// Counts only compute, logging and charting. Read-back and rendering are left out of
			// the time used for the score.
			iteratingTime += (System.nanoTime() - start);
			calculator.rsRead();
			interactions += calculator.getInteractions();

			renderer.setData(calculator.getPos(), calculator.getCol());
			// On cancel this releases RS and returns without setting a status.
			if(isCancelled()) {
				calculator.destroyRS();
				mGraphicsContext.detachThread();
				return;
			} else {
				renderer.render();
			    mGraphicsContext.swapBuffers();
	            globalTime += (System.nanoTime() - start);
	            
	            // Phase stays 0 while currIter is 0 to 256, then grows by 0.25 every frame.
	            final int PHASE_CHANGE_ITERATION = 256;
				if(currIter > PHASE_CHANGE_ITERATION) {
		            phase += 0.25f;
				}

	            currIter++;
			}
		} while( globalTime / 1e6 < 15000 && iterCount > currIter);

		// Clean-up destroyRS
		calculator.destroyRS();
		
		// Reached only when the loop ends normally; the cancel path returns before this.
		mResult.setStatus(Result.Status.OK);
	}
	@Override
	public String result() {
		// Nanoseconds are converted to seconds. For example, 2e9 interactions over 10 s of compute
		// gives a score of 200.
		double time = (iteratingTime / 1.0e6) / 1000.0;
		double score = ((interactions / 1.0e6) / time);
		String s = "";
		try {
			mResult.setScore(score);
            ResultGroup rg = new ResultGroup();
            rg.addResult(mResult);
            rg.addChart(mChartHandler.getChart(true));
            
            // Calendar months count from 0, hence the +1. No field is zero-padded.
            Calendar now = Calendar.getInstance();
            String timeStamp = "";
            timeStamp +=now.get(Calendar.YEAR) + "-";
            timeStamp +=(now.get(Calendar.MONTH) + 1) + "-";
            timeStamp +=now.get(Calendar.DAY_OF_MONTH) + "_";
            timeStamp +=now.get(Calendar.HOUR_OF_DAY) + "-";
            timeStamp +=now.get(Calendar.MINUTE) + "-";
            timeStamp +=now.get(Calendar.SECOND);                           	
			s = rg.toJsonString();
			// write_path is concatenated directly, so it must already end with a path separator.
			String logfilename=write_path+name()+"@"+timeStamp +".txt";
			FileUtils.write(new File(logfilename),s);
		 	} catch (Exception e){
		 	    // Failures are only printed. s is still returned: empty if serialisation failed,
		 	    // or the JSON if only the file write failed.
		 	    e.printStackTrace();
        }
        return s;
	}
}
