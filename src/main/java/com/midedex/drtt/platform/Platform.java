/*
 * A scene2d Actor that joins the LoadState load cycle and is Disposable; draw and act defer to
 * Actor, and init, dispose, load and loadFinish have empty bodies.
 */
package com.midedex.drtt.platform;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;

public class Platform extends Actor implements Disposable,LoadState
{
	private int[] winner;
	private String st_SportName="";
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	/**
	 * Both arguments are ignored by the current body.
	 */
	public void init(int SportNum,int[] winnerID)
	{
	}
	
	@Override
	public void dispose() {
	}
	@Override
	public void load() {
	}
	@Override
	public void loadFinish() {
	}

}
