/*
 * DSP graph component that drives its "out" port from one column of CSV data at a URL. The
 * attributes data.url, data.schema and data.field configure it; doInit, run from init, closes any
 * earlier stream, parses the attributes, opens a stream through Factory and starts it. Each
 * execute asks the extractor for a float from the stream and writes it to out.
 */
package com.obmevex.data.comp;

import com.obmevex.data.ControlExtractor;
import com.obmevex.data.Factory;
import com.obmevex.data.Field;
import com.obmevex.data.Schema;
import com.obmevex.data.SimpleSyncExtractor;
import com.obmevex.data.Stream;

import dsp.DspContext;
import dsp.graph.Component;
import dsp.graph.OutputPort;
import dsp.util.Logger;

public class DataController extends Component {

	public static final String TYPE_STRING = "DataController";
	public static final String DATA_URL = "data.url";
	public static final String DATA_SCHEMA = "data.schema";
	public static final String DATA_FIELD = "data.field";
	
	OutputPort out;
	Schema theschema;
	int thefield;
	Stream thestream;
	/**
	 * Defaults to one new sample every 44100 execute calls.
	 */
	ControlExtractor extractor = new SimpleSyncExtractor();

	public DataController(String assignedName) {
		
		super(TYPE_STRING, assignedName);
		out = defineOutputPort("out");
	}

	@Override
	public void init(DspContext ctx) {

		doInit();
	}

	public void doInit() {
		
		if (thestream != null) {
			thestream.close();
		}
		String url = getAttribute(DATA_URL);
		String schema = getAttribute(DATA_SCHEMA);
		String field = getAttribute(DATA_FIELD);
		// Without a url or field, nothing new is opened.
		if (url == null || field == null) {
			return;
		}
		// An empty or missing schema keeps the one from an earlier call, possibly null, which lets
		// CsvDataSource derive a schema from the first line.
		if (schema != null && schema.length() > 0) {
			theschema = Schema.fromString(schema);
		}
		// Field text "2" gives 2, and "2.0" parses as a Double and also gives 2.
		thefield = Field.asNumber(field).intValue();
		try {
			// Open and start failures are only logged; a failed open keeps the previous thestream.
			thestream = Factory.getStream(url, theschema, thefield); 
			thestream.start();
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	public int getField() {
		
		String field = getAttribute(DATA_FIELD);
		// Reads the attribute, not thefield; a missing or empty value gives 0.
		return field != null && field.length() > 0 ? Field.asNumber(field).intValue() : 0;
	}

	/**
	 * The setters ignore null and only store the attribute; doInit must run again for the change
	 * to apply.
	 */
	public void setField(String attribute) {
		
		if (attribute != null) {
			setAttribute(DATA_FIELD, attribute);
		}
	}

	public void setSchema(String attribute) {
		
		if (attribute != null) {
			setAttribute(DATA_SCHEMA, attribute);
		}
	}

	public void setUrl(String attribute) {
		
		if (attribute != null) {
			setAttribute(DATA_URL, attribute);
		}
	}

	@Override
	public void execute() {
		
		// Without an extractor or a stream the output stays at 0.
		if (extractor == null || thestream == null) {
			out.setValue(0f);
		}
		else {
			out.setValue(extractor.execute(thestream));
		}
	}

	public ControlExtractor getExtractor() {
		return extractor;
	}

	public void setExtractor(ControlExtractor extractor) {
		this.extractor = extractor;
	}

	
}
