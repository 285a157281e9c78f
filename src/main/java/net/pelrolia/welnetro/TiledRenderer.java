package net.pelrolia.welnetro;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a filter's source image and its result side by side, each as a textured quad, the pair
 * keeping the images' aspect ratio in the middle of the view. A subclass may draw one tile only.
 */
public class TiledRenderer {
	private final int mBytesPerFloat = 4;
	// 3 position and 2 texture coordinates per vertex => 5 floats per vertex
	private final int mStrideBytes = 5 * mBytesPerFloat;
	private final int mPositionOffset = 0;
	private final int mPositionDataSize = 3;
	private final int mTexCoordOffset = 3;
	private final int mTexCoordDataSize = 2;

	private final FloatBuffer mQuadVertices;

	private final int mImageWidth;
	private final int mImageHeight;
	private final int mTiles;
	private int mViewX, mViewY, mViewWidth, mViewHeight;

	private int mTexSamplerHandle;
	private int mPositionHandle;
	private int mTexCoordHandle;
	private int[] programHandle = { 0 };
	private int[] vertshHandle = { 0 };
	private int[] fragshHandle = { 0 };
	// Source image in the first texture, result in the second.
	private int[] textureHandle = { 0, 0 };

	public TiledRenderer( int imageWidth, int imageHeight )
	{
		this( imageWidth, imageHeight, 2 );
	}

	/** tiles is 2 for the source and the result, 1 for the source alone. */
	protected TiledRenderer( int imageWidth, int imageHeight, int tiles )
	{
		mImageWidth = imageWidth;
		mImageHeight = imageHeight;
		mTiles = tiles;

		// Two triangles over the whole viewport; each tile is drawn in its own viewport, the
		// source on the left, the result on the right. V is 0 on the top edge, where the image's
		// first row is uploaded.
		final float[] c_quadVerticesData = {
			// X, Y, Z, U, V
			-1.0f, -1.0f, 0.0f,   0.0f, 1.0f,
			 1.0f, -1.0f, 0.0f,   1.0f, 1.0f,
			 1.0f,  1.0f, 0.0f,   1.0f, 0.0f,
			 1.0f,  1.0f, 0.0f,   1.0f, 0.0f,
			-1.0f,  1.0f, 0.0f,   0.0f, 0.0f,
			-1.0f, -1.0f, 0.0f,   0.0f, 1.0f
		};

		mQuadVertices = ByteBuffer.allocateDirect( c_quadVerticesData.length
				* mBytesPerFloat ).order( ByteOrder.nativeOrder() ).asFloatBuffer();
		mQuadVertices.put( c_quadVerticesData ).position( 0 );
	}

	/**
	 * Needs a current GL context, and must run before setSrc, setRes and render.
	 */
	public void initGL()
	{
		GLES20.glClearColor( 0f, 0f, 0f, 1f );

		LogoRenderer.createGLProgram( programHandle, vertshHandle, fragshHandle,
				LogoRenderer.VERTEX_SHADER, LogoRenderer.FRAGMENT_SHADER );

		mTexSamplerHandle = GLES20.glGetUniformLocation( programHandle[0], "u_texSampler" );
		mPositionHandle = GLES20.glGetAttribLocation( programHandle[0], "a_Position" );
		mTexCoordHandle = GLES20.glGetAttribLocation( programHandle[0], "a_TexCoord" );

		GLES20.glGenTextures( 2, textureHandle, 0 );
		for ( int texture : textureHandle )
		{
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, texture );
			// No mipmaps and clamp-to-edge keep a texture of any size complete in ES 2.0.
			GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
			GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
			GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
			GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
		}
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
	}

	/**
	 * Fits the images, tiles*imageWidth x imageHeight, into a width x height view.
	 */
	public void resize( int width, int height )
	{
		float scale = Math.min( width / ( (float) mTiles * mImageWidth ), height / (float) mImageHeight );
		// One tile's viewport.
		mViewWidth = (int) ( mImageWidth * scale );
		mViewHeight = (int) ( mImageHeight * scale );
		mViewX = ( width - mTiles * mViewWidth ) / 2;
		mViewY = ( height - mViewHeight ) / 2;
	}

	/** rgba holds imageWidth x imageHeight pixels of 4 bytes, R, G, B, A. */
	public void setSrc( byte[] rgba )
	{
		upload( textureHandle[0], rgba );
	}

	public void setRes( byte[] rgba )
	{
		upload( textureHandle[1], rgba );
	}

	public void render()
	{
		GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );

		GLES20.glUseProgram( programHandle[0] );

		mQuadVertices.position( mPositionOffset );
		GLES20.glVertexAttribPointer(
				mPositionHandle, mPositionDataSize, GLES20.GL_FLOAT,
				false, mStrideBytes, mQuadVertices );
		GLES20.glEnableVertexAttribArray( mPositionHandle );

		mQuadVertices.position( mTexCoordOffset );
		GLES20.glVertexAttribPointer(
				mTexCoordHandle, mTexCoordDataSize, GLES20.GL_FLOAT,
				false, mStrideBytes, mQuadVertices );
		GLES20.glEnableVertexAttribArray( mTexCoordHandle );

		GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
		GLES20.glUniform1i( mTexSamplerHandle, 0 );

		// The source's tile first, then the result's.
		for ( int i = 0; i < mTiles; i++ )
		{
			GLES20.glViewport( mViewX + i * mViewWidth, mViewY, mViewWidth, mViewHeight );
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureHandle[i] );
			GLES20.glDrawArrays( GLES20.GL_TRIANGLES, 0, 6 );
		}
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
	}

	private void upload( int texture, byte[] rgba )
	{
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, texture );
		GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
				mImageWidth, mImageHeight, 0, GLES20.GL_RGBA,
				GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap( rgba ) );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
	}
}
