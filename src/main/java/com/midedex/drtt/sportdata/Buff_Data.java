/*
 * Holds the player's randomly rolled status and a separate super status as static arrays.
 */
package com.midedex.drtt.sportdata;

import com.badlogic.gdx.math.MathUtils;

public class Buff_Data {
	public static int[] player_ZT_Lv = new int[6];
	public static int[] Player_ZT = new int[]{0,2}; //0是状态编号，1是影响
	public static int[] Super_ZT = new int[]{-1,0};
	
	public static void setChangePlayerZT(){
		// MathUtils.random(99) is inclusive, so rolls run from 0 to 99: states 4 and 3 each get 15
		// percent, 2 gets 40, 1 gets 20 and 0 gets 10; a roll of 42 gives state 2.
		int index = MathUtils.random(99);
		if(index >=0 && index < 15)
			Player_ZT[0] = 4;
		else if(index >=15 && index < 30)
			Player_ZT[0] = 3;
		else if(index >=30 && index < 70)
			Player_ZT[0] = 2;
		else if(index >=70 && index < 90)
			Player_ZT[0] = 1;
		else if(index >=90)
			Player_ZT[0] = 0;
		Player_ZT[1] = 1;
	}
	
	public static void setSuper_ZT(int id,int po){
		Super_ZT[0] = id;
		Super_ZT[1] = po;
	}
	
}
