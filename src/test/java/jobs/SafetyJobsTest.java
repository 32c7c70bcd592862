package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import host.Device;

import java.net.URLEncoder;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Jobs 45 to 48: the safety centre, sharing a 滴滴 trip, raising an emergency (the SMS the server
 * records, the dialer to 110) and the emergency contacts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class SafetyJobsTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** A verified user at home, with an emergency contact when asked. */
    private State.User atHome(boolean contact) {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        if (contact) {
            State.Contact zhang = new State.Contact();
            zhang.id = "SC1";
            zhang.name = "Zhang";
            zhang.areaCode = "86";
            zhang.phone = "13800000011";
            user.contacts.add(zhang);
        }
        return user;
    }

    /**
     * A "now" order to 颐和园 on the platform's price (null: the one chosen first, 滴滴), taken by a
     * driver; the order page on top.
     */
    private State.Order accepted(State.User user, String platform) {
        JobRun.pickPlace(device, "home_position_end", "颐和", "颐和园");
        if (platform != null) {
            JobRun.step(device, platform);
        }
        JobRun.step(device, "car_price_call_car");
        State.Order order = JobRun.lastOrder(state, user);
        JobRun.driver(device, order, "accept");
        return order;
    }

    private Intent lastOutsideIntent() {
        List<Intent> outside = device.outsideIntents();
        return outside.get(outside.size() - 1);
    }

    /** Job 45: without a contact the contact page; with one, the centre from home and from a trip. */
    @Test
    public void safetyCentreOpensFromHomeAndTrip() {
        State.User user = atHome(false);
        JobRun.step(device, "iv_safety_center");
        JobRun.assertShows(device, "fragment: CommonWebFragment", "h5/safety/emergency_contacter?userId=" + user.id);
        device.back();
        device.idle();
        user.contacts.add(new State.Contact());
        JobRun.step(device, "iv_safety_center");
        JobRun.assertShows(device, "dialog: SafetyCenterDialog", "行程分享", "一键报警", "乘客安全须知");
        JobRun.step(device, "iv_close");
        accepted(user, null);
        JobRun.step(device, "iv_safety_center");
        JobRun.assertShows(device, "fragment: TripOrderDetailFragment", "dialog: SafetyCenterDialog");
    }

    /** Job 46: no trip, an alert; a 滴滴 trip shared by SMS with the server's link, by WeChat to no client. */
    @Test
    public void didiTripIsShared() {
        State.User user = atHome(true);
        JobRun.step(device, "iv_safety_center");
        JobRun.step(device, "行程分享");
        JobRun.assertShows(device, "dialog: SharingAlertDialog", "行程开始后");
        JobRun.step(device, "我知道了");
        State.Order order = accepted(user, null);
        JobRun.step(device, "iv_safety_center");
        JobRun.step(device, "行程分享");
        JobRun.step(device, "短信");
        Intent sms = lastOutsideIntent();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").endsWith(state.url("h5/trip/follow?orderId=" + order.id)));
        JobRun.step(device, "tv_sharing");
        JobRun.step(device, "微信好友");
        JobRun.assertShows(device, "toast: 分享失败");
    }

    /** Job 47: another platform's trip: no sharing; the emergency SMS recorded, then the dialer to 110. */
    @Test
    public void emergencySendsTheSmsAndDials110() throws Exception {
        State.User user = atHome(true);
        State.Order order = accepted(user, "神州优享");
        JobRun.step(device, "iv_safety_center");
        JobRun.step(device, "行程分享");
        JobRun.assertShows(device, "暂时只有滴滴订单享有此功能");
        JobRun.step(device, "我知道了");
        JobRun.step(device, "iv_safety_center");
        JobRun.step(device, "一键报警");
        JobRun.assertShows(device, "fragment: WarningWebFragment", "h5/safety/emergency_help?carNumber="
                + URLEncoder.encode(order.vehicleNo, "UTF-8"));
        JobRun.step(device, "拨打110");
        State.SecuritySms sms = state.securitySms.get(state.securitySms.size() - 1);
        assertEquals(user.id, sms.userId);
        assertEquals("[13800000011]", sms.phones.toString());
        assertTrue(sms.text, sms.text.contains(order.vehicleNo) && sms.text.contains("天安门"));
        Intent dial = lastOutsideIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
    }

    /** Job 48: two added (a malformed phone refused), one edited, one deleted, the last one kept. */
    @Test
    public void emergencyContactsAreAddedEditedAndDeleted() {
        State.User user = atHome(false);
        JobRun.openSettings(device);
        JobRun.step(device, "紧急联系人");
        JobRun.step(device, "添加紧急联系人");
        device.type("et_name", "Zhang");
        device.type("et_phone", "12345");
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "toast: 请输入正确的手机号");
        device.type("et_phone", "13800000011");
        JobRun.step(device, "确定");
        JobRun.step(device, "添加紧急联系人");
        device.type("et_name", "Li");
        device.type("et_phone", "13800000012");
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "fragment: EmergencyContactListFragment", "Zhang", "Li");

        JobRun.step(device, "Zhang");
        JobRun.step(device, "编辑");
        device.type("et_phone", "13800000013");
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "#tv_phone \"13800000013\"");
        JobRun.step(device, "Li");
        JobRun.step(device, "删除");
        JobRun.step(device, "确定");
        JobRun.step(device, "Zhang");
        JobRun.step(device, "删除");
        JobRun.assertShows(device, "toast: 至少保留一位紧急联系人");
        assertEquals(1, user.contacts.size());
        assertEquals("13800000013", user.contacts.get(0).phone);
    }
}
