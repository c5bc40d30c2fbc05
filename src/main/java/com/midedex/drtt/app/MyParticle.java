/*
 * Plays short-lived particle effects of two kinds, taken from pools built from two loaded effect
 * templates. add takes an effect from the pool chosen by type, places it and keeps it in a list.
 * draw advances and renders each listed effect with the frame's delta time, and act drops finished
 * ones. load must run before any other call, since it creates the templates, pools and list.
 */
package com.midedex.drtt.app;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public class MyParticle extends Actor implements LoadState {
	/**
	 * These type codes are accepted by add to choose between the two pools.
	 */
	public static final int LZ_0 = 0;
	public static final int LZ_1 = 1;

	ParticleEffect particle;
	ParticleEffect particle2;

	ParticleEffectPool particlepool;
	ParticleEffectPool particlepool2;
	ArrayList<ParticleEffect> particlelist;
	ParticleEffect tem;
	int time =0;

	@Override
	public void act(float delta) {

		for (int i = 0; i < particlelist.size(); i++) {
			if (particlelist.get(i).isComplete()) {
				particlelist.remove(i);
			}
		}
		super.act(delta);
	}

	private void dispose() {

		particle.dispose();
		particle2.dispose();
		if(tem!=null)tem.dispose();
		particlepool.clear();

	}

	public void add(float x, float y, int effectType) {
		switch (effectType) {
		case LZ_0:
			// obtain hands back either a fresh copy of the template or a freed effect reset to its
			// start.
			tem = particlepool.obtain();
			tem.setPosition(x, y);
			break;
		case LZ_1:
			tem = particlepool2.obtain();
			tem.setPosition(x, y);
			break;
		default:
			break;
		}
		particlelist.add(tem);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		
		super.draw(batch, parentAlpha);

		for (int i = 0; i < particlelist.size(); i++) {
			// Passing the frame delta to draw both updates and renders the effect in one step.
			particlelist.get(i).draw(batch, Gdx.graphics.getDeltaTime());

			if (particlelist.get(i).isComplete()) {
				particlelist.get(i).getEmitters().clear();
			}
		}
	}

	@Override
	public void load()
	{
		particle = new ParticleEffect();
		particle2 = new ParticleEffect();

		particle.load(Gdx.files.internal(StringDecoder.decode("")), Gdx.files.internal(StringDecoder.decode("")));
		particle2.load(Gdx.files.internal(StringDecoder.decode("")), Gdx.files.internal(StringDecoder.decode("")));

		// Each pool starts with capacity 5 and keeps at most 10 freed effects; obtain copies the
		// template whenever none are free.
		particlepool = new ParticleEffectPool(particle, 5, 10);
		particlepool2  = new ParticleEffectPool(particle2, 5, 10);

		particlelist = new ArrayList<ParticleEffect>();
	}

	@Override
	public void loadFinish()
	{
		
	}

}
