/*
 * Checks the shared Rank's jump table: one row per athlete id, each row with a best mark, and a
 * sort by that best. tearDown empties the shared instance after each test.
 */
package com.midedex.drtt.data;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class RankTest {

	private final Rank rank = Rank.getRank();

	@After
	public void tearDown() {
		rank.remove_Rank();
	}

	@Test
	public void eachAthleteKeepsOneRowOfAttemptsWithTheBestOfThem() {
		rank.addJampRank(0, 7, 5.5f);
		rank.addJampRank(0, 3, 4f);
		rank.addJampRank(1, 7, 6.25f);
		// A negative distance (a throw short of the line) is not a mark.
		rank.addJampRank(2, 7, -0.5f);
		assertEquals(2, rank.getJumpSize());
		Jump_rank row = rank.list_jump.get(rank.getJumpIndex_ID(7));
		assertEquals(5.5f, row.getScore(0), 0);
		assertEquals(6.25f, row.getScore(1), 0);
		// The -0.5 entered for attempt 2 reads back as -1, the value the sort test uses for no
		// mark.
		assertEquals(-1f, row.getScore(2), 0);
		assertEquals(6.25f, row.getBest(), 0);
		assertEquals(-1, rank.getJumpIndex_ID(9));
	}

	@Test
	public void sortPutsTheBestMarkFirstKeepsTiesInTheirOrderAndNoMarkLast() {
		rank.addJampRank(0, 1, -1f);
		rank.addJampRank(0, 2, 7f);
		rank.addJampRank(0, 3, 9f);
		rank.addJampRank(0, 4, 7f);
		rank.setSortJumpRank();
		// Best marks 9, 7, 7 and -1: id 3 leads, ids 2 and 4 keep the order they were added in,
		// and id 1 with no mark comes last.
		int[] order = { 3, 2, 4, 1 };
		for (int i = 0; i < order.length; i++) {
			assertEquals(order[i], rank.list_jump.get(i).name);
		}
	}
}
