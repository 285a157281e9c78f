/*
 * Runs a Viola-Jones style face detector on the GPU through RenderScript over RGBA frames of a
 * fixed size. The constructor loads four scripts and calls resize, which allocates every image
 * buffer, loads the cascade data and the list of search windows, and binds them to the scripts.
 * Per frame, callers can run UpdateFrame to decode a YUV frame into srcImage (or keep the PNG
 * loaded at setup), then rsCompute to build intensity and integral images and score every window,
 * then postProcess to merge hits and draw boxes into hostImage, which rsRead returns. The window
 * order from genInputRects is shared by the GPU result buffer and inputRects, so index i means the
 * same window in both.
 */
package net.pelrolia.welnetro.tests.facedetect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.Type;
import android.util.Log;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.pelrolia.welnetro.MediaReader;
import net.pelrolia.welnetro.ScriptC_yuvtorgba;

public class FaceDetectCalculator {
	private Bitmap source;
	private RenderScript rs;
	private Resources res;
	
	private Allocation stageNodes;
	private Allocation haarRects;
	private Allocation haarRectsInt;
	private Allocation resultRects;
	private Allocation intensityRows;
	private Allocation intensityCols;
	private Allocation haarRectangleWeight0;
	private Allocation haarRectangleWeight1;
	private Allocation haarRectangleWeight2;
	private Allocation haarRectangleWindow0;
	private Allocation haarRectangleWindow1;
	private Allocation haarRectangleWindow2;
	
	private Allocation srcImage;
	private Allocation intensityImage;
	private Allocation integralImageSrc;
	private Allocation integralImageDst;
	private Allocation integralSquareImageSrc;
	private Allocation integralSquareImageDst;

	private Allocation a_y, a_u, a_v;

	private List<InputRect> inputRects;
	private int resultCount;

	/**
	 * Holds RGBA bytes, four per pixel, row-major with a row length of width; postProcess
	 * overwrites it with the current srcImage and then draws boxes into it.
	 */
	private byte[] hostImage;
	private int width, height;

    private ScriptC_yuvtorgba sc_decode;
	private ScriptC_createintensity sc_intensity;
	private ScriptC_sat sc_SAT;
	private ScriptC_violajones sc_VJ;
	
	Script.LaunchOptions loRows;
	Script.LaunchOptions loCols;
	
	/**
	 * Returns the application resources taken from the RenderScript context in the constructor.
	 */
	public Resources getResources() {
		return res;
	}

	public FaceDetectCalculator(Context ctx, int _width, int _height, String read_path) {
		rs = RenderScript.create(ctx);
		res = rs.getApplicationContext().getResources();

		inputRects = new ArrayList<InputRect>();
		
		// Each script is located by its raw resource name in the calling package, so these names
		// must match the packaged script resources.
		int decode = ctx.getResources().getIdentifier(
    			"yuvtorgba", "raw", ctx.getPackageName());
		
		sc_decode = new ScriptC_yuvtorgba(rs, rs.getApplicationContext()
				.getResources(), decode);		
		
		int intensity = ctx.getResources().getIdentifier(
    			"createintensity", "raw", ctx.getPackageName());
		
		sc_intensity = new ScriptC_createintensity(rs, rs.getApplicationContext()
				.getResources(), intensity);
		
		int SAT = ctx.getResources().getIdentifier(
    			"sat", "raw", ctx.getPackageName());
		
		sc_SAT = new ScriptC_sat(rs, rs.getApplicationContext()
				.getResources(), SAT);

		int VJ = ctx.getResources().getIdentifier(
    			"violajones", "raw", ctx.getPackageName());
				
		sc_VJ = new ScriptC_violajones(rs, rs.getApplicationContext()
				.getResources(), VJ);
				
		// resize needs rs and every script in place, since it binds allocations to the SAT and
		// Viola-Jones scripts.
		resize(_width, _height, read_path);
	}

