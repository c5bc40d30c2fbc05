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
import com.midedex.drtt.sportdata.RenWu_Data;
import com.midedex.drtt.sportdata.Ware_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.Num;

public class RestMenu_ZB extends Group implements Disposable, LoadState{
	//================================================
	//背包参数
	private int BAG_Pag=0;//当前页码数
	private int BAG_Index=0;//当前所选的背包格子

	private Image im_zhengLi;
	private Image im_back;
	private Rectangle[] rect_top;//背包页码框
	private Rectangle[] rect_icon;//背包格子框
	private Rectangle rect_ZT,rect_ZH;//状态，综合框 
	private TextureRegion[] tx_Icon_S;
	private TextureRegion[] tx_top_k,tx_top_1,tx_top_2;
	private TextureRegion tx_bg;
	private String st_iconText=StringDecoder.decode("");
	
	private TextureRegion tx_head,tx_body,tx_clothes;
	private Rectangle[] rect_zbl;
	private TextureRegion[] tx_zbL;
	private TextureRegion tx_zbK;
	
	private TextureRegion[] tx_xzxg;
	private final int[] XZ={0,1,2,1};
	private boolean isBagXZK_ZBL=true;//true是背包选中框,false是右边装备框
	
	private boolean isTouch_Icon=false,isTouch_ZB=false;//是否触摸了图标，是否点击了装备
	private int ZB_Index=0;//装备格子
	
	private boolean Double_touchIcon=false;//双击的判断
	private long Double_TouchTime=0;//双击的判断
	private int Double_Index=0;//双击的判断
	
	private boolean Double_touchIcon_ZB=false;//双击的判断
	private long Double_TouchTime_ZB=0;//双击的判断
	private int Double_Index_ZB=0;//双击的判断
	
	private boolean isMoveIocn=false,isMoveZB=false;//是否正在拖动图标
	private float Move_x,Move_y;
	private int Move_Icon_ID=-1,Move_ZB_ID=-1;
	//===================================================================
	//属性参数
	private TextureRegion tx_lv,tx_lvBuff,tx_lvHalf,tx_exp;//等级
	
	//动态框参数=======================
	private int[] zt_Farme={0,1,2,3,4};
	//======================================================
	public RestMenu_ZB () {
		//===================================
		//设置状态框的动作图片（往返播放）
		int length=zt_Farme.length;
		zt_Farme=new int[length*2-2];
		for(int i=0;i<length;i++){
			zt_Farme[i]=i;
		}
		for(int i=length;i<length*2-2;i++){
			zt_Farme[i]=zt_Farme[length+length-i-2];
		}
	}

	
	//==========================================================================================
	
