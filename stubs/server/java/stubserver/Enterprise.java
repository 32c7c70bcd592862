/* Part of the stand-in for the app's backend (stubserver.StubServer): alliance enterprises — the application with
   its uploaded photos, the back office's approval or refusal (operator command company), the enterprise's info,
   logo, subsidiaries (companies whose parent it is), messages and shareholders, and its income (operator command
   companyIncome) settled by month: a month closes when the next begins, and a closed month is cashed out whole to
   the company's bank account, the fee taken by the income's bands. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Enterprise {

    /**
     * What the application must give (registCompany's parameters).
     */
    static final String[] APPLICATION = {"enterpriseName", "enterpriseAbb", "cityName", "detaileAddress", "legalName",
            "legalPhone", "legalPhoneCode", "email", "bankName", "bankAcount", "icenseImage", "legalIdImageOne",
            "legalIdImageTwo", "bankPermitImage"};

    /**
     * The income kinds by the billType the app asks for (10/11 training, 20/21 commission, 30 subsidiaries, 40
     * the parent's bonus), with their titles.
     */
    static String kind(int billType) {
        switch (billType) {
            case 10:
            case 11:
                return "training";
            case 20:
            case 21:
                return "commission";
            case 30:
                return "stock";
            default:
                return "bonus";
        }
    }

    private static String title(String kind) {
        switch (kind) {
            case "training":
                return "培训费";
            case "commission":
                return "商品佣金";
            case "stock":
                return "子企业收益";
            default:
                return "上级企业分红";
        }
    }

    private final State state;
    private final Endpoints endpoints;
    private final Wallet wallet;

    private Enterprise(State state, Endpoints endpoints, Wallet wallet) {
        this.state = state;
        this.endpoints = endpoints;
        this.wallet = wallet;
    }

    static void register(State state, Endpoints endpoints, Operator operator, Wallet wallet) {
        Enterprise enterprise = new Enterprise(state, endpoints, wallet);
        endpoints.route("POST", "api/travel/fileUpload/uploadimage", enterprise::upload);
        String company = "api/travel/menberCompany/";
        endpoints.route("POST", company + "registCompany", enterprise::apply);
        endpoints.route("GET", company + "updateCompany", enterprise::update);
        endpoints.route("POST", company + "companyInfo", enterprise::info);
        endpoints.route("POST", company + "subsidiaryList", enterprise::subsidiaries);
        endpoints.route("POST", "api/travel/menberCompanyMessage/list", enterprise::messages);
        String shareholder = "api/travel/menberCompanyShareholder/";
        endpoints.route("POST", shareholder + "list", enterprise::shareholders);
        endpoints.route("GET", shareholder + "checkShareholder", request -> enterprise.addShareholder(request, false));
        endpoints.route("GET", shareholder + "addShareholder", request -> enterprise.addShareholder(request, true));
        endpoints.route("GET", shareholder + "deleteShareholder", enterprise::deleteShareholder);
        endpoints.route("GET", shareholder + "addFeedback", enterprise::appeal);
        String income = "api/travel/menberCompanyIncome/";
        endpoints.route("POST", income + "thisMonthIncome", enterprise::thisMonth);
        endpoints.route("POST", income + "list", enterprise::months);
        endpoints.route("POST", "api/travel/menberCompanyBillDetails/list", enterprise::bills);
        endpoints.route("GET", income + "forardPage", enterprise::withdrawalPage);
        endpoints.route("GET", income + "forard", enterprise::withdraw);
        operator.put("company", request -> enterprise.decide(operator, request));
        operator.put("companyIncome", request -> enterprise.record(operator, request));
    }

    private static String month(long time) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(time));
    }

    /**
     * A picture (the file part upfile), kept and served under upload/; answers PhotoInfo.
     */
    private JsonElement upload(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        byte[] picture = request.files.get("upfile");
        if (picture == null || picture.length == 0) {
            throw new Endpoints.ApiError("param_error", "请选择图片");
        }
        JsonObject result = new JsonObject();
        result.addProperty("url", state.keep("image" + user.id + "_", picture));
        return result;
    }

    /**
     * The application (again, with the id of a refused one): every field and photo needed; the company waits for
     * the back office's audit (status 0).
     */
    private JsonElement apply(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.Company company = state.companyOf(user);
        if (company != null && user.companyStatus != 2) {
            throw new Endpoints.ApiError("company_exists", "您已提交过联盟企业申请");
        }
        if (company == null) {
            company = newCompany(user);
        }
        for (String name : APPLICATION) {
            company.info.put(name, Endpoints.required(request, name));
        }
        company.time = System.currentTimeMillis();
        company.failReason = null;
        user.companyStatus = 0;
        return new JsonPrimitive(true);
    }

    private State.Company newCompany(State.User owner) {
        State.Company company = new State.Company();
        company.id = state.nextId("CO");
        company.ownerId = owner.id;
        state.companies.put(company.id, company);
        return company;
    }

    /**
     * The owner's company by companyId.
     */
    private State.Company company(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.Company company = state.companies.get(Endpoints.required(request, "companyId"));
        if (company == null || !company.ownerId.equals(user.id)) {
            throw new Endpoints.ApiError("no_company", "企业不存在");
        }
        return company;
    }

    /**
     * The cooperation agreement accepted (protocol 1: an approved company becomes active) or a new logo (logoImage).
     */
    private JsonElement update(Request request) throws Endpoints.ApiError {
        State.Company company = company(request);
        State.User owner = state.user(company.ownerId);
        if ("1".equals(request.param("protocol")) && owner.companyStatus == 3) {
            owner.companyStatus = 1;
        }
        company.logo = request.param("logoImage", company.logo);
        return new JsonPrimitive(true);
    }

    private double sum(List<State.Bill> bills, String month, String... kinds) {
        double total = 0;
        for (State.Bill bill : bills) {
            boolean kind = kinds.length == 0;
            for (String k : kinds) {
                kind |= k.equals(bill.kind);
            }
            total += kind && (month == null || month.equals(month(bill.time))) ? bill.amount : 0;
        }
        return State.round2(total);
    }

    private JsonObject companyJson(State.Company company) {
        State.User owner = state.user(company.ownerId);
        JsonObject json = new JsonObject();
        json.addProperty("id", company.id);
        json.addProperty("companyId", company.id);
        json.addProperty("status", owner.companyStatus);
        for (Map.Entry<String, String> entry : company.info.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue());
        }
        json.addProperty("logoImage", company.logo);
        json.addProperty("companyLev", company.level);
        json.addProperty("parentCompanyId", company.parentId);
        json.addProperty("createDate", State.format(company.time));
        json.addProperty("examinationFailReason", company.failReason);
        json.addProperty("cooperationAgreement", "travelpage/company/agreement");
        json.addProperty("comapnyFanUrl", "travelpage/company/fans?companyId=" + company.id);
        String thisMonth = month(System.currentTimeMillis());
        int monthFans = 0;
        for (State.Invitation invitation : state.invitations) {
            monthFans += invitation.inviterId.equals(owner.id) && thisMonth.equals(month(invitation.time)) ? 1 : 0;
        }
        json.addProperty("companyFansNum", state.invitees(owner));
        json.addProperty("monthCompanyFansNum", monthFans);
        json.addProperty("monthIncome", sum(company.bills, thisMonth));
        json.addProperty("companyTotalIncome", sum(company.bills, null));
        json.addProperty("subsidiaryCount", subsidiaries(company).size());
        int unread = 0;
        for (State.Message message : company.messages) {
            unread += message.read ? 0 : 1;
        }
        json.addProperty("messageCount", unread);
        return json;
    }

    private List<State.Company> subsidiaries(State.Company company) {
        List<State.Company> list = new ArrayList<>();
        for (State.Company other : state.companies.values()) {
            if (company.id.equals(other.parentId)) {
                list.add(other);
            }
        }
        return list;
    }

    private JsonElement info(Request request) throws Endpoints.ApiError {
        JsonObject result = new JsonObject();
        result.add("pubMemberCompanyDto", companyJson(company(request)));
        return result;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private JsonElement subsidiaries(Request request) throws Endpoints.ApiError {
        JsonArray list = new JsonArray();
        for (State.Company subsidiary : subsidiaries(company(request))) {
            list.add(companyJson(subsidiary));
        }
        return list(list);
    }

    /**
     * The company's messages, newest first; read once listed.
     */
    private JsonElement messages(Request request) throws Endpoints.ApiError {
        JsonArray list = new JsonArray();
        for (State.Message message : company(request).messages) {
            JsonObject json = new JsonObject();
            json.addProperty("objId", message.id);
            json.addProperty("title", message.title);
            json.addProperty("content", message.content);
            json.addProperty("createDate", State.format(message.time));
            list.add(json);
            message.read = true;
        }
        return list(list);
    }

    private static void tell(State.Company company, String title, String content) {
        State.Message message = new State.Message();
        message.id = "CM" + company.id + "_" + company.messages.size();
        message.title = title;
        message.content = content;
        message.time = System.currentTimeMillis();
        company.messages.add(0, message);
    }

    private static String name(State.User user) {
        return user.name == null || user.name.isEmpty() ? user.phone : user.name;
    }

    /**
     * The legal person (holding what the parent company does not), the parent company, then the shareholders
     * added, not yet activated.
     */
    private JsonElement shareholders(Request request) throws Endpoints.ApiError {
        State.Company company = company(request);
        JsonArray list = new JsonArray();
        JsonObject legal = new JsonObject();
        legal.addProperty("id", company.id + "_legal");
        legal.addProperty("shareholderId", company.ownerId);
        legal.addProperty("shareholderType", "0");
        legal.addProperty("legalUser", 1);
        legal.addProperty("shareholderName", company.info.get("legalName"));
        legal.addProperty("shareholderPhone", company.info.get("legalPhone"));
        legal.addProperty("holdingShares", 100 - company.parentShares);
        legal.addProperty("shareholderStatus", "1");
        legal.addProperty("createDate", State.format(company.time));
        legal.addProperty("activationDate", State.format(company.time));
        list.add(legal);
        State.Company parent = company.parentId == null ? null : state.companies.get(company.parentId);
        if (parent != null) {
            JsonObject json = new JsonObject();
            json.addProperty("id", company.id + "_parent");
            json.addProperty("shareholderId", parent.id);
            json.addProperty("shareholderType", "1");
            json.addProperty("shareholderName", parent.info.get("enterpriseName"));
            json.addProperty("holdingShares", company.parentShares);
            json.addProperty("holdingSharesImg", parent.logo);
            list.add(json);
        }
        for (State.Shareholder shareholder : company.shareholders) {
            State.User user = state.user(shareholder.userId);
            JsonObject json = new JsonObject();
            json.addProperty("id", shareholder.id);
            json.addProperty("shareholderId", user.id);
            json.addProperty("shareholderType", "0");
            json.addProperty("legalUser", 0);
            json.addProperty("shareholderName", name(user));
            json.addProperty("shareholderPhone", user.phone);
            json.addProperty("holdingSharesImg", user.image);
            json.addProperty("shareholderStatus", "0");
            json.addProperty("createDate", State.format(shareholder.time));
            list.add(json);
        }
        return list(list);
    }

    /**
     * A registered user (areaCode, phone) not yet a shareholder: checked (answered with the question the app
     * asks), or added.
     */
    private JsonElement addShareholder(Request request, boolean add) throws Endpoints.ApiError {
        State.Company company = company(request);
        String phone = Endpoints.required(request, "phone");
        State.User user = state.userByPhone(phone);
        if (user == null || !user.areaCode.equals(request.param("areaCode", "86"))) {
            throw new Endpoints.ApiError("not_registered", "该手机号未注册，不能添加为股东");
        }
        boolean holder = user.id.equals(company.ownerId);
        for (State.Shareholder shareholder : company.shareholders) {
            holder |= shareholder.userId.equals(user.id);
        }
        if (holder) {
            throw new Endpoints.ApiError("shareholder_exists", "该用户已是本企业股东");
        }
        if (!add) {
            throw new Endpoints.ApiError("success", "确定添加" + name(user) + "(" + phone + ")为股东吗？");
        }
        State.Shareholder shareholder = new State.Shareholder();
        shareholder.id = state.nextId("SH");
        shareholder.userId = user.id;
        shareholder.time = System.currentTimeMillis();
        company.shareholders.add(shareholder);
        tell(company, "股东变更", "新增股东" + name(user) + "(" + phone + ")");
        return new JsonPrimitive(true);
    }

    /**
     * Deletes an added shareholder (shareholderId: the row's id) of the user's company.
     */
    private JsonElement deleteShareholder(Request request) throws Endpoints.ApiError {
        State.User owner = endpoints.loggedIn(request);
        State.Company company = state.companyOf(owner);
        String id = Endpoints.required(request, "shareholderId");
        for (State.Shareholder shareholder : company == null ? new ArrayList<State.Shareholder>() : company.shareholders) {
            if (shareholder.id.equals(id)) {
                company.shareholders.remove(shareholder);
                State.User user = state.user(shareholder.userId);
                tell(company, "股东变更", "删除股东" + name(user) + "(" + user.phone + ")");
                return new JsonPrimitive(true);
            }
        }
        throw new Endpoints.ApiError("no_shareholder", "股东不存在");
    }

    /**
     * An appeal against a company shareholder (shareholderId), kept for the back office.
     */
    private JsonElement appeal(Request request) throws Endpoints.ApiError {
        State.Company company = company(request);
        String content = Endpoints.required(request, "feedbackContent").trim();
        if (content.isEmpty()) {
            throw new Endpoints.ApiError("param_error", "请输入申诉内容");
        }
        company.appeals.add(Endpoints.required(request, "shareholderId") + ": " + content);
        return new JsonPrimitive(true);
    }

    /**
     * This month: the settled commission and training income, and what is pending.
     */
    private JsonElement thisMonth(Request request) throws Endpoints.ApiError {
        State.Company company = company(request);
        JsonObject result = new JsonObject();
        result.addProperty("monthIncome", sum(company.bills, month(System.currentTimeMillis()), "commission", "training"));
        result.addProperty("pendingIncome", sum(company.pending, null));
        return result;
    }

    private static String incomeId(State.Company company, String month) {
        return company.id + ":" + month;
    }

    /**
     * The closed months with income, newest first: their total, whether cashed out and how, and each year's total.
     */
    private JsonElement months(Request request) throws Endpoints.ApiError {
        State.Company company = company(request);
        String thisMonth = month(System.currentTimeMillis());
        TreeMap<String, Double> months = new TreeMap<>();
        JsonObject years = new JsonObject();
        for (State.Bill bill : company.bills) {
            String month = month(bill.time);
            if (month.compareTo(thisMonth) < 0) {
                months.merge(month, bill.amount, Double::sum);
                String year = month.substring(0, 4);
                double before = years.has(year) ? years.get(year).getAsDouble() : 0;
                years.addProperty(year, State.round2(before + bill.amount));
            }
        }
        JsonArray list = new JsonArray();
        for (String month : months.descendingKeySet()) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)) - 1, 1);
            JsonObject json = new JsonObject();
            json.addProperty("incomeId", incomeId(company, month));
            json.addProperty("memberCompanyId", company.id);
            json.addProperty("memberCompanyName", company.info.get("enterpriseName"));
            json.addProperty("startDate", month + "-01");
            json.addProperty("endDate", month + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            json.addProperty("totalIncome", State.round2(months.get(month)));
            State.Withdrawal withdrawal = company.withdrawn.get(month);
            json.addProperty("status", withdrawal == null ? 0 : 1);
            JsonArray details = new JsonArray();
            if (withdrawal != null) {
                JsonObject detail = new JsonObject();
                detail.addProperty("status", 2);
                detail.addProperty("forwardTime", State.format(withdrawal.time));
                detail.addProperty("forwardAmount", withdrawal.amount);
                detail.addProperty("forwardFee", withdrawal.fee);
                detail.addProperty("realGetAmount", State.round2(withdrawal.amount - withdrawal.fee));
                detail.addProperty("estimateTime", State.format(withdrawal.time + 3 * 86_400_000L));
                detail.addProperty("userName", company.info.get("enterpriseName"));
                detail.addProperty("alipayName", withdrawal.name);
                detail.addProperty("alipayAccount", withdrawal.account);
                details.add(detail);
            }
            json.add("pubMemberForwardDetails", details);
            list.add(json);
        }
        JsonObject result = list(list);
        result.add("yearIncomGroup", years);
        return result;
    }

    /**
     * One kind's settled bills (billType) of a month (whatDate, else this month), newest first, with the month's
     * total.
     */
    private JsonElement bills(Request request) throws Endpoints.ApiError {
        State.Company company = company(request);
        int billType = request.intParam("billType", 21);
        String kind = kind(billType);
        String whatDate = request.param("whatDate");
        String month = whatDate == null ? month(System.currentTimeMillis()) : whatDate.substring(0, 7);
        JsonArray list = new JsonArray();
        for (int i = company.bills.size() - 1; i >= 0; i--) {
            State.Bill bill = company.bills.get(i);
            if (bill.kind.equals(kind) && month.equals(month(bill.time))) {
                JsonObject json = new JsonObject();
                json.addProperty("objId", bill.id);
                json.addProperty("billType", billType);
                json.addProperty("createDate", State.format(bill.time));
                json.addProperty("money", bill.amount);
                json.addProperty("prefix", "+");
                json.addProperty("title", bill.title);
                json.addProperty("orderAmount", bill.balance);
                json.addProperty("yaoqingren", bill.other);
                json.addProperty("roleStr", "培训导师");
                json.addProperty("peiXunStr", bill.title + "，来自" + bill.other);
                list.add(json);
            }
        }
        JsonObject result = list(list);
        JsonObject group = new JsonObject();
        group.addProperty(month.substring(5), sum(company.bills, month, kind));
        result.add("monerIncomGroup", group);
        return result;
    }

    /**
     * WithdrawalsConfig for the company: its bank account, the fee bands, whether the owner has a payment password.
     */
    private JsonElement withdrawalPage(Request request) throws Endpoints.ApiError {
        State.Company company = company(request);
        State.User owner = state.user(company.ownerId);
        JsonObject result = new JsonObject();
        result.add("feeList", Income.feeList());
        result.addProperty("payPassword", owner.payPassword != null);
        result.addProperty("canForward", true);
        result.addProperty("bankName", company.info.get("bankName"));
        result.addProperty("accountName", company.info.get("enterpriseName"));
        result.addProperty("bankAccount", company.info.get("bankAcount"));
        result.addProperty("tip", "提现将在1-3个工作日内到账");
        return result;
    }

    /**
     * Cashes out a closed month (incomeId) whole (amount) to the company's bank account after the owner's payment
     * password; answers {forwardId}, a withdrawal the owner's withdrawal details show.
     */
    private JsonElement withdraw(Request request) throws Endpoints.ApiError {
        State.Company company = company(request);
        State.User owner = state.user(company.ownerId);
        String incomeId = Endpoints.required(request, "incomeId");
        String month = incomeId.substring(incomeId.indexOf(':') + 1);
        double total = sum(company.bills, month);
        if (!incomeId.equals(incomeId(company, month)) || month.compareTo(month(System.currentTimeMillis())) >= 0
                || total <= 0) {
            throw new Endpoints.ApiError("no_income", "该月收益不可提现");
        }
        if (company.withdrawn.containsKey(month)) {
            throw new Endpoints.ApiError("withdrawn", "该月收益已提现");
        }
        if (Math.abs(Wallet.positive(Endpoints.required(request, "amount")) - total) >= 0.005) {
            throw new Endpoints.ApiError("param_error", "须提现全部月度收益" + total + "元");
        }
        wallet.verify(owner, Endpoints.required(request, "password"));
        State.Withdrawal withdrawal = new State.Withdrawal();
        withdrawal.id = state.nextId("W");
        withdrawal.userId = owner.id;
        withdrawal.amount = total;
        withdrawal.fee = Income.fee(total);
        withdrawal.account = company.info.get("bankAcount");
        withdrawal.name = company.info.get("bankName");
        withdrawal.time = System.currentTimeMillis();
        state.withdrawals.add(withdrawal);
        company.withdrawn.put(month, withdrawal);
        JsonObject result = new JsonObject();
        result.addProperty("forwardId", withdrawal.id);
        return result;
    }

    /**
     * company?userId=..|phone=..[&status=N][&reason=..][&name=..][&parent=PHONE&shares=PERCENT][&level=N]: the back
     * office's decision on the user's application (status 1 approved, 2 refused with the reason, 3 approved with
     * the agreement to accept, ...), or a company it sets up for him; parent: the company of that user becomes its
     * parent, holding shares.
     */
    private String decide(Operator operator, Request request) {
        State.User user = operator.userParam(request);
        State.Company company = state.companyOf(user);
        if (company == null) {
            company = newCompany(user);
            company.time = System.currentTimeMillis();
            company.info.put("enterpriseName", name(user) + "的企业");
            company.info.put("legalName", name(user));
            company.info.put("legalPhone", user.phone);
            company.info.put("legalPhoneCode", user.areaCode);
            company.info.put("bankName", "招商银行");
            company.info.put("bankAcount", "6225880000000000");
        }
        company.info.put("enterpriseName", request.param("name", company.info.get("enterpriseName")));
        company.level = request.intParam("level", company.level);
        int status = request.intParam("status", user.companyStatus);
        if (status == 2) {
            company.failReason = Operator.required(request, "reason");
            tell(company, "审核未通过", company.failReason);
        } else if ((status == 1 || status == 3) && user.companyStatus != 1 && user.companyStatus != 3) {
            tell(company, "审核通过", "恭喜，" + company.info.get("enterpriseName") + "已成为联盟企业");
        }
        user.companyStatus = status;
        if (request.param("parent") != null) {
            State.User parentOwner = state.userByPhone(request.param("parent"));
            State.Company parent = parentOwner == null ? null : state.companyOf(parentOwner);
            if (parent == null) {
                throw new IllegalArgumentException("no company of " + request.param("parent"));
            }
            company.parentId = parent.id;
            company.parentShares = Double.parseDouble(request.param("shares", "10"));
        }
        return "company " + company.id + " of user " + user.id + " status " + status;
    }

    /**
     * companyIncome?userId=..|phone=..&amount=YUAN[&kind=commission|training|stock|bonus][&month=yyyy-MM]
     * [&from=PHONE][&order=YUAN][&pending=1]: the back office records income of the user's company (pending: its
     * order has not ended yet); the bill's balance holds the order's amount.
     */
    private String record(Operator operator, Request request) {
        State.User user = operator.userParam(request);
        State.Company company = state.companyOf(user);
        if (company == null) {
            throw new IllegalArgumentException("user " + user.id + " has no company");
        }
        State.Bill bill = new State.Bill();
        bill.id = state.nextId("CB");
        bill.userId = user.id;
        bill.currency = "company";
        bill.kind = request.param("kind", "commission");
        bill.amount = State.round2(Double.parseDouble(Operator.required(request, "amount")));
        bill.balance = Double.parseDouble(request.param("order", "0"));
        bill.other = request.param("from", "");
        bill.title = title(bill.kind);
        bill.time = System.currentTimeMillis();
        if (request.param("month") != null) {
            try {
                bill.time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(request.param("month") + "-15").getTime();
            } catch (java.text.ParseException e) {
                throw new IllegalArgumentException("month is yyyy-MM");
            }
        }
        ("1".equals(request.param("pending")) ? company.pending : company.bills).add(bill);
        return "company " + company.id + " income " + bill.amount + " (" + bill.kind + ", " + month(bill.time) + ")";
    }
}
