/*
 * Exercises the payment password and the wallet pages against the server's wallet records. Most
 * tests build a user and credit balances through operator commands, then reach the wallet by
 * atWallet or atWalletAs. They act on the screens, entering the payment password through
 * password(), and assert both the screen text and the balances and counters kept on the State
 * user. atWallet can also set the payment password directly on the server's user, so tests that
 * need it skip the setup screens. Ledger entries are written straight into State under its lock
 * with book. That lets the ledger test fill and page the list without going through the UI.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Jobs 26 to 34: the payment password and the wallet — balances, recharge, transfers, the cash
 * ticket, Modou cards, points, the ledger and partner cards — against the stand-in server's wallet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class WalletJobsTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        // Closes the activities this test opened, so the next test starts from a fresh first run.
        device.finishAll();
    }

    /** A user with the balances (operator credit), logged in, on the wallet page. */
    private State.User atWallet(String credit, boolean password) {
        State.User user = JobRun.userWithInviter("password=pass1234");
        // The credit string is appended as-is, so "modian=100" produces
        // credit?userId=<id>&modian=100.
        JobRun.operator("credit?userId=" + user.id + "&" + credit);
        if (password) {
            // The password is set on the server's user, not through the screens; 123456 is what
            // password() enters in the transfer and points tests.
            user.payPassword = "123456";
        }
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.step(device, "iv_back");
        JobRun.step(device, "我的钱包");
        JobRun.assertShows(device, "fragment: MyWalletFragment");
        return user;
    }

    private void password(String digits) {
        // Idles after typing so the app's reaction to a full entry runs before the test goes on.
        device.type("pp_inputView", digits);
        device.idle();
    }

    /** Job 26: a password set, a wrong one counted by the server, then changed. */
    @Test
    public void paymentPasswordIsSetCheckedAndChanged() {
        State.User user = JobRun.userWithInviter("password=pass1234");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.openSettings(device);
        JobRun.step(device, "账号与安全");
        JobRun.step(device, "支付密码");
        JobRun.step(device, "rl_set_psd");
        // Entered twice: once to set the password and once to confirm it.
        password("123456");
        password("123456");
        JobRun.step(device, "tv_confirm");
        assertEquals("123456", user.payPassword);
        assertEquals("POST", state.lastCall("api/travel/memberForward/setPayPassword").method);
        JobRun.assertShows(device, "fragment: PayManageFragment", "#rl_modify_psd", "#rl_forget_psd");

        JobRun.step(device, "rl_modify_psd");
        // After one wrong entry the server's count is 1 and the app reports four tries left.
        password("111111");
        JobRun.assertShows(device, "支付密码错误", "还有4次输入机会，请重新输入");
        assertEquals(1, user.payWrongTries);
        JobRun.step(device, "重试");
        // After the retry the current password is checked first, then the new one is entered and
        // confirmed.
        password("123456");
        password("654321");
        password("654321");
        JobRun.step(device, "tv_confirm");
        assertEquals("654321", user.payPassword);
    }

    /** Job 27: every balance and count from the server; the Modian help page. */
    @Test
    public void walletShowsTheServersBalances() {
        State.User user = JobRun.userWithInviter("password=pass1234");
        JobRun.operator("modoucard?userId=" + user.id + "&quota=100");
        JobRun.operator("partnercard?userId=" + user.id + "&count=2");
        // Zeroed so that the shown Modian balance is just the 88.5 credited below.
        user.modian = 0;
        atWalletAs(user, "modian=88.5&modou=20&score=30");
        // Amounts are shown with two decimals; the exchange count 1 is the single unused Modou
        // card, and 2张 is the two partner cards.
        JobRun.assertShows(device, "#tv_modian_balance \"88.50\"", "#tv_modou_balance \"20.00\"",
                "#tv_integral_balance \"30.00\"", "#tv_exchange_amount \"1\"", "#tv_partner \"2张\"");
        JobRun.step(device, "iv_modian_faq");
        JobRun.assertShows(device, "url http://api.service.example/h5/help/wallet?type=1");
    }

    /**
     * Unlike atWallet, this takes a user already prepared with cards, sets no payment password and
     * does not check that the wallet page opened.
     */
    private void atWalletAs(State.User user, String credit) {
        JobRun.operator("credit?userId=" + user.id + "&" + credit);
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.step(device, "iv_back");
        JobRun.step(device, "我的钱包");
    }

    /**
     * Job 28: another amount below the minimum refused; the presets and the bonus from the server's rules; WeChat
     * isn't there, so nothing is paid.
     */
    @Test
    public void rechargeShowsTheBonusAndEndsUnpaid() {
        State.User user = atWallet("modian=100", false);
        JobRun.step(device, "tv_recharge");
        JobRun.assertShows(device, "fragment: RechargeFragment", "立即充值1080元");
        // The amount field is found by its hint text; 1 is below the server's 50.00 minimum and is
        // refused.
        device.type("其他金额", "1");
        JobRun.step(device, "立即充值1元");
        JobRun.assertShows(device, "toast: 最低充值金额：50.00");
        JobRun.step(device, "500元");
        // The 500 preset shows 525 to pay in, a bonus of 25 from the server's rules.
        JobRun.assertShows(device, "立即充值525元");
        JobRun.step(device, "立即充值525元");
        JobRun.step(device, "微信支付");
        JobRun.assertShows(device, "toast: 请先安装微信");
        // The payment request is sent with type recharge, but with no WeChat client the balance
        // stays at the credited 100.
        assertEquals("recharge", state.lastCall("api/tms/payment/plugin_submit").params.get("type"));
        assertEquals(100.0, user.modian, 0.001);
    }

    /** Job 29: an unknown phone refused; a transfer to another user moves the balance on both sides. */
    @Test
    public void transferMovesModianToAnotherUser() {
        State.User payee = JobRun.userWithInviter("password=pass1234");
        State.User user = atWallet("modian=100", true);
        JobRun.step(device, "tv_transfer");
        // A phone with no user behind it is refused before any password is asked.
        device.type("et_phone", "13000000000");
        device.type("et_amount", "30");
        JobRun.step(device, "tv_transfer");
        JobRun.assertShows(device, "toast: 该手机号未注册");
        device.type("et_phone", payee.phone);
        JobRun.step(device, "tv_transfer");
        password("123456");
        JobRun.assertShows(device, "fragment: TransferResultFragment", "转账成功");
        // 30 moves from 100 to leave 70, and the payee, credited nothing, holds exactly the 30.
        assertEquals(70.0, user.modian, 0.001);
        assertEquals(30.0, payee.modian, 0.001);
    }

    /** Job 30: Modian exchanged for a cash ticket. */
    @Test
    public void modianIsExchangedForACashTicket() {
        State.User user = atWallet("modian=100", false);
        JobRun.step(device, "tv_exchange_cash_ticket");
        device.type("et_cash_ticket_num", "20");
        JobRun.step(device, "tv_exchange");
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "fragment: ExchangeResultFragment", "20元现金券");
        // Exchanging 20 for a cash ticket leaves 100 minus 20, which is 80.
        assertEquals(80.0, user.modian, 0.001);
    }

    /** Job 31: an unused Modou card exchanged: the card is used and the Modou balance grows. */
    @Test
    public void modouCardIsExchanged() {
        State.User user = JobRun.userWithInviter("password=pass1234");
        JobRun.operator("modoucard?userId=" + user.id + "&quota=100");
        atWalletAs(user, "modian=1");
        JobRun.step(device, "rl_modou");
        JobRun.assertShows(device, "fragment: ModouRechargeFragment", "未使用（1）");
        JobRun.step(device, "兑换");
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "toast: 兑换成功", "已使用（1）");
        // The Modou balance grows by the card's quota of 100, and the card gets a positive used
        // time.
        assertEquals(100.0, user.modou, 0.001);
        assertTrue(user.modouCards.get(0).usedTime > 0);
    }

    /** Job 32: points given to another user, after the password. */
    @Test
    public void pointsAreGivenToAnotherUser() {
        State.User friend = JobRun.userWithInviter("password=pass1234");
        State.User user = atWallet("score=50", true);
        JobRun.step(device, "rl_integral");
        JobRun.assertShows(device, "fragment: MyScoresFragment", "后台入账");
        JobRun.step(device, "scores_give");
        device.type("scores_phone", friend.phone);
        device.type("scores_give_num", "20");
        JobRun.step(device, "scores_give_sure");
        password("123456");
        JobRun.assertShows(device, "赠送成功");
        // Giving 20 of 50 points leaves 30, and the friend, credited nothing, holds 20.
        assertEquals(30.0, user.score, 0.001);
        assertEquals(20.0, friend.score, 0.001);
        device.back();
        device.idle();
        // Back on the points page, the balance is reloaded as 30.00.
        JobRun.assertShows(device, "fragment: MyScoresFragment", "#scores_balance \"30.00\"");
    }

    /**
     * Job 33: every movement in the ledger: the payments as transactions, the Modian bills with their signs, pulled
     * again and paged.
     */
    @Test
    public void ledgerListsEveryMovement() {
        State.User payee = JobRun.userWithInviter("password=pass1234");
        State.User user = atWallet("modian=100", true);
        JobRun.operator("credit?userId=" + payee.id + "&modian=1");
        synchronized (state) {
            // Books a -12 Modian transfer entry directly into the server's ledger, under the lock
            // the server thread also takes.
            state.book(user, "modian", -12, "transfer", "转账给 " + payee.phone, payee.id);
        }
        JobRun.step(device, "btn_right");
        JobRun.assertShows(device, "fragment: WalletTransactionFragment", "转账给 " + payee.phone, "-12.00");
        device.back();
        device.idle();
        JobRun.step(device, "tv_recharge");
        JobRun.step(device, "交易明细");
        // The Modian bill list shows the operator's +100.00 credit and the -12.00 transfer, each
        // with its sign.
        JobRun.assertShows(device, "fragment: WalletRestDtailFragment", "后台入账", "+100.00", "-12.00");

        // Twenty credits more: pulled down, the list shows them; dragged up to its end, the next page loads.
        synchronized (state) {
            // Twenty +1 entries are newer than the +100 credit, so after a refresh they fill the
            // first page ahead of it.
            for (int i = 0; i < 20; i++) {
                state.book(user, "modian", 1, "credit", "后台入账", "operator");
            }
        }
        device.swipe("listview", "down");
        device.idle();
        // assertShows returns the screen text; after the pull-down it must show +1.00 rows and no
        // longer the older +100.00.
        assertFalse(JobRun.assertShows(device, "+1.00").contains("+100.00"));
        // Up to five upward swipes load further pages, stopping as soon as +100.00 appears.
        for (int i = 0; i < 5 && !device.screen().contains("+100.00"); i++) {
            device.swipe("listview", "up");
            device.idle();
        }
        JobRun.assertShows(device, "+100.00", "-12.00");
        JobRun.step(device, "后台入账");
        JobRun.assertShows(device, "fragment: BillingRecordFragment");
        // The last bill-list request must ask for bill type 1, the type of the Modian bills.
        assertEquals("1", state.lastCall("api/v1/china/TmsUserBillDetails/userGetBillList").params.get("billType"));
    }

    /** Job 34: partner cards listed; giving one goes to WeChat, which isn't there; the records list who took one. */
    @Test
    public void partnerCardsAndTheirRecords() {
        State.User friend = JobRun.userWithInviter("password=pass1234");
        State.User user = JobRun.userWithInviter("password=pass1234");
        JobRun.operator("partnercard?userId=" + user.id + "&count=2");
        // One of the user's cards is recorded as taken by the friend, which is what the records
        // page must list.
        JobRun.operator("partnercard?userId=" + user.id + "&takenBy=" + friend.phone);
        atWalletAs(user, "modian=1");
        JobRun.step(device, "rl_partner_card");
        JobRun.assertShows(device, "fragment: PartnerCardFragment", "VIP合伙人卡");
        JobRun.step(device, "赠送");
        // Giving a card goes through a WeChat share, which fails on the device.
        JobRun.assertShows(device, "toast: 分享失败");
        JobRun.step(device, "赠送记录");
        JobRun.assertShows(device, "fragment: PartnerRecordFragment", "领取人：" + friend.name);
        JobRun.step(device, "领取人：" + friend.name);
        // Opening the record shows the taker's phone on the detail page.
        JobRun.assertShows(device, "fragment: PartnerDetailFragment", friend.phone);
    }
}
