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
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.Buff_Data;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.Ware_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.Num;

/** 
 * ファイル：RestMenu_GR_NengLi.java<BR>
 *
 * 包名：com.midedex.drtt.restmenu	<BR>
 *
 * 概要：個人能力類<BR>
 */
public class RestMenu_GR_NengLi extends Group implements Disposable,LoadState {
	private TextureRegion tx_bg,tx_head,tx_body,tx_clothes;					//Bg
	private TextureRegion tx_nlK,tx_JLK,tx_icon[];
	private TextureRegion tx_zbK[];											//装備
	private Image im_back;													//戻るボタン

	private Rectangle rect_ZT,rect_ZH;										//状態　総合能力
	private Rectangle rect_ZB[];											//装備能力
	private Rectangle rect_JL[];											//教練
	private	TextureRegion tx_JL_head[];										//教練士官図
	
	private	TextureRegion tx_lv,tx_lvBuff,tx_lvHalf,tx_exp;				//Lv
	
	public RestMenu_GR_NengLi(){
		this.zt_Farme = new int[]{0,1,2,3,4,3,2,1};
	}
	
	private void addAction(){
		this.clearActions();
		//ActionStyle:
		switch(MathUtils.random(3)){
		case 0:		//UP_Hide
			this.setPosition(0, 480);
			break;
		case 1:		//DOWN_Hide
			this.setPosition(0, -480);
			break;
		case 2:		//Right_Hide
			this.setPosition(800, 0);
			break;
		case 3:		//Left_Hide
			this.setPosition(-800, 0);
			break;
		}
		this.addAction(Actions.moveTo(0, 0,1f,Interpolation.exp5Out));
	}
	
