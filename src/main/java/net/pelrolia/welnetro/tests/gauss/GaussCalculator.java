/*
 * Holds one RenderScript context with a YUV-to-RGBA decode script, sixteen blur scripts (one for
 * each currRad value from 0 to 15) and the buffers they share. The constructor builds everything
 * and seeds inAlloc from a PNG. UpdateFrame then overwrites inAlloc with the current video frame
 * and mirrors it into hostImageSrc. rsCompute runs the chosen script twice, from inAlloc into
 * midAlloc and then from midAlloc into outAlloc, and rsRead copies outAlloc into hostImageRes; the
 * getters hand out those two arrays. UpdateFrame and rsCompute call rs.finish and rsRead copies to
 * the host, so each returns with its work complete; destroyRS must come last.
 */
package net.pelrolia.welnetro.tests.gauss;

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

public class GaussCalculator {

    /**
     * Fills inAlloc from the planes in a_y, a_u and a_v; UpdateFrame sets its stride and channel
     * globals before every launch.
     */
    private ScriptC_yuvtorgba sc_decode;

    /**
     * script_rN runs when rsCompute receives currRad N; all of them share rs and are driven
     * through the same allocIn, allocOut and gauss1DBuffer calls.
     */
    private ScriptC_gauss_dt0 script_r0;
    private ScriptC_gauss_dt1 script_r1;
    private ScriptC_gauss_dt2 script_r2;
    private ScriptC_gauss_dt3 script_r3;
    private ScriptC_gauss_dt4 script_r4;
    private ScriptC_gauss_dt5 script_r5;
    private ScriptC_gauss_dt6 script_r6;
    private ScriptC_gauss_dt7 script_r7;
    private ScriptC_gauss_dt8 script_r8;
    private ScriptC_gauss_dt9 script_r9;
    private ScriptC_gauss_dt10 script_r10;
    private ScriptC_gauss_dt11 script_r11;
    private ScriptC_gauss_dt12 script_r12;
    private ScriptC_gauss_dt13 script_r13;
    private ScriptC_gauss_dt14 script_r14;
    private ScriptC_gauss_dt15 script_r15;

    /**
     * Owns every script and allocation here; destroyRS tears it down.
     */
    RenderScript rs;

    /**
     * inAlloc and outAlloc hold width x height RGBA bytes; midAlloc has X and Y swapped (height x
     * width) and holds the first pass's output between the two launches.
     */
    private Allocation inAlloc, outAlloc, midAlloc;

    /**
     * Flat byte buffers for the decoded video planes; MediaReader fills them in UpdateFrame.
     */
    private Allocation a_y, a_u, a_v;

	/**
	 * Host copy of the input, handed to the renderer; the constructor may swap it for the PNG's
	 * own array.
	 */
	byte[] hostImageSrc;
	/**
	 * Host copy of outAlloc, refreshed only by rsRead.
	 */
	byte[] hostImageRes;

