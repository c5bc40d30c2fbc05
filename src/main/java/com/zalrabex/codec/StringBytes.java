package com.zalrabex.codec;

import java.nio.charset.StandardCharsets;

public final class StringBytes {
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
