/* Stand-in for the shop's server, which this project cannot have (see ShopServer). */
package shopserver;

import com.google.gson.JsonElement;
import shopserver.Shop.Address;
import shopserver.Shop.Aftersale;
import shopserver.Shop.Card;
import shopserver.Shop.Order;
import shopserver.Shop.OrderItem;
import shopserver.Shop.Review;
import shopserver.Shop.User;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static shopserver.Shop.map;

/**
 * Part of the stand-in for the shop's server: the user/... calls (login, profile, orders,
 * addresses, reviews, cards, collections, after-sales, version). Each takes the call and answers
 * its data.
 */
class UserCalls {

    /** "Sends" a 4-digit code: it is printed to the log. */
    static Object reqAuthCode(Req r) {
        String phone = r.need("telephone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
        String code = String.format("%04d", r.shop.random.nextInt(10000));
        r.shop.codes.put(phone, code);
        ShopServer.log("SMS code for " + phone + ": " + code);
        return null;
    }

    /** Logs in with the phone's last code, making the user on first login; answers the session. */
    static Object reqLogin(Req r) {
        String phone = r.need("username", "请输入手机号");
        if (!r.need("smsCode", "请输入验证码").equals(r.shop.codes.get(phone))) throw new Fail(500, "验证码错误");
        r.shop.codes.remove(phone);
        String session = UUID.randomUUID().toString();
        r.shop.sessions.put(session, r.shop.login(phone));
        return session;
    }

    static Object reqUserInfo(Req r) {
        User u = r.user();
        List<Order> orders = r.shop.ordersOf(u);
        return map("user", map("id", u.id, "nickname", u.nickname, "headImgUrl", r.shop.img("u" + u.id),
                        "memberRankName", "普通会员", "point", u.point),
                "ticketCount", u.cards.stream().filter(c -> "1".equals(Shop.status(c))).count(),
                "pendingPaymentOrderCount", orders.stream().filter(o -> Shop.payable(o) > 0).count(),
                "pendingShipmentOrderCount", orders.stream().filter(o -> "PENDING_SHIPMENT".equals(o.status)).count(),
                "shippedOrderCount", orders.stream().filter(o -> "SHIPPED".equals(o.status)).count(),
                "aftersaleCount", r.shop.aftersales.stream().filter(a -> a.user == u && open(a)).count());
    }

    static Object reqVersionInfo(Req r) {
        return r.shop.version;
    }

    // ---- orders

    /** Orders by status ("" any) and expiry ("" either), newest first. */
    static Object reqOrders(Req r) {
        String status = r.str("status"), expired = r.str("expired");
        List<Object> list = r.shop.ordersOf(r.user()).stream()
                .filter(o -> status == null || status.isEmpty() || status.equals(o.status))
                .filter(o -> expired == null || expired.isEmpty() || expired.equals(Shop.expired(o) + ""))
                .map(r.shop::order).collect(Collectors.toList());
        return map("orders", r.page(list));
    }

    static Object getOrderDetail(Req r) {
        return r.shop.order(r.shop.order(r.user(), 0, r.need("sn", "缺少订单号")));
    }

    /** An unpaid order is canceled: stock and points go back. */
    static Object toCancleOrder(Req r) {
        Order o = r.shop.order(r.user(), r.num("orderId"), null);
        if (!"PENDING_PAYMENT".equals(o.status) || Shop.expired(o)) throw new Fail(500, "订单当前不能取消");
        o.status = "CANCELED";
        o.user.point += o.exchangePoint;
        for (OrderItem i : o.items) {
            i.sku.stock += i.quantity;
            i.product.sales -= i.quantity;
        }
        r.shop.notify(o.user, "订单" + o.sn + "已取消。");
        return null;
    }

    /** Receipt completes a shipped order and credits its reward points. */
    static Object toReceive(Req r) {
        Order o = r.shop.order(r.user(), r.num("orderId"), null);
        if (!"SHIPPED".equals(o.status)) throw new Fail(500, "订单尚未发货");
        r.shop.complete(o.user, o);
        return null;
    }

    /** Reviews a received order's item (its first when none is named). */
    static Object toEvaluation(Req r) {
        User u = r.user();
        Order o = r.shop.order(u, r.num("orderId"), null);
        if (!done(o)) throw new Fail(500, "订单完成后才能评价");
        if (o.isReviewed) throw new Fail(500, "该订单已评价");
        int itemId = r.num("orderItemId", o.items.get(0).id);
        OrderItem item = o.items.stream().filter(i -> i.id == itemId).findFirst().orElseThrow(() -> new Fail(500, "订单商品不存在"));
        Review v = new Review();
        v.id = r.shop.next();
        v.userId = u.id;
        v.productId = item.product.id;
        v.username = u.nickname;
        v.content = r.need("content", "请填写评价内容");
        v.createdDate = Shop.now();
        r.shop.reviews.add(v);
        o.isReviewed = true;
        return null;
    }

    private static boolean done(Order o) {
        return "COMPLETED".equals(o.status);
    }

    // ---- addresses

    static Object reqAddressList(Req r) {
        return r.user().addresses.stream().map(Shop::address).collect(Collectors.toList());
    }

    static Object reqAddressAdd(Req r) {
        Address a = new Address();
        fill(r, a);
        a.receiverId = r.shop.next();
        r.user().addresses.add(a);
        return Shop.address(a);
    }

    static Object reqAddressEdit(Req r) {
        Address a = r.shop.address(r.user(), r.num("receiverId"));
        fill(r, a);
        return Shop.address(a);
    }

    private static void fill(Req r, Address a) {
        String consignee = r.need("consignee", "请填写收货人"), phone = r.need("phone", "请填写手机号"),
                area = r.need("areaName", "请选择所在地区"), address = r.need("address", "请填写详细地址");
        a.consignee = consignee;
        a.phone = phone;
        a.areaName = area;
        a.address = address;
        a.isDefault = Boolean.parseBoolean(r.str("default"));
        if (a.isDefault) r.user().addresses.forEach(x -> x.isDefault = x == a);
    }

    static Object reqAddressDelete(Req r) {
        User u = r.user();
        Address a = r.shop.address(u, r.num("receiverId"));
        u.addresses.remove(a);
        return Shop.address(a);
    }

    static Object setDefaultAddress(Req r) {
        User u = r.user();
        Address a = r.shop.address(u, r.num("receiverId"));
        u.addresses.forEach(x -> x.isDefault = x == a);
        return null;
    }

    // ---- cards

    /** Cards by status: "1" usable, "2" expired, "3" used up, "" all. */
    static Object reqCards(Req r) {
        String status = r.str("status");
        List<Object> list = r.user().cards.stream().filter(c -> status == null || status.isEmpty() || status.equals(Shop.status(c)))
                .map(r.shop::card).collect(Collectors.toList());
        return map("data", r.page(list));
    }

    static Object getCardDetail(Req r) {
        return map("data", r.shop.card(r.shop.card(r.user(), r.num("id"))));
    }

    /** Uses a usable card once; a stored-value card spends the amount from its balance. */
    static Object toUseCard(Req r) {
        Card c = r.shop.card(r.user(), r.num("id"));
        if (!"1".equals(Shop.status(c))) throw new Fail(500, "卡券当前不可用");
        double amount = 0;
        if ("STORAGE".equals(c.ticketType)) {
            amount = Shop.r2(Double.parseDouble(r.need("amount", "请输入消费金额")));
            if (amount <= 0) throw new Fail(500, "请输入正确的金额");
            if (amount > c.leftMoney) throw new Fail(500, "余额不足");
            c.leftMoney = Shop.r2(c.leftMoney - amount);
        } else if ("TIMES".equals(c.ticketType)) {
            c.times--;
        }
        c.uses.add(0, map("usedDate", Shop.now(), "content", amount > 0 ? "消费" + amount + "元" : "使用1次"));
        return null;
    }

    static Object getCardUse(Req r) {
        return map("memberTicketUsedList", r.page(r.shop.card(r.user(), r.num("id")).uses));
    }

    // ---- collections

    static Object getCollectGoods(Req r) {
        List<Integer> ids = new ArrayList<>(r.user().collects);
        java.util.Collections.reverse(ids);
        return r.page(ids.stream().map(id -> r.shop.product(r.shop.product(id))).collect(Collectors.toList()));
    }

    /** The stores of the collected products. */
    static Object getCollectShops(Req r) {
        List<Integer> ids = new ArrayList<>(r.user().collects);
        java.util.Collections.reverse(ids);
        return r.page(ids.stream().map(id -> r.shop.product(id).storeId).distinct()
                .map(id -> r.shop.shop(r.shop.store(id))).collect(Collectors.toList()));
    }

    // ---- after-sales

    /** What an after-sale request on a done order may name, and its earlier requests. */
    static Object toApply(Req r) {
        Order o = r.shop.order(r.user(), r.num("orderId"), null);
        if (!done(o)) throw new Fail(500, "订单完成后才能申请售后");
        return map("order", map("id", o.id, "sn", o.sn, "orderItems", o.items.stream().map(r.shop::orderItem).collect(Collectors.toList())),
                "previousAftersales", r.shop.aftersales.stream().filter(a -> a.order == o).map(r.shop::aftersale).collect(Collectors.toList()));
    }

    static Object toRepair(Req r) {
        return apply(r, "AFTERSALES_REPAIR");
    }

    static Object toReplacement(Req r) {
        return apply(r, "AFTERSALES_REPLACEMENT");
    }

    static Object toReturns(Req r) {
        return apply(r, "AFTERSALES_RETURNS");
    }

    private static Object apply(Req r, String type) {
        User u = r.user();
        Aftersale a = new Aftersale();
        a.order = r.shop.order(u, r.num("orderId"), null);
        if (!done(a.order)) throw new Fail(500, "订单完成后才能申请售后");
        a.reason = r.need("reason", "请填写原因");
        if (type.equals("AFTERSALES_RETURNS")) {
            a.method = r.need("method", "请选择退款方式");
        } else {
            r.need("consignee", "请填写收货人");
            a.areaName = r.need("areaName", "请选择所在地区");
            r.need("address", "请填写详细地址");
            r.need("phone", "请填写正确联系方式");
        }
        if (!r.body.has("items") || r.body.getAsJsonArray("items").size() == 0) throw new Fail(500, "请选择售后商品");
        for (JsonElement e : r.body.getAsJsonArray("items")) {
            int id = e.getAsJsonObject().get("id").getAsInt(), n = e.getAsJsonObject().get("quantity").getAsInt();
            OrderItem i = a.order.items.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail(500, "订单商品不存在"));
            int taken = r.shop.aftersales.stream().filter(x -> x.order == a.order && !"CANCELED".equals(x.status))
                    .mapToInt(x -> x.items.getOrDefault(i, 0)).sum();
            if (n < 1 || n > i.quantity - taken) throw new Fail(500, "售后数量超出可申请数量");
            a.items.put(i, n);
        }
        a.id = r.shop.next();
        a.user = u;
        a.type = type;
        r.shop.aftersales.add(a);
        r.shop.notify(u, "售后申请已提交，订单" + a.order.sn + "。");
        return null;
    }

