/*
 * ExitDialog calls this callback after either of its rows cancels the dialog.
 */
package com.obvotro.dubsmashh.interfaces;

public interface ExitApp {
    void exitApp();
}
