/*
 * Shows a text area in a frame and offers a content-assist popup on Ctrl+Space. The key listener
 * detects the shortcut, and the popup is placed at the caret's on-screen position. Picking one of
 * the popup's three fixed items splices that item's label into the text at the caret. All methods
 * share the one text area field, which run must create first.
 */
package ide;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

import net.model3.swing.GuiHelper;

public class DeveloperGui {
	JTextArea _textArea;
	
	public static void main(String[] args) {
		new DeveloperGui().run();
	}
	
	void run() {
		_textArea = new JTextArea();
		
		GuiHelper.createFrame(
				new JScrollPane(_textArea)
		);
		
		// Only key presses matter; the typed and released callbacks exist because KeyListener
		// requires them.
		_textArea.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}
			@Override
			public void keyReleased(KeyEvent e) {
			}
			@Override
			public void keyPressed(KeyEvent e) {
				if (isControlSpace(e)) {
					showContentAssistPopup();
				}
			}
		});
	}
	
	boolean isControlSpace(KeyEvent e) {
		// Other modifiers are not checked, so Ctrl+Shift+Space also counts.
		if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_SPACE) {
			return true;
		}
		
		return false;
	}
	
	void showContentAssistPopup() {
		JPopupMenu popupMenu = createSamplePopupMenu();
		Rectangle caretBounds;
		try {
			// Taken from the view, as the caret's magic position is null until the caret first moves.
			caretBounds = _textArea.modelToView(_textArea.getCaretPosition());
		} catch (BadLocationException e) {
			// The checked exception is rethrown unchecked, so a bad caret position ends the popup
			// request with an exception.
			throw new IllegalStateException(e);
		}
		popupMenu.setLocation(caretBounds.getLocation());
		// The coordinates are relative to the text area as invoker, which matches the coordinate
		// space that modelToView returns.
		popupMenu.show(_textArea, caretBounds.x, caretBounds.y);
	}
	
	JPopupMenu createSamplePopupMenu() {
		JPopupMenu popup = new JPopupMenu();
		popup.add(createMenuItem("item1"));
		popup.add(createMenuItem("item2"));
		popup.addSeparator();
		popup.add(createMenuItem("item3"));
		return popup;
	}
	
	JMenuItem createMenuItem(final String itemLabel) {
		JMenuItem menuItem = new JMenuItem(itemLabel);
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int cursorPosition = _textArea.getCaretPosition();
				String sourceCode = _textArea.getText();
				String beforeCaret = sourceCode.substring(0, cursorPosition);
				String afterCaret = sourceCode.substring(cursorPosition);
				
				// For example, text ab with the caret at 1 and item1 chosen gives aitem1b, and the
				// caret is then set to 1 + 5 = 6, just after the label.
				String newSourceCode = beforeCaret + itemLabel + afterCaret;
				
				_textArea.setText(newSourceCode);
				
				// The whole text is replaced, so the caret is placed explicitly rather than left
				// wherever setText puts it.
				_textArea.getCaret().setDot(cursorPosition + itemLabel.length());
			}
		});
		return menuItem;
	}
}
