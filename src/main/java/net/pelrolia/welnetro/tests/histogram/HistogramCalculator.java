/*
 * Runs the histogram work on RenderScript and keeps host copies of the input and output images.
 * The constructor creates the context, both scripts and every allocation, reading MediaReader's
 * strides and height, so the decoder must already be open; it also loads a PNG into inAlloc as the
 * initial input. UpdateFrame overwrites inAlloc with a decoded video frame converted to RGBA,
 * rsCompute runs four histogram kernels from inAlloc into outAlloc and blocks until they finish,
 * and rsRead copies outAlloc to the host. destroyRS ends the context, after which the other
 * methods cannot be used.
 */
package net.pelrolia.welnetro.tests.histogram;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Type;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import net.pelrolia.welnetro.MediaReader;
import net.pelrolia.welnetro.ScriptC_yuvtorgba;

public class HistogramCalculator {
	RenderScript rs;

	private ScriptC_yuvtorgba sc_decode;
	private ScriptC_histogram sc_histogram;

	/**
	 * inAlloc and outAlloc hold width x height RGBA pixels; inAllocCols has one element per image
	 * column and only serves as the launch domain for the binning kernel.
	 */
	private Allocation inAlloc, outAlloc, inAllocCols, 
                       gHistogramBin,
                       gHistogramCdfMin,
                       lHistogramBin;

	private Allocation a_y, a_u, a_v;

	byte[] hostImageSrc;
	byte[] hostImageRes;

	public HistogramCalculator(Context ctx, int _imageWidth, int _imageHeight, String read_path) {
		rs = RenderScript.create(ctx);

		sc_decode = new ScriptC_yuvtorgba(rs);
		sc_histogram = new ScriptC_histogram(rs);
		
		Type.Builder tbRGBA = new Type.Builder(rs, Element.U8_4(rs));
		tbRGBA.setX(_imageWidth);
		tbRGBA.setY(_imageHeight);
		
		inAlloc  = Allocation.createTyped(rs, tbRGBA.create(), Allocation.USAGE_SCRIPT);
		outAlloc = Allocation.createTyped(rs, tbRGBA.create(), Allocation.USAGE_SCRIPT);
		inAllocCols = Allocation.createSized(rs, Element.U8_4(rs), _imageWidth, Allocation.USAGE_SCRIPT);
		
		// 256 global bins, one per 8-bit value, plus a single-element buffer for the CDF minimum.
		gHistogramBin = Allocation.createSized(rs, Element.U32(rs), 256, Allocation.USAGE_SCRIPT);
		gHistogramCdfMin = Allocation.createSized(rs, Element.U32(rs), 1, Allocation.USAGE_SCRIPT);
		Type.Builder tbHistBin = new Type.Builder(rs, Element.U32(rs));
		tbHistBin.setX(_imageWidth);
		tbHistBin.setY(256);
		// A width x 256 grid: one 256-bin row for each image column.
		lHistogramBin = Allocation.createTyped(rs, tbHistBin.create(), Allocation.USAGE_SCRIPT);

       	Type.Builder type_y = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.yStride * MediaReader.height);
        // Chroma planes have half as many rows as luma, e.g. 360 rows for a 720-row frame, each
        // row stride bytes long.
        Type.Builder type_u = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.uStride * (MediaReader.height / 2));
        Type.Builder type_v = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.vStride * (MediaReader.height / 2));

        a_y = Allocation.createTyped(rs, type_y.create(), Allocation.USAGE_SCRIPT);
        a_u = Allocation.createTyped(rs, type_u.create(), Allocation.USAGE_SCRIPT);
        a_v = Allocation.createTyped(rs, type_v.create(), Allocation.USAGE_SCRIPT);
        
        // Four bytes per pixel: 1280x720 needs 3,686,400 bytes.
        hostImageSrc = new byte[_imageWidth * 4 * _imageHeight];
        hostImageRes = new byte[_imageWidth * 4 * _imageHeight];
        FileInputStream is;
		try {
			is = new FileInputStream(read_path+"/media/mobile/image_filters/tomato_in_glasshouse_1280x720.png");
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			ByteBuffer bytebuffer = ByteBuffer.allocate(bitmap.getByteCount());
			bitmap.copyPixelsToBuffer(bytebuffer);
			// Replaces the preallocated array with the bitmap's bytes, so its length becomes
			// getByteCount() of the decoded PNG.
			hostImageSrc = bytebuffer.array();
	        is.close();
	        // The unchecked copy pushes the raw bytes into the RGBA allocation without type
	        // checking.
	        inAlloc.copyFromUnchecked(hostImageSrc);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void UpdateFrame(float frame) {
    	MediaReader.OggFrameToAllocation(frame, a_y, a_u, a_v);

		sc_decode.set_yStride(MediaReader.yStride);
		sc_decode.set_uStride(MediaReader.uStride);
		sc_decode.set_vStride(MediaReader.vStride);
		sc_decode.set_yChannel(a_y);
		sc_decode.set_uChannel(a_u);
		sc_decode.set_vChannel(a_v);

    	// Converts the three planes into RGBA for every pixel of inAlloc.
    	sc_decode.forEach_root(inAlloc);

    	// Waits for the conversion so its cost is not counted in the timed rsCompute that follows.
    	rs.finish();

		inAlloc.copyTo(hostImageSrc);
	}

	public void rsCompute() {
		sc_histogram.set_allocImage(inAlloc);
		sc_histogram.set_allocLHistogramBin(lHistogramBin);
		sc_histogram.set_allocGHistogramBin(gHistogramBin);
		sc_histogram.set_allocGHistogramCdfMin(gHistogramCdfMin);

	    // The kernels run in this order on one script and share the bound allocations: per-column
	    // binning, reduction into the 256 global bins, computation of the single CDF minimum, then
	    // normalisation of every pixel into outAlloc.
	    sc_histogram.forEach_histogramBin(inAllocCols);
	    sc_histogram.forEach_histogramReduce(gHistogramBin);
	    sc_histogram.forEach_histogramReduceEx(gHistogramCdfMin);
	    sc_histogram.forEach_histogramNorm(inAlloc, outAlloc);
        
		// Blocking here makes the caller's timing include all four kernels.
		rs.finish();
	}
	

	public void rsRead() {
		// Copies the last computed result, so call it after rsCompute.
		outAlloc.copyTo(hostImageRes);
	}
	
	public byte[] getImageSrc() {
		return hostImageSrc;
	}

	public byte[] getImageRes() {
		return hostImageRes;
	}
	
	/* Call when the thread ends */
	public void destroyRS() {
		rs.destroy();
	}
}
