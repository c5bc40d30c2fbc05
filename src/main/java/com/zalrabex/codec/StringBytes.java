/*
 * Encodes a string as UTF-8 bytes, falling back to the platform default charset if UTF-8 is
 * reported unsupported.
 */
package com.zalrabex.codec;

import java.io.UnsupportedEncodingException;

public final class StringBytes {
    public static byte[] toBytes(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }
}
