/* Stand-in for the shop's server, which this project cannot have (see ShopServer). */
package shopserver;

import shopserver.ShopServer.Fail;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Part of the stand-in for the shop's server: its state. The catalogue, cities, banners, card kinds,
 * reviews, questions and notices come from seed.json; users, sessions, carts, addresses, orders,
 * cards and after-sales are kept in memory. The views turn it into the JSON shapes the app reads.
 */
class Shop {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // seeded
    int newUserPoint;
    List<Store> stores;
    List<Menu> menus;
    List<Category> categories;
    List<Product> products;
    List<City> cities;
    List<Banner> banners;
    List<Card> cards;
    List<Review> reviews;
    List<Question> questions;
    List<Question> messages;
    com.google.gson.JsonObject version;

    // kept
    transient String base;
    transient int lastId = 1000;
    transient Random random = new Random();
    transient Map<String, String> codes = new HashMap<>();
    transient Map<String, User> users = new HashMap<>();
    transient Map<String, User> sessions = new HashMap<>();
    transient List<Order> orders = new ArrayList<>();
    transient List<Aftersale> aftersales = new ArrayList<>();

    static class Store { int id; String name, mobile, address, openTime, closeTime; double freight, freeFreight; }
    static class Menu { int id; String position, name, order; }
    static class Category { int id; String name; }
    static class City { int id; String name, letter; double lat, lng; }
    static class Banner { int id, type; String title, content; }
    static class Sku { int id, exchangePoint, stock; String spec; double price; }
    static class Product {
        int id, storeId, menuId, categoryId, rewardPoint, limitAmount, sales;
        String name, caption, type, introduction;
        boolean delivery;
        List<Integer> cities;
        List<Sku> skus;
    }
    static class Review { int id, productId, userId; String username, content, createdDate; }
    static class Question { int productId; String content, time; List<String> reply = new ArrayList<>(); }
    /** A card kind in the seed (days: valid for, negative for one already expired), or a user's card. */
    static class Card {
        int id, storeId, times, days;
        String ticketTitle, ticketType, ticketTypeName, cardNo, startDate, endDate;
        double discount, leftMoney;
        List<Map<String, Object>> uses = new ArrayList<>();
    }
    static class User {
        int id;
        String nickname;
        double point;
        List<CartItem> cart = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        Set<Integer> collects = new LinkedHashSet<>();
        List<Question> messages = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
    }
    static class CartItem { int skuId, quantity; boolean selected = true; }
    static class Address { int receiverId; String consignee, phone, areaName, address; boolean isDefault; }
    static class Line { Product product; Sku sku; int quantity; }
    static class OrderItem { int id, quantity; Product product; Sku sku; }
    static class Order {
        int id;
        User user;
        String sn, status, type, createdDate;
        LocalDateTime expireAt;
        Store store;
        List<OrderItem> items = new ArrayList<>();
        double price, freight;
        int exchangePoint, rewardPoint;
        boolean delivery, isReviewed, hasPayTran;
        Address address;
    }
    static class Aftersale {
        int id;
        User user;
        Order order;
        String type, status = "PENDING", reason, areaName, method, logisticsCompany, logisticsNo;
        Map<OrderItem, Integer> items = new LinkedHashMap<>();
    }

    void init(String base) {
        this.base = base;
        for (Review r : reviews) r.id = ++lastId;
    }

    int next() {
        return ++lastId;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    // ---- lookups; an unknown id is wrong input

    Store store(int id) {
        return stores.stream().filter(s -> s.id == id).findFirst().orElseThrow(() -> new Fail(500, "店铺不存在"));
    }

    Product product(int id) {
        return products.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new Fail(500, "商品不存在"));
    }

    Line line(int skuId, int quantity) {
        for (Product p : products) for (Sku s : p.skus) if (s.id == skuId) {
            Line l = new Line();
            l.product = p;
            l.sku = s;
            l.quantity = quantity;
            return l;
        }
        throw new Fail(500, "商品不存在");
    }

    /** Whether quantity of the line's SKU may be bought: at least one, in stock, within the limit. */
    Line check(Line l) {
        if (l.quantity < 1) throw new Fail(500, "购买数量有误");
        if (l.product.limitAmount > 0 && l.quantity > l.product.limitAmount) throw new Fail(500, "该商品限购" + l.product.limitAmount + "件");
        if (l.quantity > l.sku.stock) throw new Fail(500, "库存不足，仅剩" + l.sku.stock + "件");
        return l;
    }

