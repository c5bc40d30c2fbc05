package com.zalrabex.codec;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

public class StatActivity extends Activity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		AssetManager am = getResources().getAssets();
		String imgName =XorCipher.decode("", "");

		try {
			InputStream is = am.open(imgName);
			Bitmap img = BitmapFactory.decodeStream(is);
			BitmapDrawable dra = new BitmapDrawable(img);
			layout.setBackgroundDrawable(dra);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(layout);
		final Handler handler = new Handler();
		Runnable run = new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(StatActivity.this, MainActivity.class));
				StatActivity.this.finish();
			}
		};
		handler.postDelayed(run, 3000);
	}
}
