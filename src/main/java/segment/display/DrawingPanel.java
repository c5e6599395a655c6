/*
 * Holds one image set from outside and draws it at the panel's top-left corner on every repaint;
 * with no image, only the background is painted.
 */
package segment.display;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class DrawingPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private BufferedImage image;

	// null means nothing to show.
	public void setImage(BufferedImage image) {
		this.image = image;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image != null) {
			g.drawImage(image, 0, 0, null);
		}
	}
}