    public GaussCalculator(Context ctx, int _imageWidth, int _imageHeight, String read_path) {
        rs = RenderScript.create(ctx);

        sc_decode = new ScriptC_yuvtorgba(rs);

        script_r0 = new ScriptC_gauss_dt0(rs);
        script_r1 = new ScriptC_gauss_dt1(rs);
        script_r2 = new ScriptC_gauss_dt2(rs);
        script_r3 = new ScriptC_gauss_dt3(rs);
        script_r4 = new ScriptC_gauss_dt4(rs);
        script_r5 = new ScriptC_gauss_dt5(rs);
        script_r6 = new ScriptC_gauss_dt6(rs);
        script_r7 = new ScriptC_gauss_dt7(rs);
        script_r8 = new ScriptC_gauss_dt8(rs);
        script_r9 = new ScriptC_gauss_dt9(rs);
        script_r10 = new ScriptC_gauss_dt10(rs);
        script_r11 = new ScriptC_gauss_dt11(rs);
        script_r12 = new ScriptC_gauss_dt12(rs);
        script_r13 = new ScriptC_gauss_dt13(rs);
        script_r14 = new ScriptC_gauss_dt14(rs);
        script_r15 = new ScriptC_gauss_dt15(rs);

        Type.Builder tbRGBA = new Type.Builder(rs, Element.U8_4(rs));
        tbRGBA.setX(_imageWidth);
        tbRGBA.setY(_imageHeight);

        Type.Builder tbRGBATrans = new Type.Builder(rs, Element.U8_4(rs));
        tbRGBATrans.setX(_imageHeight);
        tbRGBATrans.setY(_imageWidth);

        inAlloc = Allocation.createTyped(rs, tbRGBA.create(), Allocation.USAGE_SCRIPT);
        outAlloc = Allocation.createTyped(rs, tbRGBA.create(), Allocation.USAGE_SCRIPT);
        midAlloc = Allocation.createTyped(rs, tbRGBATrans.create(), Allocation.USAGE_SCRIPT);

        // Plane sizes come from the decoder's strides: Y has stride x height bytes, while U and V
        // have stride x height/2 with integer division; e.g. height 720 gives 360 chroma rows, and
        // height 721 also gives 360.
        Type.Builder type_y = new Type.Builder(rs, Element.U8(rs)).setX(
                MediaReader.yStride*MediaReader.height);
        Type.Builder type_u = new Type.Builder(rs, Element.U8(rs)).setX(
                MediaReader.uStride * (MediaReader.height / 2));
        Type.Builder type_v = new Type.Builder(rs, Element.U8(rs)).setX(
                MediaReader.vStride * (MediaReader.height / 2));

        a_y = Allocation.createTyped(rs, type_y.create(), Allocation.USAGE_SCRIPT);
        a_u = Allocation.createTyped(rs, type_u.create(), Allocation.USAGE_SCRIPT);
        a_v = Allocation.createTyped(rs, type_v.create(), Allocation.USAGE_SCRIPT);
		
		// Four bytes per pixel to match U8_4; e.g. a 1000x500 frame needs 2,000,000 bytes.
		hostImageSrc = new byte[_imageWidth * 4 * _imageHeight];
		hostImageRes = new byte[_imageWidth * 4 * _imageHeight];
					
		try {
			// Loads a still image so inAlloc holds pixels even when UpdateFrame is never called.
			FileInputStream is = new FileInputStream(read_path + "/media/mobile/image_filters/yangon_chinese_market_1280x720.png"); 
			
		    Bitmap bitmap = BitmapFactory.decodeStream(is);
		    ByteBuffer bytebuffer = ByteBuffer.allocate(bitmap.getByteCount());
		    bitmap.copyPixelsToBuffer(bytebuffer);
		    // Replaces the preallocated array with the bitmap's backing array, whose length is
		    // bitmap.getByteCount().
		    hostImageSrc = bytebuffer.array();
		    
			is.close();
			
			// copyFromUnchecked copies the raw bytes without checking the allocation's element
			// type against the array type.
			inAlloc.copyFromUnchecked(hostImageSrc);
		} catch (IOException e) {
			// If the file can't be opened, the constructor still completes, with inAlloc not
			// filled from the host and hostImageSrc left zero-filled.
			e.printStackTrace();
		} 
		
    }

    /**
     * Needs the decoder already opened by the caller; frame is passed straight to MediaReader to
     * select which frame fills the planes.
     */
    public void UpdateFrame(float frame) {
        MediaReader.OggFrameToAllocation(frame, a_y, a_u, a_v);

        // The strides are set again before each launch because the script reads them as globals.
        sc_decode.set_yStride(MediaReader.yStride);
        sc_decode.set_uStride(MediaReader.uStride);
        sc_decode.set_vStride(MediaReader.vStride);

        sc_decode.set_yChannel(a_y);
        sc_decode.set_uChannel(a_u);
        sc_decode.set_vChannel(a_v);
        // forEach_root runs once per pixel of inAlloc and writes the RGBA result into it.
        sc_decode.forEach_root(inAlloc);
        // Blocks until the decode completes, so the copy below and the later blur both see the new
        // frame.
        rs.finish();
		
		// Mirrors the frame into hostImageSrc so the renderer shows the same input the blur reads.
		inAlloc.copyTo(hostImageSrc);
    }


