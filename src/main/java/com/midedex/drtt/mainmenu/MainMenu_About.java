package com.midedex.drtt.mainmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.restmenu.RestMenu_KeFu_List;

public class MainMenu_About extends Group implements Disposable,LoadState{
	private Window dialogWindow;//对话框

	private RestMenu_KeFu_List txt;

	private Image im_close;

    @Override
    public void dispose() {

    }

    @Override
    public void load() {
		txt=new RestMenu_KeFu_List();
    }

    @Override
    public void loadFinish() {
		//创建并添加对话框
		TextureRegionDrawable dialogTexRegionDrawable = new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_about.findRegion(StringDecoder.decode("DRs=")));
		Window.WindowStyle windowStyle = new Window.WindowStyle(MyFont.getFont_Large(),Color.YELLOW, dialogTexRegionDrawable);
		dialogWindow = new Window("", windowStyle);
		dialogWindow.setWidth(dialogTexRegionDrawable.getMinWidth());
		dialogWindow.setHeight(dialogTexRegionDrawable.getMinHeight());
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 240 - dialogWindow.getHeight() / 2);
		
		dialogWindow.setModal(true);//设置后不会接受到舞台的触摸事件，不管其与舞台有多少层差别

		//-------------------------关闭按钮-------------------------
		im_close=new Image(MainMenu_Screen.menu_screen.talas_about.findRegion(StringDecoder.decode("FhA=")));
		im_close.setPosition(dialogWindow.getWidth()-im_close.getWidth(), dialogWindow.getHeight()-im_close.getHeight());
		im_close.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeMessage();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
    }

    //移除对话框
    public void removeMessage() {    
        dialogWindow.remove();
    }


    //【设置显示某条对话】
    public void setMessage(Stage global_stage) {
		dialogWindow.clear();
		dialogWindow.getListeners().clear();
		dialogWindow.addActor(im_close);
		dialogWindow.addActor(txt);

		//----------------对话框动画-------------------------
		addAction();

		global_stage.addActor(dialogWindow);
    }

    //【对话框动画】
	private void addAction() {
		//动画效果：从上往下移动到
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 480);
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.moveBy(0, -(240-dialogWindow.getHeight()/2), 1.0f, Interpolation.exp5Out));
	}
}
