package com.zalrabex.codec;

import android.app.Activity;

import com.thzx.xrwkp.vivo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShopItemData extends PropsDialog {

    public ShopItemData(Activity activity) {
        super(activity);
    }

    @Override
    protected final List<Map<String, Object>> getItems() {
        final List<Map<String, Object>> list = new ArrayList<>();

        final int[] iconIds = {R.drawable.tili3, R.drawable.tili10, R.drawable.tili15};
        final int[] iconIds_money = {R.drawable.money1, R.drawable.money3, R.drawable.money4};
        final int[] iconIds_button = {R.drawable.buy, R.drawable.buy, R.drawable.buy};
        for (int i = 0; i < iconIds.length; i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put(XorCipher.decode("", ""), iconIds[i]);
            listItem.put(XorCipher.decode("", ""), iconIds_money[i]);
            listItem.put(XorCipher.decode("", ""), iconIds_button[i]);
            list.add(listItem);
        }
        return list;
    }
}
