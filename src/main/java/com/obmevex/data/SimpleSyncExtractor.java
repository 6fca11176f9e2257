/*
 * Samples the stream once per cycle and returns the held value on every call in between.
 */
package com.obmevex.data;

public class SimpleSyncExtractor implements ControlExtractor{

	/**
	 * Must be positive for the modulo above; with 44100, call 0 reads, calls 1 to 44099 repeat
	 * that value, and call 44100 reads again.
	 */
	int cycleLen = 44100;
	long counter = 0;
	float val = 0;

	@Override
	public float execute(Stream s) {

		if (counter % cycleLen == 0) {
			val = Field.asNumber(s.next()).floatValue();
		}
		counter++;
		return val;
	}

	public int getCycleLen() {
		return cycleLen;
	}

	public void setCycleLen(int cycleLen) {
		this.cycleLen = cycleLen;
	}

	public long getCounter() {
		return counter;
	}

	public void setCounter(long counter) {
		this.counter = counter;
	}

	
}
