package net.pelrolia.welnetro.tests.facedetect;

import net.pelrolia.welnetro.TiledRenderer;

/**
 * Draws the processed frame, its face boxes already drawn into it, as the one tile of a
 * TiledRenderer: the frame fills the view, keeping its aspect ratio.
 */
public class FaceDetectRenderer extends TiledRenderer {

	public FaceDetectRenderer( int width, int height )
	{
		super( width, height, 1 );
	}

	/** rgba holds width x height pixels of 4 bytes. */
	public void setImage( byte[] rgba )
	{
		setSrc( rgba );
	}
}
