/*
 * Tests DaySport, which runs one event day's rounds from a draw table held in Sport_Data.vec_pzb.
 * openDay picks a day, builds its table from FIELD and opens it. Tests then report each heat's
 * finishing order, carry the winners into the next round and advance the turn; when the player is
 * out, the remaining heats are settled by strength. The @After step clears the shared table list
 * and DaySport's statics, and resets the turn and team counters.
 */
package com.midedex.drtt.sportdata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class DaySportTest {
	// Sixteen runners in four heats of four (levels by id: 1-5 lowest ... 36-40 highest).
	private static final int[] FIELD = { 0, 1, 6, 11, 2, 7, 16, 21, 36, 3, 8, 12, 13, 26, 4, 9 };

	@After
	public void reset() {
		Sport_Data.vec_pzb.removeAllElements();
		DaySport.DaySport_ID = null;
		DaySport.Day_PZB = null;
		DaySport.setRestSport_TurnIndex();
		DaySport.setRestDay_ThisTeamCount();
	}

	// Opens the first calendar day whose event runs heats of 4 then a final of 2, with FIELD drawn.
	private static int openDay() {
		int d = 0;
		// sport_YearDate[d][2] is the event row for day d, and a negative value means no event
		// that day. d / 30 and d % 30 give the month and day in 30-day months.
		while (Sport_Data.sport_YearDate[d][2] < 0 || Sport_Data.sport_Data[Sport_Data.sport_YearDate[d][2]][0] != 4)
			d++;
		Sport_Data.vec_pzb.addElement(new PaiZhenBiao(d / 30, d % 30, Sport_Data.getPZB_Data(4, FIELD)));
		DaySport.setDaySport(d);
		return d;
	}

	@Test
	public void theHeatWinnersMeetAndTheFinalIsOrderedByPlace() {
		int d = openDay();
		// The first heat is FIELD's first four runners.
		assertArrayEquals(new int[] { 0, 1, 6, 11 }, DaySport.getHasPlayer_arrays(d / 30, d % 30));
		DaySport.setPlayerArrayWinner(new int[] { 0, 11, 6, 1 });
		DaySport.setWinnerDayPZB_ForNextTurn(0);
		DaySport.setAddSport_TurnIndex();
		// the other heats go to their strongest runner
		assertArrayEquals(new int[] { 0, 21, 36, 26 }, DaySport.getHasPlayer_arrays(d / 30, d % 30));
		// In the final of two, the first two places, 26 and 0, become the day's winners.
		DaySport.setPlayerArrayWinner(new int[] { 26, 0, 36, 21 });
		DaySport.setWinnerDayPZB_ForNextTurn(1);
		DaySport.setAddSport_TurnIndex();
		assertEquals(DaySport.getDaySport_MaxTurn(), DaySport.getSport_TurnIndex());
		assertArrayEquals(new int[] { 26, 0 }, DaySport.getDaySport_Winner());
	}

	@Test
	public void whenThePlayerIsOutTheRestOfTheDayGoesByStrength() {
		int d = openDay();
		// Runner 6 wins the player's heat by result, while the other heats and the final go to
		// strength, leaving 36 and 26.
		DaySport.setPlayerLoseNpcWin_PZB(new int[] { 6, 11, 1, 0 }); // the race result, not strength, rules the player's heat
		assertArrayEquals(new int[] { 6, 21, 36, 26 }, DaySport.getAllPlayers_array(d / 30, d % 30));
		assertArrayEquals(new int[] { 36, 26 }, DaySport.getDaySport_Winner());
	}

	@Test
	public void eachEventDayDrawsItsFieldByLevelWithThePlayerOnce() {
		for (int m = 0; m < 12; m++) {
			// Each month is drawn first, then every day of it is checked against its event row.
			Sport_Data.setMonthSport_PZB(m);
			for (int d = 0; d < 30; d++) {
				short s = Sport_Data.sport_YearDate[m * 30 + d][2];
				short[][][] pzb = Sport_Data.getMonthSport_PZB(m, d);
				if (s < 0) {
					assertNull(pzb);
					continue;
				}
				int[] row = Sport_Data.sport_Data[s];
				assertEquals(row[2], pzb[0].length);
				int[] perLevel = new int[8];
				Set<Short> ids = new HashSet<Short>();
				for (short[] p : pzb[0]) {
					assertTrue(ids.add(p[1]));
					if (p[1] != 0)
						perLevel[(p[1] - 1) / 5]++; // NpcData.PlayerID_LV: five ids a level
				}
				assertTrue(ids.contains((short) 0));
				int missing = 0; // the player takes one drawn runner's place
				for (int l = 0; l < 8; l++) {
					// The count per level may not exceed row[8 + level], and exactly one drawn
					// place is short, the one the player fills.
					assertTrue(perLevel[l] <= row[8 + l]);
					missing += row[8 + l] - perLevel[l];
				}
				assertEquals(1, missing);
				// The second round is still empty, marked by -1.
				assertEquals(-1, pzb[1][0][1]);
			}
		}
	}

	@Test
	public void jumpsAndThrowsGetThreeAttemptsARoundRacesOne() {
		DaySport.DaySport_ID = new int[] { 0, 1, 2, 3, 4, 5, 6 };
		DaySport.setRestSport_TurnIndex();
		for (int e = 0; e < 7; e++) {
			// Events 0 to 2 report run time 0, and events 3 to 6 report 2.
			assertEquals(e >= 3 ? 2 : 0, DaySport.getDaySport_RunTime());
			for (int t = 0; t < 4; t++)
				DaySport.setAddDay_ThisTeamCount();
			// Four adds hold the team count at 2, and advancing the turn sets it back to 0.
			assertEquals(2, DaySport.Day_ThisTeamCount);
			DaySport.setAddSport_TurnIndex();
			assertEquals(0, DaySport.Day_ThisTeamCount);
		}
	}
}
