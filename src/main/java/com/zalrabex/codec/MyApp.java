package com.zalrabex.codec;

import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApp extends Application {
    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        VivoUnionSDK.initSdk(this, XorCipher.decode("", ""), false);
    }

}