	private void addAction() {
		this.clearActions();
		switch(MathUtils.random(3)){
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

	private void addlistener() {
		im_zhengLi.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_zhengLi.setOrigin(im_zhengLi.getWidth()/2, im_zhengLi.getHeight()/2);
				im_zhengLi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				im_zhengLi.setScale(1);	
				Bag_Data.setBagTrim();
				zhengLi();
				MyMusic.getMusic().playSound(0);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_back.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_back.setOrigin(im_back.getWidth()/2, im_back.getHeight()/2);
				im_back.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				im_back.setScale(1);	
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		setBounds(0, 0, 800, 480);
		this.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				//开启状态
				if(rect_ZT.contains(x, y)){
					openZT_Message();
					MyMusic.getMusic().playSound(0);
				}else if(rect_ZH.contains(x, y)){
					openZH_Message();
					MyMusic.getMusic().playSound(0);
				}
				
				//背包图标触摸
				for(int i=0;i<15;i++){
					if(rect_icon[i].contains(x, y)){
						MyMusic.getMusic().playSound(1);
						isBagXZK_ZBL=true;
						BAG_Index=i;
						//=================================================
						Move_Icon_ID=Bag_Data.getBagID(BAG_Pag, BAG_Index);
						if(Move_Icon_ID!=-1){
							isTouch_Icon=true;
							//=================================================
							//双击判断
							if(Double_Index==i){
								//双击判断
								if(!Double_touchIcon && System.currentTimeMillis()!=Double_TouchTime){
									long time=System.currentTimeMillis()-Double_TouchTime;
									Double_TouchTime=System.currentTimeMillis();
									if(time<200){
										Double_touchIcon=true;
										System.out.println(StringDecoder.decode("")+time);
										
										//================================
										//穿装备
										if(Ware_Data.getType_ID(Move_Icon_ID)==Ware_Data.WARE_TYPE_CLOTHER){
											if(Bag_Data.getPlayerZB_ID(0)==-1){
												Bag_Data.setZB(0, Move_Icon_ID);
												Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
											}else{
												int oldZB_ID=Bag_Data.getPlayerZB_ID(0);
												Bag_Data.setZB(0, Move_Icon_ID);
												Bag_Data.setBag_index(BAG_Pag, BAG_Index,oldZB_ID);
											}
											//刷新显示表现
											setShowPlayer_Clothes();
										}else 
											if(Ware_Data.getType_ID(Move_Icon_ID)==Ware_Data.WARE_TYPE_PART){
												if(Bag_Data.getZB_PartEmpty_Index()!=-1){
													Bag_Data.setZB(Bag_Data.getZB_PartEmpty_Index(), Move_Icon_ID);
													Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
												}else{
													MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
												}
											}else
												//使用胶囊
												if(Ware_Data.getType_ID(Move_Icon_ID)==Ware_Data.WARE_TYPE_OTHER){
													if(Ware_Data.getUse_ID(Move_Icon_ID)==Ware_Data.WARE_USE_medicine){
														setUse_JiaoNang(Move_Icon_ID);
														Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
														MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
														RenWu_Data.add_RenWu(14);//使用状态胶囊
													}
												}
										//================================
										Move_Icon_ID=Bag_Data.getBagID(BAG_Pag, BAG_Index);
										break;
									}
								}
							}else{//记录New时间点
								Double_Index=i;
								Double_TouchTime=System.currentTimeMillis();
							}
						}
					}//if
				}//for
				
				//装备图标点击
				for(int i=0;i<4;i++){
					if(rect_zbl[i].contains(x, y)){
						MyMusic.getMusic().playSound(1);
						ZB_Index=i;
						isBagXZK_ZBL=false;
						//=================================================
						Move_ZB_ID=Bag_Data.getPlayerZB_ID(ZB_Index);
						if(Move_ZB_ID!=-1){
							isTouch_ZB=true;
						}
						//=================================================
						//双击判断
						if(Double_Index_ZB==i){
							//双击判断
							if(!Double_touchIcon_ZB && System.currentTimeMillis()!=Double_TouchTime_ZB){
								long time=System.currentTimeMillis()-Double_TouchTime_ZB;
								Double_TouchTime_ZB=System.currentTimeMillis();
								if(time<200){
									Double_touchIcon_ZB=true;
									System.out.println(StringDecoder.decode("")+time);
									//==========================
									//脱下装备
									if(Bag_Data.getIsBagEmpty()){
										Bag_Data.AddBAG(Move_ZB_ID);
										System.out.println(StringDecoder.decode(""));
										Bag_Data.setZB(Double_Index_ZB, -1);
										//刷新显示表现
										setShowPlayer_Clothes();
									}else{
										System.out.println(StringDecoder.decode(""));
										MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
									}
									break;
								}
							}
						}else{//记录New时间点
							Double_Index_ZB=i;
							Double_TouchTime_ZB=System.currentTimeMillis();
						}
					}
				}//for
				
				//背包页码
				for(int i=0;i<4;i++){
					if(rect_top[i].contains(x, y)){
						MyMusic.getMusic().playSound(1);
						if(i<Bag_Data.getBagNum()){
							BAG_Pag=i;
							isTouch_ZB=false;
							isTouch_Icon=false;
							isMoveIocn=false;
							isMoveZB=false;
							BAG_Index=0;
							Move_Icon_ID=Bag_Data.getBagID(BAG_Pag, BAG_Index);
							//=============================
							//文字信息刷新
							setIconTxt();
						}else{
							MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
						}
						
					}
					
				}//for
				
				return super.touchDown(event, x, y, pointer, button);
			}
			
			//触摸移动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if(!Double_touchIcon && !Double_touchIcon_ZB){
					if(isTouch_Icon){
						isMoveIocn=true;
						Move_x=x;
						Move_y=y;
					}
					if(isTouch_ZB){
						isMoveZB=true;
						Move_x=x;
						Move_y=y;
					}
				}
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(!Double_touchIcon && !Double_touchIcon_ZB){
					if(isMoveIocn){
						isMoveIocn=false;
					}
					if(isMoveZB){
						isMoveZB=false;
					}
					
					//背包图标的点击
					if(isTouch_Icon){
						//图标索引
						for(int i=0;i<15;i++){
							if(rect_icon[i].contains(x, y)){
								//图标交换
								Bag_Data.ChangeBag(BAG_Pag, BAG_Index, i);
								//图标保存
								BAG_Index=i;
								Move_Icon_ID=Bag_Data.getBagID(BAG_Pag, BAG_Index);
								//=============================
								//文字信息刷新
								setIconTxt();
							}
						}//for
						
						//装备索引
						for(int i=0;i<4;i++){
							if(rect_zbl[i].contains(x, y)){
								//==================================================================
								//==================================================================
								//============================================
								//更新新装备至背包 
								//穿装备
								if(Ware_Data.getType_ID(Move_Icon_ID)==Ware_Data.WARE_TYPE_CLOTHER){
									if(i==0){
										if(Bag_Data.getPlayerZB_ID(0)==-1){
											Bag_Data.setZB(0, Move_Icon_ID);
											Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
										}else{
											int oldZB_ID=Bag_Data.getPlayerZB_ID(0);
											Bag_Data.setZB(0, Move_Icon_ID);
											Bag_Data.setBag_index(BAG_Pag, BAG_Index,oldZB_ID);
										}
										//刷新显示表现
										setShowPlayer_Clothes();
									}
								}else 
									if(Ware_Data.getType_ID(Move_Icon_ID)==Ware_Data.WARE_TYPE_PART ){
										if(i!=0){
											if(Bag_Data.getPlayerZB_ID(i)==-1){
												Bag_Data.setZB(i, Move_Icon_ID);
												Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
											}else{
												int oldZB_ID=Bag_Data.getPlayerZB_ID(i);
												Bag_Data.setZB(i, Move_Icon_ID);
												Bag_Data.setBag_index(BAG_Pag, BAG_Index,oldZB_ID);
											}
										}
									}
								//============================================
								//刷新图标
								Move_Icon_ID=Bag_Data.getBagID(BAG_Pag, BAG_Index);
								//=============================
								//文字信息刷新
								setIconTxt();
								//==================================================================
								//==================================================================
							}
						}//for
						isTouch_Icon=false;
					}
					
					//玩家装备的点击
					if(isTouch_ZB){
						//图标索引
						for(int i=0;i<15;i++){
							if(rect_icon[i].contains(x, y)){
								//图标交换,放回背包
								if(Bag_Data.getBagID(BAG_Pag, i)==-1){
									Bag_Data.setBag_index(BAG_Pag,i,Move_ZB_ID);
									Bag_Data.setZB(ZB_Index, -1);
									//刷新显示表现
									setShowPlayer_Clothes();
								}
								//图标保存
								BAG_Index=i;
								Move_Icon_ID=Bag_Data.getBagID(BAG_Pag, BAG_Index);
								//=============================
								//文字信息刷新
								setIconTxt();
							}
						}//for
						isTouch_ZB=false;
					}
				}else{
					Double_touchIcon=false;
					Double_touchIcon_ZB=false;
					isTouch_Icon=false;
					isTouch_ZB=false;
					isMoveIocn=false;
					isMoveZB=false;
				}
				
				if(isBagXZK_ZBL){
					setIconTxt();
				}else{
					setZBIconTxt();
				}
				
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		
	}
	//==========================================================================================
	
