/*
 * Builds a dialog from a fixed layout whose negative button dismisses it, and keeps its image,
 * text and confirm views in fields so code can fill them in after construction.
 */
package com.zalrabex.codec;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.sdkplugin.R;

public final class CommonDialog extends Dialog {

	ImageView imageView;

	View confirmButton;

	private TextView label;

	public CommonDialog(Context context) {
		super(context, R.dimen.vivo_apk_install_dlg_msg_top_margin);

		setContentView(R.layout.vivo_common_dialog);

		findViewById(R.drawable.vivo_common_dlg_negative_btn_selector).setOnClickListener(
				new android.view.View.OnClickListener() {

					public void onClick(View view) {
						dismiss();
					}
				});
		imageView = (ImageView) findViewById(R.drawable.vivo_common_dlg_neutral_btn_bg_p);
		label = (TextView) findViewById(R.drawable.vivo_common_dlg_neutral_btn_selector);
		// The confirm view gets no listener here, so any confirm action must be attached by
		// whoever shows the dialog.
		confirmButton = findViewById(R.drawable.vivo_common_dlg_positive_btn_selector);
	}
}
