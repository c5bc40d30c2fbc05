/*
 * Tests the bag, money and worn-part rules of Bag_Data, all of which live in static fields shared
 * by every test. Each test instance saves the bag array reference, the money, the four worn slots
 * and the player's sex and clothes look when it is built, and the @After step writes them back and
 * removes the message banner. emptyBag builds a grid where every slot is -1, the value these tests
 * use for a free slot, and messages installs or clears the static banner.
 */
package com.midedex.drtt.sportdata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.MyMessage;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.npcdata.NpcData;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class BagDataTest {
	/**
	 * Only the reference is kept; tests point MyBag at a new array instead of editing this one, so
	 * putting the reference back is enough.
	 */
	private final int[][] bag = Bag_Data.MyBag;
	private final int money = Bag_Data.getMoney();
	/**
	 * The four worn slots are read one at a time because setZB, slot by slot, is how reset writes
	 * them back.
	 */
	private final int[] worn = { Bag_Data.getPlayerZB_ID(0), Bag_Data.getPlayerZB_ID(1), Bag_Data.getPlayerZB_ID(2),
			Bag_Data.getPlayerZB_ID(3) };
	private final int sex = NpcData.npcExternal[0][0], clothes = NpcData.npcExternal[0][3];

	@After
	public void reset() throws Exception {
		Bag_Data.MyBag = bag;
		Bag_Data.setNewMoney(money);
		for (int i = 0; i < 4; i++)
			Bag_Data.setZB(i, worn[i]);
		NpcData.npcExternal[0][0] = sex;
		NpcData.npcExternal[0][3] = clothes;
		messages(false);
	}

	// The message banner that MyGdxGame.create makes; its art is loaded by a hidden name.
	public static void messages(boolean on) throws Exception {
		// When on is false both the art and the instance are null, so the static field is cleared.
		PublicRes.tx_TiShiKuang = on ? new TextureRegion() : null;
		MyMessage m = on ? new MyMessage() : null;
		if (on)
			m.loadFinish();
		// myMessage is a private static field, so reflection sets it with a null receiver.
		Field f = MyGdxGame.class.getDeclaredField("myMessage");
		f.setAccessible(true);
		f.set(null, m);
	}

	public static int[][] emptyBag() {
		// Four pages of 15 slots each; one page gives getBagMaxNum 15 and two give 30.
		int[][] b = new int[4][15];
		for (int[] row : b)
			Arrays.fill(row, -1);
		return b;
	}

	@Test
	public void aBoughtBagOpensAnotherPageAndAFullBagTakesNothing() {
		// Page 0 is filled with ware 12, so getIsBagEmpty, which reports whether a slot is free,
		// turns false.
		Bag_Data.MyBag = emptyBag();
		Arrays.fill(Bag_Data.MyBag[0], 12);
		assertFalse(Bag_Data.getIsBagEmpty());
		assertEquals(15, Bag_Data.getBagMaxNum());
		assertTrue(Bag_Data.AddBAG(27)); // the bag itself goes onto the next page
		assertEquals(2, Bag_Data.getBagNum());
		assertEquals(30, Bag_Data.getBagMaxNum());
		// The 15 copies of ware 12 plus the bag ware 27 make 16 used slots out of 30, which leaves
		// room again.
		assertEquals(16, Bag_Data.getBagHasNum());
		assertTrue(Bag_Data.getIsBagEmpty());
		// With every slot of all four pages taken, AddBAG refuses and returns false.
		for (int[] row : Bag_Data.MyBag)
			Arrays.fill(row, 13);
		assertFalse(Bag_Data.AddBAG(42));
	}

	@Test
	public void sortingPacksTheBagByWareIdAndKeepsEveryWare() throws Exception {
		messages(true);
		Bag_Data.MyBag = emptyBag();
		// The wares are spread over two pages, and id 12 appears on both; after setBagTrim all
		// five sit at the front of page 0 in rising id order, and page 1 is empty.
		Bag_Data.setBag_index(0, 3, 45);
		Bag_Data.setBag_index(0, 7, 12);
		Bag_Data.setBag_index(1, 2, 27);
		Bag_Data.setBag_index(0, 0, 42);
		Bag_Data.setBag_index(1, 9, 12);
		Bag_Data.setBagTrim();
		int[] row0 = emptyBag()[0];
		System.arraycopy(new int[] { 12, 12, 27, 42, 45 }, 0, row0, 0, 5);
		assertArrayEquals(row0, Bag_Data.MyBag[0]);
		assertArrayEquals(emptyBag()[1], Bag_Data.MyBag[1]);
	}

	@Test
	public void moneyNeverGoesBelowZeroNorAboveTheCap() {
		// setNewMoney sets an amount and setMoney adds to it: 500 - 501 = -1 is held at 0, and
		// 9999000 + 5000 = 10004000 is held at 9999999.
		Bag_Data.setNewMoney(500);
		Bag_Data.setMoney(-501);
		assertEquals(0, Bag_Data.getMoney());
		Bag_Data.setMoney(9999000);
		Bag_Data.setMoney(5000);
		assertEquals(9999999, Bag_Data.getMoney());
	}

	@Test
	public void partsTakeTheFirstFreeSlotAndWomensClothesShowAsTheMensModel() {
		// Slot 0 is kept and slots 1 to 3 are cleared, so the first free slot is 1.
		for (int i = 1; i < 4; i++)
			Bag_Data.setZB(i, -1);
		assertEquals(1, Bag_Data.getZB_PartEmpty_Index());
		Bag_Data.setZB(1, 13);
		Bag_Data.setZB(3, 14);
		assertEquals(2, Bag_Data.getZB_PartEmpty_Index());
		assertEquals(100, Bag_Data.getZB_EXP(1, 0)); // ware 13: +100% stamina training
		assertEquals(0, Bag_Data.getZB_EXP(2, 0));
		Bag_Data.setZB(2, 15);
		// With all four slots worn there is no free slot, and the result is -1.
		assertEquals(-1, Bag_Data.getZB_PartEmpty_Index());
		NpcData.npcExternal[0][0] = NpcData.SEX_MOMAN;
		// Women's ware 9 sets the same look, 3, as men's ware 3.
		Bag_Data.setZB(0, 9);
		assertEquals(3, NpcData.npcExternal[0][3]);
		NpcData.npcExternal[0][0] = NpcData.SEX_MAN;
		Bag_Data.setZB(0, 3);
		assertEquals(3, NpcData.npcExternal[0][3]);
	}
}
