/*
 * Logs a decoded message when text entry is cancelled, and a decoded prefix followed by the
 * entered text when input arrives.
 */
package com.midedex.drtt.textinput;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Input;

public class MyTextInputListener implements Input.TextInputListener {

    @Override
    public void canceled ()
    {
        System.out.println(StringDecoder.decode("iNfZic3InNSX19jVrMedys6ElYU="));
    }

    void init(){
    }
    @Override
    public void input (String text) {
        System.out.println(StringDecoder.decode("NBwWDxwSUx9PQBNVWQ==") + text);
    }
}
