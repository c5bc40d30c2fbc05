/*
 * Shows a scrollable panel of 16 task rows with a close button. load builds the rows and must run
 * before loadFinish, which fetches atlas regions, adds the rows and close image as children, and
 * hides the panel. Dragging adds to a scroll offset that act uses to place the rows, and act eases
 * that offset back into 0..630 after release. setOpen refreshes every row from task data and shows
 * the panel; the close image calls setClose, which hides it and clears the scroll state.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.planegame.music.MyMusic;

/**
 * 活动列表
 * */
public class RestMenu_RenWu_Group extends Group implements Disposable,LoadState{
	private RestMenu_RenWu_List[] list;
	
	private TextureRegion tx_bg,tx_close;
	private Image im_close;
	/**
	 * Static, so the open flag is shared by all instances and can be read without a reference.
	 */
	public static boolean isOpen=false;
	/**
	 * startY is the touch-down y, endY the live drag distance and moveY the committed offset; endY
	 * is zero whenever no drag is in progress.
	 */
	private float startY=0, endY=0, moveY=0;
	
	private void addListener(){
		im_close.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
				setClose();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Sizing the group to the background gives it a hit area, so the drag listener below
		// receives touches.
		setBounds(0, 0, tx_bg.getRegionWidth(), tx_bg.getRegionHeight());
		this.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
				startY = y;
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event,float x, float y,int pointer){
				endY = y - startY;
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event,float x, float y, int pointer, int button){
				endY = y - startY;
				moveY += endY;
				endY = 0;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	@Override
	public void act(float delta) {
		// 松手后回弹到可滚动范围内
		if (endY == 0) {
			if (moveY < 0) {
				moveY += 10;
				if (moveY > 0) {
					moveY = 0;
				}
			} else if (moveY > 630) {
				moveY -= 10;
				if (moveY < 630) {
					moveY = 630;
				}
			}
		}
		// Row i sits 57 lower than row i-1; at moveY 630 the last row moves from 248-855=-607 up
		// to 23, inside the clip band that starts 20 above the group.
		for (int i = 0; i < 16; i++) {
			list[i].setPosition(13, 248 - i * 57 + moveY + endY);
		}
		super.act(delta);
	}

	@Override
	public void dispose() {
		im_close.clearActions();
		im_close.remove();
		for(int i=0;i<16;i++){
			list[i].dispose();
		}
		this.getListeners().clear();
		this.getChildren().clear();
		this.clearActions();
		this.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, getX(), getY());
		batch.draw(tx_close, getX()+456, getY()+312);
		// Ending and restarting the batch flushes the background so the clip below applies only to
		// the rows.
		batch.end();
		batch.begin();
		clipBegin(getX(), getY() + 20, 800, 283);
		super.draw(batch, parentAlpha);
		clipEnd();
		batch.end();
		batch.begin();
	}

	@Override
	public void load() {
		list=new RestMenu_RenWu_List[16];
		for(int i=0;i<16;i++){
			list[i]=new RestMenu_RenWu_List();
			list[i].load();
		}
	}

	@Override
	public void loadFinish() {
		tx_bg=RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("FR8v"));
		for(int i=0;i<16;i++){
			list[i].loadFinish();
			list[i].setRenWu_ID(i);
			list[i].setPosition(getX()+13, getX()+248-i*57);
			this.addActor(list[i]);
		}
		tx_close=RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("FhA="));
		im_close=new Image(tx_close);
		im_close.setPosition(getX()+456, getX()+312);
		this.addActor(im_close);
		addListener();
		setVisible(false);
		this.setPosition(152, 65);
	}
	
	public void setClose(){
		setVisible(false);
		isOpen=false;
		startY = 0;
		endY = 0;
		moveY = 0;
	}
	
	public void setOpen(){
		for(int i=0;i<16;i++){
			list[i].setRenWu_ID(i);
		}
		setVisible(true);
		isOpen=true;
	}
}
