/* Part of the stand-in for the app's backend (stubserver.StubServer): invoices and itineraries for trips — the
   finished, paid trips not yet on an invoice, an invoice asked for them (paper: waits to be issued; electronic:
   issued and e-mailed at once), its history and resending, and itineraries of a month's trips e-mailed. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Invoices {

    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    private final State state;
    private final Endpoints endpoints;

    private Invoices(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static void register(State state, Endpoints endpoints) {
        Invoices invoices = new Invoices(state, endpoints);
        String base = "api/v1/china/tmsChinaInvoice/";
        endpoints.route("GET", base + "findCanInvoice", invoices::invoiceable);
        endpoints.route("GET", base + "findRecentInvoice", invoices::recent);
        endpoints.route("GET", base + "addInvoice", invoices::add);
        endpoints.route("GET", base + "findInvoiceHistory", invoices::history);
        endpoints.route("GET", base + "againSendElctronInvoice", invoices::resend);
        endpoints.route("GET", "api/tms/tmsArticle/findInvoice", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("url", "h5/invoice/rules");
            return result;
        });
        String itinerary = "api/v1/china/tmsItinerary/";
        endpoints.route("GET", itinerary + "userGetItineraryOrders", invoices::itineraryOrders);
        endpoints.route("GET", itinerary + "userSendItineraryOrders", invoices::sendItinerary);
    }

    /**
     * The user's trips that are finished and paid, newest first.
     */
    private List<State.Order> paidTrips(State.User user) {
        List<State.Order> trips = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            State.Order order = state.orders.get(i);
            if (order.userId.equals(user.id) && order.finishedTime > 0 && order.paymentStatus == 1
                    && order.arrearsPrice == 0) {
                trips.add(order);
            }
        }
        return trips;
    }

    private static JsonArray page(List<State.Order> orders, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(orders.size(), page * size); i++) {
            JsonObject json = Orders.listJson(orders.get(i));
            json.addProperty("canOpenPrice", String.valueOf(orders.get(i).due));
            list.add(json);
        }
        return list;
    }

    private JsonElement invoiceable(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        List<State.Order> trips = new ArrayList<>();
        double money = 0;
        synchronized (state) {
            for (State.Order order : paidTrips(user)) {
                if (order.invoiceNo == null) {
                    trips.add(order);
                    money += order.due;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("orderList", page(trips, Math.max(1, request.intParam("page", 1)), 30));
        result.addProperty("invoiceMoney", String.format(Locale.US, "%.2f", money));
        return result;
    }

    private static JsonObject json(State.Invoice invoice) {
        JsonObject json = new JsonObject();
        json.addProperty("invoiceNo", invoice.no);
        json.addProperty("invoiceType", invoice.type);
        json.addProperty("invoiceStatus", invoice.type == 2 ? 3 : 1);
        json.addProperty("invoicePrice", invoice.price);
        json.addProperty("invoiceRise", invoice.rise);
        json.addProperty("invoiceCont", invoice.content);
        json.addProperty("email", invoice.email);
        json.addProperty("contact", invoice.contact);
        json.addProperty("contactPhone", invoice.contactPhone);
        json.addProperty("area", invoice.area);
        json.addProperty("address", invoice.address);
        json.addProperty("createDate", invoice.time);
        return json;
    }

    /**
     * The user's last invoice, to fill the form in; none before the first.
     */
    private JsonElement recent(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        synchronized (state) {
            for (int i = state.invoices.size() - 1; i >= 0; i--) {
                if (state.invoices.get(i).userId.equals(user.id)) {
                    return json(state.invoices.get(i));
                }
            }
        }
        return null;
    }

    /**
     * An invoice for the trips orderId (['id1','id2']): each the user's, paid and on no invoice yet; the amount is
     * what they cost. invoiceType 1 paper (a title and an address), 2 electronic (a title and an e-mail address).
     */
    private JsonElement add(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.Invoice invoice = new State.Invoice();
        invoice.type = request.intParam("invoiceType", 0);
        invoice.rise = Endpoints.required(request, "invoiceRise");
        invoice.content = request.param("invoiceCont", "");
        invoice.email = request.param("email", "");
        invoice.contact = request.param("contact", "");
        invoice.contactPhone = request.param("contactPhone", "");
        invoice.area = request.param("area");
        invoice.address = request.param("address", "");
        if (invoice.type == 2 ? !EMAIL.matcher(invoice.email).matches()
                : invoice.type != 1 || invoice.address.isEmpty()) {
            throw new Endpoints.ApiError("param_error", invoice.type == 2 ? "邮箱地址有误" : "请填写收件地址");
        }
        synchronized (state) {
            List<State.Order> trips = paidTrips(user);
            Matcher id = Pattern.compile("[^\\[\\]',\\s]+").matcher(Endpoints.required(request, "orderId"));
            while (id.find()) {
                State.Order order = state.order(id.group());
                if (order == null || !trips.contains(order) || order.invoiceNo != null
                        || invoice.orderIds.contains(order.id)) {
                    throw new Endpoints.ApiError("not_invoiceable", "行程不可开票");
                }
                invoice.orderIds.add(order.id);
                invoice.price = State.round2(invoice.price + order.due);
            }
            if (invoice.orderIds.isEmpty()) {
                throw new Endpoints.ApiError("param_error", "请选择行程");
            }
            invoice.no = state.nextId("INV");
            invoice.userId = user.id;
            invoice.time = System.currentTimeMillis();
            for (String orderId : invoice.orderIds) {
                state.order(orderId).invoiceNo = invoice.no;
            }
            state.invoices.add(invoice);
        }
        return null;
    }

    private JsonElement history(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int page = Math.max(1, request.intParam("page", 1));
        List<State.Invoice> mine = new ArrayList<>();
        synchronized (state) {
            for (int i = state.invoices.size() - 1; i >= 0; i--) {
                if (state.invoices.get(i).userId.equals(user.id)) {
                    mine.add(state.invoices.get(i));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            list.add(json(mine.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("invoiceList", list);
        return result;
    }

    private JsonElement resend(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String no = Endpoints.required(request, "invoiceNo");
        String email = Endpoints.required(request, "email").trim();
        if (!EMAIL.matcher(email).matches()) {
            throw new Endpoints.ApiError("param_error", "邮箱地址有误");
        }
        synchronized (state) {
            for (State.Invoice invoice : state.invoices) {
                if (invoice.no.equals(no) && invoice.userId.equals(user.id)) {
                    invoice.resentTo.add(email);
                    return null;
                }
            }
        }
        throw new Endpoints.ApiError("no_invoice", "发票不存在");
    }

    /**
     * The paid trips finished between startTravelDate and endTravelDate (yyyy-MM-dd, Beijing time), 10 a page.
     */
    private JsonElement itineraryOrders(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        long from = day(Endpoints.required(request, "startTravelDate"));
        long to = day(Endpoints.required(request, "endTravelDate")) + 86_400L;
        List<State.Order> trips = new ArrayList<>();
        synchronized (state) {
            for (State.Order order : paidTrips(user)) {
                if (order.finishedTime >= from && order.finishedTime < to) {
                    trips.add(order);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("itineraryOrdersList", page(trips, Math.max(1, request.intParam("page", 1)), 10));
        return result;
    }

    private static long day(String date) throws Endpoints.ApiError {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return format.parse(date).getTime() / 1000L;
        } catch (ParseException e) {
            throw new Endpoints.ApiError("param_error", "日期格式错误");
        }
    }

    /**
     * E-mails the itinerary of the user's paid trips orderIds (a,b) to email: the server records it.
     */
    private JsonElement sendItinerary(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.Itinerary itinerary = new State.Itinerary();
        itinerary.email = Endpoints.required(request, "email").trim();
        if (!EMAIL.matcher(itinerary.email).matches()) {
            throw new Endpoints.ApiError("param_error", "邮箱地址有误");
        }
        itinerary.orderIds = Endpoints.required(request, "orderIds");
        synchronized (state) {
            List<State.Order> trips = paidTrips(user);
            for (String id : Arrays.asList(itinerary.orderIds.split(","))) {
                if (!trips.contains(state.order(id.trim()))) {
                    throw new Endpoints.ApiError("not_invoiceable", "行程不可开具行程单");
                }
            }
            itinerary.userId = user.id;
            itinerary.sumPrice = request.param("sumPrice", "");
            itinerary.time = System.currentTimeMillis();
            state.itineraries.add(itinerary);
        }
        return null;
    }
}
