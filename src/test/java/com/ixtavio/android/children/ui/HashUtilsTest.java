/*
 * Checks the hex form the hash helper returns: the SHA-256 of a three-byte ASCII stream must come
 * back as 64 lower-case hex characters, and every byte must keep two digits.
 */
package com.ixtavio.android.children.ui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The expansion file's integrity check compares this lower-case hex SHA-256 with the setting. */
@RunWith(RobolectricTestRunner.class)
public class HashUtilsTest {

	@Test
	public void sha256OfAStreamIsLowerCaseHex() {
		String hex = HashUtils.computeSha256Hex(new ByteArrayInputStream("abc".getBytes(StandardCharsets.US_ASCII)));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", hex);
	}

	@Test
	public void toHexKeepsLeadingZeros() {
		// Bytes 0, 10 and 0xff must give "00", "0a" and "ff". Without padding they would join as
		// "0aff".
		assertEquals("000aff", HashUtils.toHex(new byte[] { 0, 10, (byte) 0xff }));
	}
}
