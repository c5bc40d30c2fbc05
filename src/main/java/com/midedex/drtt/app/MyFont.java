/*
 * Holds four bitmap fonts as shared static fields and wraps common draw calls that set a color and
 * scale before drawing. Each font is created at most once and only when needed, by either the
 * constructor or its getter, so callers may use the getters without constructing the class. Every
 * draw helper changes the passed font's color and scale and leaves them changed, so the next user
 * of a shared font must set its own. Creating a font loads a texture, so it needs the libGDX
 * graphics context.
 */
package com.midedex.drtt.app;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//字体类
public class MyFont {
	private static BitmapFont FontSmall;  //小号字体
	private static BitmapFont FontLarge;  //大号字体
	private static BitmapFont FontNum;    //普通数字体
	private static BitmapFont FontNum1;
	
	public MyFont(){
		// The null checks stop a second construction from replacing fonts already in use.
		if(FontSmall==null){
			FontSmall = new BitmapFont(Gdx.files.internal(StringDecoder.decode("")),false);
		}
   	 	
		if(FontLarge == null){
   	 		FontLarge = new BitmapFont(Gdx.files.internal(StringDecoder.decode("")),false);
    	}
		
		if(FontNum==null){
   	 		FontNum = new BitmapFont(Gdx.files.internal(StringDecoder.decode("")),false);
    	}
		
		if(FontNum1==null){
   	 		FontNum1 = new BitmapFont(Gdx.files.internal(StringDecoder.decode("")),false);
    	}
	}
	
	//获得字的高度
	public static int GetFontH(){
		// These heights are fixed numbers and are not measured from the loaded fonts.
		return 12;
	};
	
	//获得大字的高度
	public static int GetFontH_Large(){
			return 18;
	};
	
	//绘制一排数字
	public static void drawTextforLeft(SpriteBatch batch,BitmapFont fontNum,String st,float x,float y,Color color,float scle){
			fontNum.setColor(color);
			fontNum.setScale(scle);
			// BitmapFont treats y as the top of the text, so glyphs are drawn below the given
			// point.
			fontNum.draw(batch, st, x, y);
	}
	
	//绘制多行文本（基于锚点左绘制）
	public static void drawTextforLineLeft(SpriteBatch batch,BitmapFont fontNum,String st,float x,float y,float w,Color color,float scle){
			fontNum.setColor(color);
			fontNum.setScale(scle);
			// Wraps at word boundaries within width w, left-aligned from x.
			fontNum.drawWrapped(batch, st, x, y, w);
	}
	
	public static void drawTextforLineLeft_alpha(SpriteBatch batch,BitmapFont fontNum,String st,float x,float y,float w,float red,float green,float blue,float alpha,float scle){
		fontNum.setScale(scle);
		// Takes raw color channels so that alpha can fade the text.
		fontNum.setColor(red,green,blue,alpha);
		fontNum.drawWrapped(batch, st, x, y, w);
}
	
	//绘制多行文本（基于锚点中绘制）
	public static void drawTextforLineMiddle(SpriteBatch batch,BitmapFont fontNum,String st,float x,float y,float w,Color color,float scle){
			fontNum.setColor(color);
			fontNum.setScale(scle);
			// Centers each wrapped line within the band from x to x+w, not around x.
			fontNum.drawWrapped(batch, st, x, y, w,BitmapFont.HAlignment.CENTER);
	}
	
	//绘制多行文本（基于锚点中绘制） 换行符不同
	public static void drawTextforMiddle(SpriteBatch batch,BitmapFont fontNum,String st,float x,float y,float w,Color color,float scle){
		fontNum.setColor(color);
		fontNum.setScale(scle);
		// Unlike the wrapped variant, drawMultiLine breaks only at newline characters in st and
		// does not wrap by width.
		fontNum.drawMultiLine(batch, st, x, y, w,BitmapFont.HAlignment.CENTER);
   }
	
	//获得小号字体
	public static BitmapFont getFont(){
		if(FontSmall==null){
			FontSmall = new BitmapFont(Gdx.files.internal(StringDecoder.decode("")),false);
		}
		
		return FontSmall;
	}
	
	//获得大号字体
	public static BitmapFont getFont_Large(){
		if(FontLarge == null){
   	 		FontLarge = new BitmapFont(Gdx.files.internal(StringDecoder.decode("")),false);
    	}
		
		return FontLarge;
	}
	
	//获得普通数字体
	public static BitmapFont getNumFont(){
		if(FontNum==null){
   	 		FontNum = new BitmapFont(Gdx.files.internal(StringDecoder.decode("")),false);
    	}
		
		return FontNum;
	}
	
	public static BitmapFont getNumFont1(){
		if(FontNum1==null){
			FontNum1 = new BitmapFont(Gdx.files.internal(StringDecoder.decode("")),false);
    	}
		
		return FontNum1;
	}

}
