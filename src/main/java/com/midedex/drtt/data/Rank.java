/*
 * Keeps the jump and race rankings in one shared instance, reached through getRank. Jump entries
 * are kept one per name: addJampRank updates an existing entry or appends a new one, and
 * setSortJumpRank orders them by best score. Race entries are only appended.
 */
package com.midedex.drtt.data;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.utils.Array;

import java.util.Vector;

public class Rank {
	public Array<Jump_rank> list_jump;
	public Vector<Race_rank> vector_race100;
	private static Rank rank = new Rank();

	public static Rank getRank() {
		// The instance is created when the class loads, so this branch only matters if the field
		// is ever cleared.
		if (rank == null) {
			rank = new Rank();
		} 
		return rank;
	}

	Rank() {
		init_race_rank();
		init_jump_rank();
	}

	/**
	 * 根据名字查询已经添加的名字，如果存在返回对象，不存在返回为空
	 * @param name
	 * @return
	 */
	private Jump_rank getJumpRank(int name) {
		if(list_jump.size==0){
			return null;
		}
		
		for (int i = 0; i < list_jump.size; i++) {
			Jump_rank  jr = list_jump.get(i);
			if(jr.name == name){
				
				return jr;
			}
		}
		
		return null;
	}
	/**
	 * 添加一个新的排行
	 * @param level
	 * @param name
	 * @param range
	 */
	public void addJampRank(int level, int name, float range) {
		Jump_rank jr;
		jr = this.getJumpRank(name);
		if(jr==null){
			jr = new Jump_rank();
			// Jump_rank.set ignores a negative score, so a new entry may keep -1 for every level.
			jr.set(level, name, range);
			list_jump.add(jr);
		}else{
			jr.set(level, name, range);
		}
		
	}
	/**
	 * 跑酷的添加
	 * @param order
	 * @param name
	 * @param time
	 */
	public void addRace100Rank(int order, int name, int time) {
		// There is no check for an existing name and no ordering, so entries stay in call order.
		vector_race100.addElement(new Race_rank(order, name, time));
		System.out.println(StringDecoder.decode("gd/fg/jVl9Oq3N/Cgfb/k9/K"));
	}
	/**
	 * 根據id返回當前玩家的跳躍排名所在
	 * @param id
	 * @return
	 */
	public int getJumpIndex_ID(int id){
		for (int i = 0; i < list_jump.size; i++) {
			Jump_rank jr = list_jump.get(i);
			if(id==jr.name)
				return i;
		}
		
		// -1 means that no jump entry has that name.
		return -1;
	}
	/**
	 * 獲取跳躍榜有多少人
	 * @return
	 */
	public int getJumpSize() {

		return list_jump.size;
	}
	/**
	 * 獲取跑酷榜有多少人
	 * @return
	 */
	public int getRace100Size() {
		return vector_race100.size();
	}

	/**
	 * 初始化跳躍排行对象
	 */
	public void init_jump_rank() {
		if (list_jump == null) {
			list_jump = new Array<Jump_rank>();
		} 
		list_jump.clear();
	}

	/**
	 * 初始化跑酷排行对象
	 */
	public void init_race_rank() {
		if (vector_race100 == null) {
			vector_race100 = new Vector<Race_rank>();
		} 
		vector_race100.removeAllElements();
	}
	/**
	 * 移除所以表
	 */
	public void remove_Rank(){
		vector_race100.removeAllElements();
		list_jump.clear();
	}
	

	public void restRank() {
		init_race_rank();
		init_jump_rank();
	}
	/**
	 * 排序跳躍
	 */
	public void setSortJumpRank() {
		// This is a bubble sort with the highest best score first, and the strict < keeps tied
		// entries in their order. For example, bests of 2 and 5 are swapped to 5 and 2.
		if (this.list_jump.size > 1) {
			for (int i = 0; i < list_jump.size; i++) {
				for (int j = 0; j < list_jump.size-1; j++) {
					Jump_rank j1 = list_jump.get(j);
					Jump_rank j2 = list_jump.get(j+1);
					
					if(j1.getBest() < j2.getBest())
						list_jump.swap(j+1, j);
				}
			}
		}
		
	}
}