    /**
     * Both launches go through script globals: the first sets allocIn to inAlloc and allocOut to
     * midAlloc, and the second reads midAlloc into outAlloc; swapping the two launches would have
     * the second pass read midAlloc before this call has filled it.
     */
    public void rsCompute(int currRad)
    {
        // For example, currRad 7 runs script_r7 for both passes; any value outside 0..15 falls to
        // the else branch and behaves like 0.
        if (currRad == 0) {
            script_r0.set_allocIn(inAlloc); script_r0.set_allocOut(midAlloc);
            script_r0.forEach_gauss1DBuffer(inAlloc);
            script_r0.set_allocIn(midAlloc); script_r0.set_allocOut(outAlloc);
            script_r0.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 1) {
            script_r1.set_allocIn(inAlloc); script_r1.set_allocOut(midAlloc);
            script_r1.forEach_gauss1DBuffer(inAlloc);
            script_r1.set_allocIn(midAlloc); script_r1.set_allocOut(outAlloc);
            script_r1.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 2) {
            script_r2.set_allocIn(inAlloc); script_r2.set_allocOut(midAlloc);
            script_r2.forEach_gauss1DBuffer(inAlloc);
            script_r2.set_allocIn(midAlloc); script_r2.set_allocOut(outAlloc);
            script_r2.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 3) {
            script_r3.set_allocIn(inAlloc); script_r3.set_allocOut(midAlloc);
            script_r3.forEach_gauss1DBuffer(inAlloc);
            script_r3.set_allocIn(midAlloc); script_r3.set_allocOut(outAlloc);
            script_r3.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 4) {
            script_r4.set_allocIn(inAlloc); script_r4.set_allocOut(midAlloc);
            script_r4.forEach_gauss1DBuffer(inAlloc);
            script_r4.set_allocIn(midAlloc); script_r4.set_allocOut(outAlloc);
            script_r4.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 5) {
            script_r5.set_allocIn(inAlloc); script_r5.set_allocOut(midAlloc);
            script_r5.forEach_gauss1DBuffer(inAlloc);
            script_r5.set_allocIn(midAlloc); script_r5.set_allocOut(outAlloc);
            script_r5.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 6) {
            script_r6.set_allocIn(inAlloc); script_r6.set_allocOut(midAlloc);
            script_r6.forEach_gauss1DBuffer(inAlloc);
            script_r6.set_allocIn(midAlloc); script_r6.set_allocOut(outAlloc);
            script_r6.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 7) {
            script_r7.set_allocIn(inAlloc); script_r7.set_allocOut(midAlloc);
            script_r7.forEach_gauss1DBuffer(inAlloc);
            script_r7.set_allocIn(midAlloc); script_r7.set_allocOut(outAlloc);
            script_r7.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 8) {
            script_r8.set_allocIn(inAlloc); script_r8.set_allocOut(midAlloc);
            script_r8.forEach_gauss1DBuffer(inAlloc);
            script_r8.set_allocIn(midAlloc); script_r8.set_allocOut(outAlloc);
            script_r8.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 9) {
            script_r9.set_allocIn(inAlloc); script_r9.set_allocOut(midAlloc);
            script_r9.forEach_gauss1DBuffer(inAlloc);
            script_r9.set_allocIn(midAlloc); script_r9.set_allocOut(outAlloc);
            script_r9.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 10) {
            script_r10.set_allocIn(inAlloc); script_r10.set_allocOut(midAlloc);
            script_r10.forEach_gauss1DBuffer(inAlloc);
            script_r10.set_allocIn(midAlloc); script_r10.set_allocOut(outAlloc);
            script_r10.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 11) {
            script_r11.set_allocIn(inAlloc); script_r11.set_allocOut(midAlloc);
            script_r11.forEach_gauss1DBuffer(inAlloc);
            script_r11.set_allocIn(midAlloc); script_r11.set_allocOut(outAlloc);
            script_r11.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 12) {
            script_r12.set_allocIn(inAlloc); script_r12.set_allocOut(midAlloc);
            script_r12.forEach_gauss1DBuffer(inAlloc);
            script_r12.set_allocIn(midAlloc); script_r12.set_allocOut(outAlloc);
            script_r12.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 13) {
            script_r13.set_allocIn(inAlloc); script_r13.set_allocOut(midAlloc);
            script_r13.forEach_gauss1DBuffer(inAlloc);
            script_r13.set_allocIn(midAlloc); script_r13.set_allocOut(outAlloc);
            script_r13.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 14) {
            script_r14.set_allocIn(inAlloc); script_r14.set_allocOut(midAlloc);
            script_r14.forEach_gauss1DBuffer(inAlloc);
            script_r14.set_allocIn(midAlloc); script_r14.set_allocOut(outAlloc);
            script_r14.forEach_gauss1DBuffer(midAlloc);
        }
        else if (currRad == 15) {
            script_r15.set_allocIn(inAlloc); script_r15.set_allocOut(midAlloc);
            script_r15.forEach_gauss1DBuffer(inAlloc);
            script_r15.set_allocIn(midAlloc); script_r15.set_allocOut(outAlloc);
            script_r15.forEach_gauss1DBuffer(midAlloc);
        }
        else {
            script_r0.set_allocIn(inAlloc); script_r0.set_allocOut(midAlloc);
            script_r0.forEach_gauss1DBuffer(inAlloc);
            script_r0.set_allocIn(midAlloc); script_r0.set_allocOut(outAlloc);
            script_r0.forEach_gauss1DBuffer(midAlloc);
        }
        // Blocks until both launches finish, so a caller timing this method measures the completed
        // work.
        rs.finish();
    }
	
	
    /**
     * Blocks until outAlloc's bytes are in hostImageRes; call it after rsCompute.
     */
    public void rsRead() {
        outAlloc.copyTo(hostImageRes);
    }

    /**
     * Returns the field itself, not a copy, so later UpdateFrame calls change what any holder of
     * it sees.
     */
    public byte[] getImageSrc() {
		return hostImageSrc;
	}
	
    public byte[] getImageRes() {
		return hostImageRes;
	}

    /**
     * After this call, the scripts and allocations belong to a destroyed context, and no other
     * method here may be called.
     */
    public void destroyRS() {	
        rs.destroy();
    }
}
