package jobs;

import static org.junit.Assert.assertEquals;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Jobs 39 to 41: an invoice for finished, paid trips, an itinerary e-mailed, and the invoice
 * history with an e-invoice sent again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class InvoiceJobsTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** A trip called, driven to its end (paid from Modian) and rated, back on the home. */
    private State.Order trip(State.User user, String keyword, String place) {
        State.Order order = JobRun.callNow(device, user, keyword, place);
        JobRun.driver(device, order, "accept", "come", "arrive", "start", "finish");
        JobRun.step(device, "去评价");
        device.touch("msb_evaluate_star", 1.0);
        JobRun.step(device, "提交评价");
        device.back();
        device.idle();
        return order;
    }

    /** From the home: 我的订单, its invoice page. */
    private void openInvoices() {
        JobRun.step(device, "iv_back");
        JobRun.step(device, "我的订单");
        JobRun.step(device, "用车订单");
        JobRun.step(device, "开发票");
        JobRun.assertShows(device, "fragment: InvoiceFragment");
    }

    /** An electronic invoice asked for both trips; they are no longer offered. */
    private State.Invoice invoiceBoth(State.User user) {
        State.Order first = trip(user, "颐和", "颐和园");
        State.Order second = trip(user, "故宫", "故宫博物院");
        openInvoices();
        JobRun.step(device, "按行程开票");
        JobRun.step(device, "全选");
        JobRun.assertShows(device, "#tv_select_money \"" + String.format("%.2f", first.due + second.due) + "\"");
        JobRun.step(device, "下一步");
        JobRun.assertShows(device, "#rb_electronic_invoice \"电子发票\" checked");
        device.type("et_billing_email", "alice@example.com");
        JobRun.assertShows(device, "#tv_next_step \"下一步\" disabled");
        device.type("et_billing_taitou", "Example Ltd");
        JobRun.step(device, "下一步");
        JobRun.step(device, "确认提交");
        JobRun.assertShows(device, "提交开票申请成功，开票结果会通过短信通知!", "暂无可开票行程");
        State.Invoice invoice = state.invoices.get(state.invoices.size() - 1);
        assertEquals(first.invoiceNo, invoice.no);
        assertEquals(second.invoiceNo, invoice.no);
        return invoice;
    }

    /** Job 39: an electronic invoice, then a paper one. */
    @Test
    public void tripsAreInvoicedOnce() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Invoice invoice = invoiceBoth(user);
        assertEquals("Example Ltd", invoice.rise);
        assertEquals(2, invoice.type);

        // A paper invoice after it: the form, filled from the electronic one, takes a region.
        while (!"HomeActivity".equals(device.top().getClass().getSimpleName())) {
            device.back();
            device.idle();
        }
        trip(user, "北京", "北京站");
        openInvoices();
        JobRun.step(device, "按行程开票");
        JobRun.step(device, "北京站");
        JobRun.step(device, "下一步");
        JobRun.step(device, "rb_paper_invoice");
        JobRun.step(device, "et_location");
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "#et_location \"北京市北京市东城区\"");
    }

    /** Job 40: a malformed address refused, then the month's trip e-mailed. */
    @Test
    public void itineraryIsEmailed() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Order order = trip(user, "颐和", "颐和园");
        openInvoices();
        JobRun.step(device, "电子行程单");
        JobRun.step(device, "颐和园");
        device.type("elect_email_address", "alice@");
        JobRun.step(device, "发送");
        JobRun.assertShows(device, "toast: 邮箱地址有误");
        assertEquals(0, state.itineraries.size());
        device.type("elect_email_address", "alice@example.com");
        JobRun.step(device, "发送");
        JobRun.assertShows(device, "toast: 发送成功");
        State.Itinerary sent = state.itineraries.get(state.itineraries.size() - 1);
        assertEquals(order.id, sent.orderIds);
        assertEquals("alice@example.com", sent.email);
    }

    /** Job 41: the invoice in the history, sent again to another address. */
    @Test
    public void invoiceIsSentAgain() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Invoice invoice = invoiceBoth(user);
        device.back();
        device.idle();
        JobRun.step(device, "开票历史");
        JobRun.step(device, "电子发票");
        JobRun.assertShows(device, "fragment: ReceiptDetailFragment", "#tv_receipt_title \"Example Ltd\"", "已开票");
        JobRun.step(device, "重新发送");
        device.type("et_email", "bob@example.com");
        JobRun.step(device, "提交");
        JobRun.assertShows(device, "toast: 提交成功");
        assertEquals("[bob@example.com]", invoice.resentTo.toString());
    }
}
