package com.zalrabex.codec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.SaveDataTools;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainActivity extends AndroidApplication {
	public static MainActivity mainActivity;
	private MyGdxGame myGdxGame;
	private static Handler handler;
	private CommonDialog confirmDialog;
	private MoneyDialog jibiBuyDialog;
	private ShopItemData tiliBuyDialog;
	private ProgressDialog mProgressDialog;
	int select = 0;
	String payCode = "";// 记录计费点
	private static Activity activity;

	public static void buyCoinFaild() {
	}

	public static void buyCoin() {
		Message message = Message.obtain();
		message.what = 0;
		handler.sendMessage(message);
	}

	public static void buyJinQian() {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				mainActivity.jibiBuyDialog.show();
			}
		});
	}

	public static void buyTiLi() {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				mainActivity.tiliBuyDialog.show();
			}
		});
	}
	public static void showOboutUS(){
		mainActivity.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			public void run() {
				AlertDialog.Builder ab= new AlertDialog.Builder(mainActivity);
				
				ab.setMessage(XorCipher.decode("", ""));
				ab.setNegativeButton(XorCipher.decode("", ""), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				ab.create().show();
			}
		});
	}
	public static void exitGame() {
		mainActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				VivoUnionSDK.exit(mainActivity, new VivoExitCallback() {
					
					@Override
					public void onExitConfirm() {
						mainActivity.finish();
					}
					
					@Override
					public void onExitCancel() {
						
					}
				});
			}
		});
	}

	public static void addTiLi(int tili) {
		int t = 26 + player_Data.getPlayer_AllPOWER_Type(0);
		if (t > 26) {
			t = 26;
		}
		if ((player_Data.Player_TiLi + tili) <= t) {
			player_Data.Player_TiLi += tili;
		} else {
			player_Data.Player_TiLi = t;
		}
	}

	private static void saveProps(String key) {
	
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mainActivity = this;
		SaveDataTools.init(this);
		confirmDialog = new CommonDialog(this);
		confirmDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				saveProps(payCode);
				confirmDialog.dismiss();
			}
		});
		jibiBuyDialog = new MoneyDialog(this);
		tiliBuyDialog = new ShopItemData(this);
		handler = new Handler() {
			@SuppressLint("NewApi")

			@Override
			public void handleMessage(
					Message msg) {
			}
		};

		myGdxGame = new MyGdxGame();

		initialize(myGdxGame, new AndroidApplicationConfiguration());
		XorCipher.decode("", "");
		XorCipher.decode("", "");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		XorCipher.decode("", "");
		XorCipher.decode("", "");
		XorCipher.decode("", "");
		new StringBuilder().append(XorCipher.decode("", ""))
				.append(Bag_Data.getMoney());

		XorCipher.decode("", "");
		new StringBuilder().append(XorCipher.decode("", ""))
				.append(player_Data.Player_TiLi);
		SaveDataTools.setJinqian(Bag_Data.getMoney());
		SaveDataTools.setTili(player_Data.Player_TiLi);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		XorCipher.decode("", "");
		XorCipher.decode("", "");
	}

}
