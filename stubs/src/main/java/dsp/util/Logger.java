package dsp.util;

/**
 * Stand-in for the cosmic.dsp framework: writes errors to standard error.
 */
public class Logger {

	public static void log(Exception e) {
		e.printStackTrace();
	}
}
