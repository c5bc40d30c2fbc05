package com.midedex.drtt.data;

public class Jump_rank {
	public int name;
	// 三个关卡的排行
	float[] range = {-1, -1, -1};
	
	Jump_rank(){
		
	}
	
	/**
	 * 获取三个中的最好的排行
	 * @return
	 */
	public float getBest(){
		float jbest = -1;
		for (int i = 0; i < range.length; i++) {
			if(jbest < range[i])
				jbest = range[i];
		}
		
		return jbest;
	}
	
	/**
	 * 获取第几个关卡的成绩
	 * @param jump_index
	 * @return
	 */
	public float getScore(int jump_index){
		return range[jump_index];
	}
	/**
	 * 设置排行
	 * @param level  第几个关卡
	 * @param name
	 * @param range_t
	 * 
	 */
	public void set(int level,  int name,float range_t){
		this.name = name;
		if(range_t>=0)
		this.range[level] = range_t;
	}

}
