/*
 * Supplies the seven rows of a purchase list shown by PropsDialog. Each row pairs an amount image,
 * a price image and a buy-button image under three decoded map keys.
 */
package com.zalrabex.codec;

import android.app.Activity;

import com.thzx.xrwkp.vivo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoneyDialog extends PropsDialog {

	public MoneyDialog(Activity activity) {
		super(activity);
	}

	@Override
	protected final List<Map<String, Object>> getItems() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		int[] jinqian = { R.drawable.jinqian250000, R.drawable.jinqian306000, R.drawable.jinqian420000,
				R.drawable.jinqian550000, R.drawable.jinqian1200000, R.drawable.jinqian1562500, R.drawable.jinqian1950000 };
		int[] money = { R.drawable.money5, R.drawable.money6, R.drawable.money8, R.drawable.money10, R.drawable.money20, R.drawable.money25,
				R.drawable.money30 };

		int[] mBuy = { R.drawable.buy, R.drawable.buy, R.drawable.buy, R.drawable.buy, R.drawable.buy, R.drawable.buy,
				R.drawable.buy };

		// The index i picks the matching entry from each of the three arrays, so each array must
		// hold at least seven items.
		for (int i = 0; i < 7; ++i) {
			Map<String, Object> map = new HashMap<String, Object>();

			// These keys must equal the ones PropsDialog passes to SimpleAdapter, because the
			// adapter looks up each view's value by those keys.
			String ICON = XorCipher.decode("", "");
			String TITLE = XorCipher.decode("", "");
			String INFO = XorCipher.decode("", "");
			map.put(ICON, jinqian[i]);
			map.put(TITLE, money[i]);
			map.put(INFO, mBuy[i]);

			list.add(map);
		}
		return list;
	}
}
