package net.pelrolia.welnetro.tests.raytrace;

import java.util.Arrays;

import net.pelrolia.welnetro.TiledRenderer;

/**
 * Gathers the calculator's tiles into the whole image and shows it as the one tile of a
 * TiledRenderer: the image fills the view, keeping its aspect ratio.
 */
public class RayTraceRenderer extends TiledRenderer {

	private final RayTraceCalculator calculator;
	private final int imageWidth, tileWidth, tileHeight;
	// RGBA, 4 bytes a pixel: the whole image
	private final byte[] image;
	private int tileOffsetX, tileOffsetY;

	public RayTraceRenderer(RayTraceCalculator calculator, int imageWidth, int imageHeight, int tileWidth, int tileHeight) {
		super(imageWidth, imageHeight, 1);
		this.calculator = calculator;
		this.imageWidth = imageWidth;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		image = new byte[imageWidth * imageHeight * 4];
	}

	public void requestClear() {
		Arrays.fill(image, (byte) 0);
	}

	public void setTileOffset(int x, int y) {
		tileOffsetX = x;
		tileOffsetY = y;
	}

	/**
	 * Copies the calculator's tile, row by row, into the image at the tile offset.
	 */
	public void rsRead() {
		byte[] tile = calculator.rsRead();
		for (int row = 0; row < tileHeight; row++) {
			System.arraycopy(tile, row * tileWidth * 4, image, ((tileOffsetY + row) * imageWidth + tileOffsetX) * 4, tileWidth * 4);
		}
	}

	@Override
	public void render() {
		setSrc(image);
		super.render();
	}
}
