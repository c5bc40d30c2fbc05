/*
 * A libGDX scene2d group that shows a three-tab shop panel, with up to 18 item slots per tab, the
 * chosen item's big icon, price, name and texts, six ability bars, and a status strip with the
 * in-game date, coins and stamina. loadFinish must run first: it takes regions from the
 * RestMenu_SCREEN atlases, builds the images and hit rectangles, attaches listeners and calls
 * rest. A touch on a tab or slot changes TOP_PAG or TOP_Index, then getMoneyName and setIsBuy
 * refresh the texts and slide the buy button in or out. Buy changes Bag_Data and Shop_Data, then
 * calls setIsBuy again.
 */
package com.midedex.drtt.restmenu;

import java.lang.reflect.Method;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.Shop_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.Ware_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

public class RestMenu_SD extends Group implements Disposable, LoadState {
	private Image im_Buy;
	private Image im_back;
	private Image im_addJinBi, im_addTiLi;

	private TextureRegion tx_bg;
	private TextureRegion tx_shangdianK, tx_moneyK;
	private TextureRegion tx_shouGuang;
	// top图标
	private int TOP_PAG = 0;
	/**
	 * Selected-tab art, indexed by tab 0..2; tx_top_K holds the unselected art.
	 */
	private TextureRegion[] tx_top;

	// top图标
	private TextureRegion[] tx_top_K;
	// top图标
	private int TOP_Index = 0;
	/**
	 * Large and small item icons, indexed by the item ids stored in Shop_Data.ShopICON, so those
	 * ids must stay within 0..45.
	 */
	private TextureRegion[] tx_Icon_L;
	private TextureRegion[] tx_Icon_S;
	// TOP识别区//
	private Rectangle[] rect_top;
	private Rectangle[] rectSHOP_box;

	private TextureRegion[] tx_xzxg;
	// 属性、规则部分//
	private TextureRegion tx_lv, tx_exp, tx_lvBuff, tx_lvHalf;

	// 无资源时候，不可购买
	private boolean isNoMoney = false, isShowMoney = false;
	/**
	 * Frame order for the selection frame, played forward then back (0,1,2,1) so the animation
	 * ping-pongs over the three tx_xzxg regions.
	 */
	private final int[] XZ = { 0, 1, 2, 1 };
	private String money = StringDecoder.decode(""), Name = "", TXT = "";// 商品图文说明

	public RestMenu_SD() {
	}

