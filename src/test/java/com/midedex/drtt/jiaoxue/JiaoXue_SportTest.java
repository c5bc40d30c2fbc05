package com.midedex.drtt.jiaoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midedex.drtt.TestGame;
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.planegame.music.MyMusic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JiaoXue_SportTest {

	@Before
	public void setUp() {
		// Sound off, and sounds that do nothing: their files are named by hidden strings.
		TestGame.quiet();
		MyMusic.getMusic().initSound();
	}

	@After
	public void tearDown() {
		TestGame.restore();
		GameMenu.isOpen = false;
		JiaoXue_data.initJiaoXueData();
	}

	@Test
	public void eachEventTutorialGoesOneStepPerEventPausingOnEveryHintUntilItEnds() {
		// Steps of the 100 m, 200 m, 200 m hurdles, long jump, triple jump, javelin and shot put.
		int[] steps = { 8, 2, 2, 4, 6, 2, 4 };
		for (int type = 0; type < steps.length; type++) {
			JiaoXue_Sport sp = new JiaoXue_Sport(type);
			for (int i = 0; i < steps[type]; i++) {
				assertTrue(on(type));
				sp.setCurrentIndex(null, i);
				assertEquals(i + 1, index(type));
				// A hint pauses the event; the step after it lets it run again.
				assertEquals(i % 2 == 0, GameMenu.isOpen);
			}
			assertFalse(on(type));
		}
	}

	private static int index(int type) {
		int[] i = { JiaoXue_data.JiaoXue_100_Index, JiaoXue_data.JiaoXue_200_Index,
				JiaoXue_data.JiaoXue_200Jump_Index, JiaoXue_data.JiaoXue_Jump_Index,
				JiaoXue_data.JiaoXue_Jump3_Index, JiaoXue_data.JiaoXue_BiaoQiang_Index,
				JiaoXue_data.JiaoXue_QianQiu_Index };
		return i[type];
	}

	private static boolean on(int type) {
		boolean[] b = { JiaoXue_data.isJiaoXue_100, JiaoXue_data.isJiaoXue_200,
				JiaoXue_data.isJiaoXue_200_jump, JiaoXue_data.isJiaoXue_Jump,
				JiaoXue_data.isJiaoXue_Jump3, JiaoXue_data.isJiaoXue_BiaoQiang,
				JiaoXue_data.isJiaoXue_QianQiu };
		return b[type];
	}
}
