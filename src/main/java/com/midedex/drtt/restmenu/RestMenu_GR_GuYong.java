package com.midedex.drtt.restmenu;

import java.lang.reflect.Method;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MessageBox;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

public class RestMenu_GR_GuYong extends Group implements LoadState,
		Disposable {

	public static final String[][][] st_JiaoLian = {
			{
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },

			},
			{
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },

			},
			{
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },

			},
			{
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },

			},
			{
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },

			},
			{
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },
					{ StringDecoder.decode(""), StringDecoder.decode("") },

			}, };

	public static int[][][] JiaoLian_Data = {
			{ { 0, 1, 1000, 500 }, { 0, 2, 3000, 1000 }, { 0, 3, 8000, 2000 }, },
			{ { 1, 1, 1000, 500 }, { 1, 2, 3000, 1000 }, { 1, 3, 8000, 2000 }, },
			{ { 2, 1, 1000, 500 }, { 2, 2, 3000, 1000 }, { 2, 3, 8000, 2000 }, },
			{ { 3, 1, 1000, 500 }, { 3, 2, 3000, 1000 }, { 3, 3, 8000, 2000 }, },
			{ { 4, 1, 1000, 500 }, { 4, 2, 3000, 1000 }, { 4, 3, 8000, 2000 }, },
			{ { 5, 1, 1000, 500 }, { 5, 2, 3000, 1000 }, { 5, 3, 8000, 2000 }, },

	};

	private TextureRegion tx_bg;
	private TextureRegion tx_kuang;
	private TextureRegion tx_ciYueShengXiao;
	private TextureRegion tx_YiQianYue;
	private TextureRegion tx_XinJiaRu;
	private TextureRegion tx_yiGuYong;
	private TextureRegion[] tx_head;
	private TextureRegion[] tx_NengLi;
	private TextureRegion[] tx_QianYue;

	private int[] QianYue_Frame = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1,
			2, 3, 4, 5, 6, 7 };

	private Image[] im_NengLi;
	private Image[] im_JieGu;
	private Image[] im_QianYue;

	private TextureRegion tx_moneyK;
	private Image im_Back;// 返回
	private Image im_addJinBi;// 加金币

	private int PAGE = 0;
	private String[] st_JL_Txt = {
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode("") };

	public RestMenu_GR_GuYong() {

	}

	private void Back() {
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
	}

	private MessageBox mBox;

	private void OpenNewJL(final int index) {

		Image Yes = new Image(PublicRes.tx_TiShi_Yes);
		Image No = new Image(PublicRes.tx_TiShi_No);

		Yes.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				setQianYue(index);

				mBox.removeMessage();

				MyMusic.getMusic().playSound(0);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		No.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				mBox.removeMessage();

				System.out.println(StringDecoder.decode(""));

				MyMusic.getMusic().playSound(7);

				return super.touchDown(event, x, y, pointer, button);
			}
		});

		if (player_Data.ready_JiaoLian[PAGE] != -1) {
			mBox.setMessage(
					Yes,
					No,
					StringDecoder.decode(""),
					getStage());
			return;
		}
		mBox.setMessage(Yes, No, StringDecoder.decode(""), getStage());
	}

	private void OpenRemoveJL(final int index) {

		if (player_Data.buy_JiaoLian[PAGE] == index) {
			removeJL(index, StringDecoder.decode(""));
		} else if (player_Data.ready_JiaoLian[PAGE] == index) {

			removeJL(index,
					StringDecoder.decode(""));

		}

	}

	private void addAction() {
		clearActions();
		switch (MathUtils.random(3)) {
		case 0:
			setPosition(0, 480);
			break;
		case 1:
			setPosition(0, -480);
			break;
		case 2:
			setPosition(800, 0);
			break;
		case 3:
			setPosition(-800, 0);
			break;
		}

		addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
	}

	/**
	 * 切换显示
	 */
	private void setPage() {
		im_QianYue[0].setVisible(false);
		im_QianYue[1].setVisible(false);
		im_QianYue[2].setVisible(false);
		for (int i = 0; i < 3; i++) {
			if (i != player_Data.buy_JiaoLian[PAGE]
					&& i != player_Data.ready_JiaoLian[PAGE]) {
				im_QianYue[i].setVisible(true);
			}
		}

		im_JieGu[0].setVisible(false);
		im_JieGu[1].setVisible(false);
		im_JieGu[2].setVisible(false);
		for (int i = 0; i < 3; i++) {
			if (i == player_Data.ready_JiaoLian[PAGE]
					|| i == player_Data.buy_JiaoLian[PAGE]) {
				im_JieGu[i].setVisible(true);
			}
		}

	}

	/**
	 * 签约
	 * 
	 * @param index
	 */
	private void setQianYue(int index) {

		if (Bag_Data.getMoney() < JiaoLian_Data[PAGE][index][2]) {
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			return;
		}

		Bag_Data.setMoney(-JiaoLian_Data[PAGE][index][2]);

		player_Data.ready_JiaoLian[PAGE] = index;

		MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));

		setPage();

	}

	@Override
	public void load() {

		if (mBox == null)
			mBox = new MessageBox();
		mBox.load();
	}

	@Override
	public void loadFinish() {

		mBox.loadFinish();
		RestMenu_SCREEN restmenu_screen = RestMenu_SCREEN.restmenu_screen;
		tx_bg = restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));
		tx_kuang = restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode(""));
		tx_ciYueShengXiao = restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode(""));
		tx_YiQianYue = restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode(""));
		tx_XinJiaRu = restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode(""));
		tx_yiGuYong = restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode(""));
		tx_moneyK = restmenu_screen.tlas_SD_UI.findRegion(StringDecoder.decode(""));

		tx_NengLi = new TextureRegion[6];
		im_NengLi = new Image[tx_NengLi.length];
		for (int i = 0; i < tx_NengLi.length; i++) {
			tx_NengLi[i] = restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode("") + i);
			im_NengLi[i] = new Image(
					restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode("") + i));

		}
		im_QianYue = new Image[3];
		im_JieGu = new Image[3];
		for (int i = 0; i < 3; i++) {
			im_QianYue[i] = new Image(
					restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode("")));

			im_QianYue[i].setPosition(
					i * 130 + 131 * 2 - im_QianYue[i].getWidth() / 2,
					107 - im_QianYue[i].getHeight() / 2);
			im_JieGu[i] = new Image(
					restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode("")));

			im_JieGu[i].setPosition(i * 130 + 292, 325);
		}

		tx_QianYue = new TextureRegion[8];
		for (int i = 0; i < tx_QianYue.length; i++) {
			tx_QianYue[i] = restmenu_screen.tlas_GeRen.findRegion(StringDecoder.decode(""), i);
		}

		tx_head = new TextureRegion[18];
		for (int i = 0; i < tx_head.length; i++) {
			tx_head[i] = restmenu_screen.tlas_GeRen.findRegion("" + i);
		}
		for (int i = 0; i < im_NengLi.length; i++) {
			im_NengLi[i].setPosition(202 + tx_NengLi[PAGE].getRegionWidth()
					* i, 359);
		}

		im_Back = new Image(PublicRes.tx_back);
		im_Back.setPosition(800 - im_Back.getWidth(), 480 - im_Back.getHeight());

		im_addJinBi = new Image(
				restmenu_screen.tlas_jfd.findRegion(StringDecoder.decode("")));

		im_addJinBi.setPosition(120, 440);
		im_addJinBi.setVisible(false);
		for (int i = 0; i < im_NengLi.length; i++) {
			this.addActor(im_NengLi[i]);
		}
		this.addActor(im_QianYue[0]);
		this.addActor(im_QianYue[1]);
		this.addActor(im_QianYue[2]);
		this.addActor(im_JieGu[0]);
		this.addActor(im_JieGu[1]);
		this.addActor(im_JieGu[2]);
		this.addActor(im_Back);
		this.addActor(im_addJinBi);
		PAGE = 0;
		setPage();
		addListener();
	}

	private void addListener() {

		for (int i = 0; i < 6; i++) {
			final int index = i;
			im_NengLi[i].addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					PAGE = index;
					setPage();
					MyMusic.getMusic().playSound(1);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}

		im_QianYue[0].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenNewJL(0);

				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_QianYue[1].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenNewJL(1);

				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_QianYue[2].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenNewJL(2);

				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_JieGu[0].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenRemoveJL(0);

				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_JieGu[1].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenRemoveJL(1);
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_JieGu[2].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenRemoveJL(2);
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_Back.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Back();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_addJinBi.addListener(new ClickListener() {

			// Calls a static no-argument method looked up by reflection
			private void buyJinQian() {
				try {

					Class<?> t_class = Class
							.forName(StringDecoder.decode(""));
					Method m_tiaoZhuan = t_class
							.getMethod(StringDecoder.decode(""));
					m_tiaoZhuan.invoke(null);
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				im_addJinBi.setOrigin(im_addJinBi.getWidth(),
						im_addJinBi.getHeight() / 2);
				im_addJinBi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_addJinBi.setScale(1F);
				buyJinQian();

				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void dispose() {
		tx_bg = null;
		tx_kuang = null;
		tx_ciYueShengXiao = null;
		tx_YiQianYue = null;
		tx_XinJiaRu = null;
		tx_yiGuYong = null;
		tx_head = null;
		tx_NengLi = null;
		for (int i = 0; i < im_NengLi.length; i++) {
			im_NengLi[i].clearActions();
			im_NengLi[i].remove();
		}
		im_NengLi = null;
		for (int i = 0; i < im_JieGu.length; i++) {
			im_JieGu[i].clearActions();
			im_JieGu[i].remove();
		}
		im_JieGu = null;
		for (int i = 0; i < im_QianYue.length; i++) {
			im_QianYue[i].clearActions();
			im_QianYue[i].remove();
		}
		im_QianYue = null;
		im_Back.clearActions();
		im_Back.remove();

		im_addJinBi.clearActions();
		im_addJinBi.remove();

		getListeners().clear();
		this.clearActions();
		this.remove();

	}

	private void drawMoney(SpriteBatch batch, float x, float y) {
		batch.draw(tx_moneyK, x, y);
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(),
				new StringBuilder().append(Bag_Data.getMoney()).toString(), x
						+ 68f - 13, y + 29f + 13, 72,
				Color.WHITE, 1);
	}

	private void drawTxt(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineLeft(batch, MyFont.getFont(), st_JL_Txt[PAGE], x,
				y, 364, Color.WHITE, 1);
	}

	private void draw_GuYong(SpriteBatch batch, float x, float y) {
		batch.draw(tx_kuang, x, y);
		for (int i = 0; i < 3; i++) {
			draw_Head(batch, i, i * 130 + x + 38, 227 + y);
		}

		drawTxt(batch, x + 37, y + 50);
	}

	/**
	 * 教练头像
	 * 
	 * @param batch
	 * @param index
	 * @param x
	 * @param y
	 */
	private void draw_Head(SpriteBatch batch, int index, float x, float y) {

		batch.draw(tx_head[PAGE * 3 + index], x, y);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(),
				st_JiaoLian[PAGE][index][0], x + 50, y - 10, 60, Color.WHITE,
				1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(),
				st_JiaoLian[PAGE][index][1], x + 50, y - 10 - 27, 60,
				Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(),
				"" + JiaoLian_Data[PAGE][index][2], x + 50 - 8, y - 10 - 27
						- 27, 60, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(),
				"" + JiaoLian_Data[PAGE][index][3], x + 50 - 8, y - 10 - 27
						- 27 - 27, 60, Color.WHITE, 1);
		if (player_Data.buy_JiaoLian[PAGE] == index) {
			batch.draw(tx_yiGuYong, x, y + 56);
		}
		if (player_Data.ready_JiaoLian[PAGE] == index) {
			batch.draw(tx_XinJiaRu, x, y + 56);
		}
		if (player_Data.buy_JiaoLian[PAGE] == index) {
			batch.draw(
					tx_YiQianYue,
					x + 56 - tx_YiQianYue.getRegionWidth() / 2,
					y - 134 - tx_YiQianYue.getRegionHeight()
							/ 2);
		}
		if (player_Data.ready_JiaoLian[PAGE] == index) {
			batch.draw(
					tx_ciYueShengXiao,
					x + 56 - tx_ciYueShengXiao.getRegionWidth() / 2,
					y - 134 - tx_ciYueShengXiao.getRegionHeight()
							/ 2);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		draw_GuYong(batch, getX() + 168, getY() + 14);
		drawMoney(batch, getX() + 0, getY() + 480 - 52);
		super.draw(batch, parentAlpha);
		draw_NengLi_Top(batch, getX() + 168, getY() + 14);
		draw_QianYue(batch, getX(), getY());

	}

	/**
	 * 标题背景顶部 能力训练
	 * 
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void draw_NengLi_Top(SpriteBatch batch, float x, float y) {

		batch.draw(tx_NengLi[PAGE], x + 34 + tx_NengLi[PAGE].getRegionWidth()
				* PAGE, y + 345);
	}

	/**
	 * 绘制签约按钮
	 * 
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void draw_QianYue(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < 3; i++) {
			if (im_QianYue[i].isVisible()) {
				batch.draw(tx_QianYue[QianYue_Frame[Def.time_count / 5
						% QianYue_Frame.length]],
						(x + im_QianYue[i].getX()),
						(y + im_QianYue[i].getY()));
			}
		}

	}

	/**
	 * 拆掉教练
	 * 
	 * @param id
	 * @param msg
	 */
	private void removeJL(final int id, String msg) {

		Image Yes = new Image(PublicRes.tx_TiShi_Yes);
		Image No = new Image(PublicRes.tx_TiShi_No);

		Yes.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				setJieGu(id);

				mBox.removeMessage();

				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		No.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				mBox.removeMessage();

				System.out.println(StringDecoder.decode(""));

				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		mBox.setMessage(Yes, No, msg, getStage());

	}

	/**
	 * 解雇
	 * 
	 * @param index
	 */
	private void setJieGu(int index) {

		if (player_Data.buy_JiaoLian[PAGE] == index) {
			player_Data.buy_JiaoLian[PAGE] = -1;
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
		} else if (player_Data.ready_JiaoLian[PAGE] == index) {
			player_Data.ready_JiaoLian[PAGE] = -1;
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
		}
		setPage();
	}

	public void rest() {
		addAction();
	}

	@Override
	public void act(float delta) {
		MyGdxGame.star_eff.act();
		super.act(delta);
	}

}
