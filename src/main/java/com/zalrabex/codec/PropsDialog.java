/*
 * Shows rows from the subclass's getItems in a ListView through a SimpleAdapter, binding three map
 * keys to three views in each row, with a button that dismisses the dialog. All of this is set up
 * in onCreate, so getItems runs when the dialog is first created rather than in the constructor.
 */
package com.zalrabex.codec;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.thzx.xrwkp.vivo.R;

import java.util.List;
import java.util.Map;

public abstract class PropsDialog extends Dialog {

	private ListView listView;
	private Activity activity;
	private AdapterView.OnItemClickListener itemClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_dialog_layou);
		// A touch outside the dialog does not close it, which leaves the dismiss button or the
		// back key as the ways out.
		setCanceledOnTouchOutside(false);
		listView = (ListView) this.findViewById(com.vivo.sdkplugin.R.drawable.vivo_common_dialog_bg);

		String ICON = XorCipher.decode("", "");
		String TITLE = XorCipher.decode("", "");
		String INFO = XorCipher.decode("", "");
		// The activity kept by the constructor serves as the adapter's context. The key array and
		// the view-id array pair up by position, so ICON, TITLE and INFO fill the first, second
		// and third view.
		SimpleAdapter listItemAdapter = new SimpleAdapter(activity, getItems(),
				R.layout.props_item, // 显示界面的XML文件
				new String[] { ICON, TITLE, INFO },
				new int[] { com.vivo.sdkplugin.R.drawable.vivo_common_dialog_delete_selector,
						com.vivo.sdkplugin.R.drawable.vivo_common_dlg_negative_btn_bg_n,
						com.vivo.sdkplugin.R.drawable.vivo_common_dlg_negative_btn_bg_p });

		listView.setAdapter(listItemAdapter);
		// Rows react to clicks only if a listener is already present when the dialog is created.
		if (itemClickListener != null) {
			listView.setOnItemClickListener(itemClickListener);
		}

		this.findViewById(com.vivo.sdkplugin.R.drawable.vivo_common_dlg_neutral_btn_bg_n).setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View view) {
				PropsDialog.this.dismiss();
			}
		});
	}

	protected abstract List<Map<String, Object>> getItems();

	protected PropsDialog(Activity activity) {
		super(activity);
		this.activity = activity;
	}
}
