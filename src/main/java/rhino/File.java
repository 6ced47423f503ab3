package rhino;

import java.io.IOException;
import java.nio.file.Files;

import org.mozilla.javascript.ScriptableObject;

import build.Build;

/**
 * The script class File: new File(sPath), exists(), read() gives the whole text and write(sText)
 * replaces the file's content.
 */
public class File extends ScriptableObject {
	java.io.File file_;

	public File() {
	}

	public void jsConstructor(String sPath) {
		file_ = new java.io.File(sPath);
	}

	@Override
	public String getClassName() {
		return "File";
	}

	public boolean jsFunction_exists() {
		return file_.exists();
	}

	public String jsFunction_read() throws IOException {
		return Build.getFileContentsAsString(file_);
	}

	public void jsFunction_write(String sText) throws IOException {
		Files.write(file_.toPath(), sText.getBytes());
	}
}
