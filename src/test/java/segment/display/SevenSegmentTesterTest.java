/*
 * Drives the real SevenSegmentTester window end to end. startProgram runs main, picks the frame by
 * its title and walks its component tree into static fields that all tests share. Each test then
 * submits text through enter and checks the status label and the painted panel pixels.
 * disposeFrame closes the window after the last test.
 */
package segment.display;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SevenSegmentTesterTest {

	private static final int RED = Color.RED.getRGB();
	private static final int DARK_GREY = new Color(50, 50, 50).getRGB();

	private static Frame frame;
	private static JTextField maskTextBox;
	private static JLabel statusLabel;
	private static DrawingPanel drawPanel;

	@BeforeClass
	public static void startProgram() throws Exception {
		SevenSegmentTester.main(new String[0]);
		for (Frame candidate : Frame.getFrames()) {
			if ("7 Segment Common Anode Display Emulator".equals(candidate.getTitle())) {
				frame = candidate;
			}
		}
		assertNotNull(frame);
		find(frame);
	}

	@AfterClass
	public static void disposeFrame() {
		frame.dispose();
	}

	private static void find(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof JTextField) {
				maskTextBox = (JTextField) component;
			} else if (component instanceof JLabel && ((JLabel) component).getText().isEmpty()) {
				statusLabel = (JLabel) component;
			} else if (component instanceof DrawingPanel) {
				drawPanel = (DrawingPanel) component;
			} else if (component instanceof Container) {
				find((Container) component);
			}
		}
	}

	private static int[] enter(String text) throws Exception {
		int[] pixels = new int[drawPanel.getWidth() * drawPanel.getHeight()];
		// Typing, firing the action and painting all run on the event thread, and invokeAndWait
		// blocks until they finish, so pixels is filled when the method returns.
		SwingUtilities.invokeAndWait(() -> {
			maskTextBox.setText(text);
			maskTextBox.postActionEvent();
			BufferedImage image = new BufferedImage(drawPanel.getWidth(), drawPanel.getHeight(),
					BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			drawPanel.paint(g);
			g.dispose();
			image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
		});
		return pixels;
	}

	@Test
	public void maskInEachRadixDrawsItsDigit() throws Exception {
		int[] zero = enter("11000000b");
		int width = drawPanel.getWidth();
		// Pixels are stored row by row, so index 70*width+200 is point (200,70), the top segment
		// that bit 0 = 0 of 11000000b lights.
		assertEquals(RED, zero[70 * width + 200]);
		assertEquals(DARK_GREY, zero[222 * width + 200]);
		assertEquals("", statusLabel.getText());
		// The suffixes b, h and d, and a bare number, must all draw the same 192.
		for (String same : new String[] { "c0h", "192d", "192" }) {
			assertArrayEquals(same, zero, enter(same));
		}
	}

	@Test
	public void invalidMaskBlanksThePanel() throws Exception {
		for (String invalid : new String[] { "", "12x", "100h" }) {
			// Drawing a valid mask first shows that an invalid one also clears an earlier digit.
			enter("11000000b");
			int[] pixels = enter(invalid);
			assertEquals(invalid, "Invalid mask", statusLabel.getText());
			for (int pixel : pixels) {
				assertFalse(invalid, pixel == RED || pixel == DARK_GREY);
			}
		}
	}
}
