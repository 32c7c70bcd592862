/*
 * Covers the profile and settings jobs against the stub server: nickname, avatar and WeChat
 * linking, changing the phone, frequent addresses, feedback, and the about, legal and
 * customer-service entries. Each test logs in through JobRun and drives the UI by id or visible
 * text. It then checks the screen and the server's State (user fields, uploads, feedback), plus
 * UserManager's current user where the app stores it. avatarFrom and pick bundle repeated steps,
 * and closeApp finishes all activities after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.telrobex.account.store.UserManager;

import host.Device;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Jobs 49 to 52 and 62: the nickname, a new phone, frequent addresses, feedback, customer service
 * and the about and legal pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class ProfileJobsTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** Taps 头像, the sheet's choice, and answers the picture requests: the file, then the crop. */
    private void avatarFrom(String choice, File picture) {
        JobRun.step(device, "头像");
        JobRun.step(device, choice);
        // The reply must start with "picked", so the test fails when no picture request was
        // waiting to be answered.
        assertTrue(device.pick(picture.getPath()).startsWith("picked"));
        // idle lets the app take the file and raise its crop request before the empty-path pick
        // answers it.
        device.idle();
        assertTrue(device.pick("").startsWith("picked"));
        device.idle();
    }

    /**
     * Job 49: an empty nickname refused, a new one kept; the avatar from the camera, then the album, uploaded
     * and kept by the server; WeChat linked and unlinked.
     */
    @Test
    public void profileNicknameAvatarAndLinkedAccounts() throws Exception {
        State.User user = JobRun.loggedIn(device);
        JobRun.step(device, "iv_back");
        JobRun.step(device, "image_avatar");
        JobRun.step(device, "tv_nickname");
        // A lone space counts as empty and is refused with the enter-nickname toast.
        device.type("et_input", " ");
        JobRun.step(device, "保存");
        JobRun.assertShows(device, "toast: 请输入昵称");
        device.type("et_input", "Alice");
        JobRun.step(device, "保存");
        JobRun.assertShows(device, "fragment: UserInfoFragment", "\"Alice\"");
        // user.name is the server's record, so the save reached the server and not only the
        // screen.
        assertEquals("Alice", user.name);

        // Writes a 300 by 200 PNG of one colour to a temp file; its width lets the kept upload be
        // compared below.
        File picture = File.createTempFile("face", ".png");
        Bitmap face = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        avatarFrom("拍照", picture);
        String first = user.image;
        // After the camera path, the server's image and the app's stored user agree.
        assertEquals(first, UserManager.getCurrentUser().getImage());
        avatarFrom("从相册选择", picture);
        // The album upload yields a new image URL, different from the camera one.
        assertTrue(user.image != null && !user.image.equals(first));
        // The uploads key is the image URL from "upload/" onward, so a URL ending in upload/a.png
        // looks up upload/a.png. A decoded width of 200 means the kept picture is not the 300-wide
        // file as picked.
        Bitmap kept = BitmapFactory.decodeByteArray(state.uploads.get(user.image.substring(user.image.indexOf("upload/"))), 0,
                state.uploads.get(user.image.substring(user.image.indexOf("upload/"))).length);
        assertEquals(200, kept.getWidth());

        JobRun.step(device, "tv_wechat_bind");
        JobRun.assertShows(device, "#tv_wechat_bind \"解除绑定\"");
        assertEquals("wx-account-1", user.wechatId);
        JobRun.step(device, "tv_wechat_bind");
        // Unlinking asks for confirmation first; tv_confirm accepts it.
        JobRun.step(device, "tv_confirm");
        JobRun.assertShows(device, "#tv_wechat_bind \"绑定\"");
        assertNull(user.wechatId);
    }

    /** Job 50: a wrong code refused, the new phone taken, logged out; the new phone logs in. */
    @Test
    public void phoneIsChanged() {
        State.User user = JobRun.loggedIn(device);
        String old = user.phone;
        String phone = JobRun.newPhone();
        JobRun.step(device, "iv_back");
        JobRun.step(device, "image_avatar");
        JobRun.step(device, "ll_phone_number");
        JobRun.step(device, "tv_change_phone");
        device.type("et_phone", phone);
        JobRun.step(device, "获取验证码");
        // An all-zero code is refused. The real code is then read from the server's SMS record for
        // the new phone.
        device.type("et_code", "000000");
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "toast: 验证码错误或已失效，请重新获取");
        device.type("et_code", JobRun.smsCode(state, phone));
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "toast: 更换成功", "fragment: LoginFragment2");
        // The old phone no longer finds a user, so the account moved rather than a second one
        // being made.
        assertNull(state.userByPhone(old));

        JobRun.step(device, "密码登录");
        device.type("et_phone", phone);
        device.type("et_pasd_ckcode", "pass1234");
        JobRun.step(device, "登录");
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        // Logging in under the new phone with the same password gives back the same token, so it
        // is the same account.
        assertEquals(user.token, UserManager.getCurrentUser().getSecret());
    }

    /**
     * Sets one address slot through the place search and requires the added toast, so every pick
     * in the test must succeed.
     */
    private void pick(String field, String keyword, String place) {
        JobRun.pickPlace(device, field, keyword, place);
        JobRun.assertShows(device, "toast: 添加成功!");
    }

    /** Job 51: home, company and three favourites set, one favourite and home deleted by swiping; the picker offers them. */
    @Test
    public void frequentAddressesAreSetAndDeleted() {
        State.User user = JobRun.loggedIn(device);
        JobRun.openSettings(device);
        JobRun.step(device, "常用地址");
        pick("rl_home", "故宫", "故宫博物院");
        pick("rl_company", "颐和", "颐和园");
        pick("添加", "北京", "北京站");
        pick("添加", "北京", "北京站");
        pick("添加", "国家体育", "国家体育场");
        // Swiping one 北京站 row removes only one of the two entries.
        device.swipe("北京站", "left");
        JobRun.step(device, "删除");
        // Home is cleared, not deleted: its slot then reads 未添加 while the company slot keeps 颐和园.
        device.swipe("rl_home", "left");
        JobRun.step(device, "清除");
        JobRun.assertShows(device, "#tv_home_address \"未添加\"", "#tv_company_address \"颐和园\"", "国家体育场", "北京站");
        assertNull(user.home);
        // Each favourite sent is its own entry: the same place twice, one of them deleted, leaves one.
        assertEquals(2, user.collections.size());
        // The remaining 北京站 entry comes first in the server's list, ahead of 国家体育场.
        assertEquals("北京站", user.collections.get(0).addressName);

        // Two backs return to home, where the destination picker shows the company address and the
        // favourites dialog.
        device.back();
        device.back();
        device.idle();
        JobRun.step(device, "home_position_end");
        JobRun.assertShows(device, "#tv_company_address \"颐和园\"");
        JobRun.step(device, "收藏");
        JobRun.assertShows(device, "dialog: AddressCollectionListDialog", "国家体育场");
    }

    /** Job 52: empty and emoji refused, then the feedback kept by the server. */
    @Test
    public void feedbackIsSent() {
        State.User user = JobRun.loggedIn(device);
        JobRun.openSettings(device);
        JobRun.step(device, "意见反馈");
        JobRun.step(device, "提交");
        JobRun.assertShows(device, "toast: 请输入您的意见或建议");
        // Text containing an emoji is refused before sending; plain text then goes through.
        device.type("et_content", "好😀");
        JobRun.step(device, "提交");
        JobRun.assertShows(device, "toast: 不支持输入表情");
        device.type("et_content", "night discount please");
        JobRun.step(device, "提交");
        JobRun.assertShows(device, "toast: 提交成功，感谢您的反馈", "fragment: MoreSettingFragment");
        // The server keeps feedback as "userId: text", newest last.
        assertEquals(user.id + ": night discount please", state.feedback.get(state.feedback.size() - 1));
    }

    /** Job 62: about and legal pages with the version, the customer service phone. */
    @Test
    public void aboutLegalAndCustomerService() {
        JobRun.loggedIn(device);
        JobRun.openSettings(device);
        JobRun.assertShows(device, "#tv_current_version \"1.0.0\"");
        JobRun.step(device, "关于我们");
        JobRun.assertShows(device, "url http://api.service.example/h5/about");
        device.back();
        JobRun.step(device, "法律条款");
        JobRun.assertShows(device, "url http://api.service.example/h5/law");
        device.back();
        JobRun.step(device, "联系客服");
        JobRun.step(device, "确定");
        // Confirming the call hands a dial intent outside the app; the newest one carries the
        // service number.
        List<Intent> outside = device.outsideIntents();
        assertEquals("tel:400-0000000", outside.get(outside.size() - 1).getDataString());
    }
}
