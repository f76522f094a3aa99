/*
 * Checks, without Robolectric, that the three audio tables in Lists have the same number of rows
 * and rows of equal length, and that every link begins with getDomain().
 */
package com.lordano.nrt1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The audio tables stay parallel, and every link is built on the domain.
 */
public class ListsTest {

	@Test
	public void audioTablesAreParallelAndLinksStartWithDomain() {
		assertEquals(Lists.audio_display.length, Lists.audio_save_name.length);
		assertEquals(Lists.audio_display.length, Lists.audio_links.length);
		for (int i = 0; i < Lists.audio_display.length; i++) {
			// Lengths are compared row by row, so a row that is short in any table fails even when
			// the row counts match.
			assertEquals(Lists.audio_display[i].length,
					Lists.audio_save_name[i].length);
			assertEquals(Lists.audio_display[i].length,
					Lists.audio_links[i].length);
			for (String link : Lists.audio_links[i]) {
				assertTrue(link.startsWith(Lists.getDomain()));
			}
		}
	}

}
