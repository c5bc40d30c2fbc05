/*
 * Animates an Actor layer of 20 horizontal streaks that fade in, sweep across in one direction and
 * fade out. load allocates the state array and must precede loadFinish, setOpen, act and draw.
 * setOpen picks the direction and respawns every streak, act moves and recycles streaks and ramps
 * alpha, and setClose starts a fade-out after which act switches the effect off.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

//闪电效果;
public class SDX_Group extends Actor implements Disposable,LoadState{
	private float alpha = 0.0f;
	/**
	 * One row per streak: [0] alive flag (1 or -1), [1] style 0 or 1 indexing PublicRes.tx_sdx,
	 * [2] pixels moved per act call, [3] x, [4] y.
	 */
	private float[][] sdx;
	private boolean isOpen = false;
	private boolean isDirLefToRight = false;
	private boolean isOVer = false;
	@Override
	public void load() {
	  if(sdx==null){
		  sdx = new float[20][5];
	  }
	}
	@Override
	public void loadFinish() {
		for(int i =0;i<sdx.length;i++){
		  addSDX_RL(i);
		}
	}
	
	private void addSDX_LR(int i){//Left To right
		sdx[i][0] = 1;//存活状态
		sdx[i][1] = MathUtils.random(10)<5?0:1;//样式
		sdx[i][2] = sdx[i][1]==0?MathUtils.random(8f,15f):MathUtils.random(10f, 17f);//速度
		sdx[i][3] = MathUtils.random(-400,0);//X
		sdx[i][4] = MathUtils.random(10,480);//Y
	}
	
	private void addSDX_RL(int i){//从右到向左
		sdx[i][0] = 1;//存活状态
		sdx[i][1] = MathUtils.random(10)<5?0:1;//样式
		sdx[i][2] = sdx[i][1]==0?MathUtils.random(8f,15f):MathUtils.random(10f, 17f);//速度
		sdx[i][3] = MathUtils.random(800,1200);//X
		sdx[i][4] = MathUtils.random(10,480);//Y
	}
	
	
	private void drawSDX(SpriteBatch batch,float[] sdx){
		batch.draw(PublicRes.tx_sdx[(int)sdx[1]], sdx[3], sdx[4]);
	}
	@Override
	public void act(float delta) {
		if(!isOpen)return ;
		int i = -1;
		while(++i<sdx.length){
			if(isDirLefToRight){
			    // A streak that died on the previous call is respawned off screen and is not moved
			    // on this call.
			    if(sdx[i][0]<0){
				  addSDX_LR(i);
			    }else{
		          sdx[i][3]+=sdx[i][2];
			      if(sdx[i][3]>800){
				     sdx[i][0] = -1;//死亡
			      }
			    }
			}else{
				 if(sdx[i][0]<0){
					 addSDX_RL(i);
				}else{
					sdx[i][3]-=sdx[i][2];
			         if(sdx[i][3]<-280){
				        sdx[i][0] = -1;//死亡
			          }
				}
			}
		}
		
		if(!isOVer){
		   // A fixed step per call, not scaled by delta, so it takes 50 calls to go from 0 to
		   // fully opaque.
		   alpha+=0.02;
		   if(alpha>1){
			   alpha = 1;
		   }
		}else{
			alpha-=0.02;
			if(alpha<0){
				alpha = 0;
				// Fade-out finished; act and draw do nothing until setOpen is called.
				isOpen = false;
			}
		}
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(!isOpen)return ;
		batch.setColor(1, 1, 1, alpha);
		int i = -1;
		while(++i<sdx.length){
			drawSDX(batch,sdx[i]);
		}
		// Restores opaque white so later batch draws are not tinted.
		batch.setColor(1, 1, 1, 1);
		super.draw(batch, parentAlpha);
	}
	
	public void setOpen(boolean isDirLefToRight){
		// Ignored while open, including during a fade-out.
		if(isOpen)return ;
		isOpen = true;
		isOVer = false;
		this.isDirLefToRight = isDirLefToRight;
		int i = -1;
		while(++i<sdx.length){
			if(this.isDirLefToRight){
				addSDX_LR(i);
			}else{
				addSDX_RL(i);
			}
		}
		alpha = 0;
	}
	
	public void setClose(){
		if(isOVer)return ;
		isOVer = true;
		alpha = 1;
	}
	
	@Override
	public void dispose() {
		
	}
}
