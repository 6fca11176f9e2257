/*
 * Pull source of single field values: start loads the first value, next returns it and moves
 * ahead.
 */
package com.obmevex.data;

public interface Stream {
	
	public void setFieldNo(int fieldNo);
	public int getFieldNo();
	public Field getType();
	public DataSource getSource();
	public int available();
	public void start() throws Exception;
	public Object next();
	public void consumeAll();
	public void close();
}