	private void addListener(){
		im_back.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_back.setOrigin(im_back.getWidth()/2, im_back.getHeight()/2);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_back.setScale(1f);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		this.setBounds(0, 0, 800, 480);
		this.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(rect_ZT.contains(x, y)){
					openZT_Message();
					MyMusic.getMusic().playSound(0);
				}
				else
				if(rect_ZH.contains(x, y)){
					openZH_Message();
					MyMusic.getMusic().playSound(0);
				}
				//教練
				for(int i = 0;i < rect_JL.length;i++){
					if(rect_JL[i].contains(x, y)){
						setJL_Message(i);
						MyMusic.getMusic().playSound(1);
					}
				}
				//装備
				for(int i = 0;i < rect_ZB.length;i++){
					if(i == 0)continue;		//0番は対象外
					if(rect_ZB[i].contains(x, y)){
						setZB_Message(i);
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * 教練
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawJLK(SpriteBatch batch,float x,float y){
		batch.draw(tx_JLK, x,y);	
		
		for(int i = 0;i < 6;i++){
			if(player_Data.buy_JiaoLian[i] != -1)
			batch.draw(tx_JL_head[i*3+player_Data.buy_JiaoLian[i]], x+85+i*70, y+9);
		}
	}
	
	/**
	 * Money Value
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawMoney(SpriteBatch batch, float x,float y){
		MyFont.drawTextforMiddle(batch,MyFont.getNumFont(),Bag_Data.getMoney()+"",x,y+21,127,Color.WHITE,1);
	}
	
	private void drawNLK(SpriteBatch batch,float x,float y){
		batch.draw(tx_nlK, x,y);
		
		//体力
		drawTiLi(batch, x+109, y+164);
		
		//Money
		drawMoney(batch, x+109,y+106);		
		
		//総合能力
		drawZongHeNengLi(batch, x+161, y+227);
		
		//状態：
		drawZhuangTai(batch, x+76, y+8);
		
		//ファンのNum;
		drawZongFansNum(batch, x+166, y+5);
		
		//能力下　水晶球：
		drawShuXingAll(batch, x+241, y);
		
		//装備
		drawZhuangBei(batch, x, y);
	}
	
	/**
	 * 絵：一つ一つ表示
	 * @param batch
	 * @param type 能力Farme
	 */
	private void drawNengLi_LV(SpriteBatch batch,int type,float lx,float ly){
		//基本能力値
		int nengli_Value = player_Data.getPlayer_POWER_Type(type);
		int nengli_ValueBuff = player_Data.getPlayer_POWER_Type_Buff(type);
		float exp = 0;
		
		//END Exp
		exp = player_Data.Player_Exp[0][type] / 1000.0f;
		
		
		for(int i = 0;i < (nengli_Value + nengli_ValueBuff);i++){
			if(i > 19)continue;
			if(i < nengli_ValueBuff){		//Buff　LV
				batch.draw(tx_lvBuff,lx+i*6,ly+11);
			}else
			if(i < (nengli_Value+nengli_ValueBuff)){		//Real LV
				batch.draw(tx_lv,lx+i*6,ly+11);
			}
		}
		
		batch.draw(tx_exp, lx, ly,0,0,tx_exp.getRegionWidth(),tx_exp.getRegionHeight(),exp,1,0);
	}
	
	private void drawPlayer(SpriteBatch batch,float x,float y){
		//Body
		batch.draw(tx_body, x+00,y+0);
		
		if(tx_clothes != null)
		batch.draw(tx_clothes, x+00,y+0);
		
		//Head
		batch.draw(tx_head,x-28 ,y+143);
	}
	private void drawShuXing(SpriteBatch batch,float x,float y){
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], 17+x , y+287, 135,Color.WHITE, 1);
		for(int i = 0;i < 6;i++){
			drawNengLi_LV(batch,i,45+x,224+y-i*44);
		}
	}
	
	/**
	 * ポジション　0,0表示
	 * @param batch
	 */
	private void drawShuXingAll(SpriteBatch batch,float x,float y){
		drawShuXing(batch	,x	,y);
	}
	
	private void drawTiLi(SpriteBatch batch, float x,float y){
		MyFont.drawTextforMiddle(batch,MyFont.getNumFont(),player_Data.Player_TiLi+StringDecoder.decode("")+getTiLiMax(),x,y+21,127,Color.WHITE,1);
	}
	
	/**
	 * 装備Icon
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawZhuangBei(SpriteBatch batch,float x,float y){
		for(int i = 1;i < 4;i++){
			if(i == 0)continue;
			if(Bag_Data.getPlayerZB_ID(i) != -1)
			batch.draw(tx_icon[Bag_Data.getPlayerZB_ID(i)], x+rect_ZB[i].getX()-60, y+rect_ZB[i].getY()-113);
		}
		
		for(int i = 0;i < 3;i++){
			batch.draw(tx_zbK[i], x+417, y+201-i*90);
		}
	}
	
	private int zt_Farme[];
	private void drawZhuangTai(SpriteBatch batch,float x,float y){
		batch.draw(PublicRes.tx_zhuangtai[Buff_Data.Player_ZT[0]][zt_Farme[Def.time_count/3%zt_Farme.length]], x, y);
	}
	
	private void drawZongFansNum(SpriteBatch batch,float x,float y){
		//FansNum
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), player_Data.Fans+"", x, y+22, 60, Color.WHITE, 1);
	}
	
	private void drawZongHeNengLi(SpriteBatch batch,float x,float y){
		//総合能力
		Num.drawNum(batch, Num.getNum_5(),18+player_Data.getPlayer_POWER(),x+3,y+20-17-1);
	}
	
	private int getTiLiMax(){
		int max = player_Data.getPlayer_AllPOWER_Type(0)+26;
		if(max > 26)return 26;
		return max;
	}
	
	private void initSHuXing(){
		tx_lv 		= RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_lvBuff 	= RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_lvHalf 	= RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_exp 		= RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
	}

	/***
	 * 　メッセージ
	 */
	private void openZH_Message(){
		MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("")+(player_Data.getPlayer_POWER()+18));
	}
	
	private void openZT_Message(){
		String st_message;
		switch(Buff_Data.Player_ZT[0]){
		case 0:
			st_message = StringDecoder.decode("");
			break;
		case 1:
			st_message = StringDecoder.decode("");
			break;
		case 2:
			st_message = StringDecoder.decode("");
			break;
		case 3:
			st_message = StringDecoder.decode("");
			break;
		case 4:
			st_message = StringDecoder.decode("");
			break;
		default:
			return;
		}
		MyGdxGame.OpenMessage_AllUI(st_message);
	}
	
	private void setJL_Message(int index){
		String st_jl = "";
		switch(index){
		case 0: 
			st_jl = StringDecoder.decode("");
			break;
		case 1:
			st_jl = StringDecoder.decode("");
			break;
		case 2:
			st_jl = StringDecoder.decode("");
			break;
		case 3:
			st_jl = StringDecoder.decode("");
			break;
		case 4:
			st_jl = StringDecoder.decode("");
			break;
		case 5:
			st_jl = StringDecoder.decode("");
			break;
		}
		
		if(player_Data.buy_JiaoLian[index] != -1)
			st_jl += RestMenu_GR_GuYong.st_JiaoLian[index][player_Data.buy_JiaoLian[index]][0] +StringDecoder.decode("")+RestMenu_GR_GuYong.st_JiaoLian[index][player_Data.buy_JiaoLian[index]][1];
		else
			st_jl = StringDecoder.decode("");
		
		MyGdxGame.OpenMessage_AllUI(st_jl);
	}
	