	private void drawBagICON(SpriteBatch batch, float x, float y) {
		for(int i=0;i<15;i++){
			if(i==BAG_Index && isBagXZK_ZBL){
				//选中框动画
				batch.draw(tx_xzxg[XZ[(Def.time_count/6)%XZ.length]], rect_icon[i].getX()+x, rect_icon[i].getY()+y);
			}
			if(Bag_Data.MyBag[BAG_Pag][i]!=-1)
				batch.draw(tx_Icon_S[Bag_Data.MyBag[BAG_Pag][i]], rect_icon[i].getX()+x, rect_icon[i].getY()+y);
		}
	}

	private void drawIconText(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), st_iconText, 18+x,138+y,360, Color.WHITE,1);
	}

	private void drawMaxPower(SpriteBatch batch, float x, float y) {
		Num.drawNum(batch, Num.getNum_5(), player_Data.getPlayer_POWER()+18, x, y-17-4-5);
	}

	private void drawMoveIcon(SpriteBatch batch, float x, float y) {
		if(isMoveIocn){
			batch.draw(tx_Icon_S[Move_Icon_ID], Move_x-(tx_Icon_S[Move_Icon_ID].getRegionWidth()/2),Move_y-(tx_Icon_S[Move_Icon_ID].getRegionHeight()/2));
		}
		if(isMoveZB){
			batch.draw(tx_Icon_S[Move_ZB_ID], Move_x-(tx_Icon_S[Move_ZB_ID].getRegionWidth()/2),Move_y-(tx_Icon_S[Move_ZB_ID].getRegionHeight()/2));
		}
	}

	private void drawNengLi_LV(SpriteBatch batch,int index,float x,float y) {
		int lv=player_Data.getPlayer_POWER_Type(index);
		int lv_Buff=player_Data.getPlayer_POWER_Type_Buff(index);
		float pro=player_Data.Player_Exp[0][index]/1000f;
		int lv_All=lv+lv_Buff;
		for(int i=0;i<lv_All;i++){
			if(i>19) continue;
			if (i<lv_Buff) {
				batch.draw(tx_lvBuff,i*6+x,y+10);
			}else {
				if (i<lv_All) {
					batch.draw(tx_lv,i*6+x,y+10);
				}
			}
		}
		//====================================
		batch.draw(tx_exp, x, y, 0, 0, tx_exp.getRegionWidth(), tx_exp.getRegionHeight(), pro, 1, 0);
	}
	
	private void drawPlayer(SpriteBatch batch, float x, float y) {
		batch.draw(tx_body, x+0, y+0);
		if(tx_clothes!=null){
			batch.draw(tx_clothes, x+0, y+0);
		}
		batch.draw(tx_head, x-28,y+143);
	}

	private void drawShuXing(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x+17, y+287, 135, Color.WHITE, 1);
		
		//====================================================
		for(int i=0;i<6;i++){
			drawNengLi_LV(batch,i,45+x,224+y-i*44);
		}
	}
	
	private void drawShuXingAll(SpriteBatch batch,float x,float y){
		drawShuXing(batch, x, y);
	}
	
	private void drawTop(SpriteBatch batch, float x, float y) {
		//背包页码
		for(int i=0;i<4;i++){
			TextureRegion tx=null;
			if(i<Bag_Data.getBagNum()){
				if(i==BAG_Pag){
					tx=tx_top_2[i];
				}else{
					tx=tx_top_1[i];
				}
			}else{
				tx=tx_top_k[i];
			}
			
			batch.draw(tx, i*61+17+x, 384+y);
		}
		
	}

	private void drawUI(SpriteBatch batch, float x, float y) {
		//==============================
		//背景
		batch.draw(tx_zbK,  x, y);
		drawTop(batch,x,y);
		drawBagICON(batch,x,y);
		drawIconText(batch,x,y);
		drawZBlan(batch,x,y);
		//==============================
		drawMoveIcon(batch,x,y);
		drawMaxPower(batch,416+x,39+y);
		drawZhuangTai(batch,x+500,y+12);
	}

	private void drawZBlan(SpriteBatch batch, float x, float y) {
		//装备列表
		for(int i=0;i<4;i++){
			if(!isBagXZK_ZBL && i==ZB_Index){
				//选中框动画
				batch.draw(tx_xzxg[XZ[(Def.time_count/6)%XZ.length]], getX()+rect_zbl[i].getX(), getY()+rect_zbl[i].getY());
			}
			if(Bag_Data.getPlayerZB_ID(i)!=-1)
				batch.draw(tx_Icon_S[Bag_Data.getPlayerZB_ID(i)], getX()+rect_zbl[i].getX(), getY()+rect_zbl[i].getY());
			//绘制装备边框
			batch.draw(tx_zbL[i], getX()+rect_zbl[i].getX(), getY()+rect_zbl[i].getY()-5);
		}
	}

	private void drawZhuangTai(SpriteBatch batch, float x, float y) {
		batch.draw(PublicRes.tx_zhuangtai[Buff_Data.Player_ZT[0]][zt_Farme[(Def.time_count/3)%zt_Farme.length]],x,y);
	}
	
	@Override
	public void act(float delta) {
		MyGdxGame.star_eff.act();
		super.act(delta);
	}
	
	@Override
	public void dispose() {
		im_zhengLi.clearActions();
		im_zhengLi.remove();
		im_back.clearActions();
		im_back.remove();
		getListeners().clear();
		clearActions();
		remove();
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		//背景
		batch.draw(tx_bg, 0,0);
		
		MyGdxGame.star_eff.draw(batch);
		
		drawUI(batch,getX()+20,getY()+10);
		drawPlayer(batch,getX()+620,getY()+10);
		
		drawShuXingAll(batch,getX()+426,getY()+97);
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		
	}
	
	@Override
	public void loadFinish() {
		//背景
		tx_bg=RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));
		
		//图片初始化
		tx_zbK=RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion(StringDecoder.decode(""));
		tx_top_k=new TextureRegion[4];
		tx_top_1=new TextureRegion[4];
		tx_top_2=new TextureRegion[4];
		tx_zbL=new TextureRegion[4];
		for(int i=0;i<4;i++){
			tx_top_k[i]=RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion(StringDecoder.decode("")+i);
			tx_top_1[i]=RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion(StringDecoder.decode("")+i);
			tx_top_2[i]=RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion(StringDecoder.decode("")+i);
			tx_zbL[i]=RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion(StringDecoder.decode("")+i);
		}
		//==========================================
		//图片初始化
		im_zhengLi=new Image(RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion(StringDecoder.decode("")));
		im_zhengLi.setPosition(338, 395-1);
		
		im_back=new Image(PublicRes.tx_back);
		im_back.setPosition(800-im_back.getWidth(), 480-im_back.getHeight());
		
		
		//点击范围
		rect_top=new Rectangle[4];
		rect_icon=new Rectangle[15];
		rect_zbl=new Rectangle[4];
		int adds=0;
		for(int i=0;i<4;i++){
			//页码
			rect_top[i]=new Rectangle();
			rect_top[i].set(36+i*62, 395-1, 62,40);//点击区域
			
			//装备
			rect_zbl[i]=new Rectangle();
			rect_zbl[i].set(36+adds, 20, 73, 71);
			if(i==0){
				adds+=96;
			}else{
				adds+=92;
			}
		}
		
		//状态框
		rect_ZT=new Rectangle();
		rect_ZT.set(516,14,80,80);
		//综合评分框
		rect_ZH=new Rectangle();
		rect_ZH.set(429,14,80,80);
		//背包Icon
		for(int i=0;i<15;i++){
			rect_icon[i]=new Rectangle();
			rect_icon[i].set(17+75*(i%5)-(3*(i/5)),301-(74*(i/5)),75,73);
		}
		
		
		//背包Icon图像
		tx_Icon_S=new TextureRegion[46];
		for(int i=0;i<46;i++){
			tx_Icon_S[i]=RestMenu_SCREEN.restmenu_screen.tlas_ShopICON.findRegion(StringDecoder.decode("")+i);
		}
		
		//============================
		tx_xzxg=new TextureRegion[3];
		for(int i=0;i<3;i++){
			tx_xzxg[i]=RestMenu_SCREEN.restmenu_screen.tlas_xzxg.findRegion(StringDecoder.decode("")+(i+1));
		}
		
		
		
		//==========================================
		//初始化 
		isTouch_Icon=false;

		setShowPlayer();
		
		addlistener();
		
		addActor(im_zhengLi);
		addActor(im_back);
		//===================================================================
		//属性初始化
		initSHuXing();
	}


	

	private void initSHuXing() {
		tx_lv=RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_lvBuff=RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_lvHalf=RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_exp=RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
	}

	private void openZH_Message() {
		MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("")+(player_Data.getPlayer_POWER()+18));
	}
	
	private void openZT_Message() {
		switch(Buff_Data.Player_ZT[0]){
		case 0:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			break;
		case 1:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			break;
		case 2:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			break;
		case 3:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			break;
		case 4:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			break;
		}
	}
	
	public void rest() {
		BAG_Pag=0;
		BAG_Index=0;
		Move_Icon_ID=Bag_Data.getBagID(BAG_Pag, BAG_Index);
		//=============================
		//文字信息刷新
		setIconTxt();
		addAction();
	}
	
	private void setIconTxt(){
		if(Move_Icon_ID!=-1){
			st_iconText=Ware_Data.getSt_POWER(Move_Icon_ID);
		}else{
			st_iconText="";
		}
	}
	
	private void setZBIconTxt(){
		int zbID=Bag_Data.getPlayerZB_ID(ZB_Index);
		if(zbID!=-1){
			st_iconText=Ware_Data.getSt_POWER(zbID);
		}else{
			st_iconText="";
		}
	}
	
	private void setShowPlayer() {
		tx_head=RestMenu_SCREEN.restmenu_screen.tlas_head.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][1]+NpcData.npcExternal[0][2]);
		tx_body=RestMenu_SCREEN.restmenu_screen.tlas_body.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][1]);
		
		setShowPlayer_Clothes();
	}
	
	private void setShowPlayer_Clothes() {
		System.out.println(StringDecoder.decode("")+NpcData.npcExternal[0][3]);
		tx_clothes=null;
		if(NpcData.npcExternal[0][3]!=-1){
			tx_clothes=RestMenu_SCREEN.restmenu_screen.tlas_clothes.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][3]);
		}
		//铠甲=============================================
		RestMenu_SCREEN.restmenu_screen.rm_XLS.setShowPlayer();
	}

	private void setUse_JiaoNang(int id) {
		switch(id){
		case 42:
			Buff_Data.Player_ZT[0]=2;
			Buff_Data.Player_ZT[1]=MathUtils.random(1, 3);
			break;
		case 43:
			Buff_Data.Player_ZT[0]=1;
			Buff_Data.Player_ZT[1]=MathUtils.random(1, 3);
			break;
		case 44:
			Buff_Data.Player_ZT[0]=0;
			Buff_Data.Player_ZT[1]=MathUtils.random(1, 3);
			break;
		}
	}
	
	public void zhengLi() {
		BAG_Pag=0;
		BAG_Index=0;
		Move_Icon_ID=Bag_Data.getBagID(BAG_Pag, BAG_Index);
		//=============================
		//文字信息刷新
		setIconTxt();
	}

}
