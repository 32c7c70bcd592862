package com.telrobex.mode.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.math.BigDecimal;

import org.junit.Test;

public class WalletInfoTest {

    private static void assertScale(String expected, WalletInfo info, String money) {
        BigDecimal actual = info.getLargessScale(new BigDecimal(money));
        assertEquals("scale for " + money + " was " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void largessScaleIsBandProportionMinusOneWithBothBoundsInclusive() {
        // Parsed the way the app receives it: [100, 500] pays x1.1, [1000, 5000] pays x1.2.
        WalletInfo info = new Gson().fromJson("{\"rechargeExchange\":["
                + "{\"minMoney\":100,\"maxMoney\":500,\"modianProportion\":1.1},"
                + "{\"minMoney\":1000,\"maxMoney\":5000,\"modianProportion\":1.2}]}", WalletInfo.class);

        assertScale("0", info, "99.99");   // below every band
        assertScale("0.1", info, "100");   // min is inclusive: 10 % bonus
        assertScale("0.1", info, "500");   // max is inclusive too
        assertScale("0", info, "500.01");  // in the gap between bands
        assertScale("0.2", info, "1000");  // passes over the first band to the second
    }
}
