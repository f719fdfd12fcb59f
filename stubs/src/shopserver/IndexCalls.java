/* Stand-in for the shop's server, which this project cannot have (see ShopServer). */
package shopserver;

import shopserver.Shop.Address;
import shopserver.Shop.CartItem;
import shopserver.Shop.City;
import shopserver.Shop.Line;
import shopserver.Shop.Order;
import shopserver.Shop.OrderItem;
import shopserver.Shop.Product;
import shopserver.Shop.Question;
import shopserver.Shop.Review;
import shopserver.Shop.Store;
import shopserver.Shop.User;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static shopserver.Shop.map;

/**
 * Part of the stand-in for the shop's server: the index/... calls (catalogue, cities, reviews,
 * questions, cart, checkout, payment, messages). Each takes the call and answers its data.
 */
class IndexCalls {

    /** The served city nearest to "latitude,longitude", if within 50 km; no data when none is. */
    static Object reqVerifyCity(Req r) {
        String[] at = r.need("location", "缺少定位信息").split(",");
        double lat = Math.toRadians(Double.parseDouble(at[0])), lng = Math.toRadians(Double.parseDouble(at[1]));
        City best = null;
        double bestKm = Double.MAX_VALUE;
        for (City c : r.shop.cities) {
            double a = Math.toRadians(c.lat), km = 6371 * Math.acos(Math.min(1, Math.sin(lat) * Math.sin(a)
                    + Math.cos(lat) * Math.cos(a) * Math.cos(Math.toRadians(c.lng) - lng)));
            if (km < bestKm) {
                best = c;
                bestKm = km;
            }
        }
        return best == null || bestKm > 50 ? null : map("id", best.id, "name", best.name);
    }

    static Object reqCityList(Req r) {
        return r.shop.cities.stream().map(c -> map("id", c.id, "name", c.name, "letter", c.letter)).collect(Collectors.toList());
    }

    /** Banners of a type: none for the home page's, 5 for the points mall's. */
    static Object reqBanner(Req r) {
        int type = r.num("type", 0);
        return r.shop.banners.stream().filter(b -> b.type == type).map(b -> map("title", b.title,
                "path", r.shop.img("b" + b.id), "url", r.shop.base + "page/" + b.id)).collect(Collectors.toList());
    }

    /** The menu (store categories) of a position: "" home, "5" the points mall. */
    static Object reqIndexMunu(Req r) {
        String position = r.str("position") == null ? "" : r.str("position");
        return r.shop.menus.stream().filter(m -> m.position.equals(position)).sorted(Comparator.comparing(m -> m.order))
                .map(m -> map("id", m.id, "name", m.name, "order", m.order)).collect(Collectors.toList());
    }

    static Object reqCategory(Req r) {
        return r.shop.categories;
    }

    /** Home products: all but the points mall's, best selling first. */
    static Object reqIndexProducts(Req r) {
        return r.page(r.shop.products.stream().filter(p -> p.storeId != 5).sorted((a, b) -> b.sales - a.sales)
                .map(r.shop::product).collect(Collectors.toList()));
    }

    static Object reqSearchList(Req r) {
        String key = r.str("keyword"), store = r.str("storeId"), menu = r.str("storeProductCategoryId"),
                cat = r.str("productCategoryId");
        int city = r.num("cityId", 0);
        Stream<Product> found = r.shop.products.stream()
                .filter(p -> key == null || p.name.contains(key) || p.caption.contains(key))
                .filter(p -> store == null || store.isEmpty() || store.equals(p.storeId + ""))
                .filter(p -> menu == null || menu.isEmpty() || "0".equals(menu) || menu.equals(p.menuId + ""))
                .filter(p -> cat == null || cat.isEmpty() || "0".equals(cat) || cat.equals(p.categoryId + ""))
                .filter(p -> city == 0 || p.cities == null || p.cities.contains(city));
        return r.page(found.sorted((a, b) -> b.sales - a.sales).map(r.shop::product).collect(Collectors.toList()));
    }

    /** A store's products in sections, one per menu; the city leaves out what is not sold there. */
    static Object reqProductsInShop(Req r) {
        Store store = r.shop.store(r.num("storeId"));
        int city = r.num("cityId", 0);
        Map<String, List<Object>> sections = new LinkedHashMap<>();
        r.shop.menus.forEach(m -> sections.put(m.id + "", new ArrayList<>()));
        for (Product p : r.shop.products) {
            if (p.storeId == store.id && (city == 0 || p.cities == null || p.cities.contains(city))) {
                sections.get(p.menuId + "").add(r.shop.product(p));
            }
        }
        return r.shop.menus.stream().filter(m -> !sections.get(m.id + "").isEmpty())
                .map(m -> map("name", m.name, "products", sections.get(m.id + ""))).collect(Collectors.toList());
    }

