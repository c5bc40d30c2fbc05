/*
 * Holds one string, decoded from an encoded literal when the class initializes.
 */
package com.midedex.drtt.tools;

import com.zalrabex.codec.StringDecoder;

public class testTxt {
	public static String st= StringDecoder.decode("PI3bzZr9yoOdl4Hw94Pc/JbDtmU8j97ElOL4gom2jvDbgOTMlN+IZTyM3Pqb1v2Nt7aC4P47KZzI+s+WxY/s15bNzo+SpTozgeDCkNbYzYfGj9nxlOPcg6SxOjOD5d+T8O7MmfaN7OGU49w2");
}
