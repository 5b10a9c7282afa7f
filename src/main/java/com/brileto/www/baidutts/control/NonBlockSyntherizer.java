package com.brileto.www.baidutts.control;

import android.content.Context;
import android.os.Handler;

/**
 * A synthesizer whose engine starts in the background, so creating it doesn't hold up the screen
 * (the device engine binds asynchronously).
 */
public class NonBlockSyntherizer extends MySyntherizer {

    public NonBlockSyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        super(context, initConfig, mainHandler);
    }
}
