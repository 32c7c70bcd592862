/*
 * Covers the alliance-enterprise flows reached from the home drawer: the application and its
 * audit, the enterprise home, shareholders, and withdrawing monthly income. Each test builds its
 * user with inDrawer, which seeds a level-2 member and optionally a company, logs in and opens the
 * drawer. Between screens, the operator endpoint changes server-side status and so plays the
 * auditor. Checks read the server's State (companyOf, uploads, withdrawn) as well as the screen,
 * and uploaded images come from a temporary PNG made by picture().
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import host.Device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.YearMonth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Jobs 53 to 56: an alliance enterprise applied for from the drawer and audited by the operator, its home, logo,
 * subsidiaries and messages, its shareholders, and its monthly income cashed out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class EnterpriseJobsTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** A member of level 2 (who sees the drawer's 联盟企业), logged in, the drawer open; params for the company. */
    private State.User inDrawer(String company) {
        // The password here must match the one typed at login below.
        State.User user = JobRun.userWithInviter("password=pass1234&memberLv=2");
        // null seeds no company, which is how the application test starts. Any other string, even
        // an empty one, seeds a company with status=1 named 星河科技 and appends the string as extra
        // params.
        if (company != null) {
            JobRun.operator("company?userId=" + user.id + "&status=1&name=" + enc("星河科技") + "&" + company);
        }
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        // The popup is closed first so that iv_back can open the drawer.
        JobRun.step(device, "ad_close");
        JobRun.step(device, "iv_back");
        return user;
    }

    /**
     * Operator URLs carry Chinese text, so each value is percent-encoded as UTF-8 before being
     * appended.
     */
    private static String enc(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected;
            // wrapping it keeps callers free of the checked exception.
            throw new AssertionError(e);
        }
    }

    private static File picture() throws IOException {
        // Each call writes a new temp file holding a 300×200 image in one flat colour, compressed
        // as PNG, a lossless format that ignores the quality value.
        File picture = File.createTempFile("licence", ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Job 53: a malformed e-mail refused, the application sent with four photos, refused, approved, accepted. */
    @Test
    public void applicationIsAuditedRefusedAndApproved() throws IOException {
        State.User user = inDrawer(null);
        JobRun.step(device, "联盟企业");
        JobRun.assertShows(device, "url http://api.tripservice.example/travelpage/company/introduction");
        // The intro is a web page; the form is opened by calling its JavaScript bridge method
        // android.putInFor with no arguments rather than by a tap.
        device.js("android.putInFor", new String[0]);
        device.idle();
        // Every field is valid except the e-mail, so the first confirm must stop on the e-mail
        // format toast alone.
        String[][] fields = {{"et_company_name", "星河科技有限公司"}, {"et_company_abbreviation", "星河科技"},
                {"et_place_city", "北京市"}, {"et_detailed_address", "建国路88号"}, {"et_email", "bad-mail"},
                {"et_legal_person_name", "张三"}, {"et_open_bank_name", "招商银行"}, {"et_open_bank_account", "6225880112345678"}};
        for (String[] field : fields) {
            device.type(field[0], field[1]);
        }
        JobRun.step(device, "tv_confirm");
        JobRun.assertShows(device, "toast: 邮箱格式不正确");
        // Only the e-mail is retyped; the other fields keep their text.
        device.type("et_email", "boss@example.com");
        File picture = picture();
        for (String photo : new String[] {"tv_business_license", "tv_open_permit", "tv_upload_positive", "tv_upload_negative"}) {
            // The first photo slot is reached by scrolling down, each later one by scrolling up.
            device.swipe("root_scrollview", photo.equals("tv_business_license") ? "down" : "up");
            JobRun.step(device, photo);
            JobRun.step(device, "拍照");
            // pick must answer with text starting "picked", meaning the file was handed to the
            // capture request.
            assertTrue(device.pick(picture.getPath()).startsWith("picked"));
            device.idle();
        }
        JobRun.step(device, "tv_confirm");
        JobRun.assertShows(device, "fragment: EnterpriseAuditStatusFragment", "资料已提交，正在审核中");
        State.Company company = state.companyOf(user);
        // user is the server's own State.User object, so its companyStatus shows the submission
        // without fetching it again.
        assertEquals(0, user.companyStatus);
        assertEquals("星河科技有限公司", company.info.get("enterpriseName"));
        String permit = company.info.get("bankPermitImage");
        // The stored address must contain "upload/"; the part from there on is the key the stub
        // kept the bytes under, e.g. "…/upload/a.png" gives "upload/a.png".
        assertTrue(permit, state.uploads.containsKey(permit.substring(permit.indexOf("upload/"))));

        // status=2 with a reason plays the refusal; the app only shows it after the entry is left
        // and reopened, hence the backs.
        JobRun.operator("company?userId=" + user.id + "&status=2&reason=" + enc("营业执照不清晰"));
        device.back();
        device.back();
        JobRun.step(device, "iv_back");
        JobRun.step(device, "联盟企业");
        JobRun.assertShows(device, "审核未通过", "营业执照不清晰");
        JobRun.step(device, "重新申请");
        JobRun.assertShows(device, "fragment: EnterpriseInfoFillFragment");

        // With status=3 the page shows the pass text, and its confirm stays disabled until
        // cb_agreed is ticked.
        JobRun.operator("company?userId=" + user.id + "&status=3");
        device.back();
        JobRun.step(device, "确定");
        JobRun.step(device, "iv_back");
        JobRun.step(device, "联盟企业");
        JobRun.assertShows(device, "恭喜您，审核已通过", "#tv_confirm \"确定\" disabled");
        JobRun.step(device, "cb_agreed");
        JobRun.step(device, "tv_confirm");
        // Accepting must turn the server-side companyStatus to 1.
        assertEquals(1, user.companyStatus);
    }

    /** Job 54: the home's counts, a subsidiary, the approval message, a new logo from the gallery. */
    @Test
    public void enterpriseHomeSubsidiariesMessagesAndLogo() throws IOException {
        // An empty string seeds the user's company with no extra params.
        State.User user = inDrawer("");
        State.User other = JobRun.userWithInviter("password=pass1234");
        // Setting parent to the user's phone makes this company the one subsidiary counted below.
        JobRun.operator("company?userId=" + other.id + "&status=1&name=" + enc("星河子公司") + "&parent=" + user.phone);
        // The image is handed to device.pick before the logo steps, and the reply must mention
        // "gallery".
        assertTrue(device.pick(picture().getPath()).contains("gallery"));
        JobRun.step(device, "联盟企业");
        // One subsidiary and one unread message are expected.
        JobRun.assertShows(device, "#tv_subsidiary_count \"1个\"", "#tv_msg_num \"1\"");
        JobRun.step(device, "ll_enterprice_entrance");
        JobRun.assertShows(device, "fragment: EnterpriseListFragment", "星河子公司");
        device.back();
        JobRun.step(device, "ll_msg_entrance");
        JobRun.assertShows(device, "审核通过");
        device.back();
        JobRun.step(device, "tv_enterprise_name");
        JobRun.step(device, "rl_avatar");
        JobRun.step(device, "允许");
        JobRun.step(device, "Camera");
        JobRun.step(device, "image");
        JobRun.step(device, "tv_right");
        // logo is null until an upload is saved, hence String.valueOf in the message and the null
        // check before substring.
        String logo = state.companyOf(user).logo;
        assertTrue(String.valueOf(logo), logo != null && state.uploads.containsKey(logo.substring(logo.indexOf("upload/"))));
    }

    /** Job 55: an unregistered phone refused, two shareholders added and one deleted, an appeal sent. */
    @Test
    public void shareholdersAreAddedDeletedAndAppealed() {
        State.User parent = JobRun.userWithInviter("password=pass1234");
        // The parent and its company must exist before inDrawer links the user's company to it by
        // phone with shares=20.
        JobRun.operator("company?userId=" + parent.id + "&status=1&name=" + enc("母公司"));
        State.User user = inDrawer("parent=" + parent.phone + "&shares=20");
        State.User first = JobRun.userWithInviter("password=pass1234&name=Zhao");
        State.User second = JobRun.userWithInviter("password=pass1234&name=Qian");
        JobRun.step(device, "联盟企业");
        JobRun.step(device, "tv_enterprise_name");
        JobRun.step(device, "tv_gudong_info");
        // With shares=20 on the link, the page must show 80.00% next to the parent's name.
        JobRun.assertShows(device, "#tv_state \"80.00%\"", "母公司");
        JobRun.step(device, "btn_right");
        // No user in this test was given this number, and the server must answer that it is
        // unregistered.
        device.type("et_phone", "13800009999");
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "该手机号未注册");
        JobRun.step(device, "确定");
        // Each holder is added with btn_right, the phone, and two 确定 taps before the next one
        // starts.
        for (State.User holder : new State.User[] {first, second}) {
            JobRun.step(device, "btn_right");
            device.type("et_phone", holder.phone);
            JobRun.step(device, "确定");
            JobRun.step(device, "确定");
        }
        JobRun.step(device, "Qian");
        JobRun.step(device, "tv_delete");
        JobRun.step(device, "确定");
        String screen = JobRun.assertShows(device, "fragment: StockholderInfoFragment", "Zhao");
        assertTrue(screen, !screen.contains("Qian"));
        State.Company company = state.companyOf(user);
        assertEquals(1, company.shareholders.size());
        // The deletion must be the company's first message, naming the holder with the phone in
        // brackets.
        assertEquals("删除股东Qian(" + second.phone + ")", company.messages.get(0).content);

        JobRun.step(device, "tv_appeal");
        device.type("et_content", "未同意该持股比例");
        JobRun.step(device, "tv_submit");
        JobRun.assertShows(device, "提交成功");
        // company was fetched before the appeal yet sees it, since the State objects are updated
        // in place.
        assertEquals(1, company.appeals.size());
    }

    /** Job 56: this month's settled and pending income, last month cashed out whole with the 1% band's fee. */
    @Test
    public void monthlyIncomeIsListedAndCashedOut() throws InterruptedException {
        State.User user = inDrawer("");
        // Set directly on the server's user, so the six digits typed into pp_inputView below are
        // accepted.
        user.payPassword = "123456";
        // YearMonth prints year, dash, two-digit month, so substring(5) below is the month, and
        // parseInt drops any leading zero ("07" gives 7) to match the "7月" label.
        String last = YearMonth.now().minusMonths(1).toString();
        JobRun.operator("companyIncome?userId=" + user.id + "&kind=commission&amount=200&order=2000&month=" + last);
        JobRun.operator("companyIncome?userId=" + user.id + "&kind=bonus&amount=80&month=" + last);
        // Without a month, these two land in the month the page opens on, as the ¥40.00 settled
        // and ¥25.00 pending checks require.
        JobRun.operator("companyIncome?userId=" + user.id + "&kind=training&amount=40");
        JobRun.operator("companyIncome?userId=" + user.id + "&kind=commission&amount=25&pending=1");
        JobRun.step(device, "联盟企业");
        JobRun.step(device, "ll_income_1");
        JobRun.assertShows(device, "#tv_income_recorded \"¥40.00\"", "#tv_wait_income_recorded \"¥25.00\"");
        JobRun.step(device, "tv_history_income");
        JobRun.step(device, Integer.parseInt(last.substring(5)) + "月");
        JobRun.step(device, "tv_cash_out");
        // Last month's 200 + 80 = 280.00 is cashed out whole; 1% of it gives the 2.80 fee, and
        // 280.00 − 2.80 = 277.20 is credited.
        JobRun.assertShows(device, "\"280.00\"", "手续费2.80元", "#tv_credited_amount \"277.20\"");
        Thread.sleep(600); // the page's own fill-all click counts in the app's click throttle; the user reads first
        JobRun.step(device, "tv_withdrawals");
        device.type("pp_inputView", "123456");
        JobRun.awaitShows(device, "fragment: WithdrawalsDetailFragment", "¥280.00", "¥2.80", "¥277.20");
        // withdrawn is keyed by the month string, so the same value built above must be present.
        assertTrue(state.companyOf(user).withdrawn.containsKey(last));
        JobRun.step(device, "完成");
        JobRun.awaitShows(device, "已提现");
    }
}
