/*
 * Static bridge to the native "cbjni" decoder, loaded when the class initializes. OggDecoderInit
 * opens a file and records frame size and plane strides. OggFrameToAllocation then copies the Y, U
 * and V planes of the frame at a given time into three RenderScript allocations through one shared
 * byte buffer. OggDecoderDestruct releases the decoder and the buffer.
 */
package net.pelrolia.welnetro;

import android.support.v8.renderscript.Allocation;

import java.nio.ByteBuffer;

public class MediaReader {
	public static native int [] decoderinit( String path );
	public static native void SetKCLDataPath( String kclpath );
	public static native void decoderdestruct();
	public static native Object[] decodeframe( float time );


	public static int width;
	public static int height;
	public static int yStride;
	public static int uStride;
	public static int vStride;

	protected static byte[] buffer;

	static
	{
		System.loadLibrary( "cbjni" );
	}

	public static void OggDecoderInit(String fileName)
	{
		// The array holds width, height and the Y, U and V strides, in that order.
		int [] dims = MediaReader.decoderinit( fileName ); 
		width = dims[0];
		height = dims[1];
		yStride = dims[2];
		uStride = dims[3];
		vStride = dims[4];
		buffer = new byte[height*yStride];
	}

	public static void OggDecoderDestruct()
	{
		MediaReader.decoderdestruct();
		buffer = null;
	}

	public static void OggFrameToAllocation(float time, Allocation yA, Allocation uA, Allocation vA)
	{
		ByteBuffer[] ba = (ByteBuffer[]) MediaReader.decodeframe( time );
		int size;
		size=yStride*height;
		ba[0].get(buffer,0,size);
		yA.copy1DRangeFromUnchecked(0, size, buffer);
		// Chroma planes have half as many rows, for example 240 for a height of 480; the shared
		// buffer is sized for the Y plane.
		size=uStride*height/2;
		ba[1].get(buffer,0,size);
		uA.copy1DRangeFromUnchecked(0, size, buffer);
		size=vStride*height/2;
		ba[2].get(buffer,0,size);
		vA.copy1DRangeFromUnchecked(0, size, buffer);
	}
}
