/*
 * Runs ParseJavascript.main with no arguments and checks that the whole captured output shows the
 * original source, with a doc comment and function Component(sTagName), followed by a parsed
 * section holding only Component.
 */
package playground;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ParseJavascriptTest {
	@Test
	public void printsComponentAndItsRebuild() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		try {
			ParseJavascript.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text, text.matches("(?s)--- original ---\\s+/\\*\\*.*"
				+ "function Component\\(sTagName\\).*--- parsed ---\\s+Component\\s*"));
	}
}
