package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.tools.Def;

/**
 * 
 * 成就菜单
 * 
 * */
public class RestMenu_CJ extends Group implements Disposable, com.midedex.drtt.app.LoadState {
	private TextureRegion tx_bg;// 背景
	private TextureRegion tx_top[];// Top按钮
	private TextureRegion tx_topk[];// Top按钮
	private TextureRegion tx_k[];// 各页面底框
	private TextureRegion tx_cjName[];// 成就名称
	private TextureRegion tx_xz[];// 选中框
	private TextureRegion tx_GQ[];
	private Rectangle rect_Top[];// top按钮范围
	private Rectangle rect_Icon[];// 所有icon的数组
	private int PAGE_ID = 0;// top按钮位置id
	private int Name_ID = 0;// 点击哪个头像使命名显示
	private int xz_farme[] = { 0, 1, 2, 3, 2, 1 };
	private Image im_ChengHao;
	private Image im_back;

	public RestMenu_CJ() {
	}

	private void addAction() {
		this.clearActions();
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

	private void addListener() {
		im_ChengHao.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				im_ChengHao.setOrigin(im_ChengHao.getWidth() / 2, im_ChengHao.getHeight() / 2);
				im_ChengHao.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				im_ChengHao.setScale(1f);
				if (ChengJiu_Data.ChengJiu[Name_ID] != -1) {
					ChengJiu_Data.setChengJiuName(Name_ID);
					MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					MyMusic.getMusic().playSound(0);
				} else {
					MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					MyMusic.getMusic().playSound(12);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		im_back.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				im_back.setScale(1f);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				ChengJiu_Data.setNewCJtoOld();
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		setBounds(0, 0, 800, 480);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				for (int n = 0; n < 3; n++) {
					if (rect_Top[n].contains(x, y)) {
						setPage(n);
						MyMusic.getMusic().playSound(1);
					}
				}

				for (int i = 0; i < 25; i++) {
					if (rect_Icon[i].contains(x, y)) {
						setChengJiuIcon(i);
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	private void drawBiao(SpriteBatch spriteBatch, float x, float y) {
		switch (PAGE_ID) {
		case 0: {
			draw_ShengYa(spriteBatch, x, y);
			break;
		}
		case 1: {
			draw_MingCheng(spriteBatch, x, y);
			break;
		}
		case 2: {
			draw_XianSheng(spriteBatch, x, y);
			break;
		}
		default:
			break;
		}
	}

	float size_ = 1f;
	boolean isSizeUp = false;

	@Override
	public void act(float delta) {
		MyGdxGame.star_eff.act();
		if (isSizeUp) {
			size_ += 0.01;
			if (size_ > 1.1) {
				isSizeUp = !isSizeUp;
				size_ = 1.1f;
			}
		} else {
			size_ -= 0.01;
			if (size_ < 0.9) {
				isSizeUp = !isSizeUp;
				size_ = 0.9f;
			}
		}
		super.act(delta);
	}

	private void drawTanHao(SpriteBatch spriteBatch, float x, float y) {
		if (ChengJiu_Data.getIsNewCJ()) {
			spriteBatch.draw(PublicRes.tx_tanhao, x + rect_Top[1].getX() - 10, y + rect_Top[1].getY() + 30, 10, 10, 21,
					21, size_, size_, 0);
		}
	}

	private void drawTanHao_ChengHao(SpriteBatch spriteBatch, float x, float y) {
		for (int i = 0; i < ChengJiu_Data.ChengJiu.length; i++) {
			if (ChengJiu_Data.ChengJiu[i] == 0) {
				spriteBatch.draw(PublicRes.tx_tanhao, x + rect_Icon[i].getX() - 10, y + rect_Icon[i].getY() + 35, 10,
						10, 21, 21, size_, size_, 0);
			}
		}
	}

	@Override
	public void dispose() {
		im_ChengHao.clearActions();
		im_ChengHao.remove();
		im_back.clearActions();
		im_back.remove();
		this.getListeners().clear();
		this.getActions().clear();
		remove();
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		spriteBatch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(spriteBatch);
		drawTop(spriteBatch, getX() + 96, getY() + 342);
		drawBiao(spriteBatch, getX() + 179, getY() + 46);
		super.draw(spriteBatch, parentAlpha);
		drawTanHao(spriteBatch, getX(), getY());
	}

	private void drawTop(SpriteBatch spriteBatch, float x, float y) {
		for (int i = 0; i < 3; i++) {
			if (i == PAGE_ID) {
				spriteBatch.draw(tx_top[i], x, y - i * 51);
			} else {
				spriteBatch.draw(tx_topk[i], x, y - i * 51);
			}
		}
	}

	private void draw_JiangPai(SpriteBatch spriteBatch, float x, float y) {
		for (int i = 0; i < 7; i++) {
			int jp = 0;
			for (int j = 0; j < 4; j++) {
				if (j < 3) {
					com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch,
							com.midedex.drtt.app.MyFont.getFont_Large(), "" + ChengJiu_Data.CJ_JiangPai[i][j],
							x + i * 50, y + 31 - j * 50, 48, Color.WHITE, 1);
					jp += ChengJiu_Data.CJ_JiangPai[i][j];
				} else {
					// 第四行显示前三行的合计
					com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch,
							com.midedex.drtt.app.MyFont.getFont_Large(), jp + "", x + i * 50, y + 31 - j * 50, 48,
							Color.WHITE, 1);
				}
			}
		}
	}

	private void draw_MingCheng(SpriteBatch spriteBatch, float x, float y) {
		spriteBatch.draw(tx_k[1], x, y);
		for (int i = 0; i < 25; i++) {
			if (ChengJiu_Data.ChengJiu[i] != -1) {
				spriteBatch.draw(tx_cjName[i], x + 13 + i % 5 * 85, y + 287 - i / 5 * 57);
			}
			if (i == Name_ID) {
				spriteBatch.draw(tx_xz[xz_farme[Def.time_count / 6 % xz_farme.length]], x + 13 + i % 5 * 85,
						y + 287 - i / 5 * 57);
			}
		}
		BitmapFont font;
		String cj_name;
		if (ChengJiu_Data.ChengJiu[Name_ID] == -1) {
			font = com.midedex.drtt.app.MyFont.getFont_Large();
			cj_name = ChengJiu_Data.st_ChengJiu_UnLock[Name_ID];
		} else {
			font = com.midedex.drtt.app.MyFont.getFont_Large();
			cj_name = ChengJiu_Data.st_ChengJiuName[Name_ID];
		}
		com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch, font, cj_name, x + 25, y + 38, 294, Color.WHITE, 1);
		drawTanHao_ChengHao(spriteBatch, getX(), getY());
	}

	private void draw_ShengYa(SpriteBatch spriteBatch, float x, float y) {
		spriteBatch.draw(tx_k[0], x, y);
		com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch, com.midedex.drtt.app.MyFont.getFont(),
				(Sport_Data.Run_Day - 57) + StringDecoder.decode(""), x + 114, y + 332, 80, Color.WHITE, 1);
		com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch, com.midedex.drtt.app.MyFont.getFont(),
				ChengJiu_Data.ChengJiu_RunSportNum + StringDecoder.decode(""), x + 114, y + 310, 80, Color.WHITE,
				1);
		com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch, com.midedex.drtt.app.MyFont.getFont(),
				ChengJiu_Data.getMaxCup() + StringDecoder.decode(""), x + 114, y + 288, 80, Color.WHITE, 1);
		draw_JiangPai(spriteBatch, x + 69, y + 164);
	}

	private void draw_XianSheng(SpriteBatch spriteBatch, float x, float y) {
		spriteBatch.draw(tx_k[2], x, y);
		for (int i = 0; i < 3; i++) {
			if (ChengJiu_Data.ChengJiu_MVP[i][0] != -1) {
				draw_XianSheng_NameNum(spriteBatch, ChengJiu_Data.ChengJiu_MVP[i], x, y - i * 100);
				spriteBatch.draw(tx_GQ[i], x + 30, y + 205 - i * 100);
			}
		}
	}

	private void draw_XianSheng_NameNum(SpriteBatch spriteBatch, int[] Mvp, float x, float y) {
		if (Mvp[0] == 0) {
			com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch,
					com.midedex.drtt.app.MyFont.getFont_Large(),
					ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x + 108, y + 245, 132, Color.WHITE, 1);
		} else {
			com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch,
					com.midedex.drtt.app.MyFont.getFont_Large(), NpcData.npcName[Mvp[0]], x + 108, y + 245, 132,
					Color.WHITE, 1);
		}
		com.midedex.drtt.app.MyFont.drawTextforMiddle(spriteBatch,
				com.midedex.drtt.app.MyFont.getFont_Large(), Mvp[1] + "", x + 308, y + 245, 30, Color.WHITE, 1);
	}

	private void setChengJiuIcon(int n) {
		Name_ID = n;
	}

	private void setPage(int n) {
		PAGE_ID = n;
		im_ChengHao.setVisible(PAGE_ID == 1 ? true : false);
	}

	public void rest() {
		PAGE_ID = 0;
		setPage(PAGE_ID);
		setChengJiuIcon(0);
		for (int i = 0; i < 3; i++) {
			if (ChengJiu_Data.ChengJiu_MVP[i][0] != -1) {
				tx_GQ[i] = RestMenu_SCREEN.restmenu_screen.tlas_GQ
						.findRegion(NpcData.npcExternal[ChengJiu_Data.ChengJiu_MVP[i][0]][4] + "");
			}
		}
		ChengJiu_Data.setChengJiu_Open();
		addAction();
	}

	@Override
	public void load() {

	}

	@Override
	public void loadFinish() {
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));

		tx_top = new TextureRegion[3];
		tx_k = new TextureRegion[3];
		tx_topk = new TextureRegion[3];
		tx_cjName = new TextureRegion[25];
		for (int i = 0; i < 3; i++) {
			tx_k[i] = RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion(StringDecoder.decode("") + i);
			tx_topk[i] = RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion(StringDecoder.decode("") + i);
			tx_top[i] = RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion(StringDecoder.decode("") + i);
		}
		for (int i = 0; i < 25; i++) {
			tx_cjName[i] = RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion(i + "");
		}
		rect_Top = new Rectangle[3];
		for (int i = 0; i < 3; i++) {
			rect_Top[i] = new Rectangle(96, 342 - i * 51, 83, 51);
		}
		rect_Icon = new Rectangle[25];
		for (int i = 0; i < 25; i++) {
			rect_Icon[i] = new Rectangle(192 + i % 5 * 85, 333 - i / 5 * 57, 80, 50);
		}
		im_ChengHao = new Image(RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion(StringDecoder.decode("")));
		im_ChengHao.setPosition(499, 49);

		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());

		tx_xz = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			tx_xz[i] = RestMenu_SCREEN.restmenu_screen.tlas_xzxg.findRegion(StringDecoder.decode("") + (i + 1));
		}

		tx_GQ = new TextureRegion[3];
		addListener();
		addActor(im_ChengHao);
		addActor(im_back);
		rest();
	}
}
