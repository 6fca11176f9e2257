/*
 * Turns a Stream into one float control value for each call.
 */
package com.obmevex.data;

public interface ControlExtractor {

	float execute(Stream s);
}