    Order order(User u, int id, String sn) {
        return orders.stream().filter(o -> o.user == u && (o.id == id || o.sn.equals(sn))).findFirst()
                .orElseThrow(() -> new Fail(500, "订单不存在"));
    }

    Card card(User u, int id) {
        return u.cards.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new Fail(500, "卡券不存在"));
    }

    Address address(User u, int id) {
        return u.addresses.stream().filter(a -> a.receiverId == id).findFirst().orElseThrow(() -> new Fail(500, "地址不存在"));
    }

    // ---- users

    User login(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = next();
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            u.point = newUserPoint;
            for (Card kind : cards) {
                Card c = issue(u, kind.storeId, kind.ticketTitle, kind.ticketType, kind.ticketTypeName, kind.days);
                c.times = kind.times;
                c.discount = kind.discount;
                c.leftMoney = kind.leftMoney;
            }
            notify(u, "欢迎加入，已赠送" + newUserPoint + "百豆。");
            users.put(phone, u);
        }
        return u;
    }

    Card issue(User u, int storeId, String title, String type, String typeName, int days) {
        Card c = new Card();
        c.id = next();
        c.storeId = storeId;
        c.ticketTitle = title;
        c.ticketType = type;
        c.ticketTypeName = typeName;
        c.cardNo = String.format("8800%08d", c.id);
        c.startDate = LocalDate.now().plusDays(days < 0 ? days - 30 : 0).toString();
        c.endDate = LocalDate.now().plusDays(days).toString();
        u.cards.add(c);
        return c;
    }

    void notify(User u, String text) {
        Question m = new Question();
        m.content = text;
        m.time = now();
        u.messages.add(0, m);
    }

    /** "1" usable, "2" expired, "3" used up. */
    static String status(Card c) {
        if ("TIMES".equals(c.ticketType) && c.times <= 0 || "STORAGE".equals(c.ticketType) && c.leftMoney <= 0) return "3";
        return LocalDate.parse(c.endDate).isBefore(LocalDate.now()) ? "2" : "1";
    }

    static boolean expired(Order o) {
        return "PENDING_PAYMENT".equals(o.status) && LocalDateTime.now().isAfter(o.expireAt);
    }

    static double amount(Order o) {
        return r2(o.price + o.freight);
    }

    static double payable(Order o) {
        return "PENDING_PAYMENT".equals(o.status) && !expired(o) ? amount(o) : 0;
    }

    /** A paid order: delivery goes to shipment; the rest is done at once and its tickets become cards. */
    void paid(Order o) {
        User u = o.user;
        if (o.delivery) {
            o.status = "PENDING_SHIPMENT";
        } else {
            for (OrderItem i : o.items) if ("TICKET".equals(i.product.type)) {
                issue(u, i.product.storeId, i.product.name, "TIMES", "次卡", 90).times = i.quantity;
            }
            complete(u, o);
        }
        notify(u, "订单" + o.sn + "已支付。");
    }

    void complete(User u, Order o) {
        o.status = "COMPLETED";
        u.point += o.rewardPoint;
    }

    List<Order> ordersOf(User u) {
        List<Order> list = orders.stream().filter(o -> o.user == u).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    /** Groups the lines by store: each group is one order, with freight under the store's free level. */
    Map<Store, List<Line>> byStore(List<Line> lines) {
        Map<Store, List<Line>> groups = new LinkedHashMap<>();
        for (Line l : lines) groups.computeIfAbsent(store(l.product.storeId), k -> new ArrayList<>()).add(l);
        return groups;
    }

    static double money(List<Line> lines) {
        return r2(lines.stream().mapToDouble(l -> l.sku.price * l.quantity).sum());
    }

    static int points(List<Line> lines) {
        return lines.stream().mapToInt(l -> l.sku.exchangePoint * l.quantity).sum();
    }

    static double freight(Store s, List<Line> lines) {
        double money = money(lines);
        boolean delivery = lines.stream().anyMatch(l -> l.product.delivery);
        return delivery && money > 0 && money < s.freeFreight ? s.freight : 0;
    }

    Address receiver(User u) {
        return u.addresses.stream().filter(a -> a.isDefault).findFirst().orElse(u.addresses.isEmpty() ? null : u.addresses.get(0));
    }

    // ---- views: the JSON shapes of the app's beans

    Map<String, Object> product(Product p) {
        Sku s = p.skus.get(0);
        return map("id", p.id, "name", p.name, "thumbnail", img("p" + p.id), "price", s.price,
                "exchangePoint", s.exchangePoint, "storeId", p.storeId);
    }

    Map<String, Object> productInfo(Product p) {
        Store s = store(p.storeId);
        Map<String, Object> m = product(p);
        m.putAll(map("skuId", p.skus.get(0).id, "caption", p.caption, "rewardPoint", p.rewardPoint, "storeName", s.name,
                "limit", p.limitAmount > 0, "limitAmount", p.limitAmount, "introduction", p.introduction,
                "storeLogo", img("s" + s.id), "mobile", s.mobile, "address", s.address, "openTime", s.openTime,
                "closeTime", s.closeTime));
        return m;
    }

    Map<String, Object> shop(Store s) {
        return map("id", s.id, "name", s.name, "logo", img("s" + s.id));
    }

    Map<String, Object> item(Line l, boolean selected) {
        return map("skuId", l.sku.id, "skuName", l.product.name + " " + l.sku.spec, "name", l.product.name,
                "thumbnail", img("p" + l.product.id), "quantity", l.quantity, "price", l.sku.price,
                "exchangePoint", l.sku.exchangePoint, "selected", selected, "storeId", l.product.storeId,
                "storeName", store(l.product.storeId).name);
    }

    Map<String, Object> cart(User u) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (CartItem c : u.cart) items.add(item(line(c.skuId, c.quantity), c.selected));
        return map("cartItems", items);
    }

    static int count(User u) {
        return u.cart.stream().mapToInt(c -> c.quantity).sum();
    }

    static Map<String, Object> address(Address a) {
        return a == null ? null : map("receiverId", a.receiverId, "consignee", a.consignee, "phone", a.phone,
                "areaName", a.areaName, "address", a.address, "default", a.isDefault);
    }

    Map<String, Object> orderItem(OrderItem i) {
        return map("id", i.id, "name", i.product.name, "thumbnail", img("p" + i.product.id), "type", i.product.type,
                "quantity", i.quantity, "price", i.sku.price, "exchangePoint", i.sku.exchangePoint,
                "sku", map("productId", i.product.id));
    }

    Map<String, Object> order(Order o) {
        Address a = o.address;
        return map("id", o.id, "sn", o.sn, "type", o.type, "status", o.status, "hasExpired", expired(o),
                "isReviewed", o.isReviewed, "createdDate", o.createdDate, "expire", o.expireAt.format(TIME),
                "store", map("name", o.store.name),
                "orderItems", o.items.stream().map(this::orderItem).collect(Collectors.toList()),
                "quantity", o.items.stream().mapToInt(i -> i.quantity).sum(), "amount", amount(o),
                "amountPayable", payable(o), "exchangePoint", o.exchangePoint,
                "rewardPoint", o.rewardPoint, "hasPayTran", o.hasPayTran, "pointToCash", false, "arriveAiCash", 0,
                "paymentMethodName", amount(o) > 0 ? "微信支付" : "百豆兑换",
                "shippingMethodName", o.delivery ? "快递配送" : "到店使用", "delivery", o.delivery,
                "consignee", a == null ? null : a.consignee, "phone", a == null ? null : a.phone,
                "areaName", a == null ? null : a.areaName, "address", a == null ? null : a.address);
    }

    Map<String, Object> card(Card c) {
        Store s = store(c.storeId);
        long left = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(c.endDate)));
        return map("id", c.id, "ticketTitle", c.ticketTitle, "ticketType", c.ticketType,
                "ticketTypeName", c.ticketTypeName, "ticketImage", img("t" + c.id), "cardNo", c.cardNo,
                "storeName", s.name, "storeLogo", img("s" + s.id), "storeAddress", s.address,
                "startDate", c.startDate, "leftDays", left, "times", c.times, "discount", c.discount,
                "leftMoney", c.leftMoney);
    }

    Map<String, Object> aftersale(Aftersale a) {
        List<Map<String, Object>> items = new ArrayList<>();
        a.items.forEach((i, n) -> items.add(map("quantity", n, "orderItem", orderItem(i))));
        return map("id", a.id, "type", a.type, "status", a.status, "reason", a.reason, "areaName", a.areaName,
                "method", a.method, "logisticsCompany", a.logisticsCompany, "logisticsNo", a.logisticsNo,
                "aftersalesItems", items);
    }

    static Map<String, Object> note(Question q) {
        return map("content", q.content, "reply", q.reply, "time", q.time);
    }
}
