import com.obmevex.data.Factory;
import com.obmevex.data.comp.DataController;

import dsp.DspContext;

/**
 * Does the host's part for one DataController: args are a CSV file's path, the field number, how
 * many cycles to run and an optional schema. Prints port "out" at the start of each 44100-sample
 * cycle of the default SimpleSyncExtractor.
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
		for (int i = 0; i < cycles * 44100; i++) {
			dc.execute();
			if (i % 44100 == 0) {
				System.out.println("cycle " + i / 44100 + ": " + dc.getOutputPort("out").getValue());
			}
		}
	}
}
