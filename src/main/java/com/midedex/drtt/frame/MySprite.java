/*
 * Draws a character built from up to three layered parts (left hand, body, head), using the
 * animation tables in FrameData. The current row of FrameData.action holds a flip flag in column 0
 * and frame references from column 1 on. Each referenced frame in frame or frame_W (chosen by
 * whether SEX is 0) lists, for each part, a texture id and x/y offsets. Callers pick an action
 * with setAction, step through it with nextFrame and call draw on each render.
 */
package com.midedex.drtt.frame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.midedex.drtt.tools.PaintTools;

public class MySprite {
	private int SEX;
	private int Skin;
	private int ID_Head;
	private int ID_Clothes;
	private int ActionIndex, FrameIndex;
	public MySprite(int sex,int skin,int id_head,int id_clothes){
		this.SEX = sex;
		this.Skin=skin;
		this.ID_Head = id_head;
		this.ID_Clothes = id_clothes;
		
		// Starts at 1 because column 0 of each action row is the flip flag, not a frame.
		this.FrameIndex = 1;
		this.ActionIndex = 0;
	}
	
private int getActionFrame(){
	return FrameData.action[this.ActionIndex][this.FrameIndex]; 
}
	
	/**
	 * 获取当前帧的 一部分动画的帧ID
	 * @param index 0左手 ，1身体  ， 2头部
	 */
private int getFrameID(int index){
	if(SEX==0)
	 return FrameData.frame[getActionFrame()][index][0];
	else
		return FrameData.frame_W[getActionFrame()][index][0];
}
	
	/**
	 * 获取当前帧的 一部分动画的 x 偏移
	 * @param index 0左手 ，1身体  ， 2头部
	 */
private int getFrameOffx(int index){
	if(SEX==0)
		 return FrameData.frame[getActionFrame()][index][1];
		else
			return FrameData.frame_W[getActionFrame()][index][1];
}
	
	/**
	 * 获取当前帧的 一部分动画的 y 偏移
	 * @param index 0左手 ，1身体  ， 2头部
	 */
	private int getFrameOffy(int index){
		if(SEX==0)
			 return FrameData.frame[getActionFrame()][index][2];
			else
				return FrameData.frame_W[getActionFrame()][index][2];
	}
	
	public void draw(SpriteBatch sb,float offx,float offy){
		int length_draw=0;
		if(SEX==0)
			length_draw = FrameData.frame[getActionFrame()].length;
		else
			length_draw = FrameData.frame_W[getActionFrame()].length;
		// A flag of -1 draws parts as they are; any other value mirrors them, and the x offset is
		// then subtracted instead of added so the part lands on the mirrored side.
		if(FrameData.action[this.getAction()][0]==-1){//非翻转
			for(int i=0;i<length_draw;i++){
				
				if(getFrameID(i)!=-1){
					TextureRegion tr =null;
					switch(i){
					case 0://左手
						tr= FrameData.getFrameTexture(i,SEX,Skin, 0, getFrameID(i));
						break;
					case 1://身体
						// A negative clothes id leaves out the body layer entirely.
						if(this.ID_Clothes<0){
							continue;
						}
						tr= FrameData.getFrameTexture(i,SEX,Skin, this.ID_Clothes, getFrameID(i));
						break;
					case 2://头发
						tr= FrameData.getFrameTexture(i,SEX,Skin, this.ID_Head, getFrameID(i));
						break;
					default:continue;
					}
					
						sb.draw(tr, offx + this.getFrameOffx(i),
								offy + this.getFrameOffy(i));
					
				}
			}
		}else{//要翻转的部分
			for(int i=0;i<length_draw;i++){
				
				if(getFrameID(i)!=-1){
					TextureRegion tr =null;
					switch(i){
					case 0://左手
						tr= FrameData.getFrameTexture(i,SEX,Skin, 0, getFrameID(i));
						break;
					case 1://身体
						if(this.ID_Clothes<0){
							continue;
						}
						tr= FrameData.getFrameTexture(i,SEX,Skin, this.ID_Clothes, getFrameID(i));
						break;
					case 2://头发
						tr= FrameData.getFrameTexture(i,SEX,Skin, this.ID_Head, getFrameID(i));
						break;
					default:continue;
					}
						
							
						
							PaintTools.drawFlip_horizontal(sb, tr, offx -
									this.getFrameOffx(i),
									offy + this.getFrameOffy(i));
						
				}
			}
		}
		
	}
	
	public int getAction(){
		return this.ActionIndex;
	}
	public int getActionSize(){
		return FrameData.action.length;
	}
	public int getFrame(){
		return this.FrameIndex;
	}
	
	/**
	 * The length includes the flag column, so a row of length 4 has three playable frames, 1 to 3.
	 */
	public int getFrameSize(){
		return FrameData.action[this.ActionIndex].length;
	}
	
	public void nextFrame(){
		this.FrameIndex ++;
		// Wraps back to 1, skipping the flag column: with a row of length 4, frame 3 advances to
		// 4, which exceeds 3, so it becomes 1.
		if(FrameIndex>FrameData.action[this.ActionIndex].length-1)
		{
			this.FrameIndex = 1;
		}
	}
	public void setAction(int index){
		// Setting the action that is already current does nothing, so calling this on every tick
		// keeps the animation running instead of restarting it at frame 1.
		if(this.ActionIndex!=index){
			if(index > (FrameData.action.length-1)){
			      throw new IndexOutOfBoundsException();
			}
			this.ActionIndex=index;
			this.FrameIndex=1;
		}
		
		
	}
}
