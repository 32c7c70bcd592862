package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Jobs 35 to 37: a member's income as the operator records it — its records by type, moved into
 * the wallet, withdrawn to the Alipay account the server keeps, the fee by the server's bands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class IncomeJobsTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** A member with 300 of agent and 50 of training income, logged in, on 我的收益. */
    private State.User atIncome() {
        State.User user = JobRun.userWithInviter("password=pass1234&memberLv=1");
        user.payPassword = "123456";
        JobRun.operator("income?userId=" + user.id + "&amount=300&from=13900000003");
        JobRun.operator("income?userId=" + user.id + "&amount=50&kind=training");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.step(device, "ad_close");
        JobRun.step(device, "iv_back");
        JobRun.step(device, "我的钱包");
        JobRun.step(device, "rl_my_income");
        JobRun.assertShows(device, "fragment: MyIncomeFragment", "#tv_balance \"¥350.00\"");
        return user;
    }

    /** Job 35: the explanation page, the records filtered by type, a training row's detail. */
    @Test
    public void incomeRecordsAreFilteredByType() {
        atIncome();
        JobRun.step(device, "收益说明");
        JobRun.assertShows(device, "page: web/pages/sysm.html");
        device.back();
        device.idle();
        JobRun.step(device, "收益明细");
        JobRun.assertShows(device, "代理收益 来自 13900000003", "+¥50.00");
        JobRun.step(device, "筛选");
        JobRun.step(device, "培训收益");
        String screen = JobRun.assertShows(device, "#tv_describe \"培训收益\"");
        assertFalse(screen.contains("代理收益 来自"));
        JobRun.step(device, "培训收益");
        JobRun.assertShows(device, "fragment: TrainingDetailFragment", "#tv_amount \"+¥50.00\"");
    }

    /** Job 36: more than the income refused by the app, then 100 moved into the wallet. */
    @Test
    public void incomeMovesIntoTheWallet() {
        State.User user = atIncome();
        double modian = user.modian;
        JobRun.step(device, "收益转出");
        device.type("et_amount", "400");
        JobRun.step(device, "确认转账");
        JobRun.assertShows(device, "输入金额超过可转收益");
        device.type("et_amount", "100");
        JobRun.step(device, "确认转账");
        device.type("pp_inputView", "123456");
        JobRun.awaitShows(device, "fragment: TransferResultFragment", "交易成功");
        assertEquals(250, user.cash, 0.001);
        assertEquals(modian + 100, user.modian, 0.001);
    }

    /** Job 37: an Alipay account added, 200 withdrawn with the 1% band's fee. */
    @Test
    public void incomeIsWithdrawnToAlipay() {
        State.User user = atIncome();
        JobRun.step(device, "提现");
        JobRun.step(device, "添加支付宝账号");
        device.type("et_account_name", "张三");
        device.type("et_id_card", "110101199003071234");
        device.type("et_alipay_account", "alice@example.com");
        JobRun.step(device, "提交");
        device.type("pp_inputView", "123456");
        JobRun.awaitShows(device, "fragment: WithdrawalsFragment", "#tv_alipay_account \"alice@example.com\"");
        assertEquals("alice@example.com", user.alipayAccount);
        device.type("et_withdrawals_amount", "200");
        JobRun.assertShows(device, "手续费2.00元", "#tv_credited_amount \"198.00\"");
        JobRun.step(device, "tv_withdrawals");
        device.type("pp_inputView", "123456");
        JobRun.awaitShows(device, "fragment: WithdrawalsDetailFragment", "¥200.00", "¥2.00", "¥198.00");
        assertEquals(150, user.cash, 0.001);
    }
}
