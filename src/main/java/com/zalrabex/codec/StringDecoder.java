package com.zalrabex.codec;

public final class StringDecoder {
    public static String decode(final String text) {
        return XorCipher.decode(text, "ghdfrusk*8");
    }
}
