package com.midedex.drtt.restmenu;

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
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.Num;

public class RestMenu_CW_ZanZhuShang extends Group implements Disposable, LoadState {
	private Image im_back, im_stop;
	private MessageBox mBox;
	// 底图
	private TextureRegion tx_bg;
	// 赞助商底框
	private TextureRegion tx_K;
	// 列表图标
	private TextureRegion tx_iconL[];
	private Rectangle rect_iconL[];
	// 显示图标
	private TextureRegion tx_iconS[];
	// 选中框
	private TextureRegion tx_xzk[];
	private int xzk_frame[] = { 0, 1, 2, 1 },
	// 选中赞助商ID
			Icon_ID = 0;

	public RestMenu_CW_ZanZhuShang() {
	}

	// 打开提示消息
	private void OpenMessage() {
		Image tx_yes = new Image(PublicRes.tx_TiShi_Yes), tx_no = new Image(
				PublicRes.tx_TiShi_No);
		tx_yes.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// 取消赞助商
				removeZZS(Icon_ID);
				mBox.removeMessage();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		tx_no.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				mBox.removeMessage();
				System.out.println(StringDecoder.decode(""));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		mBox.setMessage(tx_yes, tx_no, StringDecoder.decode(""), getStage());
	}

	// 增加动作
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

