/*
 * Presents one column of a DataSource as a stream that stays one value ahead. start reads the
 * first row and caches the chosen field in val; each next returns the cached value and then reads
 * the following row. available reports 1 while a value is cached and the source has not ended.
 */
package com.obmevex.data;

public class SyncStream implements Stream {

	Field type;
	int fieldNo;
	DataSource source;
	int rowsPerTick;
	Object val;
	
	@Override
	public Field getType() {
		return type;
	}

	@Override
	public DataSource getSource() {
		return source;
	}

	@Override
	public void start() throws Exception {

		source.nextRow();
		val = source.getRow()[fieldNo];
	}
	
	@Override
	public int available() {

		if (source.isEnded()) {
			return 0;
		}
		if (val != null) {
			return 1;
		}
		return 0;
	}

	@Override
	public Object next() {
		Object oldVal = val;
		try {
			source.nextRow();
			// At end of data nextRow returns false without clearing the row, so val keeps the last
			// field; available then gives 0 because the source has ended.
			val = source.getRow()[fieldNo];
		} catch (Exception e) {
			// A failed read, such as a row with the wrong field count, leaves no cached value, so
			// available reports 0.
			val = null;
		}
		return oldVal;
	}

	@Override
	public void consumeAll() {
		
		//NOP
	}
	
	public void setSource(DataSource source) {
		this.source = source;
	}

	public void setType(Field type) {
		this.type = type;
	}

	@Override
	public int getFieldNo() {
		return fieldNo;
	}

	@Override
	public void setFieldNo(int fieldNo) {
		this.fieldNo = fieldNo;
	}

	@Override
	public void close() {
		source.close();
	}
}
