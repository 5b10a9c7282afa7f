package com.brileto.www.base;

/**
 * What every screen of an MVP contract offers its presenter.
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
