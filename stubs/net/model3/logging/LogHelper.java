package net.model3.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's model3 LogHelper, which can't be had: hands the log on to SLF4J.
 */
public class LogHelper {
	public static Logger getLog() {
		return LoggerFactory.getLogger("model3");
	}
}
