/*
 * Holds the kind of each field of a CSV row. It is built either by guessing kinds from one sample
 * row or by parsing a list of Field names, and its field count is what rows are checked against.
 */
package com.obmevex.data;

/**
 * The kind of each field of a row, one Field for each field.
 */
public class Schema {

	Field[] fields;

	Schema(Field[] fields) {
		this.fields = fields;
	}

	/**
	 * One field for each value of the record, split as CsvDataSource.nextRow splits its rows: NUMBER
	 * where Field.asNumber reads the value, else STRING.
	 */
	public static Schema fromRecord(String record, String separator) {
		// split reads the separator as a regular expression and drops trailing empty values, so
		// "a,1," gives two fields.
		String[] values = record.split(separator);
		Field[] fields = new Field[values.length];
		for (int i = 0; i < values.length; i++) {
			try {
				// The parsed value is thrown away; only whether asNumber throws decides the kind.
				Field.asNumber(values[i]);
				fields[i] = Field.NUMBER;
			} catch (NumberFormatException e) {
				fields[i] = Field.STRING;
			}
		}
		return new Schema(fields);
	}

	/**
	 * Field names separated by commas, such as "NUMBER,STRING"; a name that is no Field throws
	 * IllegalArgumentException.
	 */
	public static Schema fromString(String text) {
		String[] names = text.split(",");
		Field[] fields = new Field[names.length];
		for (int i = 0; i < names.length; i++) {
			// trim lets "NUMBER, STRING" parse as two names.
			fields[i] = Field.valueOf(names[i].trim());
		}
		return new Schema(fields);
	}

	public int getNumberOfFields() {
		return fields.length;
	}
}
