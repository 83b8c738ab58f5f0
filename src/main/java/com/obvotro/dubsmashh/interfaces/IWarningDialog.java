/*
 * Callback with one retry action, onClickRetry, which takes no arguments.
 */
package com.obvotro.dubsmashh.interfaces;

public interface IWarningDialog {
    void onClickRetry();
}
