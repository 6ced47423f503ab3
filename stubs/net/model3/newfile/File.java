package net.model3.newfile;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the maker's model3 File, which can't be had: a java.io.File that reads its text.
 */
public class File extends java.io.File {
	public File(String path) {
		super(path);
	}

	public String readText() throws IOException {
		return new String(Files.readAllBytes(toPath()));
	}
}