    private static boolean open(Aftersale a) {
        return Arrays.asList("PENDING", "APPROVED").contains(a.status);
    }

    private static Aftersale aftersale(Req r, String id) {
        User u = r.user();
        return r.shop.aftersales.stream().filter(a -> a.user == u && id.equals(a.id + "")).findFirst()
                .orElseThrow(() -> new Fail(500, "售后申请不存在"));
    }

    static Object getRefundList(Req r) {
        User u = r.user();
        List<Object> list = r.shop.aftersales.stream().filter(a -> a.user == u).map(r.shop::aftersale).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return r.page(list);
    }

    static Object getRefundDetail(Req r) {
        return r.shop.aftersale(aftersale(r, r.need("id", "缺少参数id")));
    }

    static Object toCancleRefund(Req r) {
        Aftersale a = aftersale(r, r.need("id", "缺少参数id"));
        if (!open(a)) throw new Fail(500, "该申请当前不能取消");
        a.status = "CANCELED";
        return null;
    }

    /** The return shipping of an open request. */
    static Object logisitCommit(Req r) {
        Aftersale a = aftersale(r, r.need("id", "缺少参数id"));
        if (!open(a)) throw new Fail(500, "该申请当前不能寄回");
        a.logisticsCompany = r.need("logisticsCompany", "请填写物流公司");
        a.logisticsNo = r.need("logisticsNo", "请填写物流单号");
        return null;
    }
}
