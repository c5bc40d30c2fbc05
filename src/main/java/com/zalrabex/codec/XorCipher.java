package com.zalrabex.codec;

import java.io.UnsupportedEncodingException;

public final class XorCipher {

    public static String decode(String text, String key) {
        String result = null;
        try {
            result = new String(xor(StringBytes.toBytes(text), key), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            result = new String(xor(StringBytes.toBytes(text), key));
        }
        return result;
    }

    private static byte[] xor(byte[] bytes, String key) {
        int len = bytes.length;
        int keylen = key.length();
        for (int i = 0, j = 0; i < len; i++, j++) {
            if (j >= keylen) {
                j = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key.charAt(j));
        }
        return bytes;
    }
}
