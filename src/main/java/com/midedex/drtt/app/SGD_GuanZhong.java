/*
 * Keeps up to 10 short-lived sprite positions in a fixed pool, spawns them on Def.time_count
 * multiples of 3 and 7, and draws each one with PublicRes.tx_sgd_guanZhong shifted by an offset.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.midedex.drtt.tools.Def;

public class SGD_GuanZhong {
	
	/**
	 * Rows: [0] active flag, [1] x from 0 to 800, [2] y from 377 to 397, [3] act calls since
	 * spawn.
	 */
	private int[][] sgd;
	public SGD_GuanZhong(){
		sgd = new int[10][4];
		for(int i=0;i<10;i++){
			sgd[i][0] = 0;
			sgd[i][1] = 0;
			sgd[i][2] = 0;
			sgd[i][3] = 0;
		}
	}
	
	public void act(float delta){
		for(int i=0;i<10;i++){
			if(sgd[i][0]>0){
				sgd[i][3]++;
				// Deactivated on the third act call after its spawn.
				if(sgd[i][3]>2){
					sgd[i][0] = 0;
				}
			}
		}
		
		// A multiple of 21 passes both tests and adds two; addSGD does nothing when all 10 slots
		// are active.
		if(Def.time_count%7==0){
			addSGD();
		}
		if(Def.time_count%3==0){
			addSGD();
		}
	}
	
	
	public void addSGD(){
		for(int i=0;i<10;i++){
			if(sgd[i][0]==0){
				sgd[i][0] = 1;
				sgd[i][1] = MathUtils.random(800);
				sgd[i][2] = MathUtils.random(377,397);
				sgd[i][3] = 0;
				break;
			}
		}
	}
	
	public void draw(SpriteBatch batch,float alpha,float px,float py){
		for(int i=0;i<10;i++){
			if(sgd[i][0]>0){
				batch.draw(PublicRes.tx_sgd_guanZhong, sgd[i][1]+px,sgd[i][2]+py);
			}
		}
	}
	
}
