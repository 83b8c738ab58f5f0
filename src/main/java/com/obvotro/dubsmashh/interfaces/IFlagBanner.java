/*
 * Callback that passes one boolean flag to its implementer through onSetFlag.
 */
package com.obvotro.dubsmashh.interfaces;

public interface IFlagBanner {
    void onSetFlag(boolean flag);
}