    static Object reqProductInfo(Req r) {
        return r.shop.productInfo(r.shop.product(r.num("productId")));
    }

    /** Whether the quantity of the SKU can be bought now. */
    static Object checkNumber(Req r) {
        r.shop.check(r.shop.line(r.num("skuId"), r.num("quantity")));
        return null;
    }

    /** A product's reviews, or without a product the caller's own. */
    static Object reqReviewList(Req r) {
        String product = r.str("productId");
        boolean mine = product == null || product.isEmpty();
        int userId = mine ? r.user().id : 0;
        List<Review> list = r.shop.reviews.stream()
                .filter(v -> mine ? v.userId == userId : product.equals(v.productId + "")).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return r.page(list).stream().map(v -> map("id", v.id, "username", v.username,
                "thumbnail", r.shop.img("u" + (v.userId > 0 ? v.userId : v.username.hashCode())), "content", v.content,
                "createdDate", v.createdDate)).collect(Collectors.toList());
    }

    static Object toDeleteReview(Req r) {
        User u = r.user();
        int id = r.num("id");
        if (!r.shop.reviews.removeIf(v -> v.id == id && v.userId == u.id)) throw new Fail(500, "评价不存在");
        return null;
    }

    static Object reqAdvList(Req r) {
        int product = r.shop.product(r.num("productId")).id;
        List<Question> list = r.shop.questions.stream().filter(q -> q.productId == product).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return r.page(list).stream().map(Shop::note).collect(Collectors.toList());
    }

    static Object reqCimmitAsk(Req r) {
        r.user(); // asking needs a login
        Question q = new Question();
        q.productId = r.shop.product(r.num("productId")).id;
        q.content = r.need("content", "请填写咨询内容");
        q.time = Shop.now();
        r.shop.questions.add(q);
        return null;
    }

    static Object toCollectGoods(Req r) {
        r.user().collects.add(r.shop.product(r.num("productId")).id);
        return null;
    }

    /** The caller's notices, newest first, then the shop's. */
    static Object getMessageList(Req r) {
        List<Question> all = new ArrayList<>(r.user().messages);
        all.addAll(r.shop.messages);
        return r.page(all).stream().map(Shop::note).collect(Collectors.toList());
    }

    // ---- cart

    static Object reqAddCar(Req r) {
        User u = r.user();
        Line l = r.shop.line(r.num("skuId"), r.num("quantity"));
        CartItem c = u.cart.stream().filter(x -> x.skuId == l.sku.id).findFirst().orElse(null);
        r.shop.check(r.shop.line(l.sku.id, l.quantity + (c == null ? 0 : c.quantity)));
        if (c == null) {
            c = new CartItem();
            c.skuId = l.sku.id;
            u.cart.add(c);
        }
        c.quantity += l.quantity;
        return map("quantity", Shop.count(u));
    }

    /** The cart's item count; 0 for a guest. */
    static Object getCarCount(Req r) {
        return r.user == null ? 0 : Shop.count(r.user);
    }

    static Object reqCarList(Req r) {
        return r.shop.cart(r.user());
    }

    /** Ticks or unticks the items of the SKUs named by ids. */
    static Object reqCheckStatue(Req r) {
        User u = r.user();
        boolean selected = Boolean.parseBoolean(r.need("selected", "缺少参数selected"));
        List<String> ids = r.list("ids");
        u.cart.stream().filter(c -> ids.contains(c.skuId + "")).forEach(c -> c.selected = selected);
        return null;
    }

    static Object reqGoodsNum(Req r) {
        User u = r.user();
        int sku = r.num("skuId");
        CartItem c = u.cart.stream().filter(x -> x.skuId == sku).findFirst().orElseThrow(() -> new Fail(500, "购物车中没有该商品"));
        c.quantity = r.shop.check(r.shop.line(sku, r.num("quantity"))).quantity;
        return null;
    }

    static Object reqDelete(Req r) {
        User u = r.user();
        List<String> ids = r.list("ids");
        if (!u.cart.removeIf(c -> ids.contains(c.skuId + ""))) throw new Fail(500, "请选择要删除的商品");
        return null;
    }

    // ---- checkout and payment

    /** One SKU when skuId is given, else the cart's ticked items; each checked. */
    private static List<Line> lines(Req r, User u) {
        List<Line> lines = new ArrayList<>();
        if (r.num("skuId", 0) != 0) {
            lines.add(r.shop.line(r.num("skuId"), r.num("quantity")));
        } else {
            for (CartItem c : u.cart) if (c.selected) lines.add(r.shop.line(c.skuId, c.quantity));
        }
        if (lines.isEmpty()) throw new Fail(500, "请选择要结算的商品");
        lines.forEach(r.shop::check);
        return lines;
    }

