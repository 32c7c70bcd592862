/*
 * Drives the app's invitation-sharing and distribution screens under Robolectric with native
 * graphics, checking each step against the server's State. Each test sets up users through JobRun
 * and operator commands, logs in on the Device, and taps through the screens. It then asserts both
 * what the screen shows and what the server recorded. savedQrCode ties a save button to the
 * device's gallery by reading the newest stored picture and decoding its QR code with ZXing. That
 * lets both tests compare the encoded link with state.url, and closeApp runs after every test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import host.Device;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Jobs 43 and 44: sharing the invitation (the share stand-ins, the QR code saved as a picture,
 * the awards for a user who took the code) and a member's distribution page and poster.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class ShareJobsTest {

    /**
     * Taken from JobRun for this test instance; state is the server's record that the assertions
     * read.
     */
    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        // Closes the activities the test left open, so the next test starts from a fresh first
        // run.
        device.finishAll();
    }

    /** Taps the save button; answers the text of the QR code in the picture it saved to the device's gallery. */
    private String savedQrCode(String saveButton) throws Exception {
        JobRun.step(device, saveButton);
        // The success toast is checked first, so the gallery is only queried once the app reports
        // the picture as saved.
        JobRun.assertShows(device, "toast: 保存成功");
        String path = null;
        // With no selection and no sort order, the rows come in the provider's default order, and
        // the loop keeps only the last path, taken as the picture just saved.
        try (Cursor pictures = device.top().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            while (pictures.moveToNext()) {
                path = pictures.getString(0);
            }
        }
        Bitmap picture = BitmapFactory.decodeFile(path);
        // getPixels fills one ARGB int per pixel, row by row with a stride of the width; a 300 by
        // 300 picture gives 90,000 entries.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        // The luminance source turns the ARGB pixels into grey levels and HybridBinarizer
        // thresholds them locally. TRY_HARDER makes the reader search the whole image more
        // thoroughly, and a picture with no readable code throws, failing the test.
        RGBLuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    /** Job 43: a user takes Alice's code; she shares, saves the QR code, sees the award, reads the rules. */
    @Test
    public void invitationIsSharedAndRewarded() throws Exception {
        State.User alice = JobRun.userWithInviter("password=pass1234");
        String bobPhone = JobRun.newPhone();
        // The second user is made on the server by an operator command, then logs in on the device
        // and enters the first user's invitation code, which is what earns the award checked
        // below.
        JobRun.operator("user?phone=" + bobPhone + "&password=pass1234");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, bobPhone, "pass1234");
        device.type("et_invition_code", alice.invitationCode());
        JobRun.step(device, "确定");
        // Logs the second user out and logs the inviting user in, so the sharing screens belong to
        // the code's owner.
        JobRun.openSettings(device);
        JobRun.step(device, "退出登录");
        JobRun.step(device, "确定");
        JobRun.step(device, "密码登录");
        device.type("et_phone", alice.phone);
        device.type("et_pasd_ckcode", "pass1234");
        JobRun.step(device, "登录");

        JobRun.step(device, "iv_back");
        JobRun.step(device, "分享有礼");
        JobRun.step(device, "立即分享");
        JobRun.step(device, "微信好友");
        // Sharing to WeChat fails on the device, yet the server has already counted one share for
        // the inviting user.
        JobRun.assertShows(device, "toast: 分享失败");
        assertEquals(1, alice.shares);

        JobRun.step(device, "立即分享");
        JobRun.step(device, "二维码");
        JobRun.assertShows(device, "fragment: ShareQRCodeFragment");
        // The saved code must start with the invite link plus a shareTime parameter; the time
        // varies, so only the prefix is compared.
        String link = state.url("h5/share/invite?invitationCode=" + alice.invitationCode());
        assertTrue(savedQrCode("share_save").startsWith(link + "&shareTime="));

        device.back();
        JobRun.step(device, "奖励明细");
        // The award is 5.00, and the invitee's phone is masked as its first three digits, four
        // stars, then everything from index 7: 13812345678 becomes 138****5678.
        JobRun.assertShows(device, "fragment: ShareRewardFragment", "#share_money \"5.00\"",
                bobPhone.substring(0, 3) + "****" + bobPhone.substring(7));
        device.back();
        JobRun.step(device, "活动规则");
        JobRun.assertShows(device, "url http://api.service.example/h5/share/rules");
    }

    /** Job 44: the distribution page from the income, the code copied, the poster saved, the fans page. */
    @Test
    public void distributionPageAndPoster() throws Exception {
        State.User user = JobRun.userWithInviter("password=pass1234&memberLv=1");
        // Books 12.5 of income from a given phone for a member of level 1; the page must show it
        // with two decimals, as 12.50.
        JobRun.operator("income?userId=" + user.id + "&amount=12.5&from=13900000002");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.step(device, "ad_close");
        JobRun.step(device, "iv_back");
        JobRun.step(device, "会员二维码");
        JobRun.assertShows(device, "fragment: DistributionAwardFragment", "#share_invite_income_total \"12.50\"",
                "代理收益 来自 13900000002", "#share_award_code_text \"" + user.invitationCode() + "\"");
        JobRun.step(device, "share_award_code_copy");
        // The copy button must put the invitation code on the system clipboard, read back through
        // the application's ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) device.application().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.invitationCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        JobRun.step(device, "立即邀请");
        JobRun.step(device, "二维码");
        JobRun.assertShows(device, "fragment: DistributionQRCodeFragment");
        String link = state.url("h5/share/invite?invitationCode=" + user.invitationCode());
        // This page's save button has a different id, but the picture must encode the same invite
        // link.
        assertTrue(savedQrCode("share_save_pic").startsWith(link + "&shareTime="));

        // Two backs leave the QR code and distribution pages before the fans entry is opened from
        // the profile.
        device.back();
        device.back();
        JobRun.step(device, "iv_back");
        JobRun.step(device, "我的粉丝");
        JobRun.assertShows(device, "url http://api.tripservice.example/travelpage/myshop/#/fans?userId=" + user.id);
    }
}
