// Stand-in for the Baidu TTS SDK (com.baidu.tts), not served on Maven Central: the switch for the
// SDK's logcat output; it is only kept, as nothing else of the SDK runs here.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private static boolean sPrintable;

    public static void printable(boolean printable) {
        sPrintable = printable;
    }
}
