/*
 * Checks the image size ImageGenerator returns, which bit value lights a segment for each display
 * type, and null for masks outside eight bits.
 */
package segment.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImageGeneratorTest {

	private static final int RED = Color.RED.getRGB();
	private static final int DARK_GREY = new Color(50, 50, 50).getRGB();

	@Test
	public void commonAnodeDecidesWhichBitLightsASegment() {
		// Bit 0 (top segment) is 0 and bit 7 (decimal point) is 1.
		BufferedImage anode = ImageGenerator.get7SegmentImage(0x80, 445, false);
		assertEquals(445, anode.getWidth());
		assertEquals(445, anode.getHeight());
		// Common anode (false) lights a segment on a 0 bit, so the top segment at (200,70) is red
		// and the decimal point stays dark grey; passing true inverts both.
		assertEquals(RED, anode.getRGB(200, 70));
		assertEquals(DARK_GREY, anode.getRGB(396, 374));
		BufferedImage cathode = ImageGenerator.get7SegmentImage(0x80, 445, true);
		assertEquals(DARK_GREY, cathode.getRGB(200, 70));
		assertEquals(RED, cathode.getRGB(396, 374));
	}

	@Test
	public void maskOutsideEightBitsGivesNull() {
		// -1 and 256 lie just outside the valid range 0 to 255.
		assertNull(ImageGenerator.get7SegmentImage(-1, 445, false));
		assertNull(ImageGenerator.get7SegmentImage(256, 445, false));
	}
}
