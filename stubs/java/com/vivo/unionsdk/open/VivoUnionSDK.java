// Stand-in for the handset maker's sign-in and pay SDK, which no registry serves:
// only the members that the app calls. It signs nobody in and sells nothing.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

public final class VivoUnionSDK {

	private static Context context;

	public static void initSdk(Context context, String appId, boolean debug) {
		VivoUnionSDK.context = context;
	}

	public static void exit(Activity activity, VivoExitCallback callback) {
		callback.onExitConfirm();
	}
}
