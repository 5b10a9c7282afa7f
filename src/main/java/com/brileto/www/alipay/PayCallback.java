package com.brileto.www.alipay;

/**
 * Receives Alipay's raw result string on the main thread.
 */
public interface PayCallback {
    void payResult(String result);
}
