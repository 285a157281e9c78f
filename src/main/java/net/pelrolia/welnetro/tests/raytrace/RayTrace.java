/*
 * Runs a timed ray-tracing benchmark that renders a 2048x1024 image as a grid of 256x256 tiles.
 * init builds the tile order, the camera, the RenderScript calculator and the GL renderer. run
 * then repeats whole passes; for each tile it fills the per-tile camera array, has the calculator
 * trace it, hands the result to the renderer and swaps buffers. Only the calculator's compute time
 * is summed, and result turns that sum and the pass count into an mpixels/sec score, writes it
 * with a per-tile chart as JSON to a file and returns the JSON.
 */
package net.pelrolia.welnetro.tests.raytrace;

import android.util.Log;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

import net.pelrolia.welnetro.ChartHandler;
import net.pelrolia.welnetro.tests.raytrace.rt_util.Camera;
import net.pelrolia.welnetro.tests.raytrace.rt_util.Vector4;
import net.pelrolia.swig.Descriptor;
import net.pelrolia.swig.Result;
import net.pelrolia.swig.ResultGroup;
import net.pelrolia.testfw.JTestBase;

import org.apache.commons.io.FileUtils;

public class RayTrace extends JTestBase {

	private RayTraceCalculator calculator;
	private RayTraceRenderer renderer;

	private int tileCount;
	private int tileX, tileY;
	private int numRayBuffers;
	private Camera hostCamera;
	
	String test_id;	
	String write_path;

	private ChartHandler mChartHandler;

	final int imageWidth = 2048;
	final int imageHeight = 1024;
	final int tileWidth = 256;
	final int tileHeight = 256;
	final int renderRecs = 2;
	final int renderSamples = 4;
	int benchCamera = 1;
	int currReadyTile = 0;
	Vector<Integer> tileGridShuffled = new Vector<Integer>();
	/**
	 * Five float4 values, the eye position and the four tile-corner ray directions filled by
	 * calculateRSCamera, give 20 floats in total to match the calculator's five-element camera
	 * allocation.
	 */
	private int camSizeFloat4 = 5;
	private float[] hostCameraArray = new float[camSizeFloat4 * 4];	
	
	/**
	 * Counts only fully completed passes; a cancelled pass returns before it is counted.
	 */
	private long currIter=0;
	private long computeTime = 0;

	boolean printDt = false;

	private Result mResult = new Result();
	
	
	public RayTrace() {
		mResult.setUnit("mpixels/sec");
	}	
	
	@Override
	public boolean init() {		
		mResult.setTestId(this.name());
		mResult.setResultId(this.name());
        mGraphicsContext.makeCurrent();        

		// Integer division: 2048/256 gives 8 columns and 1024/256 gives 4 rows, so 32 tiles;
		// pixels beyond the last whole tile would not be covered.
		tileX = imageWidth / tileWidth;
		tileY = imageHeight / tileHeight;
		tileCount = tileX * tileY;		

		// Tiles are shuffled once here, so every pass in a run visits them in the same random
		// order, which varies between runs.
		for(int i=0; i<tileCount; i++) tileGridShuffled.add(i);
		Collections.shuffle(tileGridShuffled);
		
		// one ray buffer per node of the full reflect/refract tree
		numRayBuffers = (int) Math.pow(2, renderRecs+1) - 1;

		Vector4 eye;
		Vector4 dir;
		Vector4 up;
		eye = new Vector4(0.0f,0.0f,0.0f,1.0f);
		dir = new Vector4(0.0f,0.0f,-1.0f,0.0f);
		up = new Vector4(0.0f,1.0f,0.0f,0.0f);
		// benchCamera picks one of three preset views; any other value keeps the default eye at
		// the origin looking down negative z.
		if (benchCamera == 0){
			eye = new Vector4(4.322148f, 0.60437346f, -1.5218515f, 1.0f);
			dir = new Vector4(-0.87676805f, 0.20728114f, 0.4339496f, 0.0f);
		} else if (benchCamera == 1){
			eye = new Vector4(-6.446817f, 1.7102549f, -4.8730497f, 1.0f);
			dir = new Vector4(0.89527f, -0.0314108f, 0.444416f, 0.0f);				
		} else if (benchCamera == 2){
			eye = new Vector4(4.511724f, 0.6544503f, 8.180295f, 1.0f);
			dir = new Vector4(-0.388725f, 0.0255327f, -0.921101f, 0.0f);
		}

		hostCamera = new Camera();
		hostCamera.setViewParams(eye, Vector4.add(eye, dir), up);
		hostCamera.setProjParams(49.0f, 2.0f, 1.0f, 100.0f);
		// The camera must be complete here because calculateRSCamera reads hostCamera.cornerRays
		// for every tile during run.
		hostCamera.updateRays();		
		
		Descriptor descriptor = new Descriptor();
		descriptor.fromJsonString(config());
		test_id = descriptor.testId();
		write_path = descriptor.env().writePath();
		printDt = descriptor.rawConfigb("printdt", printDt);

		calculator = new RayTraceCalculator(mContext, imageWidth, imageHeight, tileWidth, tileHeight, renderRecs,
				numRayBuffers, renderSamples, descriptor.env().readPath());

		renderer = new RayTraceRenderer(calculator, imageWidth, imageHeight, tileWidth, tileHeight);
		renderer.initGL();		
		renderer.resize(descriptor.env().width(), descriptor.env().height());
		
		mChartHandler = new ChartHandler();
		mChartHandler.init("compute time (msecs)", "milliseconds", "tiles", "delta time");

		return true;
	}

