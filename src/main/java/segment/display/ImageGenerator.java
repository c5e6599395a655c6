/*
 * Renders a seven-segment digit and its decimal point as a square ARGB image. get7SegmentImage
 * checks the mask and may invert it. get7SegmentPixelArray then fills a dimension-by-dimension
 * grid of RGB ints, first with the background and then with each segment in bit order, and
 * getImageFromArray copies that grid into a BufferedImage. Each shape's position is dimension
 * times a fixed fraction below, truncated, so the picture scales with dimension.
 */
package segment.display;

import java.awt.Color;
import java.awt.image.BufferedImage;

public class ImageGenerator {

	/**
	 * Unlit segments are dark grey rather than background black, so the whole digit outline stays
	 * visible.
	 */
	private static final int RGB_SEGMENT_OFF = new Color(50, 50, 50).getRGB();
	private static final int RGB_SEGMENT_ON = Color.RED.getRGB();
	private static final int RGB_BACKGROUND = Color.BLACK.getRGB();
	private static final int RGB_WHITE = Color.WHITE.getRGB();

	/**
	 * Column fractions: marks 1–2 and 3–4 bound the left and right vertical segments, and 1–4
	 * spans the horizontal ones.
	 */
	private static final double horizontalMark1 = 0.2;
	private static final double horizontalMark2 = 0.26666666666666666;
	private static final double horizontalMark3 = 0.7333333333333333;
	private static final double horizontalMark4 = 0.8;

	/**
	 * Row fractions: consecutive pairs bound the top, upper, middle, lower and bottom bands.
	 */
	private static final double verticleMark1 = 0.125;
	private static final double verticleMark2 = 0.19166666666666668;
	private static final double verticleMark3 = 0.4666666666666667;
	private static final double verticleMark4 = 0.5333333333333333;
	private static final double verticleMark5 = 0.8083333333333333;
	private static final double verticleMark6 = 0.875;

	/**
	 * At dimension 445 these give a dot centred at column 396, row 374, with radius 17.
	 */
	private static final double DECIMAL_POINT_X = 0.89;
	private static final double DECIMAL_POINT_Y = 0.8416666666666667;

	private static final double DECIMAL_POINT_RADIUS = 0.04;

	// bitmask is lowest 8 bits. Lowest bit is top segment. Last Segment is
	// decimal point, bit 7(counting from 0)
	public static BufferedImage get7SegmentImage(int bitmask, int dimension, boolean commonAnode) {
		// The range is checked before any inversion, so a negative or over-255 mask yields null
		// for the caller to report.
		if (bitmask < 0 || bitmask > 255) {
			return null;
		}
		if (!commonAnode) {
			// invert the bits, so that a 0 input turns the corresponding
			// segment on.
			bitmask = bitmask ^ 0xffffffff;
		}
		int[][] arr = get7SegmentPixelArray(bitmask, dimension);
		return getImageFromArray(arr, dimension, dimension);
	}

	private static int[][] get7SegmentPixelArray(int bitmask, int dimension) {
		int[][] arr = new int[dimension][dimension];
		// 0 is top, 1 is upper right, 2 is bottom right, 3 is bottom, 4 is
		// bottom left, 5 is upper left, 6 is middle,
		// 7 is the decimal point
		setBackground(arr);
		// Bounds are inclusive and truncated, so neighbouring segments share edge pixels and later
		// calls overwrite them. At 445, segment 0 covers rows 55–85 and segment 1 starts at row
		// 85, so segment 1's colour wins there.
		colorRectangle(bitmask, 0, arr, dimension, verticleMark1, verticleMark2, horizontalMark1, horizontalMark4);
		colorRectangle(bitmask, 1, arr, dimension, verticleMark2, verticleMark3, horizontalMark3, horizontalMark4);
		colorRectangle(bitmask, 2, arr, dimension, verticleMark4, verticleMark5, horizontalMark3, horizontalMark4);
		colorRectangle(bitmask, 3, arr, dimension, verticleMark5, verticleMark6, horizontalMark1, horizontalMark4);
		colorRectangle(bitmask, 4, arr, dimension, verticleMark4, verticleMark5, horizontalMark1, horizontalMark2);
		colorRectangle(bitmask, 5, arr, dimension, verticleMark2, verticleMark3, horizontalMark1, horizontalMark2);
		colorRectangle(bitmask, 6, arr, dimension, verticleMark3, verticleMark4, horizontalMark1, horizontalMark4);
		colorCircle(bitmask, 7, arr, dimension);
		return arr;
	}

	private static void colorCircle(int bitmask, int bitPosition, int[][] arr, int dimension) {
		// Only the selected bit is tested, so high bits set by the inversion do not matter.
		boolean on = ((bitmask >> bitPosition) & 1) == 1;
		int displayRGB = on ? RGB_SEGMENT_ON : RGB_SEGMENT_OFF;
		int cx = (int) (dimension * DECIMAL_POINT_X);
		int cy = (int) (dimension * DECIMAL_POINT_Y);
		int r = (int) (dimension * DECIMAL_POINT_RADIUS);
		// Each row gets the chord half-width sqrt(r² − (y−cy)²), which is 0 at the top and bottom
		// rows and r at cy, so the disc is filled one scanline at a time.
		for (int y = cy + r; y >= cy - r; y--) {
			double halfWidth = Math.sqrt((r * r) - (y - cy) * (y - cy));
			int left = (int) (cx - halfWidth);
			int right = (int) (cx + halfWidth);
			for (int x = left; x <= right; x++)
				arr[y][x] = displayRGB;
		}
	}

	private static void colorRectangle(int bitmask, int bitPosition, int[][] arr, int dimension, double vStart,
			double vEnd, double hStart, double hEnd) {
		boolean on = ((bitmask >> bitPosition) & 1) == 1;
		int displayRGB = on ? RGB_SEGMENT_ON : RGB_SEGMENT_OFF;
		int rowStart = (int) (dimension * vStart);
		int rowEnd = (int) (dimension * vEnd);
		int colStart = (int) (dimension * hStart);
		int colEnd = (int) (dimension * hEnd);
		for (int i = rowStart; i <= rowEnd; i++) {
			for (int j = colStart; j <= colEnd; j++) {
				arr[i][j] = displayRGB;
			}
		}

	}

	private static void setBackground(int[][] arr) {
		for (int i = 0; i < arr.length; i++) {
			for (int j = 0; j < arr[0].length; j++) {
				arr[i][j] = RGB_BACKGROUND;
			}
		}
	}

	/**
	 * The grid is indexed [row][column] while setRGB takes (x, y), hence the swapped indices.
	 */
	private static BufferedImage getImageFromArray(int[][] arr, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				image.setRGB(j, i, arr[i][j]);
			}
		}
		return image;
	}
}