    static Object reqCheckOut(Req r) {
        User u = r.user();
        List<Line> lines = lines(r, u);
        List<Object> groups = new ArrayList<>();
        double freight = 0;
        for (Map.Entry<Store, List<Line>> g : r.shop.byStore(lines).entrySet()) {
            double f = Shop.freight(g.getKey(), g.getValue());
            freight += f;
            groups.add(map("storeName", g.getKey().name,
                    "orderItems", g.getValue().stream().map(l -> r.shop.item(l, true)).collect(Collectors.toList())));
        }
        return map("checkOrderModels", groups, "isDelivery", lines.stream().anyMatch(l -> l.product.delivery),
                "receiverModel", Shop.address(r.shop.receiver(u)), "freight", freight,
                "price", Shop.r2(Shop.money(lines) + freight), "exchangePoint", Shop.points(lines),
                "ownerPoint", (int) u.point + "");
    }

    /** One order per store; points are paid at once, ticked cart items leave the cart. */
    static Object reqCreatOrder(Req r) {
        User u = r.user();
        List<Line> lines = lines(r, u);
        boolean delivery = lines.stream().anyMatch(l -> l.product.delivery);
        if (delivery && r.num("receiverId", 0) == 0) throw new Fail(500, "请选择收货地址！");
        Address to = delivery ? r.shop.address(u, r.num("receiverId")) : null;
        int points = Shop.points(lines);
        if (points > u.point) throw new Fail(500, "您当前百豆不足，无法购买！");
        u.point -= points;
        List<String> sns = new ArrayList<>();
        for (Map.Entry<Store, List<Line>> g : r.shop.byStore(lines).entrySet()) {
            Order o = new Order();
            o.id = r.shop.next();
            o.sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + o.id;
            o.user = u;
            o.store = g.getKey();
            o.status = "PENDING_PAYMENT";
            o.createdDate = Shop.now();
            o.expireAt = LocalDateTime.now().plusMinutes(30);
            o.price = Shop.money(g.getValue());
            o.freight = Shop.freight(g.getKey(), g.getValue());
            o.exchangePoint = Shop.points(g.getValue());
            o.delivery = g.getValue().stream().anyMatch(l -> l.product.delivery);
            o.address = o.delivery ? to : null;
            for (Line l : g.getValue()) {
                OrderItem i = new OrderItem();
                i.id = r.shop.next();
                i.product = l.product;
                i.sku = l.sku;
                i.quantity = l.quantity;
                o.items.add(i);
                o.rewardPoint += l.product.rewardPoint * l.quantity;
                l.sku.stock -= l.quantity;
                l.product.sales += l.quantity;
            }
            o.type = o.items.stream().anyMatch(i -> "TICKET".equals(i.product.type)) ? "TICKET" : "GENERAL";
            r.shop.orders.add(o);
            sns.add(o.sn);
            r.shop.notify(u, "订单" + o.sn + "已提交。");
            if (Shop.amount(o) == 0) r.shop.paid(o);
        }
        if (r.num("skuId", 0) == 0) u.cart.removeIf(c -> c.selected);
        return map("orderSns", sns);
    }

    private static List<Order> orders(Req r, User u, List<String> sns) {
        if (sns.isEmpty()) throw new Fail(500, "缺少订单号");
        return sns.stream().map(sn -> r.shop.order(u, 0, sn.trim())).collect(Collectors.toList());
    }

    /** What the named orders still cost. */
    static Object getOrderMessage(Req r) {
        List<Order> list = orders(r, r.user(), r.list("orderSns"));
        return map("amount", Shop.r2(list.stream().mapToDouble(Shop::payable).sum()));
    }

    /** A WeChat prepay for the orders (sns joined by ","); 88080 when no money is left to pay. */
    static Object reqPayInfo(Req r) {
        List<String> sns = new ArrayList<>();
        for (String sn : r.need("orderSns", "缺少订单号").split(",")) sns.add(sn);
        List<Order> list = orders(r, r.user(), sns);
        for (Order o : list) {
            if ("CANCELED".equals(o.status) || Shop.expired(o)) throw new Fail(500, "订单" + o.sn + "已失效");
        }
        double amount = Shop.r2(list.stream().mapToDouble(Shop::payable).sum());
        if (amount == 0) {
            list.stream().filter(o -> "PENDING_PAYMENT".equals(o.status)).forEach(r.shop::paid);
            throw new Fail(88080, "订单已支付");
        }
        list.forEach(o -> o.hasPayTran = true);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return map("partnerid", "1900000109", "prepayid", "wx" + nonce.substring(0, 20), "nonceStr", nonce,
                "timeStamp", System.currentTimeMillis() / 1000 + "", "package", "Sign=WXPay");
    }
}
