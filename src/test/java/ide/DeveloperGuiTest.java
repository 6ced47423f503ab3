/*
 * Exercises DeveloperGui's content-assist popup against a bare JTextArea assigned to _textArea.
 * Choosing a sample item inserts text at the caret, only Ctrl+Space counts as the trigger, and the
 * popup appears at the caret's current screen point.
 */
package ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

import org.junit.Test;

public class DeveloperGuiTest {
	DeveloperGui gui = new DeveloperGui();

	@Test
	public void choosingAnItemInsertsItsLabelAtTheCaret() {
		gui._textArea = new JTextArea("var x;");
		gui._textArea.setCaretPosition(4);
		((JMenuItem) gui.createSamplePopupMenu().getComponent(3)).doClick();
		// Caret 4 sits just before x, so item3 goes in there and the caret ends after it at 4 + 5
		// = 9.
		assertEquals("var item3x;", gui._textArea.getText());
		assertEquals(9, gui._textArea.getCaretPosition());
	}

	@Test
	public void takesControlSpaceOnly() {
		JTextArea source = new JTextArea();
		assertTrue(gui.isControlSpace(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0,
				InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_SPACE, ' ')));
		assertFalse(gui.isControlSpace(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0,
				KeyEvent.VK_SPACE, ' ')));
	}

	@Test
	public void popupOpensAtTheCaretBeforeTheCaretHasMoved() throws Exception {
		final Point[] shownAt = new Point[1];
		gui = new DeveloperGui() {
			@Override
			JPopupMenu createSamplePopupMenu() {
				return new JPopupMenu() {
					@Override
					public void show(Component invoker, int x, int y) {
						shownAt[0] = new Point(x, y);
					}
				};
			}
		};
		gui._textArea = new JTextArea("a\nvar x;");
		gui._textArea.setSize(200, 100);
		gui.showContentAssistPopup();
		// Index 6 is the x on the second line, so its screen point differs from where the caret
		// was at the first call.
		gui._textArea.setCaretPosition(6);
		gui.showContentAssistPopup();
		assertEquals(gui._textArea.modelToView(6).getLocation(), shownAt[0]);
	}
}
