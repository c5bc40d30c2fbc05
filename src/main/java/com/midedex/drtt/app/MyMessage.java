/*
 * Draws the prompt texture with wrapped, centered text as a banner that drops in from above and
 * then rises back out. loadFinish must run before setMessage or draw, because it takes the texture
 * from the shared resources. Each setMessage call replaces the text and restarts the motion.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;

public class MyMessage extends Actor implements Disposable,LoadState{
	private TextureRegion tx_ban;
	
	private String st="";
	
	private void actionMoveDown() {
		getActions().clear();
		// Starting from y=480 each time, it moves down 240 over one second, easing out, then back
		// up 240 easing in, ending where it began after two seconds in all.
		setPosition(400 - tx_ban.getRegionWidth()/2, 480);
		addAction(Actions.sequence(Actions.moveBy(0, -240, 1f, Interpolation.pow5Out),
						Actions.moveBy(0, 240, 1f, Interpolation.pow5In)));
	}

	@Override
	public void act(float delta) {
		
		super.act(delta);
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_ban,getX(),getY());
		// The text sits 36 in from the banner's left edge and 87 above its bottom, wrapped within
		// a width of 340.
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), st,getX()+36,getY()+107-20,340,Color.WHITE,1);
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load()
	{
		
	}

	@Override
	public void loadFinish()
	{
		tx_ban = PublicRes.tx_TiShiKuang;
		setPosition(400 - tx_ban.getRegionWidth()/2, 480);
	}
		
	public void setMessage(String st_){
		st = st_;
		actionMoveDown();
	}	
}
