/* Part of the stand-in for the app's backend (stubserver.StubServer): a member's income — what the back office
   credits him for what the people he invited do (operator command income), its records by type, moving it into
   the wallet, and withdrawing it to the Alipay account the server keeps for him, the fee taken by the server's
   bands. Every movement goes through the ledger (State.book, currency "cash"). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class Income {

    /**
     * Withdrawal: the least and the most at a time, and the fee bands (from, below, per cent).
     */
    static final double MIN_WITHDRAWAL = 10;
    static final double MAX_WITHDRAWAL = 5000;
    static final double[][] FEES = {{0, 100, 2}, {100, 1000, 1}, {1000, 1000000, 0.5}};

    /**
     * The record types the app filters by (1 agent, 2 training, 3 withdrawal, 4 other bills), by ledger kind.
     */
    static int type(String kind) {
        switch (kind) {
            case "agent":
                return 1;
            case "training":
                return 2;
            case "withdrawal":
                return 3;
            default:
                return 4;
        }
    }

    private final State state;
    private final Endpoints endpoints;
    private final Wallet wallet;

    private Income(State state, Endpoints endpoints, Wallet wallet) {
        this.state = state;
        this.endpoints = endpoints;
        this.wallet = wallet;
    }

    static void register(State state, Endpoints endpoints, Operator operator, Wallet wallet) {
        Income income = new Income(state, endpoints, wallet);
        endpoints.route("GET", "api/travel/menber/income", income::home);
        endpoints.route("GET", "api/travel/menber/getPubBillDeatilList", income::records);
        endpoints.route("GET", "api/travel/menber/getPeiXunDeatil", income::trainingDetail);
        endpoints.route("GET", "api/v2/china/wallet/cashTransferMd", income::toWallet);
        String forward = "api/travel/memberForward/";
        endpoints.route("GET", forward + "forardPage", income::withdrawalPage);
        endpoints.route("GET", forward + "addAlipay", income::addAlipay);
        endpoints.route("GET", forward + "untieAlipay", income::unbindAlipay);
        endpoints.route("GET", forward + "forard", income::withdraw);
        endpoints.route("GET", forward + "forardDetail", income::withdrawalDetail);
        operator.put("income", request -> income.record(operator, request));
    }

    static List<State.Bill> cashBills(State state, State.User user) {
        List<State.Bill> mine = new ArrayList<>();
        for (int i = state.bills.size() - 1; i >= 0; i--) {
            State.Bill bill = state.bills.get(i);
            if (bill.userId.equals(user.id) && bill.currency.equals("cash")) {
                mine.add(bill);
            }
        }
        return mine;
    }

    /**
     * IncomeHome: the income balance, what was withdrawn, the fans, the income of today and of the last 7 days.
     */
    private JsonElement home(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        long dayStart = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
        long weekStart = dayStart - 6 * 86_400_000L;
        double withdrawn = 0;
        double training = 0;
        double agent = 0;
        int today = 0;
        int week = 0;
        double todayMoney = 0;
        double weekMoney = 0;
        for (State.Bill bill : cashBills(state, user)) {
            if (bill.kind.equals("withdrawal")) {
                withdrawn -= bill.amount;
            } else if (bill.kind.equals("training")) {
                training += bill.amount;
            } else if (bill.kind.equals("agent")) {
                agent += bill.amount;
            }
            if (bill.amount > 0 && (bill.kind.equals("agent") || bill.kind.equals("training"))) {
                if (bill.time >= dayStart) {
                    today++;
                    todayMoney += bill.amount;
                }
                if (bill.time >= weekStart) {
                    week++;
                    weekMoney += bill.amount;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("cashRevenue", user.cash);
        result.addProperty("totalForward", State.round2(withdrawn));
        result.addProperty("fansNum", state.invitees(user));
        result.addProperty("todyOrderCount", today);
        result.addProperty("todyYuGuMoney", State.round2(todayMoney));
        result.addProperty("weekOrderCount", week);
        result.addProperty("weekYuGuMoney", State.round2(weekMoney));
        result.addProperty("memberTotalRevenue", State.round2(training));
        result.addProperty("trainingEstimatedIncome", 0);
        result.addProperty("cumulativeAgentTotal", State.round2(agent));
        result.addProperty("estimatedAgent", 0);
        return result;
    }

    /**
     * The income's movements, newest first, 20 a page (pageNo), filtered by type (0: all).
     */
    private JsonElement records(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int type = request.intParam("type", 0);
        int page = Math.max(1, request.intParam("pageNo", 1));
        List<State.Bill> mine = new ArrayList<>();
        for (State.Bill bill : cashBills(state, user)) {
            if (type == 0 || type(bill.kind) == type) {
                mine.add(bill);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(mine.size(), page * 20); i++) {
            State.Bill bill = mine.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("id", bill.kind.equals("withdrawal") ? bill.other : bill.id);
            json.addProperty("type", type(bill.kind));
            json.addProperty("title", bill.title);
            json.addProperty("createDate", State.format(bill.time));
            json.addProperty("amount", Math.abs(bill.amount));
            json.addProperty("prefix", bill.amount >= 0 ? "+" : "-");
            json.addProperty("statusDetail", bill.kind.equals("withdrawal") ? "已到账" : "");
            json.addProperty("remarks", "收益余额 " + bill.balance);
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("resultList", list);
        return result;
    }

    private JsonElement trainingDetail(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String id = Endpoints.required(request, "detailId");
        for (State.Bill bill : cashBills(state, user)) {
            if (bill.id.equals(id)) {
                JsonObject result = new JsonObject();
                result.addProperty("memberCashRevenue", bill.amount);
                result.addProperty("memberAmount", State.round2(bill.amount * 10));
                result.addProperty("roleStr", "培训导师");
                result.addProperty("peiXunStr", bill.title);
                result.addProperty("createDate", State.format(bill.time));
                return result;
            }
        }
        throw new Endpoints.ApiError("no_record", "记录不存在");
    }

    /**
     * Income into the wallet (amount, after the payment password passWord), one yuan to one Modian; more than the
     * income is answered with code 2087.
     */
    private JsonElement toWallet(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        double amount = Wallet.positive(Endpoints.required(request, "amount"));
        wallet.verify(user, Endpoints.required(request, "passWord"));
        if (amount > user.cash) {
            throw new Endpoints.ApiError("2087", "可转收益不足");
        }
        String id = state.nextId("IT");
        state.book(user, "cash", -amount, "toWallet", "收益转入钱包", id);
        state.book(user, "modian", amount, "toWallet", "收益转入", id);
        return new JsonObject();
    }

    static double fee(double amount) {
        for (double[] band : FEES) {
            if (amount >= band[0] && amount < band[1]) {
                return State.round2(amount * band[2] / 100);
            }
        }
        return 0;
    }

    /**
     * The fee bands as WithdrawalsConfig's feeList.
     */
    static JsonArray feeList() {
        JsonArray fees = new JsonArray();
        for (double[] band : FEES) {
            JsonObject json = new JsonObject();
            json.addProperty("minAmount", band[0]);
            json.addProperty("maxAmount", band[1]);
            json.addProperty("feeAmount", band[2]);
            fees.add(json);
        }
        return fees;
    }

    /**
     * WithdrawalsConfig: what may be withdrawn, the limits, the fee bands, whether a payment password and an Alipay
     * account are there.
     */
    private JsonElement withdrawalPage(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonObject result = new JsonObject();
        result.addProperty("conForwardAmount", user.cash);
        result.addProperty("minForwardAmount", MIN_WITHDRAWAL);
        result.addProperty("maxForwardAmount", MAX_WITHDRAWAL);
        result.add("feeList", feeList());
        result.addProperty("payPassword", user.payPassword != null);
        result.addProperty("canForward", true);
        result.addProperty("addAlipay", user.alipayAccount != null);
        result.addProperty("alipayName", user.alipayName);
        result.addProperty("alipayAccount", user.alipayAccount);
        result.addProperty("tip", "提现将在1-3个工作日内到账");
        result.addProperty("isFullCashWithdrawal", false);
        return result;
    }

    /**
     * Binds the Alipay account (alipayAccount, alipayName, identityNo) after the payment password.
     */
    private JsonElement addAlipay(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String account = Endpoints.required(request, "alipayAccount");
        String name = Endpoints.required(request, "alipayName");
        String idNo = Endpoints.required(request, "identityNo");
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            throw new Endpoints.ApiError("param_error", "身份证号码格式不正确");
        }
        wallet.verify(user, Endpoints.required(request, "password"));
        user.alipayAccount = account;
        user.alipayName = name;
        user.alipayIdNo = idNo;
        return new JsonPrimitive(true);
    }

    private JsonElement unbindAlipay(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        wallet.verify(user, Endpoints.required(request, "password"));
        user.alipayAccount = null;
        user.alipayName = null;
        user.alipayIdNo = null;
        return new JsonPrimitive(true);
    }

    /**
     * Withdraws amount of the income to the bound Alipay account after the payment password: within the limits
     * and the balance; the fee is taken from it. Answers {forwardId}.
     */
    private JsonElement withdraw(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        double amount = Wallet.positive(Endpoints.required(request, "amount"));
        if (user.alipayAccount == null) {
            throw new Endpoints.ApiError("no_alipay", "请先绑定支付宝账号");
        }
        if (amount < MIN_WITHDRAWAL || amount > MAX_WITHDRAWAL) {
            throw new Endpoints.ApiError("param_error", "单次提现金额须在" + MIN_WITHDRAWAL + "到" + MAX_WITHDRAWAL + "元之间");
        }
        wallet.verify(user, Endpoints.required(request, "password"));
        if (amount > user.cash) {
            throw new Endpoints.ApiError("cash_short", "可提现金额不足");
        }
        State.Withdrawal withdrawal = new State.Withdrawal();
        withdrawal.id = state.nextId("W");
        withdrawal.userId = user.id;
        withdrawal.amount = amount;
        withdrawal.fee = fee(amount);
        withdrawal.account = user.alipayAccount;
        withdrawal.name = user.alipayName;
        withdrawal.idNo = user.alipayIdNo;
        withdrawal.time = System.currentTimeMillis();
        state.withdrawals.add(withdrawal);
        state.book(user, "cash", -amount, "withdrawal", "提现到支付宝", withdrawal.id);
        JsonObject result = new JsonObject();
        result.addProperty("forwardId", withdrawal.id);
        return result;
    }

    private JsonElement withdrawalDetail(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String id = Endpoints.required(request, "forwardId");
        for (State.Withdrawal withdrawal : state.withdrawals) {
            if (withdrawal.id.equals(id) && withdrawal.userId.equals(user.id)) {
                JsonObject result = new JsonObject();
                result.addProperty("status", 2);
                result.addProperty("forwardAmount", withdrawal.amount);
                result.addProperty("forwardRmbFee", withdrawal.fee);
                result.addProperty("realGetAmount", State.round2(withdrawal.amount - withdrawal.fee));
                result.addProperty("estimateTime", State.format(withdrawal.time + 3 * 86_400_000L));
                result.addProperty("forwardTime", State.format(withdrawal.time));
                result.addProperty("alipayAccount", withdrawal.account);
                result.addProperty("alipayName", withdrawal.name);
                result.addProperty("identityNo", withdrawal.idNo);
                result.addProperty("userName", withdrawal.name);
                return result;
            }
        }
        throw new Endpoints.ApiError("no_record", "提现记录不存在");
    }

    /**
     * income?userId=..|phone=..&amount=YUAN[&kind=agent|training][&from=PHONE]: the back office credits a member with
     * income for what someone he invited did.
     */
    private String record(Operator operator, Request request) {
        State.User user = operator.userParam(request);
        double amount = Double.parseDouble(request.param("amount", "0"));
        String kind = request.param("kind", "agent");
        String from = request.param("from", "");
        state.book(user, "cash", amount, kind, ("training".equals(kind) ? "培训收益" : "代理收益")
                + (from.isEmpty() ? "" : " 来自 " + from), from);
        return "user " + user.id + " income " + user.cash;
    }
}
