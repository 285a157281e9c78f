package net.pelrolia.welnetro.tests.raytrace;

import java.util.Arrays;

import net.pelrolia.welnetro.TiledRenderer;

/**
 * Gathers the calculator's tiles into the whole image and shows it over the view. TiledRenderer
 * draws two images side by side, so it is given the image's left and right halves.
 */
public class RayTraceRenderer {

	private final RayTraceCalculator calculator;
	private final TiledRenderer tiledRenderer;
	private final int imageWidth, imageHeight, tileWidth, tileHeight;
	// RGBA, 4 bytes a pixel: the whole image, and its halves as handed to tiledRenderer
	private final byte[] image, left, right;
	private int tileOffsetX, tileOffsetY;

	public RayTraceRenderer(RayTraceCalculator calculator, int imageWidth, int imageHeight, int tileWidth, int tileHeight) {
		this.calculator = calculator;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		tiledRenderer = new TiledRenderer(imageWidth / 2, imageHeight);
		image = new byte[imageWidth * imageHeight * 4];
		left = new byte[imageWidth / 2 * 4 * imageHeight];
		right = new byte[left.length];
	}

	public void initGL() {
		tiledRenderer.initGL();
	}

	public void resize(int width, int height) {
		tiledRenderer.resize(width, height);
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

	public void render() {
		int half = imageWidth / 2 * 4;
		for (int row = 0; row < imageHeight; row++) {
			System.arraycopy(image, row * imageWidth * 4, left, row * half, half);
			System.arraycopy(image, row * imageWidth * 4 + half, right, row * half, half);
		}
		tiledRenderer.setSrc(left);
		tiledRenderer.setRes(right);
		tiledRenderer.render();
	}
}
