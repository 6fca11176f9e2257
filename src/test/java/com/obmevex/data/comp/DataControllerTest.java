/*
 * Tests DataController end to end on a temporary CSV file. Attributes set the file, field and
 * schema, and a two-sample extractor holds each row's value. Changing the field and
 * re-initialising, or dropping the extractor, changes what port "out" gives.
 */
package com.obmevex.data.comp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.obmevex.data.Factory;
import com.obmevex.data.SimpleSyncExtractor;

import dsp.DspContext;

public class DataControllerTest {

	@TempDir
	Path dir;

	/**
	 * Reads port "out" after each execute, so got[i] is the value for sample i.
	 */
	float[] run(DataController dc, int samples) {
		float[] got = new float[samples];
		for (int i = 0; i < samples; i++) {
			dc.execute();
			got[i] = dc.getOutputPort("out").getValue();
		}
		return got;
	}

	static SimpleSyncExtractor extractor(int cycleLen) {
		SimpleSyncExtractor ex = new SimpleSyncExtractor();
		ex.setCycleLen(cycleLen);
		return ex;
	}

	@Test
	public void drivesPortFromDataFile() throws Exception {
		Path file = Files.writeString(dir.resolve("data.csv"), "1,2\n3,4\n");
		DataController dc = new DataController("data");
		dc.setAttribute(DataController.DATA_URL, Factory.makeUrlForFile(file.toString()));
		dc.setAttribute(DataController.DATA_FIELD, "1");
		dc.setAttribute(DataController.DATA_SCHEMA, "NUMBER,NUMBER");
		dc.setExtractor(extractor(2));
		dc.init(new DspContext());
		// Field 1 with a cycle of 2 gives 2, 2 from the first row, then 4, 4.
		assertArrayEquals(new float[] {2, 2, 4, 4}, run(dc, 4));

		dc.setField("0");
		assertEquals(0, dc.getField());
		// After doInit the extractor is replaced, and the run starts again from the first row,
		// giving 1, 1, 3 for field 0.
		dc.doInit();
		dc.setExtractor(extractor(2));
		assertArrayEquals(new float[] {1, 1, 3}, run(dc, 3));

		dc.setExtractor(null);
		// With no extractor, or with a controller that has no URL set, the port gives 0.
		assertArrayEquals(new float[] {0}, run(dc, 1));
		assertArrayEquals(new float[] {0}, run(new DataController("unset"), 1));
	}
}
