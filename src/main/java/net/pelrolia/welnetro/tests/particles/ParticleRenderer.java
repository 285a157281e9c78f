package net.pelrolia.welnetro.tests.particles;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import net.pelrolia.welnetro.LogoRenderer;

/**
 * Draws the particles as points in their colours, the unit box they move in filling the view's
 * height and turned about its vertical axis by phase.
 */
public class ParticleRenderer {
	// Four floats a particle, for positions and colours alike.
	private final int mDataSize = 4;

	public float phase = 0;

	private final int mNumParticles;
	private final float mParticleRadius;
	private final FloatBuffer mPos;
	private final FloatBuffer mCol;
	private int mWidth, mHeight;

	private int mPositionHandle;
	private int mColorHandle;
	private int mPhaseHandle;
	private int mAspectHandle;
	private int mPointSizeHandle;
	private int[] programHandle = { 0 };
	private int[] vertshHandle = { 0 };
	private int[] fragshHandle = { 0 };

	public ParticleRenderer( int numParticles, int numParticlesDimX, int numParticlesDimY,
			int numParticlesDimZ, float particleRadius )
	{
		mNumParticles = numParticles;
		mParticleRadius = particleRadius;
		mPos = ByteBuffer.allocateDirect( numParticles * mDataSize * 4 )
				.order( ByteOrder.nativeOrder() ).asFloatBuffer();
		mCol = ByteBuffer.allocateDirect( numParticles * mDataSize * 4 )
				.order( ByteOrder.nativeOrder() ).asFloatBuffer();
	}

	/**
	 * Needs a current GL context, and must run before render.
	 */
	public void initGL()
	{
		GLES20.glClearColor( 0f, 0f, 0f, 1f );

		// The box's centre goes to the view's centre; depth keeps nearer particles in front.
		String vertexShader =
				"attribute vec4 a_Position;\n"
				+ "attribute vec4 a_Color;\n"
				+ "uniform float u_phase;\n"
				+ "uniform float u_aspect;\n"
				+ "uniform float u_pointSize;\n"
				+ "varying vec4 v_Color;\n"
				+ "void main()\n"
				+ "{\n"
				+ "\tvec3 p = a_Position.xyz - 0.5;\n"
				+ "\tfloat c = cos(u_phase);\n"
				+ "\tfloat s = sin(u_phase);\n"
				+ "\tp = vec3(c * p.x + s * p.z, p.y, c * p.z - s * p.x);\n"
				+ "\tv_Color = a_Color;\n"
				+ "\tgl_PointSize = u_pointSize;\n"
				+ "\tgl_Position = vec4(2.0 * p.x / u_aspect, 2.0 * p.y, p.z, 1.0);\n"
				+ "}\n";

		String fragmentShader =
				"precision mediump float;\n"
				+ "varying vec4 v_Color;\n"
				+ "void main()\n"
				+ "{\n"
				+ "\tgl_FragColor = v_Color;\n"
				+ "}\n";

		LogoRenderer.createGLProgram( programHandle, vertshHandle, fragshHandle,
				vertexShader, fragmentShader );

		mPositionHandle = GLES20.glGetAttribLocation( programHandle[0], "a_Position" );
		mColorHandle = GLES20.glGetAttribLocation( programHandle[0], "a_Color" );
		mPhaseHandle = GLES20.glGetUniformLocation( programHandle[0], "u_phase" );
		mAspectHandle = GLES20.glGetUniformLocation( programHandle[0], "u_aspect" );
		mPointSizeHandle = GLES20.glGetUniformLocation( programHandle[0], "u_pointSize" );
	}

	public void resize( int w, int h )
	{
		mWidth = w;
		mHeight = h;
	}

	/** Copies numParticles times four floats of each array. */
	public void setData( float[] pos, float[] col )
	{
		mPos.put( pos, 0, mNumParticles * mDataSize ).position( 0 );
		mCol.put( col, 0, mNumParticles * mDataSize ).position( 0 );
	}

	public void render()
	{
		GLES20.glViewport( 0, 0, mWidth, mHeight );
		GLES20.glEnable( GLES20.GL_DEPTH_TEST );
		GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT );

		GLES20.glUseProgram( programHandle[0] );
		GLES20.glUniform1f( mPhaseHandle, phase );
		GLES20.glUniform1f( mAspectHandle, mWidth / (float) mHeight );
		// The box's height is the view's, so a diameter of 2 * radius spans 2 * radius * height
		// pixels.
		GLES20.glUniform1f( mPointSizeHandle, 2.0f * mParticleRadius * mHeight );

		GLES20.glVertexAttribPointer( mPositionHandle, mDataSize, GLES20.GL_FLOAT, false, 0, mPos );
		GLES20.glEnableVertexAttribArray( mPositionHandle );
		GLES20.glVertexAttribPointer( mColorHandle, mDataSize, GLES20.GL_FLOAT, false, 0, mCol );
		GLES20.glEnableVertexAttribArray( mColorHandle );

		GLES20.glDrawArrays( GLES20.GL_POINTS, 0, mNumParticles );
	}
}
