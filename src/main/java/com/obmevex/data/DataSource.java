/*
 * Row-by-row text source: nextRow advances one row, and getRow or getField then read it; the
 * stream and schema are set before reading, and close releases the stream.
 */
package com.obmevex.data;

import java.io.InputStream;

public interface DataSource {
	
	public boolean nextRow() throws Exception;
	public String getField(int field) throws Exception;
	public String getMetadata();
	public int getNumFields();
	public boolean isEnded();
	public int getRowNo();
	public String[] getRow();
	public InputStream getSourceStream();
	public void setSourceStream(InputStream stream);
	public void setSchema(Schema schema);
	public Schema getSchema();
	public void setAllowAutoSchema(boolean enable);
	public boolean isAllowAutoSchema();
	public void close();
}
