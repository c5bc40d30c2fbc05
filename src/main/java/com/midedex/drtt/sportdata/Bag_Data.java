/*
 * Keeps the player's inventory, money and equipped items in static state shared across the game.
 * The bag is four rows of fifteen slots, with -1 marking an empty slot. The number of usable rows
 * grows with each item of id 27, 28 or 29 held in the bag. Equipment is a four-slot array, and its
 * slot 0 also sets the player's clothes through NpcData. initBagData picks starting equipment from
 * the player's sex, so it must run after that sex is set.
 */
package com.midedex.drtt.sportdata;

import com.zalrabex.codec.StringDecoder;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.tools.SaveDataTools;

import java.util.Vector;

public class Bag_Data {
	public static int[][] MyBag = { // 背包
		{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},
		{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},
		{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},
		{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1}};
	private static int MONEY = 0; // 钱
	/**
	 * Equipped item ids per slot; -1 means nothing is equipped there.
	 */
	private static int[] PlayerZB = { 0, -1, -1, -1 };
	
	private static int Bag_NUM = 1; // 背包数目
	
	public static void ChangeBag(int id, int index1, int index2) {
		int temp1 = MyBag[id][index1];
		int temp2 = MyBag[id][index2];
		MyBag[id][index1] = temp2;
		MyBag[id][index2] = temp1;
	}

	/**
	 * Fills the first free slot in row-major order across all four rows, not only the usable ones,
	 * and returns false when every slot is taken.
	 */
	public static boolean AddBAG(int BagID) {
		for(int i=0;i<MyBag.length;i++){
			for(int j=0;j<MyBag[i].length;j++){
				if(MyBag[i][j]==-1){
					MyBag[i][j] = BagID;
					return true;
				}
			}
		}
		return false;
	}

	public static void RemoveBag(int id,int index) {
		MyBag[id][index] = -1;
	}
	
	public static int getBagHasNum(){
		int num = 0;
		for(int i=0;i<getBagNum();i++){
			for(int j=0;j<15;j++){
				if(MyBag[i][j]!=-1)
					num++;
			}
		}
		return num;
	}
	
	public static int getBagID(int row,int item){
		return MyBag[row][item];
	}
	
	public static int getBagMaxNum(){
		return getBagNum()*15;
	}
	
	/**
	 * Usable rows are one plus each id 27, 28 or 29 found anywhere in the bag; holding one 27 and
	 * one 29 gives 3 rows, which is 45 slots from getBagMaxNum.
	 */
	public static int getBagNum(){
		int temp = 0;
		for(int i=0;i<MyBag.length;i++){
			for(int j=0;j<MyBag[i].length;j++){
				if(MyBag[i][j] == 27 ||
				   MyBag[i][j] == 28 ||
				   MyBag[i][j] == 29)
					temp++;
			}
		}
		return Bag_NUM + temp;
	}
	
	/**
	 * Returns true as soon as any usable slot holds -1, that is, when there is still room.
	 */
	public static boolean getIsBagEmpty(){
		for(int i=0;i<getBagNum();i++){
			for(int j=0;j<15;j++){
				if(MyBag[i][j] == -1)
					return true;
			}
		}
		return false;
	}

	public static int getMoney() {
		return MONEY;
	}
	
	public static int getPlayerZB_ID(int index){
		return PlayerZB[index];
	}
	
	public static int getZB_EXP(int index,int po){
		if(PlayerZB[index] == -1)
			return 0;
		return Ware_Data.getWARE_ADD_EXP(PlayerZB[index],po);
	}
	
	public static int getZB_POWER(int index,int po){
		if(PlayerZB[index] == -1)
			return 0;
		return Ware_Data.getWARE_ADD_TYPE(PlayerZB[index],po);
	}
	
	/**
	 * Only slots 1 to 3 are checked, so slot 0 is never reported; -1 means all three are filled.
	 */
	public static int getZB_PartEmpty_Index(){
		for(int i=1;i<4;i++){
			if(PlayerZB[i] == -1){
				return i;
			}
		}
		return -1;
	}