	private void resize(final int w, final int h, String read_path) {

		// sets global params
		width = w;
		height = h;

		hostImage = new byte[width * 4 * height];
		
		Type.Builder srcFormat = new Type.Builder(rs, Element.U8_4(rs));
    	srcFormat.setX(width);
    	srcFormat.setY(height);
    		
    	Type.Builder integralFormat = new Type.Builder(rs, Element.F32(rs));
    	integralFormat.setX(width);
    	integralFormat.setY(height);

	    srcImage = Allocation.createTyped(rs, srcFormat.create(), 1);
		intensityImage = Allocation.createTyped(rs, integralFormat.create(), 1);			
	    integralImageSrc = Allocation.createTyped(rs, integralFormat.create(), 1);
	    integralImageDst = Allocation.createTyped(rs, integralFormat.create(), 1);
	    integralSquareImageSrc = Allocation.createTyped(rs, integralFormat.create(), 1);
	    integralSquareImageDst = Allocation.createTyped(rs, integralFormat.create(), 1);
		
		// These one-dimensional buffers serve as launch domains in rsCompute: the vertical SAT
		// pass runs once per element across width and the horizontal pass once per element across
		// height.
		intensityRows = Allocation.createSized(rs, Element.F32(rs), width, 1);
		intensityCols = Allocation.createSized(rs, Element.F32(rs), height, 1);

		// Plane sizes come from MediaReader's strides and height, not from width and height; the
		// chroma planes span half the rows.
		Type.Builder type_y = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.yStride * MediaReader.height);
		Type.Builder type_u = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.uStride *(MediaReader.height/2));
		Type.Builder type_v = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.vStride *(MediaReader.height/2));

		a_y = Allocation.createTyped(rs, type_y.create(), 1);
		a_u = Allocation.createTyped(rs, type_u.create(), 1);
		a_v = Allocation.createTyped(rs, type_v.create(), 1);

		sc_SAT.set_intensity(intensityImage);
		sc_SAT.set_srcSat(integralImageSrc);
		sc_SAT.set_destSat(integralImageDst);
		sc_SAT.set_srcQuadSat(integralSquareImageSrc);
		sc_SAT.set_destQuadSat(integralSquareImageDst);
		
		// The cascade must be loaded and the windows generated before the Viola-Jones bindings
		// below, because both create the allocations being bound.
		getHaarCascade(read_path);		
		genInputRects();
		
		sc_VJ.set_integralImage(integralImageDst);
		sc_VJ.set_integral2Image(integralSquareImageDst);
		sc_VJ.set_featureNodes(stageNodes);
		sc_VJ.set_haarRectangleWeight0(haarRectangleWeight0);
		sc_VJ.set_haarRectangleWeight1(haarRectangleWeight1);
		sc_VJ.set_haarRectangleWeight2(haarRectangleWeight2);
		sc_VJ.set_haarRectangleWindow0(haarRectangleWindow0);
		sc_VJ.set_haarRectangleWindow1(haarRectangleWindow1);
		sc_VJ.set_haarRectangleWindow2(haarRectangleWindow2);
		
		try {			
	        FileInputStream is = new FileInputStream(read_path + "/media/common/facedetect/stuttgart_facedetect1fps_720.png");
	        Bitmap bitmap = BitmapFactory.decodeStream(is);
	        
	        // hostImage is replaced by this buffer's backing array, so its length becomes the
	        // bitmap's byte count rather than width * 4 * height.
	        ByteBuffer bytebuffer = ByteBuffer.allocate(bitmap.getByteCount());
	        bitmap.copyPixelsToBuffer(bytebuffer);
	        
	        hostImage = bytebuffer.array();
	        is.close();
	        
			srcImage.copyFromUnchecked(hostImage);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Clamps val into [min, max]; for example between(0, 15, 10) gives 10 and between(0, -3, 10)
	 * gives 0.
	 */
	public int between(int min, int val, int max) {
		return Math.min(max, Math.max(val, min));
	}
	
	/**
	 * Reads seven cascade files in full, each into a one-dimensional allocation whose element
	 * count is the file size divided by the element size. Stage nodes are float4, 16 bytes each;
	 * weights are float, 4 bytes; windows are uchar4, 4 bytes. An IOException prints its trace and
	 * leaves that field as it was.
	 */
	public void getHaarCascade(String read_path) {
		
		try {			
	        FileInputStream is = new FileInputStream(read_path + "/media/common/facedetect/stageNodes.dat");
			DataInputStream dis = new DataInputStream(is);
			// available() is taken as the whole file length, which sizes both the byte array and
			// the allocation.
			int filesize = dis.available();

			byte[] rawData = new byte[filesize];
			dis.readFully(rawData);
			dis.close();
			is.close();

			stageNodes = Allocation.createSized(rs, Element.F32_4(rs), filesize / (Element.F32_4(rs).getBytesSize()), 1);
			stageNodes.copyFromUnchecked(rawData);

		} catch (IOException e) {
			e.printStackTrace();			
		}
		
		try {			
	        FileInputStream is = new FileInputStream(read_path + "/media/common/facedetect/haarRectangleWeight0.dat");
			DataInputStream dis = new DataInputStream(is);
			int filesize = dis.available();

			byte[] rawData = new byte[filesize];
			dis.readFully(rawData);
			dis.close();
			is.close();

			haarRectangleWeight0 = Allocation.createSized(rs, Element.F32(rs), filesize / (Element.F32(rs).getBytesSize()), 1);
			haarRectangleWeight0.copyFromUnchecked(rawData);

		} catch (IOException e) {
			e.printStackTrace();			
		}
		
		try {			
	        FileInputStream is = new FileInputStream(read_path + "/media/common/facedetect/haarRectangleWeight1.dat");
			DataInputStream dis = new DataInputStream(is);
			int filesize = dis.available();

			byte[] rawData = new byte[filesize];
			dis.readFully(rawData);
			dis.close();
			is.close();

			haarRectangleWeight1 = Allocation.createSized(rs, Element.F32(rs), filesize / (Element.F32(rs).getBytesSize()), 1);
			haarRectangleWeight1.copyFromUnchecked(rawData);

		} catch (IOException e) {
			e.printStackTrace();			
		}
		
		try {			
	        FileInputStream is = new FileInputStream(read_path + "/media/common/facedetect/haarRectangleWeight2.dat");
			DataInputStream dis = new DataInputStream(is);
			int filesize = dis.available();

			byte[] rawData = new byte[filesize];
			dis.readFully(rawData);
			dis.close();
			is.close();

			haarRectangleWeight2 = Allocation.createSized(rs, Element.F32(rs), filesize / (Element.F32(rs).getBytesSize()), 1);
			haarRectangleWeight2.copyFromUnchecked(rawData);

		} catch (IOException e) {
			e.printStackTrace();			
		}
		
		try {			
	        FileInputStream is = new FileInputStream(read_path + "/media/common/facedetect/haarRectangleWindow0.dat");
			DataInputStream dis = new DataInputStream(is);
			int filesize = dis.available();

			byte[] rawData = new byte[filesize];
			dis.readFully(rawData);
			dis.close();
			is.close();

			haarRectangleWindow0 = Allocation.createSized(rs, Element.U8_4(rs), filesize / (Element.U8_4(rs).getBytesSize()), 1);
			haarRectangleWindow0.copyFromUnchecked(rawData);

		} catch (IOException e) {
			e.printStackTrace();			
		}
		
		try {			
	        FileInputStream is = new FileInputStream(read_path + "/media/common/facedetect/haarRectangleWindow1.dat");
			DataInputStream dis = new DataInputStream(is);
			int filesize = dis.available();

			byte[] rawData = new byte[filesize];
			dis.readFully(rawData);
			dis.close();
			is.close();

			haarRectangleWindow1 = Allocation.createSized(rs, Element.U8_4(rs), filesize / (Element.U8_4(rs).getBytesSize()), 1);
			haarRectangleWindow1.copyFromUnchecked(rawData);

		} catch (IOException e) {
			e.printStackTrace();			
		}
		
		try {			
	        FileInputStream is = new FileInputStream(read_path + "/media/common/facedetect/haarRectangleWindow2.dat");
			DataInputStream dis = new DataInputStream(is);
			int filesize = dis.available();

			byte[] rawData = new byte[filesize];
			dis.readFully(rawData);
			dis.close();
			is.close();

			haarRectangleWindow2 = Allocation.createSized(rs, Element.U8_4(rs), filesize / (Element.U8_4(rs).getBytesSize()), 1);
			haarRectangleWindow2.copyFromUnchecked(rawData);

		} catch (IOException e) {
			e.printStackTrace();			
		}
	}
	/**
	 * Builds every square search window, grouped by size, with one int per window for the
	 * Viola-Jones kernel and a matching InputRect list for postProcess.
	 */
	public void genInputRects() {

		class RectData {
			public int windowWidth;
			public int windowHeight;
			public int stepX;
			public int stepY;
			public int countX;
			public int countY;
			float scale;
		}

		List<RectData> rectsData = new ArrayList<RectData>();
		
		class SearchRectData {
			public int size;
			public int step;
		}		
		
		List<SearchRectData> srd = new ArrayList<SearchRectData>();
		
		// Sizes run 40, 43, ... 109, which is 24 sizes; the step grows with size, from (int)(0 *
		// 0.3 + 3) = 3 at size 40 to (int)(69 * 0.3 + 3) = 23 at size 109.
		resultCount = 0;
		int i = 40;
		while( i < 110) {
			SearchRectData item = new SearchRectData();
			item.size = i;
			item.step = (int)((i-40)*0.3f + 3);
			srd.add(item);
			i+=3;
		}
		
		for (SearchRectData _srd : srd) {			
			RectData data = new RectData();
			data.windowWidth = _srd.size;
			data.windowHeight = _srd.size;
			data.stepX = _srd.step;
			data.stepY = _srd.step;
			// For a width of 1280 and size 40 with step 3 this gives (1280 - 40) / 3 = 413
			// positions; integer division drops a partial step at the edge.
			data.countX = (width - _srd.size) / _srd.step;
			data.countY = (height - _srd.size) / _srd.step;
			// The scale is relative to a 20-pixel base window, so size 40 gives 2.0.
			data.scale = _srd.size / 20f;		

			// resultCount is the total window count and sizes the packed input, the result buffer
			// and postProcess's loops.
			resultCount += data.countX * data.countY;
			rectsData.add(data);
		}
		
		ScriptField_HaarRectType inputRect = ScriptField_HaarRectType.create1D(rs, resultCount);
		int index = 0;

		int [] hostHaarRectsInt = new int[resultCount];

		for (RectData data : rectsData) {
			for (int x = 0; x < data.countX; x++) {
				// y runs innermost, so windows are ordered by size, then column, then row; the
				// three outputs below are written in this same order and must stay aligned by
				// index.
				for (int y = 0; y < data.countY; y++) {					
					inputRect.set_x(index, data.stepX * x, false);
					inputRect.set_y(index, data.stepY * y, false);
					inputRect.set_width(index, data.windowWidth, false);
					inputRect.set_height(index, data.windowHeight, false);					
					inputRect.set_scale(index, data.scale, false);
					
					// packs x into bits 20+, y into bits 8..19 and the window height into the low 8 bits
					int dataInt = ((((data.stepX * x) << 12) + (data.stepY * y)) << 8) + data.windowHeight;
					
					hostHaarRectsInt[index] = dataInt;
					
					index++;
					
					inputRects.add(new InputRect(data.stepX * x, data.stepY * y,
							data.windowWidth, data.windowHeight, data.scale));
				}
			}
		}

		// The struct setters above pass false so nothing is sent one field at a time; this single
		// copy uploads every window.
		inputRect.copyAll();
		haarRects = inputRect.getAllocation();
		haarRectsInt = Allocation.createSized(rs, Element.I32(rs), resultCount, 1);
		haarRectsInt.copyFrom(hostHaarRectsInt);
		
		resultRects = Allocation.createSized(rs, Element.I32(rs), resultCount, 1);		
	}

	/**
	 * Fills the three planes for the given frame position, then runs the YUV-to-RGBA script into
	 * srcImage; finish blocks until the decode is done.
	 */
	public void UpdateFrame(final float frame) {
		MediaReader.OggFrameToAllocation(frame, a_y, a_u, a_v);

		sc_decode.set_yStride(MediaReader.yStride);
		sc_decode.set_uStride(MediaReader.uStride);
		sc_decode.set_vStride(MediaReader.vStride);

		sc_decode.set_yChannel(a_y);
		sc_decode.set_uChannel(a_u);
		sc_decode.set_vChannel(a_v);

		sc_decode.forEach_root(srcImage);
		rs.finish();
	}

	/**
	 * Converts srcImage to intensity, runs the vertical then horizontal integral passes, then
	 * scores each packed window into resultRects. All run on the one RenderScript context in this
	 * order, and finish makes the results ready for postProcess.
	 */
	public void rsCompute() {
		sc_intensity.forEach_root(srcImage, intensityImage);
		sc_SAT.forEach_satVertical(intensityRows);
		sc_SAT.forEach_satHorizontal(intensityCols);
		sc_VJ.forEach_root(haarRectsInt, resultRects);	
		rs.finish();
	}

	public void postProcess() {
		int[] resultInd = new int[resultCount];
		List<InputRect> result = new ArrayList<InputRect>();
		
		// The results come back in window order; copying srcImage here makes the boxes drawn below
		// land on the frame just processed.
		resultRects.copyTo(resultInd);
		srcImage.copyTo(hostImage);
		
		for (int i = 0; i < resultCount; ++i) {
			// A value of 1 marks a window the cascade accepted. It is copied, as merging below
			// changes the box and inputRects serves every frame.
			if (resultInd[i] == 1) {
				InputRect w = inputRects.get(i);
				result.add(new InputRect(w.x, w.y, w.width, w.height, w.scale));
			}
		}
		
		int count = result.size();
		Log.i("_logcat_","num faces found: " + count);

		// Greedy merge: each kept box absorbs every later box whose center is closer than a sixth
		// of the wider width, and a box that absorbs none is dropped.
		for (int i = 0; i < count; ++i) {
			
			InputRect r1 = result.get(i);
			PointF o1 = r1.center();
			
			int currConfidence = 0;
			for (int j = i + 1; j < count;) {
				InputRect r2 = result.get(j);
				PointF o2 = r2.center();
				PointF offset = new PointF(o1.x - o2.x, o1.y - o2.y);
				// Example: 40-pixel boxes at x = 0 and x = 3 with the same y have centers 3 apart,
				// under 40 / 6 = 6.67, so they merge into one box at x = 0 that is 43 wide.
				float distance = offset.length();

				// r1 keeps growing as it merges, so its width, and with it this threshold, can
				// rise during the inner loop.
				if (distance < Math.max(r1.width, r2.width) / 6.0f) {
					currConfidence++;
					int right = Math.max(r1.right(), r2.right()), bottom = Math.max(r1.bottom(), r2.bottom());
					r1.x = Math.min(r1.x, r2.x);
					r1.y = Math.min(r1.y, r2.y);
					r1.width = right - r1.x;
					r1.height = bottom - r1.y;
					o1 = r1.center();
					result.set(i, r1);
					result.remove(j);
					count--;
					// Decrementing j before the j++ below re-reads slot j, which now holds the
					// element that followed the removed one.
					j--;
				}
				j++;
			}
			if (currConfidence < 1) {
				result.remove(i);
				count--;
				// Stepping i back re-reads slot i, which now holds the next box after the removal.
				i--;
			}
		}
		
		for(InputRect ir : result) {
			printRect(ir);
		}	
	}

	/**
	 * Writes 0xFF to all four bytes of the pixel, white and opaque in RGBA. No bounds check is
	 * made; the caller must keep x and y inside the image.
	 */
	private void setPixel(int x, int y) {
		for(int i = 0; i < 4; i++)
			hostImage[(y * width + x )*4 + i] = (byte)-1;
	}
	
	/**
	 * Draws a one-pixel outline; the right and bottom edges are drawn at x + width and y + height,
	 * one past the box's last column and row.
	 */
	private void printRect(InputRect r) {
				
		for (int x = r.x; x < r.x + r.width; x++) {
			setPixel(x,r.y);
			setPixel(x,r.y + r.height);
		}
		
		for (int y = r.y; y < r.y + r.height; y++) {
			setPixel(r.x,y);
			setPixel(r.x + r.width,y);
		}		
	}

	/**
	 * Returns the live buffer itself, so later postProcess calls change what the caller holds.
	 */
	public byte[] rsRead() {		
		return hostImage;
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}

	/**
	 * Releases the RenderScript context that every allocation and script here was created on.
	 */
	public void destroyRS() {
		rs.destroy();
	}
}
