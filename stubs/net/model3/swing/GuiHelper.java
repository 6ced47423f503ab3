package net.model3.swing;

import java.awt.Component;

import javax.swing.JFrame;

/**
 * Stand-in for the maker's model3 GuiHelper, which can't be had: shows a component in a window
 * that ends the program when closed.
 */
public class GuiHelper {
	public static JFrame createFrame(Component component) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(component);
		frame.setSize(800, 600);
		frame.setVisible(true);
		return frame;
	}
}
