/*
 * Closing a Tables of each type 0 to 6 sets its own event's static State to 1 and leaves the other
 * events alone; the seven states are reset to 0 after the test.
 */
package com.midedex.drtt.tables;

import static org.junit.Assert.assertArrayEquals;

import com.midedex.drtt.game100racing.Game;
import com.midedex.drtt.game200racing.Game200;
import com.midedex.drtt.game200racing_jump.Game_200jump;
import com.midedex.drtt.game_QianQiu.Game_qianqiu;
import com.midedex.drtt.game_javelin.Game_javelin;
import com.midedex.drtt.game_longjump.Game_longjump;
import com.midedex.drtt.game_triplejump.Game_triplejump;

import org.junit.After;
import org.junit.Test;

public class TablesTest {

	@After
	public void tearDown() {
		Game.State = Game200.State = Game_200jump.State = Game_longjump.State = 0;
		Game_triplejump.State = Game_javelin.State = Game_qianqiu.State = 0;
	}

	@Test
	public void closingTheTableStartsTheMatchOfItsOwnEventOnly() {
		for (int type = 0; type < 7; type++) {
			new Tables(type).CloseTable();
			int[] states = { Game.State, Game200.State, Game_200jump.State, Game_longjump.State,
					Game_triplejump.State, Game_javelin.State, Game_qianqiu.State };
			int[] expected = new int[7];
			// The states are reset only after the whole test, so the states set by earlier types
			// in the loop stay at 1, and the expected array marks types 0 to type.
			for (int t = 0; t <= type; t++) {
				expected[t] = 1;
			}
			assertArrayEquals(expected, states);
		}
	}
}
