/*
 * Reads rows of delimited text from an InputStream, splits each line on the separator and checks
 * its field count against a schema. nextRow pulls one line through readLine, asks
 * Schema.fromRecord for a schema from that line when none is set and auto-schema is allowed, and
 * stores the split fields in row for getRow and getField. The source stream must be set before the
 * first nextRow, and readLine closes it at end of stream, which sets ended.
 */
package com.obmevex.data;

import java.io.IOException;
import java.io.InputStream;

public class CsvDataSource implements DataSource {

	/**
	 * Passed to String.split, so it is read as a regular expression; a separator such as "|" must
	 * be escaped.
	 */
	String separatorChar = ",";
	String metadata;
	int numFields;
	int rowNo = 0;
	transient boolean ended;
	String[] row;
	transient InputStream sourceStream;
	Schema schema;
	boolean allowAutoSchema = true;
	/**
	 * Holds a byte read just after a CR that was not LF, so the next readLine starts with it; -1
	 * means none.
	 */
	int pending = -1;
	
	@Override
	public boolean nextRow() throws Exception {
		String line = readLine();
		if (line == null) {
			return false;
		}
		// With auto-schema off, a schema must be set before the first call, since the field-count
		// check below reads it.
		if (schema == null && isAllowAutoSchema()) {
			schema = Schema.fromRecord(line, separatorChar);
		}
		// String.split drops trailing empty fields, so "1,2," gives 2 fields, not 3.
		row = line.split(separatorChar);
		if (row.length != schema.getNumberOfFields()) {
			throw new Exception("Row did not match schema number of fields. Row " + rowNo + ", expected " + schema.getNumberOfFields() + ", but found " + row.length);
		}
		// Counts only accepted rows, so the error above reports the zero-based index of the
		// rejected line.
		rowNo++;
		return true;
	}

	@Override
	public String getField(int field) throws Exception {
		if (ended) {
			return null;
		}
		// Checked against numFields, which only setNumFields changes and which starts at 0, not
		// against the schema or row length.
		if (field >= numFields) {
			throw new Exception("Row has " + numFields + " so can't get field " + field);
		}
		return row[field];
	}

	public String getSeparatorChar() {
		return separatorChar;
	}

	public void setSeparatorChar(String separatorChar) {
		this.separatorChar = separatorChar;
	}

	public String getMetadata() {
		return metadata;
	}

	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}

	public int getNumFields() {
		return numFields;
	}

	public void setNumFields(int numFields) {
		this.numFields = numFields;
	}

	public boolean isEnded() {
		return ended;
	}

	public void setEnded(boolean ended) {
		// Setting ended to true closes the source stream first.
		if (ended) {
			close();
		}
		this.ended = ended;
	}
	
	/**
	 * Each byte becomes one char, so only single-byte encodings map correctly. "a,b\r\nc" yields
	 * "a,b" then "c", as does "a,b\rc"; null comes only at end of stream.
	 */
	private String readLine() throws IOException {
		StringBuilder line = new StringBuilder();
		int i = pending > -1 ? pending : sourceStream.read();
		pending = -1;
		if (i == -1) {
			close();
			return null;
		}
		while (i > -1 && i != 10 && i != 13) {
			line.append((char)i);
			i = sourceStream.read();
		}
		if (i == 13) {
			i = sourceStream.read();	// skip 10; any other byte starts the next line
			if (i != 10) {
				pending = i;
			}
		}
		return line.toString();
	}

	public int getRowNo() {
		return rowNo;
	}

	public void setRowNo(int rowNo) {
		this.rowNo = rowNo;
	}

	public String[] getRow() {
		return row;
	}

	public void setRow(String[] row) {
		this.row = row;
	}

	public InputStream getSourceStream() {
		return sourceStream;
	}

	public void setSourceStream(InputStream sourceStream) {
		this.sourceStream = sourceStream;
	}

	public Schema getSchema() {
		return schema;
	}

	public void setSchema(Schema schema) {
		this.schema = schema;
	}

	@Override
	public void close() {
		// Close errors are ignored, and ended is set whether or not a stream was present.
		if (sourceStream != null) try {
			sourceStream.close();
		} catch (Exception ex) {}
		ended = true;
	}

	@Override
	public void setAllowAutoSchema(boolean allow) {
		allowAutoSchema = allow;
	}

	@Override
	public boolean isAllowAutoSchema() {
		return allowAutoSchema;
	}
}
