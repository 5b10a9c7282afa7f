/*
 * Only forwards to the shared library LoadingDialog's cancelDialogForLoading and keeps no state of
 * its own.
 */
package com.brileto.www.widget;

/**
 * 加载对话框：显示的是 RxSubscriber / startProgressDialog 打开的共用加载框，这里负责关闭它。
 */
public class LoadingDialog {

    public static void cancelDialogForLoading() {
        com.jaydenxiao.common.commonwidget.LoadingDialog.cancelDialogForLoading();
    }
}