	// 增加监听
	private void addListener() {
		// 后退
		im_back.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_back.setOrigin(im_back.getWidth() / 2,
						im_back.getHeight() / 2);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_back.setScale(1);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// 停止
		im_stop.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_stop.setOrigin(im_stop.getWidth() / 2,
						im_stop.getHeight() / 2);
				im_stop.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_stop.setScale(1);
				OpenMessage();
				MyMusic.getMusic().playSound(0);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// 列表确定
		setBounds(0, 0, 800, 480);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// 判断是哪个按钮
				for (int i = 0; i < rect_iconL.length; i++) {
					if (rect_iconL[i].contains(x, y)) {
						Icon_ID = i;
						if (ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0] != -1) {
							im_stop.setVisible(true);
						} else {
							im_stop.setVisible(false);
						}
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	// 画列表图标
	private void drawIconL(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < rect_iconL.length; i++) {
			if (ZanZhuSHang_Data.ZZS_HasIcon[i][0] != -1) {
				batch.draw(tx_iconL[ZanZhuSHang_Data.ZZS_HasIcon[i][0]], x,
						y - 90 * i);
			}
		}
	}

	// 条款奖金
	private void drawTiaoKuan_jiangjin(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineLeft(
				batch,
				MyFont.getFont_Large(),
				ZanZhuSHang_Data.st_ZZS[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][2],
				x, y, 418, Color.WHITE, 1F);
	}

	// 条款取消
	private void drawTiaoKuan_quXiao(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineLeft(
				batch,
				MyFont.getFont_Large(),
				ZanZhuSHang_Data.st_ZZS[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][3],
				x, y, 418, Color.WHITE, 1F);
	}

	// 画选中框
	private void drawXZK(SpriteBatch batch, float x, float y) {
		batch.draw(tx_xzk[xzk_frame[Def.time_count / 6 % xzk_frame.length]], x,
				y);
	}

	// 画赞助商
	private void drawZZS(SpriteBatch batch, float x, float y) {
		batch.draw(tx_K, x, y);
		// 列表图标
		drawIconL(batch, x + 13, y + 285);
		if (ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0] != -1) {
			// 显示图标
			batch.draw(tx_iconS[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]],
					x + 126, y + 301);

			// 赞助商名字
			MyFont.drawTextforLineMiddle(
					batch,
					MyFont.getFont_Large(),
					ZanZhuSHang_Data.st_ZZS[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][0],
					x + 215, y + 368, 156, Color.WHITE, 1F);
			// 报酬
			MyFont.drawTextforLineMiddle(
					batch,
					MyFont.getFont_Large(),
					ZanZhuSHang_Data.ZZS_Data[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][0]
							+ StringDecoder.decode(""), x + 319, y + 326, 60, Color.WHITE, 1F);
			// 基础胜
			MyFont.drawTextforLineMiddle(
					batch,
					MyFont.getFont_Large(),
					ZanZhuSHang_Data.ZZS_Data[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][1]
							+ "", x + 473, y + 366, 72, Color.WHITE, 1F);
			// 积分
			MyFont.drawTextforLineMiddle(
					batch,
					MyFont.getFont_Large(),
					ZanZhuSHang_Data.ZZS_Data[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][2]
							+ "", x + 473, y + 326, 72, Color.WHITE, 1F);

			// 赞助开始年
			Num.drawNum_right(batch, Num.getNum_2(),
					ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][1], x + 215, y + 261);
			// 月
			Num.drawNum_right(batch, Num.getNum_2(),
					ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][2], x + 289, y + 261);
			// 日
			Num.drawNum_right(batch, Num.getNum_2(),
					ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][3], x + 365, y + 261);

			// 赞助到期年
			Num.drawNum_right(batch, Num.getNum_2(),
					ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][4], x + 215, y + 225);
			// 月
			Num.drawNum_right(batch, Num.getNum_2(),
					ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][5], x + 289, y + 225);
			// 日
			Num.drawNum_right(batch, Num.getNum_2(),
					ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][6], x + 365, y + 225);

			// 条款奖金
			drawTiaoKuan_jiangjin(batch, x + 134, y + 173);
			// 条款取消
			drawTiaoKuan_quXiao(batch, x + 134, y + 87);

		}
		// 选中框
		drawXZK(batch, getX() + rect_iconL[Icon_ID].x, getY()
				+ rect_iconL[Icon_ID].y);
	}

	// 取消赞助商
	private void removeZZS(int i) {
		if (ZanZhuSHang_Data.ZZS_HasIcon[i][0] != -1) {
			ZanZhuSHang_Data.ZZS_HasIcon[i][0] = -1;

			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));

		} else {
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
		}

		if (ZanZhuSHang_Data.ZZS_HasIcon[i][0] != -1) {
			im_stop.setVisible(true);
		} else {
			im_stop.setVisible(false);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		MyGdxGame.star_eff.act();
	}

	@Override
	public void dispose() {
		im_back.clearActions();
		im_back.remove();
		im_stop.clearActions();
		im_stop.remove();
		getListeners().clear();
		clearActions();
		remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);

		// 赞助商信息
		drawZZS(
				batch,
				getX()
						+ (800 - tx_K.getRegionWidth()
								) / 2,
				getY()
						+ (480 - tx_K.getRegionHeight()
								) / 2);
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		if (mBox == null) {
			mBox = new MessageBox();
		}
		mBox.load();
		if (tx_xzk == null) {
			tx_xzk = new TextureRegion[3];
		}
	}

	@Override
	public void loadFinish() {
		mBox.loadFinish();

		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));
		tx_K = RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu
				.findRegion(StringDecoder.decode(""));

		// 后退
		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(),
				480 - im_back.getHeight());
		// 列表图标
		tx_iconL = new TextureRegion[16];
		tx_iconS = new TextureRegion[16];
		for (int i = 0; i < 16; i++) {
			tx_iconL[i] = RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu
					.findRegion(StringDecoder.decode("") + (i + 1));
			tx_iconS[i] = RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu
					.findRegion(StringDecoder.decode("") + (i + 1));
		}
		// 列表框框
		rect_iconL = new Rectangle[4];
		for (int i = 0; i < 4; i++) {
			rect_iconL[i] = new Rectangle();
			rect_iconL[i].set((800 - tx_K.getRegionWidth()
					) / 2 + 13, (480 - tx_K.getRegionHeight()
							) / 2 + 285 - i * 90, 102,
					80);
		}
		// 取消赞助按钮
		im_stop = new Image(RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu
				.findRegion(StringDecoder.decode("")));
		im_stop.setPosition(
				(800 - tx_K.getRegionWidth()
						)
						/ 2
						+ 281
						+ 165,
				(480 - tx_K.getRegionHeight()
						) / 2
						+ 0);
		// 选中框
		for (int i = 0; i < 3; i++) {
			tx_xzk[i] = RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu
					.findRegion(StringDecoder.decode(""), i);
		}

		addActor(im_back);
		addActor(im_stop);
		addListener();

		Icon_ID = 0;
		if (ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0] != -1) {
			im_stop.setVisible(true);
		} else {
			im_stop.setVisible(false);
		}
	}

	public void rest() {
		// 增加动作
		addAction();

		Icon_ID = 0;
		if (ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0] != -1) {
			im_stop.setVisible(true);
		} else {
			im_stop.setVisible(false);
		}
	}

	// 每天检查
	public void setZZS_upData(String dayEventName) {
		int year = Sport_Data.Run_Day / 360;
		int month = (Sport_Data.Run_Day / 30) % 12;
		int day = (Sport_Data.Run_Day % 30) % 30;

		for (int i = 0; i < 4; i++) {
			if (ZanZhuSHang_Data.ZZS_HasIcon[i][0] != -1) {
				int j = ZanZhuSHang_Data.ZZS_HasIcon[i][0];
				// 达到自动取消条件
				if (ZanZhuSHang_Data.ZZS_AutoClose[j] >= ZanZhuSHang_Data.ZZS_FinalClose[j]) {
					if (dayEventName == null) {
						RestMenu_SCREEN.restmenu_screen.messageB.setMessage(
								MyGdxGame.getGameStage(),
								StringDecoder.decode(""));
						RestMenu_BS_RiChengBiao.is_RunTime = false;
					}
					ZanZhuSHang_Data.ZZS_HasIcon[i][0] = -1;
					// 到期自动取消
				} else if (ZanZhuSHang_Data.ZZS_HasIcon[i][4] == (2020 + year)
						&& ZanZhuSHang_Data.ZZS_HasIcon[i][5] == month + 1
						&& ZanZhuSHang_Data.ZZS_HasIcon[i][6] == day + 1) {
					if (dayEventName == null) {
						RestMenu_SCREEN.restmenu_screen.messageB.setMessage(
								MyGdxGame.getGameStage(),
								StringDecoder.decode("")
										+ ZanZhuSHang_Data.st_ZZS[j][0]
										+ StringDecoder.decode(""));
						RestMenu_BS_RiChengBiao.is_RunTime = false;
					}
					ZanZhuSHang_Data.ZZS_HasIcon[i][0] = -1;
				}
			}
		}
	}
}
