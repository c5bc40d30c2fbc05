/*
 * Checks DrawRank.getWinner for all seven event types against one shared Rank: types 0 to 2 follow
 * the race list in order of adding, 3 to 6 the jump list after setSortJumpRank puts the best mark
 * first. tearDown clears the singleton.
 */
package com.midedex.drtt.rank;

import static org.junit.Assert.assertArrayEquals;

import com.midedex.drtt.data.Rank;

import org.junit.After;
import org.junit.Test;

public class DrawRankTest {

	@After
	public void tearDown() {
		Rank.getRank().remove_Rank();
	}

	@Test
	public void winnersAreTheFinishOrderForRacesAndTheBestMarkOrderForFieldEvents() {
		Rank rank = Rank.getRank();
		// Added as they cross the line; the two in the same tick keep that order.
		rank.addRace100Rank(0, 4, 690);
		rank.addRace100Rank(1, 0, 700);
		rank.addRace100Rank(2, 2, 700);
		rank.addJampRank(0, 5, 9f);
		rank.addJampRank(0, 0, 12f);
		rank.addJampRank(0, 3, 10f);
		rank.setSortJumpRank();
		for (int type = 0; type < 7; type++) {
			int[] expected = type < 3 ? new int[] { 4, 0, 2 } : new int[] { 0, 3, 5 };
			assertArrayEquals(expected, new DrawRank(type).getWinner());
		}
	}
}
