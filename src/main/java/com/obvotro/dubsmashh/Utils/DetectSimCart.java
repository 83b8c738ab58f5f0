/*
 * Classifies the device's network operator code from TelephonyManager into a SimTypes value and
 * checks its country code. Both methods use one lazily created shared instance and read the
 * operator string again on every call.
 */
package com.obvotro.dubsmashh.Utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DetectSimCart {

    private static DetectSimCart ourInstance = null;
    private Context context;

    /**
     * Keeps the first context it is given. Later calls return the same instance and ignore their
     * argument.
     */
    public static DetectSimCart getInstance(Context context) {
        if (ourInstance == null)
            ourInstance = new DetectSimCart(context);
        return ourInstance;
    }

    private DetectSimCart(Context context) {
        this.context = context;
    }

    public SimTypes detect() {

        TelephonyManager t = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String opCode = t.getNetworkOperator();

        SimTypes result = SimTypes.OTHER;

        if (opCode.equals("")) {
            result = SimTypes.OTHER;
        } else {
            // The operator code is the country code followed by the network code, so substring(3)
            // drops the first three digits. The test uses contains rather than equals, so "00111"
            // leaves "11" and gives HAMRAH_AVAL. A code matching none of the three pairs stays
            // OTHER.
            if (opCode.substring(3).contains("11") || opCode.substring(3).contains("70")) {
                result = SimTypes.HAMRAH_AVAL;
            } else {
                if (opCode.substring(3).contains("35")) {
                    result = SimTypes.IRANCELL;
                }
            }
        }
        return result;
    }

    public boolean isFromIran() {
        TelephonyManager t = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String opCode = t.getNetworkOperator();
        boolean result = false;

        try {
            if (t.getSimState() == TelephonyManager.SIM_STATE_ABSENT){
                result = false;
            }
            else {
                // The first three characters are the country code. A string that is too short
                // throws, and the catch turns that into false.
                String mcc = opCode.substring(0, 3);
                if (mcc.equals("432"))
                    result = true;
                else
                    result = false;
            }
        }catch (Exception e){
            result = false;
        }

        return result;
    }
}
