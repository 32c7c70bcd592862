/*
 * Checks InputValidator's phone and password rules and its length count, where CJK characters
 * weigh two. Each failing check is expected to show a toast with its own message, read from
 * ShadowToast after idling the main looper. Area codes are accepted with or without a leading "+",
 * as "+86" and "86" show.
 */
package com.telrobex.base.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.telrobex.base.R;
import com.telrobex.base.lifecycle.ModuleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ModuleManager.getInstance().setApplication(context); // ToastUtils reads the app from here
    }

    /** The toast the last check showed (ToastUtils posts it to the main looper). */
    private String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void chinaNumberMustBe11DigitsStarting13To19() {
        assertTrue(InputValidator.checkPhone(context, "19912345678", "+86"));
        // "129…" fails because its second digit, 2, lies outside 3 to 9.
        assertFalse(InputValidator.checkPhone(context, "12912345678", "86"));
        assertEquals(context.getString(R.string.toast_please_submit_right_number), toast());
        // This number fails on length alone, since its prefix 13 is valid; its toast is not
        // checked.
        assertFalse(InputValidator.checkPhone(context, "1391234567", "86")); // 10 digits
    }

    @Test
    public void malaysiaNumberMustNotStartWithZero() {
        assertTrue(InputValidator.checkPhone(context, "123456789", "+60"));
        // For area code 60 a leading zero has its own message, separate from the generic
        // wrong-number toast.
        assertFalse(InputValidator.checkPhone(context, "0123456789", "60"));
        assertEquals(context.getString(R.string.phonefirst_not_zero), toast());
    }

    @Test
    public void otherAreaNumberOnlyNeedsToBeNonEmpty() {
        // "0123" passes for 852: only an empty number is refused there, with no length or
        // leading-digit rule.
        assertTrue(InputValidator.checkPhone(context, "0123", "852"));
        assertFalse(InputValidator.checkPhone(context, "", "852"));
        assertEquals(context.getString(R.string.toast_please_submit_right_number), toast());
    }

    @Test
    public void passwordLengthIsSixToSixteen() {
        // Both bounds are inclusive: 6 and 16 characters pass, while 5 and 17 fail, each with its
        // own message.
        assertTrue(InputValidator.checkPassword(context, "abc123"));
        assertTrue(InputValidator.checkPassword(context, "abcdefgh12345678"));
        assertFalse(InputValidator.checkPassword(context, "abc12"));
        assertEquals(context.getString(R.string.toast_pwd_must_6_size), toast());
        assertFalse(InputValidator.checkPassword(context, "abcdefgh123456789"));
        assertEquals(context.getString(R.string.toast_pwd_must_16_size), toast());
    }

    @Test
    public void passwordMustNotContainChinese() {
        assertFalse(InputValidator.checkPassword(context, "abc123密码"));
        assertEquals(context.getString(R.string.toast_pwd_not_chinese), toast());
    }

    @Test
    public void passwordMustNotContainEmoji() {
        // The surrogate pair is U+1F600, a single emoji written as two UTF-16 chars.
        assertFalse(InputValidator.checkPassword(context, "abc123\uD83D\uDE00"));
        assertEquals(context.getString(R.string.pwd_not_input_emoji), toast());
    }

    @Test
    public void passwordMustNotContainSpace() {
        assertFalse(InputValidator.checkPassword(context, "abc 123"));
        assertEquals(context.getString(R.string.pwd_not_input_space), toast());
    }

    @Test
    public void cjkCharactersCountTwoTowardsTheLengthLimit() {
        // The result is true only when the weighted length is greater than the limit: 6 > 5 gives
        // true, 6 > 6 gives false, and "abcde" weighs 5, which is not over 5.
        assertTrue(InputValidator.isLengthExceeded("ab中文", 5));  // 1+1+2+2 = 6
        assertFalse(InputValidator.isLengthExceeded("ab中文", 6));
        assertFalse(InputValidator.isLengthExceeded("abcde", 5));
    }
}
