/*
 * Labels that DetectSimCart.detect returns for the detected operator.
 */
package com.obvotro.dubsmashh.Utils;

public enum SimTypes {
    HAMRAH_AVAL,
    IRANCELL,
    OTHER,
    NO_SIM
}
