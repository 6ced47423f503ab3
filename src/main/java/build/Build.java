/*
 * Runs a JavaScript build inside a Rhino context. main exposes Java objects and the output path as
 * globals, then evaluates these in one shared scope, in order: a fixed config script, a
 * source-directory assignment, a fixed library script, the project build file, and finally the
 * fourth argument as script text. getFileContentsAsString supplies the text for the file-based
 * steps, and Context.exit in the finally block balances Context.enter.
 */
package build;

import facade.JSObject;
import facade.Parent;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import rhino.File;

public class Build {
	public static void main(String[] args) throws Exception {
		// Arguments are comma-separated source directories, the project build file, the output
		// path, and script text that runs last.
		String sourceDirs = args[0];
		String projectBuildFile = args[1];
		String outputPath = args[2];
		String mainClass = args[3];

		Context cx = Context.enter();
		try {
			Scriptable scope = cx.initStandardObjects();

			Object wrappedOut = Context.javaToJS(System.out, scope);
			ScriptableObject.putProperty(scope, "oSysOut", wrappedOut);
			Object wrappedParent = Context.javaToJS(new Parent(), scope);
			ScriptableObject.putProperty(scope, "parent", wrappedParent);
			Object wrappedDocument = Context.javaToJS(new JSObject(), scope);
			ScriptableObject.putProperty(scope, "document", wrappedDocument);
			Object wrappedWindow = Context.javaToJS(new JSObject(), scope);
			ScriptableObject.putProperty(scope, "window", wrappedWindow);
			Object wrappedIsRhino = Context.javaToJS(Boolean.TRUE, scope);
			ScriptableObject.putProperty(scope, "bRhino", wrappedIsRhino);
			ScriptableObject.defineClass(scope, File.class);
			Object wrappedOutputPath = Context.javaToJS(outputPath, scope);
			ScriptableObject.putProperty(scope, "sOutputFilePath",
					wrappedOutputPath);

			cx.evaluateString(scope,
					getFileContentsAsString(new java.io.File(
							"resources/config.js")), "config", 1, null);
			// This runs after config.js because it assigns onto jsxConfig, which must already
			// exist; backslashes become slashes before the split, so C:\src,lib yields [C:/src,
			// lib].
			cx.evaluateString(scope, "jsxConfig.aSrcDirs=\""
					+ sourceDirs.replaceAll("\\\\", "/") + "\".split(\",\")",
					"aSourceDirs", 1, null);
			cx.evaluateString(scope,
					getFileContentsAsString(new java.io.File(
							"src/main/jsx/com/myjsx/myjsx.js")), "jsx", 1,
					null);
			cx.evaluateString(scope,
					getFileContentsAsString(new java.io.File(projectBuildFile)),
					"project", 1, null);
			// The fourth argument is evaluated as JavaScript source itself, after every earlier
			// script has filled the scope.
			cx.evaluateString(scope, mainClass, "project", 1, null);
		} finally {
			Context.exit();
		}
	}

	public static String getFileContentsAsString(java.io.File file) throws IOException {
		// The buffer is sized from the file length, and readFully fills it completely or throws
		// EOFException; the bytes are decoded with the platform default charset.
		int byteCount = (int) file.length();
		byte[] buffer = new byte[byteCount];
		try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
			input.readFully(buffer);
		}
		return new String(buffer);
	}
}
