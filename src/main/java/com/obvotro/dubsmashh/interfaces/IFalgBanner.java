package com.obvotro.dubsmashh.interfaces;

public interface IFalgBanner {
    /**
     * Passes a single boolean flag to the implementer.
     */
    void onSetFlag(boolean flag);
}