	private void setZB_Message(int index){
		int zb_id = Bag_Data.getPlayerZB_ID(index);
		String st_message = "";
		
		if(zb_id != -1){
			st_message = Ware_Data.getName_ID(zb_id)+StringDecoder.decode("")+Ware_Data.getSt_POWER(zb_id);
		}else{
			st_message = StringDecoder.decode("");
		}
		
		MyGdxGame.OpenMessage_AllUI(st_message);
	}

	
	//控制图片显示
	private void setShowPlayer(){
		this.tx_head = RestMenu_SCREEN.restmenu_screen.tlas_head.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][1]+NpcData.npcExternal[0][2]);
		this.tx_body = RestMenu_SCREEN.restmenu_screen.tlas_body.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][1]);
		this.tx_clothes = NpcData.npcExternal[0][3] == -1?null:RestMenu_SCREEN.restmenu_screen.tlas_clothes.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][3]);
	}

	@Override
	public void act(float delta) {
		MyGdxGame.star_eff.act();
		super.act(delta);
	}

	@Override
	public void dispose() {
		//Dispose Begin:
		im_back.clearActions();
		im_back.remove();

		//Listener
		this.getListeners().clear();
		this.clearActions();
		this.remove();

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, 0, 0);
		
		MyGdxGame.star_eff.draw(batch);
		
		//体力
		drawNLK(batch, getX()+60, getY()+113);
		
		//教練
		drawJLK(batch, getX()+60, getY()+15);
		
		//画像
		drawPlayer(batch, getX()+620,getY()+10);

		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		if(this.rect_JL == null){
			this.rect_JL = new Rectangle[6];
			for(int i = 0;i < rect_JL.length;i++){
				this.rect_JL[i] = new Rectangle();
			}
		}
		
		if(this.rect_ZB == null){
			this.rect_ZB = new Rectangle[4];
			for(int i = 0;i < rect_ZB.length;i++){
				this.rect_ZB[i] = new Rectangle();
			}
		}
	}

	@Override
	public void loadFinish() {
		this.tx_bg				= RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));
		this.tx_nlK				= RestMenu_SCREEN.restmenu_screen.tlas_GeRen_nengLi.findRegion(StringDecoder.decode(""));
		this.tx_JLK				= RestMenu_SCREEN.restmenu_screen.tlas_GeRen_nengLi.findRegion(StringDecoder.decode(""));
		
		this.tx_zbK				= new TextureRegion[3];
		for(int i = 0;i < tx_zbK.length;i++){
			tx_zbK[i]			= RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion(StringDecoder.decode("") + (i+1));
		}
		
		this.im_back            = new Image(PublicRes.tx_back);
		im_back.setPosition(800-im_back.getWidth(), 480-im_back.getHeight());
		
		tx_icon				= new TextureRegion[46];
		for(int i = 0;i < 46;i++){
			tx_icon[i]				= RestMenu_SCREEN.restmenu_screen.tlas_ShopICON.findRegion(StringDecoder.decode("")+i);
		}
		
		tx_JL_head = new TextureRegion[3*6];
		for(int i = 0;i < 18;i++){
			tx_JL_head[i] = RestMenu_SCREEN.restmenu_screen.tlas_GeRen_nengLi.findRegion(i+"");
		}
		
		this.rect_ZT = new Rectangle();
		this.rect_ZT.set(134, 116, 80, 80);
		this.rect_ZH = new Rectangle();
		this.rect_ZH.set(215, 333, 80, 80);
		
		for(int i = 0;i < rect_JL.length;i++){
			this.rect_JL[i].set(i*70+145,24,60,60);
		}
		
		for(int i = 0;i < rect_ZB.length;i++){
			this.rect_ZB[i].set(477,314-(i-1)*90,78,78);
		}
		
		addActor(this.im_back);
		addListener();
		initSHuXing();
		setShowPlayer();
	}
	
	public void setRest(){
		setShowPlayer();
		addAction();
	}
}