	/**
	 * Only the stock count and Bag_Data.getIsBagEmpty() decide what happens; the coin total is not
	 * checked here and the price is passed negated to Bag_Data.setMoney. Every path that does not
	 * return early ends in setIsBuy, so the price colour and button state follow the new stock and
	 * coins.
	 */
	private void Buy() {
		if (TOP_Index <= (Shop_Data.ShopICON[TOP_PAG].length - 1)) {
			int moneyID = Ware_Data.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
			// A true result adds the item at once; a false result shows a message first and still
			// lets items 27, 28 and 29 through when one is in stock.
			if (Bag_Data.getIsBagEmpty()) {
				// 背包不满，直接买
				if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] != 1) {

					if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == -1) { // 无限持有
						Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
						// 扣钱
						Bag_Data.setMoney(-moneyID);
						MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					} else {
						System.out.println(StringDecoder.decode("")
								+ TOP_PAG + StringDecoder.decode("")
								+ TOP_Index + StringDecoder.decode("")
								+ Shop_Data.ShopICON[TOP_PAG][TOP_Index] + StringDecoder.decode(""));
					}

				} else {
					// 增加背包物品
					int valueShopICON = Shop_Data.ShopICON[TOP_PAG][TOP_Index];
					// The item goes into the bag before the shop stock is decremented and the
					// coins are taken.
					Bag_Data.AddBAG(valueShopICON);
					// 商店 持有数 -1
					Shop_Data.setShopHasNum(TOP_PAG, TOP_Index);
					// 扣钱
					Bag_Data.setMoney(-moneyID);
					MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
				}

			} else {
				System.out.println(StringDecoder.decode(""));
				MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));

				// Items 27, 28 and 29 take the same steps when stock is exactly 1; otherwise the
				// button state is refreshed and the method returns.
				if (Shop_Data.ShopICON[TOP_PAG][TOP_Index] == 27) {
					if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == 1) {
						// 增加背包物品
						Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
						// 商店 持有数 -1
						Shop_Data.setShopHasNum(TOP_PAG, TOP_Index);
						// 扣钱
						Bag_Data.setMoney(-moneyID);
						MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					} else {
						setIsBuy();
						return;
					}

				} else if (Shop_Data.ShopICON[TOP_PAG][TOP_Index] == 28) {
					if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == 1) {
						// 增加背包物品
						Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
						// 商店 持有数 -1
						Shop_Data.setShopHasNum(TOP_PAG, TOP_Index);
						// 扣钱
						Bag_Data.setMoney(-moneyID);
						MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					} else {
						setIsBuy();
						return;
					}

				} else if (Shop_Data.ShopICON[TOP_PAG][TOP_Index] == 29) {
					if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == 1) {
						// 增加背包物品
						Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
						// 商店 持有数 -1
						Shop_Data.setShopHasNum(TOP_PAG, TOP_Index);
						// 扣钱
						Bag_Data.setMoney(-moneyID);
						MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					} else {
						setIsBuy();
						return;
					}

				} else {
					setIsBuy();
					return;
				}

			}
		}
		setIsBuy();
	}

	private void LinkSdk() {
	}

	/**
	 * MathUtils.random(2) is inclusive, so each of the three starts is possible: one screen height
	 * above, one below, or one screen width to the right, then a one-second ease to the origin.
	 */
	private void MyaddAction() {
		this.clearActions();
		switch (MathUtils.random(2)) {
		case 0:
			this.setPosition(0, 480);
			break;
		case 1:
			this.setPosition(0, -480);
			break;
		case 2:
			this.setPosition(800, 0);
			break;
		}
		// The hit rectangles assume the group rests at (0,0), so touches only line up once this
		// move ends.
		this.addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
	}

	/**
	 * Starts the buy button off the right edge at x=800 and slides it in until its right edge
	 * meets the screen edge.
	 */
	private void addAction() {
		im_Buy.clearActions();
		im_Buy.setPosition(800, 0);
		im_Buy.addAction(Actions.moveTo(800 - im_Buy.getWidth(), 0, 0.5f, Interpolation.pow5Out));
		im_Buy.setVisible(true);
	}

	/**
	 * Slides the button out past the right edge; it stays visible but is off screen and, through
	 * setIsBuy, untouchable.
	 */
	private void addAction_2() {
		im_Buy.clearActions();
		im_Buy.addAction(Actions.moveTo(800, 0, 0.5f, Interpolation.pow5Out));
		im_Buy.setVisible(true);
	}

	private void addListener() {

		im_back.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Scales around the centre while pressed; the buy and add buttons below scale
				// toward their right edge instead.
				im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			// touchUp is overridden rather than clicked, so this runs on any release after a
			// press, even one dragged outside the image.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				im_back.setScale(1);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		im_Buy.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				im_Buy.setOrigin(im_Buy.getWidth(), im_Buy.getHeight() / 2);
				im_Buy.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				im_Buy.setScale(1.0f);
				Buy();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		im_addJinBi.addListener(new ClickListener() {
			// Looks up a class and a public no-argument static method by decoded names and invokes
			// it; any failure is printed and swallowed.
			private void buyJinQian() {
				try {
					Class<?> classType = Class.forName(StringDecoder.decode(""));
					Method method = classType.getMethod(StringDecoder.decode(""));
					method.invoke(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				im_addJinBi.setOrigin(im_addJinBi.getWidth(), im_addJinBi.getHeight() / 2);
				im_addJinBi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				im_addJinBi.setScale(1.0f);
				buyJinQian();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Both add buttons start hidden, and scene2d does not hit-test invisible actors, so these
		// listeners fire only once the images are made visible.
		im_addTiLi.addListener(new ClickListener() {
			private void buyTiLi() {
				try {
					Class<?> classType = Class.forName(StringDecoder.decode(""));
					Method method = classType.getMethod(StringDecoder.decode(""));
					method.invoke(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				im_addTiLi.setOrigin(im_addTiLi.getWidth(), im_addTiLi.getHeight() / 2);
				im_addTiLi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				im_addTiLi.setScale(1.0f);
				buyTiLi();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Bounds of the full 800x480 screen let the group itself receive touches anywhere, so the
		// tab and slot rectangles can be tested in local coordinates.
		this.setBounds(0, 0, 800, 480);
		this.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				for (int i = 0; i < 3; i++) {
					if (rect_top[i].contains(x, y)) {
						TOP_PAG = i;
						TOP_Index = 0;
						getMoneyName();
						setIsBuy();
						MyMusic.getMusic().playSound(1);
					}
				}
				// A touch on an empty slot, e.g. slot 15 on a tab with 10 items, still sets
				// TOP_Index; getMoneyName then clears the price and name, and setIsBuy disables
				// buying.
				for (int i = 0; i < rectSHOP_box.length; i++) {
					if (rectSHOP_box[i].contains(x, y)) {
						TOP_Index = i;
						getMoneyName();
						setIsBuy();
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	private void drawIconTxt(SpriteBatch spriteBatch, float x, float y) {
		MyFont.drawTextforLineLeft(spriteBatch, MyFont.getFont_Large(), TXT, x + 21, y + 82, 434, Color.WHITE, 1);

	}

	/**
	 * Slot i sits in column i%6 and row i/6, rows 75 px apart and each row shifted 3 px left. E.g.
	 * i=7 gives (x+89, y+176).
	 */
	private void drawIcon_S(SpriteBatch spriteBatch, float x, float y) {
		for (int i = 0; i < Shop_Data.ShopICON[TOP_PAG].length; i++) {
			// 选择框
			if (i == TOP_Index) {
				// Def.time_count/6 advances the frame every 6 ticks, so one full 0,1,2,1 cycle
				// takes 24 ticks.
				spriteBatch.draw(tx_xzxg[XZ[Def.time_count / 6 % XZ.length]], x + 17 + (i % 6) * 75 - i / 6 * 3,
						y + 251 - i / 6 * 75);
			}
			spriteBatch.draw(tx_Icon_S[Shop_Data.ShopICON[TOP_PAG][i]], x + 17 + (i % 6) * 75 - i / 6 * 3,
					y + 251 - i / 6 * 75);
			// 售光
			if (Shop_Data.shop_HasNum[TOP_PAG][i] == 0) {
				spriteBatch.draw(tx_shouGuang, x + 17 + (i % 6) * 75 - i / 6 * 3, y + 251 - i / 6 * 75);
			}

		}
	}

	/**
	 * The date uses 360-day years of twelve 30-day months. E.g. Run_Day 400 gives one year past
	 * the base year, month 400/30%12+1 = 2, day 400%30+1 = 11.
	 */
	private void drawMoney(SpriteBatch sb, float x, float y) {
		sb.draw(tx_moneyK, x, y);
		int year = Sport_Data.Run_Day / 360 + 2020;
		int month = Sport_Data.Run_Day / 30 % 12 + 1;
		int day = Sport_Data.Run_Day % 30 + 1;
		// 绘制时间
		MyFont.drawTextforMiddle(sb, MyFont.getNumFont(), year + StringDecoder.decode("") + month + StringDecoder.decode("") + day, x + 30,
				y + 50 - 7, 110, Color.WHITE, 1);
		// 绘制持有金币
		MyFont.drawTextforMiddle(sb, MyFont.getNumFont(), Bag_Data.getMoney() + "", x + 222 - 22, y + 50 - 7, 100,
				Color.WHITE, 1);
		// 绘制当前可用体力/上限体力
		MyFont.drawTextforMiddle(sb, MyFont.getNumFont(),
				(player_Data.Player_TiLi + StringDecoder.decode("") + getTiLiMax()), x + 379 - 40, y + 50 - 7, 100,
				Color.WHITE, 1);
	}

	/**
	 * Draws up to 20 pips 6 px apart: buff pips first, then normal level pips, and anything past
	 * index 19 is skipped. E.g. buffLv 2 and lv 3 give two buff pips then three level pips.
	 */
	private void drawNengLi_LV(SpriteBatch spriteBatch, int index, float x, float y) {
		int buffLv = 0;
		int lv = 0;
		lv = player_Data.getPlayer_POWER_Type(index);
		buffLv = player_Data.getPlayer_POWER_Type_Buff(index);

		// Experience is read on a scale of 1000 and only stretches the bar horizontally; e.g. 250
		// draws it at a quarter width.
		float expRation = player_Data.Player_Exp[0][index] / 1000f;
		for (int i = 0; i < buffLv + lv; i++) {

			if (i <= 19) {
				if (i < buffLv) {
					spriteBatch.draw(tx_lvBuff, x + 6 * i, y + 11);
				} else if (i < buffLv + lv) {
					spriteBatch.draw(tx_lv, x + 6 * i, y + 11);
				}
			}

		}
		spriteBatch.draw(tx_exp, x, y, 0, 0, tx_exp.getRegionWidth(), tx_exp.getRegionHeight(), expRation, 1, 0);

	}

	private void drawShopK(SpriteBatch spriteBatch, float x, float y) {
		spriteBatch.draw(tx_shangdianK, x, y);

		// Tabs are 90 px apart; only the current TOP_PAG gets the selected art.
		for (int i = 0; i < 3; i++) {

			if (i == TOP_PAG) {
				spriteBatch.draw(tx_top[i], x + 14 + i * 90, y + 338);
			} else {
				spriteBatch.draw(tx_top_K[i], x + 14 + i * 90, y + 338);
			}

		}
		drawIcon_S(spriteBatch, x, y);

		MyFont.drawTextforMiddle(spriteBatch, MyFont.getFont_Large(),
				Bag_Data.getBagHasNum() + StringDecoder.decode("") + Bag_Data.getBagMaxNum(), x + 409, y + 360, 60,
				Color.WHITE, 1);
		MyFont.drawTextforMiddle(spriteBatch, MyFont.getFont_Large(), Name, x + 654, y + 347, 120, Color.WHITE, 1);
		if (TOP_Index <= (Shop_Data.ShopICON[TOP_PAG].length - 1))
			spriteBatch.draw(tx_Icon_L[Shop_Data.ShopICON[TOP_PAG][TOP_Index]], x + 646, y + 131);
		// isShowMoney is false when the item is sold out, so no price is shown; a price the coins
		// cannot cover is drawn in red.
		if (isShowMoney) {
			if (isNoMoney) {
				MyFont.drawTextforMiddle(spriteBatch, MyFont.getNumFont(), money, x + 684, y + 117, 70, Color.RED, 1);
			} else {
				MyFont.drawTextforMiddle(spriteBatch, MyFont.getNumFont(), money, x + 684, y + 117, 70, Color.WHITE, 1);
			}
		}
		if (TOP_Index <= (Shop_Data.ShopICON[TOP_PAG].length - 1)) {
			MyFont.drawTextforLineLeft(spriteBatch, MyFont.getFont(),
					Ware_Data.getSt_POWER(Shop_Data.ShopICON[TOP_PAG][TOP_Index]), x + 486, y + 70, 133, Color.WHITE,
					1);

		}

	}

	private void drawShuXing(SpriteBatch spriteBatch, float x, float y) {
		// for循环绘制6个能力
		for (int i = 0; i < 6; i++) {
			// Each of the six ability rows sits 45 px below the one before and 2 px further left.
			drawNengLi_LV(spriteBatch, i, x + 56 - i * 2, y + 229 - i * 45);
		}

	}

	private void drawShuXingAll(SpriteBatch spriteBatch, float x, float y) {
		drawShuXing(spriteBatch, x, y);

	}

	/**
	 * The index check guards the ShopICON lookups against a touch on an empty slot.
	 */
	private void getMoneyName() {
		if (TOP_Index > (Shop_Data.ShopICON[TOP_PAG].length - 1)) {
			money = "";
			Name = "";
			return;
		}
		money = Ware_Data.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]) + "";
		Name = Ware_Data.getName_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
		TXT = Ware_Data.getTXT_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
	}

	/**
	 * Returns the first total from getPlayer_AllPOWER_Type plus 26, capped at 26, so only a
	 * negative total lowers the cap.
	 */
	private int getTiLiMax() {
		int max = player_Data.getPlayer_AllPOWER_Type(0) + 26;
		if (max > 26)
			max = 26;
		return max;
	}

	private void initSHuXing() {
		tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_lvHalf = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
	}

	/**
	 * Computes whether buying is allowed: the slot must hold an item, the coins must cover the
	 * price, and the stock must not be 0.
	 */
	private void setIsBuy() {
		boolean IS_canBUY = false;
		isNoMoney = false;
		IS_canBUY = true;
		isShowMoney = true;
		if (TOP_Index <= (Shop_Data.ShopICON[TOP_PAG].length - 1)) {
			// 判断是否有足够的钱
			if (Bag_Data.getMoney() < Ware_Data.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index])) {
				if (TOP_Index < 30) {
					System.out.println(StringDecoder.decode("")
							+ Bag_Data.getMoney() + StringDecoder.decode("")
							+ Ware_Data.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]));
					isNoMoney = true;
					IS_canBUY = false;
				}
			}

		} else {
			// 此刻显示为空
			IS_canBUY = false;
		}

		if (IS_canBUY) {
			// 是否有剩余
			if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == 0) {
				System.out.println(StringDecoder.decode(""));
				IS_canBUY = false;
				isShowMoney = false;
			}
		}

		if (IS_canBUY) {// 可购买
			System.out.println(StringDecoder.decode(""));
			// Comparing the current touchable state first means repeated calls with the same
			// result do not restart the slide.
			if (im_Buy.getTouchable() != Touchable.enabled) {
				im_Buy.setTouchable(Touchable.enabled);
				addAction();
			}
		}

		else {// 不可购买
			System.out.println(StringDecoder.decode(""));
			if (im_Buy.getTouchable() != Touchable.disabled) {
				im_Buy.setTouchable(Touchable.disabled);
				addAction_2();
			}
		}
	}

	@Override
	public void act(float delta) {
		// Advances the shared star effect once per frame before the child images run their
		// actions.
		MyGdxGame.star_eff.act();

		super.act(delta);
	}

	@Override
	public void dispose() {
		// Only the child images, listeners and actions are removed; the texture regions belong to
		// the screen's atlases and are not released here.
		im_Buy.clearActions();
		im_Buy.remove();
		im_back.clearActions();
		im_back.remove();
		im_addJinBi.clearActions();
		im_addJinBi.remove();
		im_addTiLi.clearActions();
		im_addTiLi.remove();
		getListeners().clear();
		clearActions();
		remove();
	}

	// 相对坐标需转换绝对
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The background is drawn at the screen origin, ignoring the group position, so it stays
		// still while the panel slides in.
		batch.draw(tx_bg, 0, 0);

		MyGdxGame.star_eff.draw(batch);
		// Centres the panel box on the 800x480 screen and lowers it by 30 px; the hit rectangles
		// in loadFinish subtract the same 30.
		drawShopK(batch, getX() + (800 - tx_shangdianK.getRegionWidth()) / 2,
				getY() + (480 - tx_shangdianK.getRegionHeight()) / 2 - 30);
		drawShuXingAll(batch, getX() + 470 + (800 - tx_shangdianK.getRegionWidth()) / 2,
				getY() + 87 + (480 - tx_shangdianK.getRegionHeight()) / 2 - 30);
		drawIconTxt(batch, getX() + (800 - tx_shangdianK.getRegionWidth()) / 2,
				getY() + (480 - tx_shangdianK.getRegionHeight()) / 2 - 30);
		drawMoney(batch, getX() + 0, getY() + 428);

		// Children are drawn last so the buttons sit on top of the panel.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {

	}

	@Override
	public void loadFinish() {
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));
		tx_shangdianK = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI.findRegion(StringDecoder.decode(""));

		tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode(""));
		tx_shouGuang = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI.findRegion(StringDecoder.decode(""));
		tx_top = new TextureRegion[3];
		tx_top_K = new TextureRegion[3];

		for (int i = 0; i < tx_top.length; i++) {
			tx_top[i] = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI.findRegion(StringDecoder.decode("") + i);
			tx_top_K[i] = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI.findRegion(StringDecoder.decode("") + i);

		}
		im_Buy = new Image(RestMenu_SCREEN.restmenu_screen.tlas_SD_UI.findRegion(StringDecoder.decode("")));
		im_Buy.setPosition(800 - im_Buy.getWidth(), 0);

		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());

		im_addJinBi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd.findRegion(StringDecoder.decode("")));
		im_addJinBi.setPosition(280, 440);
		im_addJinBi.setVisible(false);

		im_addTiLi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd.findRegion(StringDecoder.decode("")));
		im_addTiLi.setPosition(410, 440);
		im_addTiLi.setVisible(false);

		rectSHOP_box = new Rectangle[18];
		int x = (800 - tx_shangdianK.getRegionWidth()) / 2, y = (480 - tx_shangdianK.getRegionHeight()) / 2;
		for (int i = 0; i < rectSHOP_box.length; i++) {
			// Uses the same grid formula as drawIcon_S with the 30 px offset, and a 76x73 box per
			// slot.
			rectSHOP_box[i] = new Rectangle(x + 17 + (i % 6) * 75 - i / 6 * 3, y + 251 - i / 6 * 75 - 30, 76, 73);
		}

		rect_top = new Rectangle[3];
		for (int i = 0; i < rect_top.length; i++) {
			rect_top[i] = new Rectangle(x + 14 + 90 * i, y + 338 - 30, 87, 41);
		}
		tx_Icon_L = new TextureRegion[46];
		tx_Icon_S = new TextureRegion[46];

		for (int i = 0; i < tx_Icon_L.length; i++) {
			tx_Icon_L[i] = RestMenu_SCREEN.restmenu_screen.tlas_ShopICON.findRegion(i + "");
			tx_Icon_S[i] = RestMenu_SCREEN.restmenu_screen.tlas_ShopICON.findRegion(StringDecoder.decode("") + i);
		}
		tx_xzxg = new TextureRegion[3];
		for (int i = 0; i < 3; i++) {
			tx_xzxg[i] = RestMenu_SCREEN.restmenu_screen.tlas_xzxg.findRegion(StringDecoder.decode("") + (i + 1));
		}

		addActor(im_Buy);
		addActor(im_back);
		addActor(im_addJinBi);
		addActor(im_addTiLi);
		addListener();
		initSHuXing();
		// Every field used by draw and by the listeners is set by this point, so the group must
		// not be drawn or touched before loadFinish returns.
		rest();
	}

	/**
	 * Returns to the first tab and slot, refreshes the texts and button state, then plays the
	 * slide-in again.
	 */
	public void rest() {
		TOP_PAG = 0;
		TOP_Index = 0;
		isNoMoney = false;
		getMoneyName();
		setIsBuy();
		MyaddAction();
	}
}
