/*
 * Plays the menu's intro: five images from indexed regions 0–4 of talas_control glide into place
 * over 5 s. act counts down waitTime, and when it passes zero it snaps the images to their glide
 * targets and sets MainMenu_Control.step to STEP_1. action_move later slides them to a second
 * layout, and action_finish snaps them straight there.
 */
package com.midedex.drtt.mainmenu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;

public class MainMenu_ControlCartoon extends Group implements Disposable,LoadState{
	private Image[] im_people;
	/**
	 * Seconds before the intro is cut short. It is shorter than the 5 s glides, so they are
	 * snapped to their end.
	 */
	float waitTime=3.5f;
	@Override
	public void dispose() {
		clear();
		getActions().clear();
		remove();
		// Indexes im_people, so this needs loadFinish to have run first.
		for (int i = 0; i < 5; i++) {
			im_people[i].remove();
		}
		im_people=null;
	}
	@Override
	public void load() {
		
	}
	@Override
	public void loadFinish() {
		im_people=new Image[5];
		for (int i = 0; i < 5; i++) {
			// Each image takes the region of that name with index i, so the atlas needs indices 0
			// to 4.
			im_people[i]=new Image(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode("Fw=="),i));
		}
		
		im_people[0].setPosition(287, -30);
		im_people[1].setPosition(353, 14);
		im_people[2].setPosition(307, 14);
		im_people[3].setPosition(430, 14);
		im_people[4].setPosition(447, 14);
		
		addimageAction();
		
		// Added in reverse so im_people[0] is drawn on top of the rest.
		addActor(im_people[4]);
		addActor(im_people[3]);
		addActor(im_people[2]);
		addActor(im_people[1]);
		addActor(im_people[0]);
		isPlayOver=false;
	}
	
	private void addimageAction() {
		im_people[0].addAction(moveTo(287,0,5f,Interpolation.pow5Out));
		im_people[1].addAction(moveTo(479, 51,5f,Interpolation.pow5Out));
		im_people[2].addAction(moveTo(220,63,5f,Interpolation.pow5Out));
		im_people[3].addAction(moveTo(240,79,5f,Interpolation.pow5Out));
		im_people[4].addAction(moveTo(190,24,5f,Interpolation.pow5Out));
	}
	
	private void clearImageAction() {
		im_people[0].clearActions();
		im_people[1].clearActions();
		im_people[2].clearActions();
		im_people[3].clearActions();
		im_people[4].clearActions();
		// Same coordinates as the moveTo targets in addimageAction.
		im_people[0].setPosition(287, 0);
		im_people[1].setPosition(479, 51);
		im_people[2].setPosition(220,63);
		im_people[3].setPosition(240,79);
		im_people[4].setPosition(190,24);
	}
	boolean isPlayOver=false;
	@Override
	public void act(float delta) {
		if(!isPlayOver){
			// At a steady 60 frames per second this takes about 3.5 s, a bit over 210 frames, and
			// fires once because isPlayOver then stays true.
			if(waitTime<0){
				isPlayOver=true;
				clearImageAction();
				MainMenu_Control.step=MainMenu_Control.STEP_1;
			}else{
			waitTime-=delta;
			}
			
		}
		super.act(delta);
	}
	public void action_finish() {
		im_people[0].clearActions();
		im_people[1].clearActions();
		im_people[2].clearActions();
		im_people[3].clearActions();
		im_people[4].clearActions();
		im_people[4].setPosition(-247, 24);
		im_people[3].setPosition(-197, 79);
		im_people[2].setPosition(-67, 63);
		im_people[1].setPosition(192, 51);
		im_people[0].setPosition(0, 0);
		// Setting isPlayOver keeps act from later setting step back to STEP_1 over
		// MainMenu_Control's STEP_2.
		isPlayOver=true;
	}
	
	public void action_move() {
		// Delays run from 0.1 to 0.5 s, so the back images leave first and im_people[0] leaves
		// last.
		im_people[4].addAction(delay(0.1f, moveTo(-247, 24,2f,Interpolation.pow5)));
		im_people[3].addAction(delay(0.2f, moveTo(-197, 79,2f,Interpolation.pow5)));
		im_people[2].addAction(delay(0.3f, moveTo(-67, 63,2f,Interpolation.pow5)));
		im_people[1].addAction(delay(0.4f, moveTo(192, 51,2f,Interpolation.pow5)));
		im_people[0].addAction(delay(0.5f, moveTo(0, 0,2f,Interpolation.pow5)));
		
	}
}
