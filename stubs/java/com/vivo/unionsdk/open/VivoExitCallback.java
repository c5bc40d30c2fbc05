// Stand-in for the handset maker's SDK: the exit callback that the app hands to VivoUnionSDK.exit.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

	void onExitConfirm();

	void onExitCancel();
}
