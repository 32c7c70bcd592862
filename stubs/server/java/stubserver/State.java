/* Part of the stand-in for the app's backend (stubserver.StubServer): everything it keeps in memory and computes
   its answers from — users and their logins, SMS codes, addresses, messages, the published app version, ads per
   node, home configuration, how many drivers are about. Fields are public so tests can read and set them;
   callers outside the server's own threads lock on the State. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class State {

    /**
     * Where the server answers ("http://127.0.0.1:PORT/"); links it hands out (images, H5 pages, downloads) start
     * with it.
     */
    public volatile String baseUrl = "http://127.0.0.1/";

    /**
     * Where pushes go (set by StubServer); none: pushes are only recorded.
     */
    transient Broker broker;

    /**
     * A push to a user, on the user's topic (userId + "_USER"), as the app's PushMessage reads it.
     */
    public static class Push {
        public String topic;
        public String payload;
    }

    /**
     * The last pushes sent, oldest first, at most 100.
     */
    public final List<Push> pushes = new ArrayList<>();

    /**
     * Publishes on the broker (what the JPush service sends a device).
     */
    public void publish(String topic, String payload) {
        if (broker != null) {
            broker.publish(topic, payload);
        }
    }

    /**
     * Pushes {"type": type, "result": result} to the user's topic.
     */
    public synchronized void push(User user, String type, JsonElement result) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("result", result);
        Push push = new Push();
        push.topic = user.id + "_USER";
        push.payload = message.toString();
        pushes.add(push);
        if (pushes.size() > 100) {
            pushes.remove(0);
        }
        if (broker != null) {
            broker.publish(push.topic, push.payload);
        }
    }

    // ------------------------------------------------------------------ users

    public static class User {
        public String id;
        public String areaCode = "86";
        public String phone;
        public String password;
        public String name;
        /**
         * Set once real-name verification passed.
         */
        public String realName;
        /**
         * 0 normal, 1 VIP, 2 partner (memberType 1 alliance, 2 corporate; seed 1 = seed partner), 3 managing.
         */
        public int memberLv;
        public int memberType;
        public int seed;
        /**
         * The level the member-upgrade popup (ad node memberAutomaticUp) last announced.
         */
        public int memberLvShown;
        /**
         * Real-name state: 0 not verified, 1 no check left today, 2 no check left at all, 3 passed.
         */
        public int authQualifications;
        /**
         * Checks left today and in all; whether the last one failed; the ID number verified.
         */
        public int authAttemptsToday;
        public int authAttemptsLeft;
        public boolean authFailed;
        public String idCard;
        public String inviterId;
        /**
         * Modian (摩点) wallet balance and Modou (优惠点) discount points, yuan.
         */
        public double modian;
        public double modou;
        /**
         * Points (积分) and commission income (收益), yuan.
         */
        public double score;
        public double cash;
        /**
         * Receiving addresses of shop orders; the member-gift choice made (2 later, 3 left to the platform).
         */
        public final List<ReceiveAddress> receiveAddresses = new ArrayList<>();
        public int giftChoice;
        /**
         * The payment password (6 digits; null: none), wrong tries in a row, locked until (ms), and the SMS code
         * checked for setting a new one.
         */
        public String payPassword;
        public int payWrongTries;
        public long payLockedUntil;
        public String payResetCode;
        public final List<ModouCard> modouCards = new ArrayList<>();
        public final List<PartnerCard> partnerCards = new ArrayList<>();
        public final List<PartnerGift> partnerGifts = new ArrayList<>();
        /**
         * The Alipay account income is withdrawn to, or null.
         */
        public String alipayAccount;
        public String alipayName;
        public String alipayIdNo;
        /**
         * How many times the user shared the share activity (shareSuccessStatistics).
         */
        public int shares;
        /**
         * The mark the app's push connection listens under, set by updatePushToken; null until then.
         */
        public String pushMark;
        /**
         * The JPush registration id the app last sent (userHome offlineToken).
         */
        public String jpushId;
        /**
         * Alliance enterprise status: -1 none, 0 in audit, 1 active, 2 refused, 3 approved with the cooperation
         * agreement not yet accepted, 4 not yet enabled, 5 disabled.
         */
        public int companyStatus = -1;
        /**
         * A member gift is waiting to be chosen (home "choice goods" prompt).
         */
        public boolean giftToChoose;
        /**
         * Passenger ban end, epoch seconds; banned while in the future.
         */
        public long banEndTime;
        /**
         * Set by an operator: the user must set a new login password at the next login (User.updatePwd); cleared
         * when the user sets one.
         */
        public boolean mustSetPassword;
        /**
         * The WeChat (openid) and "MX" (pluginCode) accounts bound to this user, or null.
         */
        public String wechatId;
        public String wechatName;
        /**
         * The avatar's address (an upload the server keeps), or null.
         */
        public String image;
        public String mxId;
        /**
         * Token of the session the last login handed out (null after logout); the app sends it with its requests,
         * and one with another token is answered "logged in elsewhere".
         */
        public String token;
        public long loginTime;
        public final List<Contact> contacts = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public Address home;
        public Address office;
        public final List<Address> collections = new ArrayList<>();

        public int unreadCount() {
            int n = 0;
            for (Message m : messages) {
                if (!m.read) {
                    n++;
                }
            }
            return n;
        }

        public boolean isBanned() {
            return banEndTime > System.currentTimeMillis() / 1000L;
        }

        public String invitationCode() {
            return "TD" + id;
        }
    }

    public static class Contact {
        public String id;
        public String name;
        public String areaCode;
        public String phone;
    }

    /**
     * A security SMS the server sent the user's emergency contacts (phones) when he raised an emergency.
     */
    public static class SecuritySms {
        public String userId;
        public List<String> phones = new ArrayList<>();
        public String text;
        public long time;
    }

    public final List<SecuritySms> securitySms = new ArrayList<>();

    /**
     * The feedback users sent, "userId: text" each.
     */
    public final List<String> feedback = new ArrayList<>();

    /**
     * Files users uploaded (avatars), by their path under the server (upload/...).
     */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    /**
     * Keeps an uploaded picture under a new path upload/PREFIX<n>.jpg; answers its address.
     */
    public synchronized String keep(String prefix, byte[] picture) {
        String path = "upload/" + nextId(prefix) + ".jpg";
        uploads.put(path, picture);
        return url(path);
    }

    public static class Message {
        public String id;
        public String title;
        public String content;
        public long time;
        public boolean read;
        /**
         * 1 a notice, 2 a gift; url: the page the message opens (under the server), or null.
         */
        public int type = 1;
        public String url;
    }

    /**
     * A ride coupon: type 0 an amount off (amount), 1 an amount off from a fare of min, 2 a share paid (rate, e.g.
     * 0.8); valid until endTime (ms); usedOrderId once a trip used it.
     */
    public static class Coupon {
        public String id;
        public String code;
        public String name;
        public int type;
        public double amount;
        public double min;
        public double rate;
        public long endTime;
        public String usedOrderId;

        public boolean usable() {
            return usedOrderId == null && endTime > System.currentTimeMillis();
        }
    }

    /**
     * Grants the user a coupon valid for days and tells him in a message.
     */
    public synchronized Coupon grantCoupon(User user, String name, int type, double amount, double min, double rate,
            int days) {
        Coupon coupon = new Coupon();
        coupon.id = nextId("C");
        coupon.code = "CP" + coupon.id.substring(1);
        coupon.name = name;
        coupon.type = type;
        coupon.amount = amount;
        coupon.min = min;
        coupon.rate = rate;
        coupon.endTime = System.currentTimeMillis() + days * 86_400_000L;
        user.coupons.add(coupon);
        addMessage(user, "获得优惠券", "您获得了一张" + name + "，有效期" + days + "天").type = 2;
        return coupon;
    }

    /**
     * A user registered in the app: the new user's coupon.
     */
    public User register(String areaCode, String phone) {
        User user = addUser(areaCode, phone);
        grantCoupon(user, "新人立减券", 0, 5, 0, 0, 30);
        return user;
    }

    /**
     * An invoice asked for (type 1 paper, 2 electronic) for orders; resentTo: the addresses it was sent to again.
     */
    public static class Invoice {
        public String no;
        public String userId;
        public int type;
        public String rise;
        public String content;
        public String email;
        public String contact;
        public String contactPhone;
        public String area;
        public String address;
        public double price;
        public List<String> orderIds = new ArrayList<>();
        public long time;
        public final List<String> resentTo = new ArrayList<>();
    }

    public final List<Invoice> invoices = new ArrayList<>();

    /**
     * An itinerary of orders e-mailed to an address.
     */
    public static class Itinerary {
        public String userId;
        public String email;
        public String orderIds;
        public String sumPrice;
        public long time;
    }

    public final List<Itinerary> itineraries = new ArrayList<>();

    /**
     * A saved address; type 1 home, 2 company, 3 favourite.
     */
    public static class Address {
        public String id;
        public int type;
        public String addressName;
        public String detailedAddressName;
        public double longitude;
        public double latitude;
        public String placeId;
        public String cityName;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /**
     * The last SMS code sent to each "areaCode phone".
     */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    private int nextUser = 10001;
    private int nextItem = 1;
    private final transient Random random = new Random();

    public synchronized User addUser(String areaCode, String phone) {
        User user = new User();
        user.id = String.valueOf(nextUser++);
        user.areaCode = areaCode == null || areaCode.isEmpty() ? "86" : areaCode;
        user.phone = phone;
        user.name = phone != null && phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + user.id;
        user.authAttemptsToday = dayAuthLimit;
        user.authAttemptsLeft = totalAuthLimit;
        users.put(user.id, user);
        return user;
    }

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    /**
     * The user a WeChat ("WX") or "MX" account is bound to, or null.
     */
    public synchronized User userByAccount(String plugin, String accountId) {
        for (User user : users.values()) {
            if (accountId != null && accountId.equals("WX".equals(plugin) ? user.wechatId : user.mxId)) {
                return user;
            }
        }
        return null;
    }

    /**
     * A new session for the user: a new token, which ends the one before.
     */
    public synchronized void startSession(User user) {
        user.loginTime = System.currentTimeMillis();
        user.token = Request.md5(user.id + " " + user.phone + " " + user.loginTime + " " + nextId("T"));
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Makes a new six-digit code for the phone, keeps it and prints it (the SMS the user would get).
     */
    public synchronized String issueSmsCode(String areaCode, String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(smsKey(areaCode, phone), code);
        System.out.println("[server] sms code for " + phone + ": " + code);
        return code;
    }

    /**
     * True when the code is the last one sent to the phone; a code is good once.
     */
    public synchronized boolean useSmsCode(String areaCode, String phone, String code) {
        String key = smsKey(areaCode, phone);
        String expected = smsCodes.get(key);
        if (expected != null && expected.equals(code)) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    private static String smsKey(String areaCode, String phone) {
        return (areaCode == null || areaCode.isEmpty() ? "86" : areaCode) + " " + phone;
    }

    public synchronized String nextId(String prefix) {
        return prefix + (nextItem++);
    }

    public synchronized Message addMessage(User user, String title, String content) {
        Message message = new Message();
        message.id = nextId("M");
        message.title = title;
        message.content = content;
        message.time = System.currentTimeMillis();
        user.messages.add(0, message);
        return message;
    }

    // ------------------------------------------------------------------ app configuration and home

    /**
     * Paths under the server (or full URLs) of the app logo and of the car marker picture.
     */
    public String appLogo = "static/app_logo.png";
    public String appCarSign = "static/car_logo.png";

    /**
     * Face checks a user may make a day, and the face similarity the check must reach.
     */
    public int dayAuthLimit = 3;
    public int totalAuthLimit = 10;
    public int facePassLine = 70;

    /**
     * An entry of the home top row after the app's own "国内用车". type 0 Guangdong–HK cars, 1 qualification,
     * 2 custom travel, 3 shop; jumpUrl a path under the server or a full URL.
     */
    public static class NavItem {
        public String type;
        public String titleText;
        public String jumpUrl;
        public String imageUrl;
        public int sort;
        public boolean newIcon;

        public NavItem(String type, String titleText, String jumpUrl, int sort, boolean newIcon) {
            this.type = type;
            this.titleText = titleText;
            this.jumpUrl = jumpUrl;
            this.sort = sort;
            this.newIcon = newIcon;
        }
    }

    public final List<NavItem> navigation = new ArrayList<>();

    /**
     * An ad at the bottom of the home page; serviceType 13 shows with pre-booking, 14 with "now".
     */
    public static class HomeAd {
        public String id;
        public int serviceType;
        public String image;
        public String titleText;
        public String subtitleText;
        public String jumpUrl;
        public int sort;
    }

    public final List<HomeAd> homeAds = new ArrayList<>();

    /**
     * The "buy" entry on the home page; shown when buyShown.
     */
    public boolean buyShown;
    public String buyTitle = "开通会员，乘车享折扣";
    public String buyButton = "立即开通";
    public String buyUrl = "h5/shop/member?userId=#{userId}";

    {
        navigation.add(new NavItem("0", "粤车出行", "h5/crossBorder", 1, true));
        navigation.add(new NavItem("1", "好物", "h5/goods", 2, true));
        navigation.add(new NavItem("2", "定制出行", "h5/customTravel", 3, false));
        navigation.add(new NavItem("3", "商城", "h5/shop", 4, false));
    }

    // ------------------------------------------------------------------ drivers

    public static final String[] PLATFORMS = {"sz", "sq", "dd"};

    /**
     * Drivers free around any point, per platform (sz 神州, sq 首汽, dd 滴滴).
     */
    public final Map<String, Integer> driverCounts = new LinkedHashMap<>();

    {
        for (String platform : PLATFORMS) {
            driverCounts.put(platform, 3);
        }
    }

    /**
     * Average pickup speed, metres a second (20 km/h).
     */
    public double pickupSpeed = 20 / 3.6;

    public static class Driver {
        public String id;
        public String platform;
        public double lat;
        public double lng;
        public float direction;
        /**
         * Metres from the asked point, and seconds to get there.
         */
        public int distance;
        public int seconds;

        public int minutes() {
            return Math.max(1, (int) Math.ceil(seconds / 60.0));
        }
    }

    /**
     * The free drivers around the point: driverCounts of each platform, the i-th of platform p 500 + 400 i +
     * 150 p metres away in its own direction, heading for the point; ETAs from the distance at pickupSpeed.
     */
    public synchronized List<Driver> nearbyDrivers(double lat, double lng) {
        List<Driver> drivers = new ArrayList<>();
        for (int p = 0; p < PLATFORMS.length; p++) {
            String platform = PLATFORMS[p];
            int count = driverCounts.containsKey(platform) ? driverCounts.get(platform) : 0;
            for (int i = 0; i < count; i++) {
                double metres = 500 + 400 * i + 150 * p;
                double bearing = (i * 137 + p * 47 + 20) % 360;
                double[] point = Places.offset(lat, lng, metres, bearing);
                Driver driver = new Driver();
                driver.id = platform + "-" + (i + 1);
                driver.platform = platform;
                driver.lat = point[0];
                driver.lng = point[1];
                driver.direction = (float) ((bearing + 180) % 360);
                driver.distance = (int) Math.round(Places.distance(lat, lng, point[0], point[1]));
                driver.seconds = (int) Math.round(driver.distance / pickupSpeed);
                drivers.add(driver);
            }
        }
        return drivers;
    }

    // ------------------------------------------------------------------ fares

    /**
     * A car group's fare on a platform (sz 神州, sq 首汽, dd 滴滴; key is 滴滴's product key): the start price
     * includes includedKm and includedMinutes; beyond them perKm and perMinute (times nightFactor from 23:00 to
     * 05:00); perLongKm beyond longFromKm; outCity when the trip ends in another city; a charter package is base
     * plus its hours and kilometres at packageRate of the normal rates.
     */
    public static class Fare {
        public String platform;
        public String id;
        public String key;
        public String name;
        public double base;
        public double includedKm;
        public int includedMinutes;
        public double perKm;
        public double perMinute;
        public double longFromKm = 20;
        public double perLongKm;
        public double outCity;
        public double nightFactor = 1.2;
        public double packageRate = 0.7;

        Fare(String platform, String id, String key, String name, double base, double perKm, double perMinute,
             double perLongKm, double outCity) {
            this.platform = platform;
            this.id = id;
            this.key = key;
            this.name = name;
            this.base = base;
            this.includedKm = "dd".equals(platform) ? 2 : 3;
            this.includedMinutes = "dd".equals(platform) ? 8 : 10;
            this.perKm = perKm;
            this.perMinute = perMinute;
            this.perLongKm = perLongKm;
            this.outCity = outCity;
        }
    }

    public final List<Fare> fares = new ArrayList<>();

    /**
     * What every fare is multiplied by, and the discount taken off (discountType 0 none, 1 an amount, 2 the share
     * paid, e.g. 0.9).
     */
    public double floatCoefficient = 1.0;
    public int discountType = 1;
    public double discountPrice = 3;

    {
        fares.add(new Fare("sz", "101", null, "优驾舒享", 12, 2.4, 0.5, 1.2, 30));
        fares.add(new Fare("sz", "102", null, "公务轿车", 16, 3.0, 0.6, 1.5, 40));
        fares.add(new Fare("sz", "103", null, "商务7座", 22, 3.8, 0.8, 1.8, 50));
        fares.add(new Fare("sz", "104", null, "豪华轿车", 35, 5.0, 1.0, 2.5, 60));
        fares.add(new Fare("sq", "201", null, "畅享型", 11, 2.3, 0.45, 1.1, 30));
        fares.add(new Fare("sq", "202", null, "舒适型", 15, 2.9, 0.6, 1.4, 40));
        fares.add(new Fare("sq", "203", null, "商务7座", 21, 3.6, 0.8, 1.7, 50));
        fares.add(new Fare("sq", "204", null, "豪华型", 33, 4.8, 1.0, 2.4, 60));
        fares.add(new Fare("dd", "301", "ordinaryExpress", "快车", 10, 2.0, 0.4, 1.0, 0));
        fares.add(new Fare("dd", "302", "enjoyTheExpress", "优享", 12, 2.5, 0.5, 1.2, 0));
        fares.add(new Fare("dd", "303", "comfortType", "舒适型", 15, 3.0, 0.6, 1.5, 0));
        fares.add(new Fare("dd", "304", "sixBusiness", "商务6座", 20, 3.5, 0.7, 1.7, 0));
        fares.add(new Fare("dd", "305", "administrativeLevel", "豪华车", 32, 4.6, 1.0, 2.3, 0));
    }

    // ------------------------------------------------------------------ flights

    /**
     * A scheduled flight leg: number, from and to (airport codes), departure and arrival (HH:mm, Beijing time; an
     * arrival earlier than the departure is on the next day), arrival terminal. A number may have several legs.
     */
    public static class Flight {
        public String number;
        public String from;
        public String to;
        public String departs;
        public String arrives;
        public String terminal;

        public Flight(String number, String from, String to, String departs, String arrives, String terminal) {
            this.number = number;
            this.from = from;
            this.to = to;
            this.departs = departs;
            this.arrives = arrives;
            this.terminal = terminal;
        }
    }

    public final List<Flight> flights = new ArrayList<>();

    {
        flights.add(new Flight("MU5101", "SHA", "PEK", "07:00", "09:15", "T2"));
        flights.add(new Flight("CA1831", "PEK", "SHA", "08:30", "10:45", "T2"));
        flights.add(new Flight("CZ3101", "CAN", "PEK", "08:00", "11:05", "T2"));
        flights.add(new Flight("ZH9101", "SZX", "PEK", "09:40", "12:55", "T3"));
        flights.add(new Flight("HU7181", "HGH", "PKX", "13:20", "15:30", "T1"));
        flights.add(new Flight("CA1351", "PEK", "HGH", "14:00", "16:10", "T3"));
        flights.add(new Flight("CA1351", "HGH", "SZX", "17:00", "19:05", "T3"));
        flights.add(new Flight("MU5305", "SHA", "CAN", "19:30", "22:00", "T1"));
        flights.add(new Flight("CA1502", "SHA", "PEK", "18:00", "20:15", "T3"));
    }

    // ------------------------------------------------------------------ the wallet's ledger

    /**
     * A movement of a user's balance: the currency (modian, modou, score, cash), the signed amount, the balance
     * after it, what it was for (kind: recharge, transfer, exchange, trip, shop, refund, give, credit, ...), a title,
     * the other party or order, and when (ms).
     */
    public static class Bill {
        public String id;
        public String userId;
        public String currency;
        public double amount;
        public double balance;
        public String kind;
        public String title;
        public String other;
        public long time;
    }

    public final List<Bill> bills = new ArrayList<>();

    /**
     * Moves the user's balance in the currency by amount and records the bill.
     */
    public synchronized Bill book(User user, String currency, double amount, String kind, String title, String other) {
        double balance;
        switch (currency) {
            case "modou":
                balance = user.modou = round2(user.modou + amount);
                break;
            case "score":
                balance = user.score = round2(user.score + amount);
                break;
            case "cash":
                balance = user.cash = round2(user.cash + amount);
                break;
            default:
                balance = user.modian = round2(user.modian + amount);
                break;
        }
        Bill bill = new Bill();
        bill.id = nextId("B");
        bill.userId = user.id;
        bill.currency = currency;
        bill.amount = round2(amount);
        bill.balance = balance;
        bill.kind = kind;
        bill.title = title;
        bill.other = other;
        bill.time = System.currentTimeMillis();
        bills.add(bill);
        return bill;
    }

    /**
     * A time (ms) as the app's beans read it: yyyy-MM-dd HH:mm:ss.
     */
    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * A withdrawal of income to Alipay: amount, fee, the account, when.
     */
    public static class Withdrawal {
        public String id;
        public String userId;
        public double amount;
        public double fee;
        public String account;
        public String name;
        public String idNo;
        public long time;
    }

    public final List<Withdrawal> withdrawals = new ArrayList<>();

    /**
     * An alliance enterprise a user applied for (its status is the owner's companyStatus): what the application
     * gave (registCompany's parameters by name), the refusal's reason, logo and level (1 seed), the parent company
     * and the share it holds, its messages and shareholders, its income bills (settled, and pending until their
     * orders end) and the months withdrawn, by yyyy-MM.
     */
    public static class Company {
        public String id;
        public String ownerId;
        public final Map<String, String> info = new LinkedHashMap<>();
        public String failReason;
        public String logo;
        public int level = 2;
        public String parentId;
        public double parentShares;
        public long time;
        public final List<Message> messages = new ArrayList<>();
        public final List<Shareholder> shareholders = new ArrayList<>();
        public final List<String> appeals = new ArrayList<>();
        public final List<Bill> bills = new ArrayList<>();
        public final List<Bill> pending = new ArrayList<>();
        public final Map<String, Withdrawal> withdrawn = new LinkedHashMap<>();
    }

    /**
     * A shareholder the company added: the user, when.
     */
    public static class Shareholder {
        public String id;
        public String userId;
        public long time;
    }

    public final Map<String, Company> companies = new LinkedHashMap<>();

    /**
     * The company the user applied for, or null.
     */
    public synchronized Company companyOf(User user) {
        for (Company company : companies.values()) {
            if (company.ownerId.equals(user.id)) {
                return company;
            }
        }
        return null;
    }

    /**
     * What an inviter gets, in Modian, when someone takes his invitation code.
     */
    public static final double INVITE_AWARD = 5;

    /**
     * An invitation taken: who invited whom, when, whether the invitee was new (no car order yet), the award.
     */
    public static class Invitation {
        public String inviterId;
        public String inviteePhone;
        public boolean newUser;
        public long time;
        public double award;
    }

    public final List<Invitation> invitations = new ArrayList<>();

    /**
     * How many users took the user's invitation code.
     */
    public synchronized int invitees(User user) {
        int n = 0;
        for (User other : users.values()) {
            n += user.id.equals(other.inviterId) ? 1 : 0;
        }
        return n;
    }

    /**
     * Makes inviter the user's inviter and awards him INVITE_AWARD Modian through the ledger.
     */
    public synchronized void invite(User user, User inviter) {
        user.inviterId = inviter.id;
        Invitation invitation = new Invitation();
        invitation.inviterId = inviter.id;
        invitation.inviteePhone = user.phone;
        invitation.newUser = true;
        for (Order order : orders) {
            invitation.newUser &= !order.userId.equals(user.id);
        }
        invitation.time = System.currentTimeMillis();
        invitation.award = INVITE_AWARD;
        invitations.add(invitation);
        book(inviter, "modian", INVITE_AWARD, "inviteAward", "邀请好友奖励", user.id);
    }

    /**
     * A Modou card: its number and password, the Modou it is worth, when it was issued and exchanged (0: not yet).
     */
    public static class ModouCard {
        public String id;
        public String number;
        public String password;
        public int quota;
        public long createTime;
        public long usedTime;
    }

    /**
     * Partner cards of a type (1 VIP, 2 member) the user holds to give away, by code.
     */
    public static class PartnerCard {
        public int type;
        public String name;
        public double price;
        public final List<String> codes = new ArrayList<>();
    }

    /**
     * A partner card another user took.
     */
    public static class PartnerGift {
        public String code;
        public String name;
        public double price;
        public long time;
        public String userName;
        public String areaCode;
        public String phone;
        public String email;
    }

    // ------------------------------------------------------------------ the shop

    /**
     * Goods of the shop; orderClass "10" electronic (sent by e-mail), "20" physical (sent by post).
     */
    public static class Goods {
        public String id;
        public String title;
        public double price;
        public double originalPrice;
        public int stock;
        public String orderClass;
        public String processingTime;
        public String remark;

        Goods(String id, String title, double price, double originalPrice, int stock, String orderClass,
              String processingTime, String remark) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.originalPrice = originalPrice;
            this.stock = stock;
            this.orderClass = orderClass;
            this.processingTime = processingTime;
            this.remark = remark;
        }
    }

    public final List<Goods> goods = new ArrayList<>();

    {
        goods.add(new Goods("G1", "出行U型枕", 39, 59, 20, "20", "3", ""));
        goods.add(new Goods("G2", "车载手机支架", 29.9, 49, 2, "20", "3", ""));
        goods.add(new Goods("G3", "电子出行券礼包", 50, 68, 100, "10", "1", "电子券将发送至您填写的邮箱"));
    }

    public synchronized Goods goods(String id) {
        for (Goods item : goods) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * A receiving address: kind "1" an e-mail (electronic goods), "2" a postal address.
     */
    public static class ReceiveAddress {
        public String id;
        public String kind;
        public String name;
        public String areaCode;
        public String phone;
        public String email;
        public String province;
        public String city;
        public String region;
        public String address;
        public String label;
        public boolean isDefault;
    }

    /**
     * A shop order: status 10 unpaid, 20 paid (to ship), 30 shipped, 40 received, 50 refunding, 60 closed, 70 done.
     */
    public static class ShopOrder {
        public String id;
        public String sn;
        public String userId;
        public Goods goods;
        public int quantity;
        public double total;
        public ReceiveAddress address;
        public int status = 10;
        public long createTime;
        public long paidTime;
        public double modianPaid;
        public double modouPaid;
        public String cancelReason;
        public int reviewScore;
        public String reviewText;
    }

    public final List<ShopOrder> shopOrders = new ArrayList<>();

    // ------------------------------------------------------------------ orders

    /**
     * A car order as the app created it; status is one of the app's order statuses (created, dispatched, arriving,
     * arrived, serviceStarted, serviceFinished, feeSubmitted, paid, completed, canceled, ...). Times are epoch
     * seconds but createTime (milliseconds).
     */
    public static class Order {
        public String id;
        public String number;
        public String userId;
        public int serviceId;
        public String status = "created";
        public String lastStatus;
        /**
         * When the status last changed, ms.
         */
        public long statusTime;
        /**
         * The platforms the order is sent to ("dd,sz"; the driver's one once accepted), and the offers it was
         * made at (the app's platform:carId:md5:price:name entries) and those it was not.
         */
        public String platform;
        public String platformDetail;
        public String notPriceDetails;
        public String carGroupId;
        public String carGroupName;
        public String estimateId;
        public double estimatePrice;
        public double esAllPrice;
        public String cityId;
        public String cityName;
        public String passengerName;
        public String passengerMobile;
        public double slat;
        public double slng;
        public String startName;
        public String startAddress;
        public double elat;
        public double elng;
        public String endName;
        public String endAddress;
        public long departureTime;
        public long createTime;
        public String exPayMode;
        public final Map<String, String> extra = new LinkedHashMap<>();
        public String cancelReason;
        /**
         * The driver, once one accepted, and where the driver was when the status last changed.
         */
        public String driverName;
        public String driverPhone;
        public String vehicleNo;
        public String vehicleModel;
        public String driverScore;
        public double driverLat;
        public double driverLng;
        public long dispatchedTime;
        public long arrivedTime;
        /**
         * ms; 0 until the service starts.
         */
        public long serviceStartedAt;
        public long finishedTime;
        /**
         * The invoice the order is on, or null.
         */
        public String invoiceNo;
        /**
         * At the end: the fare, the discount, what was due, paid from Modian, still owed (paymentStatus 1: settled).
         */
        public double fare;
        public double discount;
        public double due;
        public double paymentMd;
        public double arrearsPrice;
        public int paymentStatus;
        public double distanceKm;
        public int durationMinutes;
        public int orderScore;
        public String commentLabels;
        public String commentRemark;

        /**
         * A charter (services 11, 12): no destination.
         */
        public boolean charter() {
            return serviceId == 11 || serviceId == 12;
        }

        /**
         * Still running: neither finished (paid or rated) nor cancelled nor invalid.
         */
        public boolean active() {
            return !("paid".equals(status) || "completed".equals(status) || "canceled".equals(status)
                    || status.endsWith("nvalid"));
        }
    }

    public final List<Order> orders = new ArrayList<>();

    public synchronized Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The user's running "now" order (service 14), or null: one runs at a time, beside any booked ones.
     */
    public synchronized Order activeOrder(String userId) {
        for (Order order : orders) {
            if (order.userId.equals(userId) && order.serviceId == 14 && order.active()) {
                return order;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ version

    public static class Version {
        public String id;
        public int versionNumber;
        public String versionName;
        public boolean forced;
        /**
         * Where the package is; by default the server's own download/<file>.
         */
        public String url;
        public int apkSize;
        public int userType = 2;
        public List<String> notes = new ArrayList<>();
        public long time;
    }

    /**
     * The latest version an operator published; null: none.
     */
    public Version latestVersion;

    /**
     * Size of the packages served under download/ that no version names.
     */
    public int apkSize = 256 * 1024;

    /**
     * Downloads served, per file name.
     */
    public final Map<String, Integer> downloads = new LinkedHashMap<>();

    // ------------------------------------------------------------------ ads

    public static class Ad {
        public String id;
        /**
         * memberAutomaticUp, openApp, finishOrder, rechargeSuccess, ...
         */
        public String node;
        public String title;
        public String imageUrl;
        /**
         * "web" (linkUrl a page) or "inside" (linkUrl 1 register, 2 recharge, 3 share); null: no link.
         */
        public String linkType;
        public String linkUrl;
        /**
         * Times a day a viewer is shown it; 0: no limit.
         */
        public int num;
        public int sort;
        public int shows;
        public int clicks;
        /**
         * Shows per "viewer day" (viewer is the user id or "guest").
         */
        public final Map<String, Integer> showsByViewerDay = new LinkedHashMap<>();
    }

    public final List<Ad> ads = new ArrayList<>();

    /**
     * Seconds the app waits before asking again for the ads of a node (it reads it for openApp).
     */
    public final Map<String, Integer> adIntervals = new LinkedHashMap<>();

    public synchronized Ad ad(String id) {
        for (Ad ad : ads) {
            if (ad.id.equals(id)) {
                return ad;
            }
        }
        return null;
    }

    /**
     * The node's ads the viewer may still see today, by sort; each counted as shown.
     */
    public synchronized List<Ad> serveAds(String node, String viewer) {
        String key = (viewer == null ? "guest" : viewer) + " " + (System.currentTimeMillis() / 86400000L);
        List<Ad> result = new ArrayList<>();
        for (Ad ad : ads) {
            if (!ad.node.equals(node)) {
                continue;
            }
            int shown = ad.showsByViewerDay.containsKey(key) ? ad.showsByViewerDay.get(key) : 0;
            if (ad.num > 0 && shown >= ad.num) {
                continue;
            }
            ad.showsByViewerDay.put(key, shown + 1);
            ad.shows++;
            result.add(ad);
        }
        Collections.sort(result, (a, b) -> Integer.compare(a.sort, b.sort));
        return result;
    }

    // ------------------------------------------------------------------ request log

    public static class Call {
        public String method;
        public String path;
        public Map<String, String> params;
        public String code;
    }

    /**
     * The last requests to the API (not operator or file requests), oldest first, at most 500.
     */
    public final List<Call> calls = new ArrayList<>();

    public synchronized void record(String method, String path, Map<String, String> params, String code) {
        Call call = new Call();
        call.method = method;
        call.path = path;
        call.params = params;
        call.code = code;
        calls.add(call);
        if (calls.size() > 500) {
            calls.remove(0);
        }
    }

    /**
     * The last call to the path, or null.
     */
    public synchronized Call lastCall(String path) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(path)) {
                return calls.get(i);
            }
        }
        return null;
    }

    /**
     * A full URL for a path under the server; full URLs are kept.
     */
    public String url(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty()) {
            return pathOrUrl;
        }
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            return pathOrUrl;
        }
        return baseUrl + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
    }
}
