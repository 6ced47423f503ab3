package net.model3.logging;

/**
 * Stand-in for the maker's model3 SimpleLoggingConfigurator, which can't be had: sends the
 * slf4j-simple log to standard output.
 */
public class SimpleLoggingConfigurator {
	public void addConsoleAppender() {
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
	}
}