	/**
	 * Fresh arrays replace the bag, so any earlier reference to MyBag no longer sees changes.
	 */
	public static void initBagData() { // 初始化背包
		MyBag = new int[][]{
			{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},
			{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},
			{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},
			{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1}};
		MONEY = SaveDataTools.getJinqian();
		Bag_NUM = 1; // 默认背包为1个
		setInitZB_Sex(); //装备的是哪一个 ，分先初始化角色
	}

	private static void setBag(int ID,int index){
		// Turns a flat index into a row and column; index 17 lands at row 1, column 2.
		int i = index / 15;
		int j = index % 15;
		MyBag[i][j] = ID;
	}
	
	/**
	 * Collects ids from 0 to 45 in ascending order, clears every slot, then packs them back from
	 * slot 0; a bag holding 5, -1, 2, 5 becomes 2, 5, 5 followed by empty slots.
	 */
	public static void setBagTrim(){
		Vector<String> v_ = new Vector<String>();
		for(int i=0;i<46;i++){
			for(int j=0;j<MyBag.length;j++){
				for(int k=0;k<MyBag[j].length;k++){
					if(MyBag[j][k] == i)
						v_.addElement(String.valueOf(i));
				}
			}
		}
		//先把包清空，在添加
		for(int i=0;i<MyBag.length;i++){
			for(int j=0;j<MyBag[i].length;j++){
				MyBag[i][j] = -1;
			}
		}
		int index = 0;
		for(int i=0;i<v_.size();i++){
			setBag(Integer.parseInt(v_.elementAt(i)),index++);
		}
		MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("gf3QgeLzlsWm3sj9RQ=="));
	}
	
	public static void setBag_index(int i,int j,int ID){
		MyBag[i][j] = ID;
	}

	public static void setInitZB_Sex() { // 初始化装备
		if (NpcData.npcExternal[0][0] == NpcData.SEX_MAN) {
			PlayerZB = new int[] { 0, -1, -1, -1 }; // 初始装备为男
		} else {
			PlayerZB = new int[] { 6, -1, -1, -1 }; // 初始装备为女
		}
	}

	public static void setMoney(int x) {
		// Applies a change rather than setting a new total, then clamps to 0 to 9999999; 100 plus
		// -250 gives 0.
		MONEY += x;
		if (MONEY < 0)
			MONEY = 0;
		if (MONEY > 9999999)
			MONEY = 9999999;
	}
	
	/**
	 * Replaces the total outright, without clamping.
	 */
	public static void setNewMoney(int x){
		System.out.println(StringDecoder.decode("gfzdg/3tl9Oq3svJgvDCOBwFT0E=")+x);
		MONEY = x;
	}
	
	public static void setZB(int index,int id){
		PlayerZB[index] = id;
		if(index == 0){
			// Female clothing ids are offset by 6, matching the starting id of 6 in setInitZB_Sex,
			// so subtracting 6 gives the shared clothes index.
			if(NpcData.npcExternal[0][0] == NpcData.SEX_MOMAN){//如果是女的，便男的装备id多+6
				NpcData.setPlayerClothes(id-6);
			}else{
				NpcData.setPlayerClothes(id);
			}
		}
		
	}
	
	/**
	 * Prints each row five slots per line, trims the bag, then prints it again.
	 */
	public void PutOut(){
		for(int i=0;i<MyBag.length;i++){
			System.out.println(StringDecoder.decode("j+vog/7w")+i);
			for(int j=0;j<MyBag[i].length;j++){
				if(j%5 == 0){
					System.out.println();
				}
				System.out.print(MyBag[i][j]+" ");
			}
		}
		setBagTrim();
		System.out.print(StringDecoder.decode("gf3QgeLzlvuk"));
		for(int i=0;i<MyBag.length;i++){
			System.out.println(StringDecoder.decode("j+vog/7w")+i);
			for(int j=0;j<MyBag[i].length;j++){
				if(j%5 == 0){
					System.out.println();
				}
				System.out.print(MyBag[i][j]+" ");
			}
		}
	}

}
