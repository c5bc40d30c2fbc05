/*
 * Runs the app's Android activities under Robolectric. The splash StatActivity starts
 * MainActivity, which hosts MyGdxGame. start builds MainActivity and keeps its controller so that
 * tearDown can pause, stop and destroy it. Tests call MainActivity's static actions and then idle
 * the main looper, so posted work runs before the checks.
 */
package com.zalrabex.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.player_Data;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static {
		// libGDX 0.9.9 ships no Arm natives, and the tests draw nothing
		GdxNativesLoader.disableNativesLoading = true;
	}

	private ActivityController<MainActivity> controller;

	private MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void splashLeadsToTheGame() {
		StatActivity splash = Robolectric.buildActivity(StatActivity.class).setup().get();
		// Three seconds of looper time let the splash's delayed start run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The game is started from the splash's own intent.
		controller = Robolectric.buildActivity(MainActivity.class, next).setup();
		MainActivity game = controller.get();
		// The activity registers itself as Gdx.app.
		assertSame(game, Gdx.app);
		assertTrue(game.getApplicationListener() instanceof MyGdxGame);
	}

	@Test
	public void exitGameFinishesThroughTheSdk() {
		MainActivity activity = start();
		MainActivity.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		controller = null; // pausing a finishing game waits for a GL thread that Robolectric never starts
	}

	@Test
	public void aboutShowsItsDialog() {
		start();
		MainActivity.showOboutUS();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(about);
		assertTrue(about.isShowing());
	}

	@Test
	public void shopsListPacksAndChoosingOneBuysNothing() {
		start();
		int money = Bag_Data.getMoney();
		int tili = player_Data.Player_TiLi;

		MainActivity.buyJinQian();
		// The money shop lists 7 packs and the stamina shop lists 3; clicking the first pack
		// changes neither money nor stamina.
		assertEquals(7, choosePack());
		MainActivity.buyTiLi();
		assertEquals(3, choosePack());

		assertEquals(money, Bag_Data.getMoney());
		assertEquals(tili, player_Data.Player_TiLi);
	}

	private int choosePack() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog shop = ShadowDialog.getLatestDialog();
		assertTrue(shop.isShowing());
		// The pack list is found by a resource id from the SDK plugin.
		ListView packs = (ListView) shop.findViewById(com.vivo.sdkplugin.R.drawable.vivo_common_dialog_bg);
		packs.performItemClick(null, 0, 0);
		shop.dismiss();
		// The count is read after dismissing, from the list's adapter.
		return packs.getAdapter().getCount();
	}

	@Test
	public void staminaGrowsUpToItsCap() {
		int saved = player_Data.Player_TiLi;
		player_Data.Player_TiLi = 20;
		// 20 + 3 = 23, then adding 10 stops at 26, the cap.
		MainActivity.addTiLi(3);
		assertEquals(23, player_Data.Player_TiLi);
		MainActivity.addTiLi(10);
		assertEquals(26, player_Data.Player_TiLi);
		// Player_TiLi is static, so it is put back for later tests.
		player_Data.Player_TiLi = saved;
	}
}
