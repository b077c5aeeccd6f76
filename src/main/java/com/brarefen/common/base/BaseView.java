package com.brarefen.common.base;

/**
 * What a presenter may ask of any screen.
 */
public interface BaseView {
    void hideLoading();
}
