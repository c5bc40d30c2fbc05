package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.App;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.sportdata.Sport_Data;

/**排阵表数据**/
public class RestMenu_RCB_XinXi_PaiZhenBiao extends Group implements Disposable, LoadState {
	
	public static boolean isPaiZHenOpen=false;
	//数据
	private short[][][] table_data;
	//底图,各个头像
	private TextureRegion tx_pzb;
	//头像叉
	private TextureRegion tx_lose;
	//国旗
	private TextureRegion[] tx_Country;
	//各个头像,#为性别,#为肤色,#为发型
	private TextureRegion[][][] tx_head;
	//选中框
	private TextureRegion tx_xzK;
	
	//选中框透明度
	private float xzK_alpha=0.1f;
	//是否为透明度增加
	private boolean is_xzK_alpha=false;
	
	//是否开启
	private boolean open=false;
	//关闭时间
	private float closeTime=0;
	//点击关闭监听
	private InputListener closeListener;

	/**添加进入动作**/
	private void AddAction(){
		getActions().clear();
		setPosition(0, 480);
		addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
	}
	
	/**添加点击关闭监听**/
	private void AddListener(){
		setBounds(0, 0, 800, 480);
		if (closeListener == null) addListener(closeListener = new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (open) {
					ReMoveAction();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	/**获得国家ID**/
	private int CountryID(int headID) {
		return NpcData.npcExternal[headID][4];
	}
	
	/**添加退出动作**/
	private void ReMoveAction(){
		getActions().clear();
		addAction(Actions.moveTo(0, 480, 1, Interpolation.exp5In));
		closeTime=1;
		open=false;
	}
	
	/**画排阵表**/
	private void drawPZB(SpriteBatch batch,float x,float y){
		batch.draw(tx_pzb, x-tx_pzb.getRegionWidth()/2, y-tx_pzb.getRegionHeight()/2);
		//画头像
		drawTable_Head(batch,x-tx_pzb.getRegionWidth()/2,y-tx_pzb.getRegionHeight()/2);
		
	}
	
	/**画球员,显示数据****/
	private void drawTable_Head(SpriteBatch batch,float offset_x,float offset_y) {
		for (int i = 0; i < table_data.length; i++) {
			for (int j = 0; j < table_data[i].length; j++) {
				if (table_data[i][j][0]==-1) {
					continue;
				}
				if (table_data[i][j][1] == 0) {
					batch.setColor(1, 1, 1, xzK_alpha);
					batch.draw(tx_xzK,offset_x+table_data[i][j][2]-5, offset_y+table_data[i][j][3]-5);
					batch.setColor(1, 1, 1, 1);
				}
				TextureRegion texRegion = getHeadTx(table_data[i][j][1]);
				batch.draw(texRegion, offset_x+table_data[i][j][2]+1,
						offset_y+table_data[i][j][3]+1);	
				if (table_data[i][j][0] == 0 || table_data[i][j][0] == 1
						|| table_data[i][j][0] == 2 || table_data[i][j][0] == 3) {
				} else if (table_data[i][j][0] == 4) {
					batch.draw(tx_lose, offset_x+table_data[i][j][2]+1,
							offset_y+table_data[i][j][3]+1);
				}
				// 画国旗
				batch.draw(
						tx_Country[CountryID(table_data[i][j][1])],
						offset_x+table_data[i][j][2] + 1 + 22, offset_y+
								table_data[i][j][3] + 1 + 20);
			}
		}
		if (is_xzK_alpha) {
			xzK_alpha += 0.05;
			if (xzK_alpha>1) {
				xzK_alpha=1;
				is_xzK_alpha=false;
			}
		}else {
			xzK_alpha -= 0.05;
			if (xzK_alpha<0) {
				xzK_alpha=0;
				is_xzK_alpha=true;
			}
		}
	}
	
	/**获得头像**/
	private TextureRegion getHeadTx(int headID) {
		int sex = NpcData.npcExternal[headID][0];
		int skin = NpcData.npcExternal[headID][1];
		int head = NpcData.npcExternal[headID][2];
		return tx_head[sex][skin][head];
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (!isPaiZHenOpen) {
			return;
		}
		if (!open) {
			closeTime-=delta;
			if (closeTime<0) {
				isPaiZHenOpen=false;
				setVisible(false);
			}
		}
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		//画背景黑
		App.drawRect_TM(batch, 0.5f, 0, 0, 800, 480, Color.BLACK);
		drawPZB(batch,getX()+400,getY()+240);
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void load() {
		
	}

	@Override
	public void loadFinish() {
		//加载人物头像
		tx_head=new TextureRegion[2][3][3];
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				for (int j2 = 0; j2 < 3; j2++) {
					tx_head[i][j][j2]=RestMenu_SCREEN.restmenu_screen.
							tlas_pzb.findRegion(StringDecoder.decode("")+i+j+j2);
				}
			}
		}
		//国旗
		tx_Country=new TextureRegion[16];
		for (int i = 0; i < tx_Country.length; i++) {
			tx_Country[i]=RestMenu_SCREEN.restmenu_screen.
					tlas_GQ_pzb.findRegion(i+"");
		}
		
		tx_xzK=RestMenu_SCREEN.restmenu_screen.
				tlas_pzb.findRegion(StringDecoder.decode(""));
		
		
		setVisible(false);
	}
	
	/**数据处理**/
	public void setData(int pzbID,int day){
		tx_pzb=RestMenu_SCREEN.restmenu_screen.tlas_pzb.findRegion(pzbID+"");
		tx_lose=RestMenu_SCREEN.restmenu_screen.tlas_pzb.findRegion(StringDecoder.decode(""));
		table_data = Sport_Data.getMonthSport_PZB((day/30)%12,day%30);
		
		setVisible(true);
		AddListener();
		AddAction();
		
		open=true;
		isPaiZHenOpen=true;
	}
}
