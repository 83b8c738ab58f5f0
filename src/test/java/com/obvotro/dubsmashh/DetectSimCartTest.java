/*
 * Tests DetectSimCart's carrier mapping and isFromIran against Robolectric's fake
 * TelephonyManager; each test sets the network operator and SIM state before asking. Before every
 * test, newProcess resets the singleton by reflection and starts from a ready SIM.
 */
package com.obvotro.dubsmashh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obvotro.dubsmashh.Utils.DetectSimCart;
import com.obvotro.dubsmashh.Utils.SimTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DetectSimCartTest {

    private ShadowTelephonyManager telephony;
    private DetectSimCart sim;

    @Before
    public void newProcess() throws Exception {
        // the singleton keeps the first context it is given, as in one process
        Field instance = DetectSimCart.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        sim = DetectSimCart.getInstance(context);
    }

    private SimTypes detect(String operator) {
        // Only the operator changes here; the SIM stays ready unless a test sets another state.
        telephony.setNetworkOperator(operator);
        return sim.detect();
    }

    @Test
    public void detectsAnIranianCarrier() {
        assertEquals(SimTypes.IRANCELL, detect("43235"));
        assertTrue(sim.isFromIran());
    }

    @Test
    public void carrierRules() {
        // Two different codes both give HAMRAH_AVAL. A code outside the rules and an empty string
        // both give OTHER.
        assertEquals(SimTypes.HAMRAH_AVAL, detect("43211"));
        assertEquals(SimTypes.HAMRAH_AVAL, detect("43270"));
        assertEquals(SimTypes.OTHER, detect("31026"));
        assertEquals(SimTypes.OTHER, detect(""));
    }

    @Test
    public void fromIranOnlyWithASimAndCountryCode432() {
        // A code that is not 432, a code too short to contain 432, and an absent SIM each make
        // isFromIran false.
        telephony.setNetworkOperator("31026");
        assertFalse(sim.isFromIran());
        telephony.setNetworkOperator("43");
        assertFalse(sim.isFromIran());
        telephony.setNetworkOperator("43211");
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(sim.isFromIran());
    }
}
