/*
 * Tests CsvDataSource over in-memory text: splitting rows on every line ending, reading fields,
 * the end of the data, another separator and checks against a schema's field count.
 */
package com.obmevex.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

public class CsvDataSourceTest {

	static CsvDataSource source(String text) {
		CsvDataSource cds = new CsvDataSource();
		cds.setSourceStream(new ByteArrayInputStream(text.getBytes()));
		return cds;
	}

	@Test
	public void readsRowsWithSchemaFromFirstLine() throws Exception {
		// CRLF, LF and a lone CR all end rows, and the last row has no ending, so four rows must
		// come back.
		CsvDataSource cds = source("a,1\r\nb,2\nc,3\rd,4");
		cds.setNumFields(2);
		assertTrue(cds.nextRow());
		assertArrayEquals(new String[] {"a", "1"}, cds.getRow());
		assertEquals(1, cds.getRowNo());
		assertTrue(cds.nextRow());
		assertEquals("2", cds.getField(1));
		// Index 2 is past a two-field row and must throw rather than give null.
		assertThrows(Exception.class, () -> cds.getField(2));
		assertTrue(cds.nextRow());
		assertEquals("c", cds.getField(0));
		assertTrue(cds.nextRow());
		assertEquals("d", cds.getField(0));
		assertFalse(cds.nextRow());
		assertTrue(cds.isEnded());
		// Once the data has ended, getField gives null instead of throwing.
		assertNull(cds.getField(0));
	}

	@Test
	public void otherSeparatorAndSetEnded() throws Exception {
		CsvDataSource cds = source("x;y\n");
		cds.setSeparatorChar(";");
		cds.setNumFields(2);
		assertTrue(cds.nextRow());
		assertEquals("y", cds.getField(1));
		// setEnded alone makes getField give null, even though no read reached the end.
		cds.setEnded(true);
		assertNull(cds.getField(0));
	}

	@Test
	public void givenSchemaRejectsRowOfOtherFieldCount() throws Exception {
		CsvDataSource cds = source("1,a\n2,b,c\n");
		cds.setSchema(Schema.fromString("NUMBER,STRING"));
		assertTrue(cds.nextRow());
		// The second row has three fields against a two-field schema, so nextRow throws, naming
		// both counts.
		Exception e = assertThrows(Exception.class, cds::nextRow);
		assertEquals("Row did not match schema number of fields. Row 1, expected 2, but found 3", e.getMessage());
		assertThrows(IllegalArgumentException.class, () -> Schema.fromString("NUMBER,DATE"));
	}
}