	@Override
    public void run() {
		int currTileRow, currTileColumn;
		int currTileOffsetX, currTileOffsetY;
        long duration = 10000;
        long timeDelta = 0;
        int overallTileCount=0;

		// Repeats whole passes until their summed wall time (in ns) reaches 10 s. At least one pass
		// always runs, and the check happens only between passes, so the run can overshoot.
		do {
	        long t0 = System.nanoTime();
	        
			renderer.requestClear();
			for (int currTile = 0; currTile < tileCount; currTile++) {

				// For example, index 13 gives row 1 and column 5, which is offset (1280, 256).
				currTileRow = tileGridShuffled.get(currTile) / tileX;
				currTileColumn = tileGridShuffled.get(currTile) % tileX;					
				
				currTileOffsetX = currTileColumn*tileWidth;
				currTileOffsetY = currTileRow*tileHeight;

				// The camera array is rebuilt and uploaded before each compute, since the traced
				// rays depend on the tile's position.
				calculateRSCamera(currTileRow, currTileColumn);

				calculator.rsUpdateCamera(hostCameraArray);
				
				// The interval covers only rsCompute, which ends in rs.finish, so the queued
				// kernels have completed when computeFinishTime is taken; reading back, rendering
				// and swapping are left out of the score.
				long computeStartTime = System.nanoTime();
				calculator.rsCompute();
				long computeFinishTime = System.nanoTime();
				long dt = computeFinishTime-computeStartTime;
				// Sums nanoseconds per tile, so a tile under 1 ms counts too.
				computeTime += dt;
				double dtMs=dt / 1000000.0;
				if (printDt) {
					Log.i("_logcat_", ""+overallTileCount+": "+dtMs+" ms");
				}
				mChartHandler.addValue(overallTileCount, dtMs);
				overallTileCount++;
				
				renderer.setTileOffset(currTileOffsetX, currTileOffsetY);
				renderer.rsRead();

				// Cancellation releases RS and returns before the status is set to OK.
				if( isCancelled() ){        			
					calculator.destroyRS();
        			mGraphicsContext.detachThread();
					return;
        		}

        		renderer.render();
        		mGraphicsContext.swapBuffers();
			}
			long t1 = System.nanoTime();
			timeDelta += t1 - t0;
			currIter++;
		} while( timeDelta / 1000000 < duration );

		calculator.destroyRS();

		mResult.setStatus(Result.Status.OK);
    }
	
