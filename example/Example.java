/*
 * Builds a DataController from the command-line arguments and initialises it. It then calls
 * execute once a sample for cycles times cycleLen samples, printing port "out" on the first sample
 * of each cycle.
 */
import com.obmevex.data.Factory;
import com.obmevex.data.SimpleSyncExtractor;
import com.obmevex.data.comp.DataController;

import dsp.DspContext;

/**
 * Does the host's part for one DataController: args are a CSV file's path, the field number, how
 * many cycles to run and an optional schema. Prints port "out" at the start of each cycle of the
 * default SimpleSyncExtractor.
 */
public class Example {

	public static void main(String[] args) {
		DspContext ctx = new DspContext();
		DataController dc = new DataController("data");
		dc.setUrl(Factory.makeUrlForFile(args[0]));
		dc.setField(args[1]);
		if (args.length > 3) {
			dc.setSchema(args[3]);
		}
		dc.init(ctx);
		int cycles = Integer.parseInt(args[2]);
		int cycleLen = ((SimpleSyncExtractor)dc.getExtractor()).getCycleLen();
		// With cycles 2 and cycleLen 3, samples 0 to 5 run, and samples 0 and 3 print as cycle 0
		// and cycle 1.
		for (int i = 0; i < cycles * cycleLen; i++) {
			dc.execute();
			if (i % cycleLen == 0) {
				System.out.println("cycle " + i / cycleLen + ": " + dc.getOutputPort("out").getValue());
			}
		}
	}
}
