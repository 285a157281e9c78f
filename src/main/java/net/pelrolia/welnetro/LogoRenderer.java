/*
 * Draws a bitmap logo as one textured rectangle in the bottom-right corner of the viewport,
 * blended over what is already drawn. The constructor builds the rectangle in clip space from the
 * window size. initGL compiles the shader program and creates an empty texture, setLogo fills that
 * texture from an image stream, and render sets the viewport and draws. These three methods issue
 * GL calls and need a current GL context. initGL must run before the other two, because they use
 * the program and texture handles it stores.
 */
package net.pelrolia.welnetro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Log;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class LogoRenderer {
	// Size of float in bytes.
	private final int mBytesPerFloat = 4;
	// 3 position and 2 texture coordinates per vertex => 5 floats per vertex
	private final int mStrideBytes = 5 * mBytesPerFloat; 
	/**
	 * Offsets count floats, not bytes, because they are passed to FloatBuffer.position before each
	 * attribute pointer is set.
	 */
	private final int mPositionOffset = 0;
	private final int mPositionDataSize = 3;
	private final int mTexCoordOffset = 3;
	private final int mTexCoordDataSize = 2;
	
	private final FloatBuffer mFSQVertices;
	
	private int mTexSamplerHandle;
	
	private int mPositionHandle;
	private int mTexCoordHandle;
	/**
	 * One-element arrays act as out parameters for createGLProgram and glGenTextures.
	 */
	private int[] programHandle = { 0 };
	private int[] vertshHandle = { 0 };
	private int[] fragshHandle = { 0 };
	private int[] textureHandle = { 0 };
	
	byte[] bytearray = null;
	ByteBuffer bytebuffer = null;
	
	// A textured quad, also drawn by TiledRenderer.
	static final String VERTEX_SHADER =
			    "attribute vec3 a_Position;     \t\t\t\t\t\t\t\t\t\t\t\n"
				+ "attribute vec2 a_TexCoord;        \t\t\t\t\t\t\t\t\t\t\n"
				+ "varying vec2 v_TexCoord;          \t\t\t\t\t\t\t\t\t\t\n"
				+ "void main()                   \t\t\t\t\t\t\t\t\t\t\t\n"
				+ "{                              \t\t\t\t\t\t\t\t\t\t\t\n"
				+ "\tv_TexCoord = a_TexCoord;          \t\t\t\t\t\t\t\t\t\n"
				+ "\tgl_Position = vec4(a_Position, 1.0);\t\t\t\t\t\t\t\t\n"
				+ "}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n";
				
	/**
	 * The vertex shader passes positions through with w = 1, so the vertex data is already in clip
	 * space. This shader only samples the texture, and the sampled alpha drives the blending set
	 * in drawFSQ.
	 */
	static final String FRAGMENT_SHADER =
			    "precision mediump float;\t\t\t\t\t\t\t\t\t\t\t\t\n"
				+ "uniform sampler2D u_texSampler;\t\t\t\t\t\t\t\t\t\t\t\n"
			    + "varying vec2 v_TexCoord;\t\t\t\t\t\t\t\t\t\t\t\t\n"
			    + "void main()\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
			    + "{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
			    + "   gl_FragColor = texture2D( u_texSampler, v_TexCoord );\t\t\t\t\n"
			    + "}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n";

	public LogoRenderer( int windowWidth, int windowHeight ) 
	{
		// The factors start at 2, the full clip-space span from -1 to 1, and end as the
		// rectangle's width and height in clip units.
		float factor_x = 2.0f;
		float factor_y = 2.0f;
		float image_x = 256.0f;
		float image_y = 64.0f;
		float margin_x = 0.0f;
		float margin_y = 0.0f;
		
		// Compares the window's aspect with the 256 by 64 logo and scales the other axis to keep a
		// 4:1 rectangle in pixels. For 1920 by 1080 the test is 7.5 against 16.875, so factor_x
		// becomes 2 * (16.875 * 256 / 1920) = 4.5.
		if( windowWidth / image_x >= windowHeight/ image_y ) {
			factor_y = factor_y * ( windowWidth / image_x * image_y / windowHeight );
		}
		else {
			factor_x = factor_x * ( windowHeight / image_y * image_x / windowWidth );
		}
		
		// Shrinks to an eighth. For 1920 by 1080 this gives 0.5625 by 0.25 in clip units, which is
		// 540 by 135 pixels, still 4:1.
		factor_x /= 8.0f;
		factor_y /= 8.0f;
		
		// Two triangles whose right and bottom edges lie on the viewport edges. V is 0 at the top
		// because the bitmap's top row is copied first and lands at texture coordinate 0, so the
		// logo shows upright.
		final float[] c_fsqVerticesData = {
			// X, Y, Z, U, V
			 1.0f - factor_x - margin_x,  -1.0f, 0.0f,   0.0f, 1.0f,
			 1.0f,			   -1.0f, 0.0f,   1.0f,			   1.0f,
			 1.0f,	          -1.0f + factor_y + margin_y, 0.0f,   1.0f,	              0.0f,
			 
			 1.0f,			   -1.0f + factor_y + margin_y, 0.0f,   1.0f,	              0.0f,
			 1.0f - factor_x - margin_x,  -1.0f + factor_y + margin_y, 0.0f,   0.0f,	  0.0f,
			 1.0f - factor_x - margin_x,  -1.0f, 0.0f,  			   0.0f,   1.0f
		};
			
		mFSQVertices = ByteBuffer.allocateDirect( c_fsqVerticesData.length 
				* mBytesPerFloat ).order( ByteOrder.nativeOrder() ).asFloatBuffer();
		mFSQVertices.put( c_fsqVerticesData ).position( 0 );
	}
		
	public void initGL() 
	{ 
		GLES20.glClearColor( 0f, 0f, 0f, 1f );
		
		createGLProgram( programHandle, vertshHandle, fragshHandle, 
				VERTEX_SHADER, FRAGMENT_SHADER );
		
		// Locations can be queried only after the program has been linked above.
		mTexSamplerHandle = GLES20.glGetUniformLocation( programHandle[0], "u_texSampler" );
		mPositionHandle = GLES20.glGetAttribLocation( programHandle[0], "a_Position" );
		mTexCoordHandle = GLES20.glGetAttribLocation( programHandle[0], "a_TexCoord" );
		
		// The texture gets linear filtering and edge clamping but no image; it stays empty until
		// setLogo.
		GLES20.glGenTextures( 1, textureHandle, 0 );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureHandle[0] );
		
		GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
		GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
		
		GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
		GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
		
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
	}
	
	public void render( int windowWidth, int windowHeight ) 
	{
		// The rectangle keeps the aspect computed from the constructor's window size, even if the
		// sizes passed here differ.
		GLES20.glViewport( 0, 0, windowWidth, windowHeight );	
		drawFSQ();
	}
	
	public void setLogo( InputStream bitmapIS )
	{
		// decodeStream returns null for data it cannot decode, and getWidth then throws
		// NullPointerException.
		Bitmap bitmap = BitmapFactory.decodeStream( bitmapIS );
		
		int bmpWidth =  bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();
				
		Log.i( "init()" , "bmpWidth: " + bmpWidth );
		Log.i( "init()" , "bmpHeight: " + bmpHeight );
		Log.i( "init()" , "getByteCount: " + bitmap.getByteCount() );
		
		// Four bytes per pixel, matching the GL_RGBA and GL_UNSIGNED_BYTE upload below; a 256 by
		// 64 logo needs 65,536 bytes.
		bytearray = new byte[ bmpWidth*4*bmpHeight ];
		bytebuffer = ByteBuffer.wrap( bytearray );
		bitmap.copyPixelsToBuffer( bytebuffer );
		
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureHandle[0] );
		// Level 0 uses the bitmap's own size, independent of the 256 by 64 assumed for the
		// rectangle.
		GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 
				bmpWidth, bmpHeight, 0, GLES20.GL_RGBA, 
				GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap( bytearray ) );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
	}
	
	private void drawFSQ()
	{		
		// With depth testing off, the logo is drawn over the scene. Afterwards blending ends
		// disabled and depth testing enabled.
		GLES20.glDisable( GLES20.GL_DEPTH_TEST );
		
		GLES20.glEnable( GLES20.GL_BLEND );
		GLES20.glBlendFunc( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA );
		
		GLES20.glUseProgram( programHandle[0] );
		
		// Get fsq data and set attributes 
		mFSQVertices.position( mPositionOffset );
		// Both attributes read the same buffer with a 20-byte stride: positions start at float 0
		// and texture coordinates at float 3.
		GLES20.glVertexAttribPointer(
				mPositionHandle, mPositionDataSize, GLES20.GL_FLOAT, 
				false, mStrideBytes, mFSQVertices );
		GLES20.glEnableVertexAttribArray( mPositionHandle );
		
		mFSQVertices.position( mTexCoordOffset );
		GLES20.glVertexAttribPointer(
				mTexCoordHandle, mTexCoordDataSize, GLES20.GL_FLOAT,
				false, mStrideBytes, mFSQVertices );
		GLES20.glEnableVertexAttribArray( mTexCoordHandle );
		
		// Bind texture		
		GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureHandle[0] );
		
		GLES20.glUniform1i( mTexSamplerHandle, 0 );

		GLES20.glDrawArrays( GLES20.GL_TRIANGLES, 0, 6 );	
		
		GLES20.glDisable( GLES20.GL_BLEND );
		GLES20.glEnable( GLES20.GL_DEPTH_TEST );
	}
	
	/**
	 * Compiles both shaders, links them, and writes the program and shader handles into element 0
	 * of the three arrays. Only a failure to create a shader or program object throws. A failed
	 * compile or link deletes that object and stores 0 instead.
	 */
	public static void createGLProgram( int[] program, int[] vertsh, int[] fragsh, String vertexShader, String fragmentShader )
	{
		int vertexShaderHandle = GLES20.glCreateShader( GLES20.GL_VERTEX_SHADER );
		if ( vertexShaderHandle == 0 ) 
		{        
			throw new RuntimeException( "Error creating vertex shader." );                                                
		}
		// Pass in the shader source.
		GLES20.glShaderSource( vertexShaderHandle, vertexShader );        
		// Compile the shader.
		GLES20.glCompileShader( vertexShaderHandle );        
		// Get the compilation status.
		int[] compileStatus = new int[1];
		GLES20.glGetShaderiv( vertexShaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0 );        
		// If the compilation failed, delete the shader.
		if ( compileStatus[0] == 0 ) 
		{            
			GLES20.glDeleteShader( vertexShaderHandle );            
			vertexShaderHandle = 0;
		}
		
		int fragmentShaderHandle = GLES20.glCreateShader( GLES20.GL_FRAGMENT_SHADER );
		if ( fragmentShaderHandle == 0 ) 
		{        
			throw new RuntimeException( "Error creating fragment shader." );                                                
		}     
		// Pass in the shader source.
		GLES20.glShaderSource( fragmentShaderHandle, fragmentShader );
		// Compile the shader.
		GLES20.glCompileShader( fragmentShaderHandle );        
		// Get the compilation status.
		compileStatus = new int[1];
		GLES20.glGetShaderiv( fragmentShaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0 );                
		// If the compilation failed, delete the shader.
		if ( compileStatus[0] == 0 ) 
		{            
			GLES20.glDeleteShader( fragmentShaderHandle );            
			fragmentShaderHandle = 0;
		}
		
		// Create a program object and store the handle to it.
		int programHandle = GLES20.glCreateProgram();
		if ( programHandle == 0 ) 
		{                
			throw new RuntimeException("Error creating program." );
		}   
		// Bind the vertex shader to the program.
		GLES20.glAttachShader( programHandle, vertexShaderHandle );     
		// Bind the fragment shader to the program.
		GLES20.glAttachShader( programHandle, fragmentShaderHandle );      
		// Link the two shaders together into a program.
		GLES20.glLinkProgram( programHandle );    
		// Get the link status.
		final int[] linkStatus = new int[1];
		GLES20.glGetProgramiv( programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0 );        
		// If the link failed, delete the program.
		if ( linkStatus[0] == 0 ) 
		{                
			GLES20.glDeleteProgram( programHandle );            
			programHandle = 0;
		}                
		
		program[0] = programHandle;
		vertsh[0] = vertexShaderHandle;
		fragsh[0] = fragmentShaderHandle;
	}
}