	@Override
    public String result() {	
		// computeTime is in nanoseconds, so dividing by 1e6 and again by 1e3 gives seconds. For
		// example, 5 passes with 4e9 ns of compute give 5 * 2097152 / 1e6 / 4, about 2.62
		// mpixels/sec.
		double time = computeTime / 1000000.0 / 1000.0;
		double score = currIter * (imageWidth * imageHeight) / 1000000.0 / time;

		String s = "";
		try {
			mResult.setScore(score);
			ResultGroup rg = new ResultGroup();
			rg.addResult(mResult);
			rg.addChart(mChartHandler.getChart(true));			
			// Fields are not zero-padded, so 9:05:03 appears as 9-5-3 in the file name.
			Calendar now = Calendar.getInstance();
			String timeStamp = "";
			timeStamp += now.get(Calendar.YEAR) + "-";
			// Calendar.MONTH is zero-based, so January (0) is written as 1.
			timeStamp += (now.get(Calendar.MONTH) + 1) + "-";
			timeStamp += now.get(Calendar.DAY_OF_MONTH) + "_";
			timeStamp += now.get(Calendar.HOUR_OF_DAY) + "-";
			timeStamp += now.get(Calendar.MINUTE) + "-";
			timeStamp += now.get(Calendar.SECOND);
			// s is set before the write, so a failed write still returns the JSON, while a failure
			// before this point returns an empty string.
			s = rg.toJsonString();
			// write_path is joined directly to the test id, so it needs its own trailing
			// separator.
			String logfilename = write_path + test_id+"@"+timeStamp+".txt";
			FileUtils.write(new File(logfilename), s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
    }	
	
	/**
	 * i is the tile row and j the tile column. The span from cornerRays[0] to [1] is split into
	 * tileX steps and the span to [2] into tileY steps, and the tile's four corner directions are
	 * stepped out from cornerRays[0]. For row 1, column 5, top-left is corner0 + 5*IVec + 1*JVec
	 * and bottom-right is corner0 + 6*IVec + 2*JVec.
	 */
	private void calculateRSCamera(int i, int j)
 	{
 		Vector4 IVec = Vector4.multiply(Vector4.subtract(hostCamera.cornerRays[1].dir, hostCamera.cornerRays[0].dir), 1.0f/tileX);
 		Vector4 JVec = Vector4.multiply(Vector4.subtract(hostCamera.cornerRays[2].dir, hostCamera.cornerRays[0].dir), 1.0f/tileY);
 		Vector4 dirTL = Vector4.add(hostCamera.cornerRays[0].dir, Vector4.add(
 				Vector4.multiply(IVec, j),
 				Vector4.multiply(JVec, i)));
 		Vector4 dirTR = Vector4.add(hostCamera.cornerRays[0].dir, Vector4.add(
 				Vector4.multiply(IVec, j+1.0f),
 				Vector4.multiply(JVec, i)));
 		Vector4 dirBL = Vector4.add(hostCamera.cornerRays[0].dir, Vector4.add(
 				Vector4.multiply(IVec, j),
 				Vector4.multiply(JVec, i+1.0f)));
 		Vector4 dirBR = Vector4.add(hostCamera.cornerRays[0].dir, Vector4.add(
 				Vector4.multiply(IVec, j+1.0f),
 				Vector4.multiply(JVec, i+1.0f)));
 		// Layout is position, then top-left, top-right, bottom-left and bottom-right directions,
 		// four floats each, filling all 20 slots.
 		hostCameraArray[ 0] = hostCamera.getPosition().x;
		hostCameraArray[ 1] = hostCamera.getPosition().y;
		hostCameraArray[ 2] = hostCamera.getPosition().z;
		hostCameraArray[ 3] = hostCamera.getPosition().w;
		hostCameraArray[ 4] = dirTL.x;
		hostCameraArray[ 5] = dirTL.y;
		hostCameraArray[ 6] = dirTL.z;
		hostCameraArray[ 7] = dirTL.w;
		hostCameraArray[ 8] = dirTR.x;
		hostCameraArray[ 9] = dirTR.y;
		hostCameraArray[10] = dirTR.z;
		hostCameraArray[11] = dirTR.w;
		hostCameraArray[12] = dirBL.x;
		hostCameraArray[13] = dirBL.y;
		hostCameraArray[14] = dirBL.z;
		hostCameraArray[15] = dirBL.w;
		hostCameraArray[16] = dirBR.x;
		hostCameraArray[17] = dirBR.y;
		hostCameraArray[18] = dirBR.z;
		hostCameraArray[19] = dirBR.w;
 	}
}
