/*
 * A Swing window turns a typed bitmask into a seven-segment picture. The constructor builds the
 * components and layout, then attaches EnterActionListener to the text field. Pressing Enter there
 * parses the text and asks ImageGenerator for a 445-pixel image with commonAnode false. The
 * listener hands that image to drawPanel, or null with an "Invalid mask" status on any failure.
 * main creates, centres and shows the frame.
 */
package segment.display;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class SevenSegmentTester extends javax.swing.JFrame {

	private static final long serialVersionUID = 2915651452247530181L;
	private DrawingPanel drawPanel;
	private JLabel jLabel1;
	private JTextField maskTextBox;
	private JLabel statusLabel;

	public SevenSegmentTester() {
		super("7 Segment Common Anode Display Emulator");
		initComponents();
		// The listener is attached only after initComponents, because maskTextBox is created
		// there.
		maskTextBox.addActionListener(new EnterActionListener());
	}

	private void initComponents() {

		jLabel1 = new JLabel();
		maskTextBox = new JTextField();
		statusLabel = new JLabel();
		drawPanel = new DrawingPanel();

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

		jLabel1.setText("Enter bitmask(binary, decimal, or hex)");

		// This size and the 0-to-440 gaps below fix the panel at 440 pixels square.
		drawPanel.setPreferredSize(new Dimension(440, 440));

		javax.swing.GroupLayout drawPanelLayout = new javax.swing.GroupLayout(drawPanel);
		drawPanel.setLayout(drawPanelLayout);
		drawPanelLayout.setHorizontalGroup(
			drawPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 440, Short.MAX_VALUE)
		);
		drawPanelLayout.setVerticalGroup(
			drawPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 440, Short.MAX_VALUE)
		);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, the label, the text field and a right-aligned 246-pixel status label share
		// one column. The drawing panel sits in its own row after an 84-pixel left gap.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jLabel1)
						.addGap(0, 0, Short.MAX_VALUE))
					.addComponent(maskTextBox)
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addGap(0, 0, Short.MAX_VALUE)
						.addComponent(statusLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 246, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
			.addGroup(layout.createSequentialGroup()
				.addGap(84, 84, 84)
				.addComponent(drawPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(89, Short.MAX_VALUE))
		);
		// Vertically the order is label, field, an 18-pixel gap, the panel, a stretchable gap,
		// then the 25-pixel status label.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jLabel1)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(maskTextBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent(drawPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(statusLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		jLabel1.getAccessibleContext().setAccessibleName("Enter bitmask(binary, decimal, or hex)");

		// pack sizes the frame to these preferred sizes, which main then locks by making the frame
		// non-resizable.
		pack();
	}

	class EnterActionListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			try {

				// Trimming and lowercasing let input such as " 3FH " parse as hex.
				String maskText = maskTextBox.getText().trim().toLowerCase();
				int mask = -1;
				// The last character picks the radix: "3fh" gives 63, "101b" gives 5, and "12d" or
				// "12" gives 12. Empty text makes charAt(-1) throw, which lands in the catch like
				// any parse error.
				if (maskText.charAt(maskText.length() - 1) == 'h') {
					mask = Integer.valueOf(maskText.substring(0, maskText.length() - 1), 16);
				} else if (maskText.charAt(maskText.length() - 1) == 'b') {
					mask = Integer.valueOf(maskText.substring(0, maskText.length() - 1), 2);
				} else if (maskText.charAt(maskText.length() - 1) == 'd') {
					mask = Integer.valueOf(maskText.substring(0, maskText.length() - 1));
				} else {
					mask = Integer.valueOf(maskText);
				}
				// Passing false makes ImageGenerator invert the mask, so bits set to 0 light their
				// segments.
				BufferedImage image = ImageGenerator.get7SegmentImage(mask, 445, false);
				// A null image means the value was outside 0–255, and throwing sends that case to
				// the same catch as parse errors.
				if (image == null) {
					throw new RuntimeException();
				}
				drawPanel.setImage(image);
				statusLabel.setText("");
			} catch (Exception ex) {
				statusLabel.setText("Invalid mask");
				drawPanel.setImage(null);
			}
			// The repaint runs for both outcomes and is queued on the event dispatch thread after
			// the image has been updated.
			SwingUtilities.invokeLater(new Runnable() {

				@Override
				public void run() {
					drawPanel.repaint();
				}

			});
		}

	}

	public static void main(String[] args) {

		SevenSegmentTester frame = new SevenSegmentTester();
		frame.setResizable(false);
		frame.setLocationRelativeTo(null);

		frame.setVisible(true);
	}

}
