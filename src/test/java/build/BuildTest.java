/*
 * Runs Build.main end to end on scripts written into a temporary folder while capturing standard
 * output. It then checks the text the closing script prints and the file Build writes, or the
 * exception raised when an included class is in no source directory.
 */
package build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BuildTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Missing parent folders are created first, so nested paths such as src/lib/Base.js can be
	 * written.
	 */
	File write(String path, String text) throws Exception {
		File file = new File(temp.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	@Test
	public void buildsProjectFromIncludedClasses() throws Exception {
		String base = "function Base() { return 20; }";
		String shape = "jsx.include('lib.Base');\nfunction Shape() { return Base() + 1; }";
		write("src/lib/Base.js", base);
		write("src/lib/Shape.js", shape);
		File project = write("build.js", "jsx.include('lib.Shape');");
		File output = new File(temp.getRoot(), "out.js");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		try {
			// The first source directory does not exist, so the lookup must fall through to src.
			// With Base returning 20 and Shape 21, the last argument should print area 42.
			Build.main(new String[] { temp.getRoot() + "/none," + temp.getRoot() + "/src",
					project.getPath(), output.getPath(), "oSysOut.println('area ' + Shape() * 2)" });
		} finally {
			System.setOut(out);
		}
		assertEquals("area 42", printed.toString().trim());
		// Base comes before Shape because Shape includes it, and the two are joined by a newline.
		assertEquals(base + "\n" + shape, new String(Files.readAllBytes(output.toPath())));
	}

	@Test
	public void stopsNamingAClassNoSourceDirHolds() throws Exception {
		File project = write("build.js", "jsx.include('lib.Missing');");
		try {
			Build.main(new String[] { temp.getRoot().getPath(), project.getPath(),
					temp.getRoot() + "/out.js", "" });
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("lib.Missing"));
		}
	}
}
