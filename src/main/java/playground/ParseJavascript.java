/*
 * Parses a fixed JavaScript file with Rhino's parser, prints the file text, then prints a rough
 * reconstruction made by walking the parse tree. MyErrorReporter sends parser errors and warnings
 * to the log. rebuildSource turns the tree into text by emitting strings, numbers and function
 * names while recursing into first children and next siblings.
 */
package playground;

import net.model3.logging.LogHelper;
import net.model3.logging.SimpleLoggingConfigurator;
import net.model3.newfile.File;

import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.FunctionNode;
import org.mozilla.javascript.Node;
import org.mozilla.javascript.Parser;
import org.mozilla.javascript.ScriptOrFnNode;
import org.mozilla.javascript.Token;

public class ParseJavascript {
	public static void main(String[] args) throws Exception {
		new SimpleLoggingConfigurator().addConsoleAppender();
		
		Parser parser = new Parser(new CompilerEnvirons(), new MyErrorReporter());
		File sourceFile = new File("./src/main/jsx/com/myjsx/dom/Component.js");
		
		System.out.println("--- original ---");
		System.out.println(sourceFile.readText());
		
		// The file is read a second time here; its canonical path names the source in reported
		// messages, and line counting starts at 1.
		ScriptOrFnNode script = parser.parse(sourceFile.readText(), sourceFile.getCanonicalPath(), 1);

		System.out.println("\n\n--- parsed ---");
		System.out.println(rebuildSource(script));
	}
	
	static class MyErrorReporter implements ErrorReporter {
		public void error(String message, String sourceName, int line, String lineSource, int lineOffset) {
			// The message is concatenated into the pattern, while the source name, line, offset
			// and line text fill the placeholders.
			LogHelper.getLog().error("{}({},{}) - " + message + "\n source = {}", sourceName, line, lineOffset, lineSource);
		}
		public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource, int lineOffset) {
			LogHelper.getLog().error("{}({},{}) - " + message + "\n source = {}", sourceName, line, lineOffset, lineSource);
			// Logs the same way as error but returns null rather than building an exception.
			return null;
		}
		public void warning(String message, String sourceName, int line, String lineSource, int lineOffset) {
			LogHelper.getLog().warn("{}({},{}) - " + message + "\n source = {}", sourceName, line, lineOffset, lineSource);
		}
	}

	/**
	 * Each call emits its own node, then its whole first-child subtree, then every following
	 * sibling, so one call on the root covers the full tree.
	 */
	static String rebuildSource(Node node) throws Exception {
		StringBuilder sb = new StringBuilder();
		
		// node classes are matched by name
		if (node.getClass().getName().endsWith("StringNode")) {
			sb.append(node.getString());
			
			// A string node whose own type is SETELEM is followed by a dot.
			if (node.getType() == Token.SETELEM) {
				sb.append(".");
			}
		} else 
		if (node.getClass().getName().endsWith("NumberNode")) {
			// Numbers print as doubles, so 3 appears as 3.0.
			sb.append(node.getDouble());
		} else
		if (node instanceof FunctionNode) {
			sb.append(((FunctionNode)node).getFunctionName());
			sb.append("(");
		}
		
		Node first = node.getFirstChild();
		if (first != null) {
			sb.append(rebuildSource(first));
		}
		
		Node next = node.getNext();
		if (next != null) {
			sb.append(rebuildSource(next));
		}
		
		if (node.getClass().getName().endsWith("FunctionNode")) {
			// The closing parenthesis comes after the siblings' text as well as the body, since
			// both were appended above.
			sb.append(")");
		}
		
		return sb.toString();
	}
	
}
