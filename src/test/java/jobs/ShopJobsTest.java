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
 * Jobs 58, 59, 25, 60 and 61: buying the shop's goods from its page (the page's script calls the
 * app's buyGoodsNow), receiving addresses, the checkout, shop orders and the member gift.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class ShopJobsTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** Logged in with the balance, on the goods page, the goods handed to the app as the page's button does. */
    private State.User buy(String modian, String goodsId, String orderClass) {
        State.User user = JobRun.userWithInviter("password=pass1234");
        JobRun.operator("credit?userId=" + user.id + "&modian=" + modian);
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.step(device, "好物");
        JobRun.assertShows(device, "fragment: CommonStatusBarWebFragment", "page: " + goodsId + " · ");
        device.js("android.buyGoodsNow", new String[] {goodsId, orderClass});
        device.idle();
        return user;
    }

    /** A postal address added from the order page: name, phone, region and street. */
    private void addAddress() {
        JobRun.step(device, "rl_address_info");
        JobRun.step(device, "新增收货地址");
        device.type("et_name", "张三");
        device.type("tv_phone", "13911112222");
        JobRun.step(device, "tv_region");
        JobRun.step(device, "北京市");
        JobRun.step(device, "text1");
        JobRun.step(device, "text1");
        device.type("et_detailed_address", "建国路88号");
        JobRun.step(device, "保存");
    }

    private State.ShopOrder lastShopOrder(State.User user) {
        State.ShopOrder last = null;
        synchronized (state) {
            for (State.ShopOrder order : state.shopOrders) {
                last = order.userId.equals(user.id) ? order : last;
            }
        }
        return last;
    }

    /** Job 58: the item from the server, its quantity held to the stock, an order waiting to be paid. */
    @Test
    public void itemIsOrderedWithinItsStock() {
        State.User user = buy("100", "G1", "20");
        int stock = state.goods("G1").stock;
        JobRun.assertShows(device, "fragment: ConfirmLittleGoodsOrderFragment", "#tv_goods_title \"出行U型枕\"",
                "#tv_googs_nums \"库存:剩余" + stock + "\"");
        device.type("tv_buy_num", String.valueOf(stock + 5));
        device.idle();
        JobRun.assertShows(device, "#tv_buy_num \"" + stock + "\"");
        device.type("tv_buy_num", "2");
        addAddress();
        JobRun.step(device, "去支付");

        JobRun.assertShows(device, "fragment: ConfirmPayFragment", "#pay_money \"78.00元\"");
        State.ShopOrder order = lastShopOrder(user);
        assertEquals(10, order.status);
        assertEquals(2, order.quantity);
        assertEquals(stock - 2, state.goods("G1").stock);
    }

    /** Job 59: the address rules as the code has them, the address kept, and the e-mail of electronic goods. */
    @Test
    public void addressesFollowTheRules() {
        State.User user = buy("100", "G3", "10");
        JobRun.step(device, "rl_address_info");
        device.type("et_contact_name", "李四");
        device.type("tv_phone", "13911112222");
        device.type("et_email_address", "not-an-email");
        JobRun.step(device, "tv_confirm");
        JobRun.assertShows(device, "toast: 邮箱格式不正确");
        device.type("et_email_address", "lisi@example.com");
        JobRun.step(device, "tv_confirm");
        JobRun.assertShows(device, "#tv_user_email \"lisi@example.com\"");
        device.back();
        device.idle();

        device.js("android.buyGoodsNow", new String[] {"G1", "20"});
        device.idle();
        JobRun.step(device, "rl_address_info");
        JobRun.step(device, "新增收货地址");
        device.type("tv_phone", "12345");
        JobRun.step(device, "保存");
        JobRun.assertShows(device, "toast: 请输入姓名");
        device.type("et_name", "张三");
        JobRun.step(device, "保存");
        JobRun.assertShows(device, "toast: 请输入正确的手机号");
        device.back();
        device.idle();
        device.back();
        device.idle();
        addAddress();
        JobRun.assertShows(device, "#tv_user_name \"张三\"", "北京市北京市东城区建国路88号");
        assertEquals(2, user.receiveAddresses.size());
    }

    /** Job 25: a balance short of the total is answered with what is missing; credited, the order is paid. */
    @Test
    public void checkoutPaysFromTheBalance() {
        State.User user = buy("10", "G1", "20");
        addAddress();
        JobRun.step(device, "去支付");
        JobRun.step(device, "pay_confirm");
        JobRun.assertShows(device, "您的钱包摩点不足，还差 29.00 摩点", "去充值");
        assertEquals(10, lastShopOrder(user).status);
        device.back();
        device.idle();

        JobRun.operator("credit?userId=" + user.id + "&modian=100");
        JobRun.step(device, "pay_confirm");
        JobRun.assertShows(device, "fragment: PaySuccessFragment", "您的订单支付成功");
        assertEquals(20, lastShopOrder(user).status);
        assertEquals(71.0, user.modian, 0.001);
    }

    /** Job 60: a paid order shipped by the back office, received and reviewed; an unpaid one waits in its tab. */
    @Test
    public void shopOrderIsShippedReceivedAndReviewed() {
        State.User user = buy("100", "G1", "20");
        addAddress();
        JobRun.step(device, "去支付");
        JobRun.step(device, "pay_confirm");
        State.ShopOrder order = lastShopOrder(user);
        JobRun.operator("ship?sn=" + order.sn);
        JobRun.step(device, "查看订单");
        JobRun.step(device, "待收货");
        JobRun.awaitShows(device, "#order_status \"待收货\"", "确认收货");
        JobRun.step(device, "确认收货");
        JobRun.assertShows(device, "确认收货吗？");
        JobRun.step(device, "确认");
        assertEquals(40, order.status);

        JobRun.step(device, "待评价");
        JobRun.awaitShows(device, "#order_status \"已收货\"");
        JobRun.step(device, "评价");
        device.touch("evaluate_star", 0.99);
        device.type("evaluate_content", "很舒服");
        JobRun.step(device, "提交");
        assertEquals(70, order.status);
        assertEquals(5, order.reviewScore);
    }

    /** Job 61: the home asks a member with a gift to choose it; an overseas member puts it off. */
    @Test
    public void memberGiftIsOfferedAndPutOff() {
        State.User user = JobRun.userWithInviter("password=pass1234&gift=1&areaCode=852");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.awaitShows(device, "dialog: OverseasChoiceGoodsAlertDialog");
        JobRun.step(device, "延迟选购");
        JobRun.step(device, "tv_confirm");
        JobRun.step(device, "确定");
        assertEquals(2, user.giftChoice);
        assertFalse(user.giftToChoose);
    }

    /** The shop page's 赚钱 button: the shared picture asks the selling price, the market price struck through. */
    @Test
    public void sharedGoodsPictureShowsTheSellingPrice() {
        JobRun.firstRunToHome(device);
        JobRun.step(device, "商城");
        device.js("android.zuanQian", new String[] {"{\"title\":\"好物\",\"content\":\"保温杯\",\"href\":\""
                + state.url("h5/shop/G1") + "\",\"shareInner\":{\"marketPrice\":\"¥99\",\"price\":\"¥59\",\"zuan\":\"赚5元\"}}"});
        JobRun.step(device, "分享图片");
        JobRun.assertShows(device, "dialog: SharePictureDialog", "#tv_price \"¥59.0\"", "#tv_orain_price \"¥99.0\"");
    }
}
