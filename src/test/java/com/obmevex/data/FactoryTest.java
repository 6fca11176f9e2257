/*
 * Tests Factory on a file written to a temporary folder. The stream it opens yields one column of
 * that file, and a SimpleSyncExtractor holds each value for a whole cycle.
 */
package com.obmevex.data;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class FactoryTest {

	@TempDir
	Path dir;

	Stream startedStream(String text) throws Exception {
		Path file = Files.writeString(dir.resolve("data.csv"), text);
		// The last argument, 1, selects the second column, so "10" and "20" come back.
		Stream s = Factory.getStream(Factory.makeUrlForFile(file.toString()), null, 1);
		s.start();
		return s;
	}

	@Test
	public void streamsOneColumnOfFile() throws Exception {
		Stream s = startedStream("1,10\n2,20\n");
		assertEquals(1, s.available());
		assertEquals("10", s.next());
		assertEquals("20", s.next());
		assertEquals(0, s.available());
		s.close();
	}

	@Test
	public void extractorHoldsOneValuePerCycle() throws Exception {
		Stream s = startedStream("1,10\n2,20\n3,30\n");
		SimpleSyncExtractor ex = new SimpleSyncExtractor();
		ex.setCycleLen(3);
		float[] got = new float[7];
		for (int i = 0; i < got.length; i++) {
			got[i] = ex.execute(s);
		}
		// With a cycle length of 3, seven samples give 10 three times, 20 three times, then 30.
		assertArrayEquals(new float[] {10, 10, 10, 20, 20, 20, 30}, got);
	}
}
