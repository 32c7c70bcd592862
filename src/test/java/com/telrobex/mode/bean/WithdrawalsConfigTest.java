package com.telrobex.mode.bean;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class WithdrawalsConfigTest {

    private static WithdrawalsConfig.FeeListBean band(String min, String max, double percent) {
        WithdrawalsConfig.FeeListBean bean = new WithdrawalsConfig.FeeListBean();
        bean.setMinAmount(new BigDecimal(min));
        bean.setMaxAmount(new BigDecimal(max));
        bean.setFeeAmount(percent);
        return bean;
    }

    private static void assertFee(String expected, WithdrawalsConfig config, String amount) {
        BigDecimal actual = config.getPoundage(new BigDecimal(amount));
        assertEquals("fee for " + amount + " was " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void poundageUsesPercentOfTheBandWithInclusiveMinAndExclusiveMax() {
        WithdrawalsConfig config = new WithdrawalsConfig();
        // [100, 1000) costs 1 %, [1000, 5000) costs 0.5 %, anything else is free.
        config.setFeeList(Arrays.asList(band("100", "1000", 1), band("1000", "5000", 0.5)));

        assertFee("0", config, "99.99");       // below the first band
        assertFee("1", config, "100");         // min is inclusive: 1 % of 100
        assertFee("9.9999", config, "999.99"); // 1 % of 999.99
        assertFee("5", config, "1000");        // max is exclusive, so 1000 is in the 0.5 % band
        assertFee("0", config, "5000");        // the last max is exclusive too
    }
}
