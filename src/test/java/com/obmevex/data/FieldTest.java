/*
 * Checks Field conversions: "1.5" gives a Double, "7" a Long, an object that is no string 0, and
 * "7x" throws.
 */
package com.obmevex.data;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class FieldTest {

	@Test
	public void convertsValues() {
		assertEquals(1.5, Field.asNumber("1.5"));
		assertEquals(7L, Field.asNumber("7"));
		assertEquals(0, Field.asNumber(new Object()));
		assertThrows(NumberFormatException.class, () -> Field.asNumber("7x"));
		assertEquals("7", Field.asString(7L));
		assertArrayEquals("ab".getBytes(), Field.asBinary("ab"));
	}
}
