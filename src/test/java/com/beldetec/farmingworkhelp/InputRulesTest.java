/*
 * Plain unit tests, with no activity, of the static helpers the forms rely on: FormUtil's phone
 * and ID card checks, InputFilterUtil's filters fed one typed character at a time through accepts,
 * and ParameterUtil's price sums and formatters. ParameterUtil.init runs once before any test.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.text.SpannedString;

import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import farmhost.HostRunner;

/** The checks, filters and sums the forms rely on. */
@RunWith(HostRunner.class)
public class InputRulesTest {

    @BeforeClass
    public static void init() {
        ParameterUtil.init();
    }

    /** True when the filter lets `typed` be appended to `field`. */
    private static boolean accepts(InputFilter filter, String field, String typed) {
        // Calls the filter as an EditText would when appending: the field is the destination and
        // dstart and dend are both at its end, so nothing is being replaced.
        CharSequence out = filter.filter(typed, 0, typed.length(), new SpannedString(field), field.length(), field.length());
        // Under the InputFilter contract, null keeps the typed text unchanged and returning the
        // same text also accepts it. Anything else, such as an empty string, counts as a refusal.
        return out == null || out.toString().equals(typed);
    }

    @Test
    public void phoneAndIdCardChecks() {
        assertTrue(FormUtil.isPhone("13800000000"));
        // Ten digits is one too few.
        assertFalse(FormUtil.isPhone("1380000000"));
        assertFalse(FormUtil.isPhone("12800000000"));
        assertFalse(FormUtil.isPhone(""));
        assertTrue(FormUtil.isIdCard("41010219900307123X"));
        assertFalse(FormUtil.isIdCard("410102199013071234"));
    }

    @Test
    public void filtersRefuseWhatTheFieldMayNotHold() {
        InputFilter phone = new InputFilterUtil.PhoneInputFilter();
        assertTrue(accepts(phone, "1", "3"));
        // Typing "2" after a leading "1" is refused by the filter.
        assertFalse(accepts(phone, "1", "2"));
        // A full 11-digit number takes no more digits.
        assertFalse(accepts(phone, "13800000000", "1"));
        InputFilter chinese = new InputFilterUtil.ChineseInputFilter();
        assertTrue(accepts(chinese, "张", "三"));
        assertFalse(accepts(chinese, "张", "a"));
        InputFilter money = new InputFilterUtil.CashierInputFilter();
        assertTrue(accepts(money, "1.2", "5"));
        // Money keeps at most two decimals, so "1.25" cannot become "1.255".
        assertFalse(accepts(money, "1.25", "5"));
        assertFalse(accepts(money, "1.2", "."));
        // A decimal point cannot start the amount or appear a second time.
        assertFalse(accepts(money, "", "."));
        // "0" cannot gain a second leading digit ("05"), but it can take a point ("0.").
        assertFalse(accepts(money, "0", "5"));
        assertTrue(accepts(money, "0", "."));
    }

    @Test
    public void pricesAndListsAreFormatted() {
        // In plain doubles 0.1 × 3 is 0.30000000000000004, so equality with 0.3 shows the total is
        // rounded or summed in decimal.
        assertEquals(Double.valueOf(0.3), ParameterUtil.getWorkTotalPrice("0.1", "3"));
        assertNull(ParameterUtil.getWorkTotalPrice("80", "abc"));
        // An empty price gives null even when the count is numeric; this overload takes the count
        // as a Double.
        assertNull(ParameterUtil.getWorkTotalPrice("", 3.0));
        assertEquals("", ParameterUtil.formatDouble(null, "¥", "元"));
        assertEquals("", ParameterUtil.formatInteger(null));
        // A trailing comma produces no empty element.
        assertArrayEquals(new String[]{"a.png", "b.png"}, ParameterUtil.formatStringWithSymbol("a.png,b.png,"));
        assertArrayEquals(new String[0], ParameterUtil.formatStringWithSymbol(null));
        // Keeps only the month and day from a full date-time string.
        assertEquals("12-15", ParameterUtil.formatFullDateToMonthDay("2026-12-15 08:30:00"));
    }
}
