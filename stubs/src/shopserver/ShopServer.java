/* Stand-in for the shop's server, which this project cannot have (see ShopServer). */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands for the shop's server, which this project cannot have: a small working shop in memory,
 * seeded from shopserver/seed.json. The app POSTs JSON to index/<call> and user/<call> (IndexCalls,
 * UserCalls) with its session in the "session" header; every answer is {code, msg, data}: 200 done,
 * 401 no session, 500 wrong input, 88080 nothing left to pay. GET img/<name>.png gives a plain
 * picture, GET page/<banner id> a banner's page. SMS codes are printed to the log.
 */
public class ShopServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    final Shop shop;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (InputStreamReader in = new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shopserver/seed.json"), StandardCharsets.UTF_8)) {
            shop = GSON.fromJson(in, Shop.class);
        }
        shop.init("http://127.0.0.1:" + port + "/");
        http.createContext("/", this::handle);
    }

    /** Starts a server with a fresh shop on the port. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        log("listening on " + port);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return shop.codes.get(phone);
    }

    /** The merchant ships a paid order. */
    public synchronized void ship(String sn) {
        for (Shop.Order o : shop.orders) if (o.sn.equals(sn) && "PENDING_SHIPMENT".equals(o.status)) {
            o.status = "SHIPPED";
            shop.notify(o.user, "订单" + o.sn + "已发货。");
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
    }

    static void log(String text) {
        System.out.println("[shopserver] " + text);
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.length == 3 && "img".equals(path[1])) {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(new Color(Color.HSBtoRGB((path[2].hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
            g.fillRect(0, 0, 120, 120);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            out = png.toByteArray();
            type = "image/png";
        } else if (path.length == 3 && "page".equals(path[1])) {
            Shop.Banner b = shop.banners.stream().filter(x -> (x.id + "").equals(path[2])).findFirst().orElse(null);
            out = (b == null ? "<html><body>页面不存在</body></html>" : "<html><head><meta charset=\"utf-8\"><title>" + b.title
                    + "</title></head><body><h3>" + b.title + "</h3><p>" + b.content + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            JsonObject body = GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            Class<?> calls = path.length != 3 ? null : "index".equals(path[1]) ? IndexCalls.class : "user".equals(path[1]) ? UserCalls.class : null;
            out = GSON.toJson(calls == null ? Shop.map("code", 404, "msg", "没有这个接口")
                    : call(calls, path[2], body == null ? new JsonObject() : body, ex.getRequestHeaders().getFirst("session")))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Map<String, Object> call(Class<?> calls, String name, JsonObject body, String session) {
        try {
            Object data = calls.getDeclaredMethod(name, Req.class).invoke(null, new Req(shop, body, session));
            return Shop.map("code", 200, "msg", "成功", "data", data);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Fail) return Shop.map("code", ((Fail) t).code, "msg", t.getMessage());
            log(name + " failed: " + t);
            return Shop.map("code", 500, "msg", t instanceof NumberFormatException ? "参数有误" : String.valueOf(t));
        } catch (ReflectiveOperationException e) {
            return Shop.map("code", 404, "msg", "没有这个接口");
        }
    }

    /** One call: its JSON body, the shop, and the user of its session. */
    static class Req {
        final Shop shop;
        final JsonObject body;
        final Shop.User user;

        Req(Shop shop, JsonObject body, String session) {
            this.shop = shop;
            this.body = body;
            this.user = session == null ? null : shop.sessions.get(session);
        }

        /** The caller, or 401. */
        Shop.User user() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }

        /** The field as text, null when absent. */
        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString().trim();
        }

        /** A field that must be given and not empty. */
        String need(String key, String msg) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new Fail(500, msg);
            return v;
        }

        int num(String key) {
            return Integer.parseInt(need(key, "缺少参数" + key));
        }

        int num(String key, int otherwise) {
            String v = str(key);
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            if (body.has(key)) for (JsonElement e : body.getAsJsonArray(key)) out.add(e.getAsString());
            return out;
        }

        /** The page pageNumber (from 1) of pageSize items. */
        <T> List<T> page(List<T> all) {
            int size = num("pageSize", 10), from = (num("pageNumber", 1) - 1) * size;
            return from < 0 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        }
    }

    /** An answer other than 200. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
