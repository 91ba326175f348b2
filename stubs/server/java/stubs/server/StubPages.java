// Stand-in for the app's backend, which cannot be had here: the web pages the app opens under
// API_URL (About, Questions, Privacy, TermsOfUse, Sender, Receiver, BankAccount, /discounts,
// /notification, the /Map store picker) and outside it (the OpenPoint login page, the Brivevex
// payment page), in their plainest HTML, calling back through the app's window.Android bridges.
package stubs.server;

import com.google.gson.JsonObject;
import stubs.server.StubData.Banner;
import stubs.server.StubData.Coupon;
import stubs.server.StubData.Member;
import stubs.server.StubData.Notice;
import stubs.server.StubData.Order;
import stubs.server.StubData.Store;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StubPages {
    private static final Map<String, String[]> TEXT = Map.of(
            "/About", new String[]{"關於我們", "ShopMore 幫你查詢與追蹤超商取貨包裹，到店、取件、退貨都即時通知。"},
            "/Questions", new String[]{"常見問題", "Q：如何追蹤包裹？ A：在首頁輸入取貨編號即可查詢並加入追蹤。"
                    + "<br>Q：什麼是先取後付？ A：包裹到店後可申請先取貨，之後再付款，每筆申請收取手續費。"},
            "/Privacy", new String[]{"隱私權政策", "我們僅為提供服務蒐集必要的會員資料，不會提供給第三方。"},
            "/TermsOfUse", new String[]{"使用條款", "使用本服務即表示您同意遵守本條款。"});
    private static final Map<String, String> BOOKS = Map.of(
            "/Sender", "常用寄件人", "/Receiver", "常用收件人", "/BankAccount", "退款帳戶");

    private StubPages() {
    }

    static Resp page(StubServer s, Req q) {
        String p = q.path;
        Member m = s.session(q.cookie("token"));
        if (TEXT.containsKey(p)) {
            String[] t = TEXT.get(p);
            String back = p.equals("/Questions") ? "goQuestionsPrevPage" : "navi2AccountCenter";
            return page(t[0], "<p>" + t[1] + "</p>" + button("返回", "Android.callHandlers('" + back + "','')")
                    + (p.equals("/Questions") ? button("隱私權政策", "Android.openAPPWindow(" + js(q.base + "/Privacy") + ")") : ""));
        }
        if (BOOKS.containsKey(p)) return book(q, m, p);
        switch (p) {
            case "/discounts": return discounts(s, q, m);
            case "/news": {
                for (Banner b : s.d.banners)
                    if (b.id.equals(q.query.get("id")))
                        return page(b.title, "<img src='" + esc(b.fileUrl) + "'><p>" + b.contentText + "</p>"
                                + button("返回", "Android.callHandlers('goNewsDetailPrevPage'," + js(q.base + "/discounts") + ")"));
                throw new Fail(404, "查無此消息");
            }
            case "/notification": return notification(s, q, m);
            case "/Map": {
                StringBuilder sb = new StringBuilder("<ul>");
                for (Store st : s.d.storeCatalogue) {
                    JsonObject o = new JsonObject();
                    o.addProperty("StoreId", st.storeId);
                    o.addProperty("StoreName", st.storeName);
                    o.addProperty("StoreAddress", st.storeAddress);
                    sb.append("<li>").append(esc(st.storeName)).append(" ").append(esc(st.storeAddress))
                            .append(button("選擇", "Android.callHandlers('setMap'," + js(o.toString()) + ")")).append("</li>");
                }
                return page("選擇門市", sb + "</ul>");
            }
            case "/OpenPoint/Login": {
                if (!q.method.equals("POST"))
                    return page("OPEN POINT 登入", "<form method='post'>帳號 <input name='account'> 密碼 <input name='password' type='password'>"
                            + " <button type='submit'>登入</button></form>"
                            + button("取消", "Android.openPointLogin(" + js(opResult(false, "使用者取消", "")) + ")"));
                String account = q.form.getOrDefault("account", "").trim();
                String result = account.isEmpty() || q.form.getOrDefault("password", "").isEmpty()
                        ? opResult(false, "請輸入帳號密碼", "") : opResult(true, "登入成功", "OP-" + account);
                return page("OPEN POINT 登入", "<script>window.Android&&Android.openPointLogin(" + js(result) + ")</script>");
            }
            case "/Brivevex/Pay": return pay(s, q);
        }
        throw new Fail(404, "Not Found: " + p);
    }

    private static String opResult(boolean ok, String description, String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", ok ? "True" : "False");
        o.addProperty("statusCode", ok ? 200 : 400);
        o.addProperty("description", description);
        o.addProperty("data", uid);
        return o.toString();
    }

    private static Resp book(Req q, Member m, String p) {
        if (m == null) return loginFirst(BOOKS.get(p));
        List<String> list = m.book.computeIfAbsent(p.substring(1), k -> new ArrayList<>());
        if (q.method.equals("POST")) {
            String entry = q.form.getOrDefault("entry", "").trim();
            if (q.form.containsKey("remove")) list.remove(Integer.parseInt(q.form.get("remove")));
            else if (!entry.isEmpty()) list.add(entry);
        }
        StringBuilder sb = new StringBuilder("<ul>");
        for (int i = 0; i < list.size(); i++)
            sb.append("<li>").append(esc(list.get(i))).append("<form method='post'><input type='hidden' name='remove' value='")
                    .append(i).append("'><button type='submit'>刪除</button></form></li>");
        return page(BOOKS.get(p), sb + "</ul><form method='post'><input name='entry'> <button type='submit'>新增</button></form>"
                + button("返回", "Android.callHandlers('navi2AccountCenter','')"));
    }

    private static Resp discounts(StubServer s, Req q, Member m) {
        StringBuilder sb = new StringBuilder("<h2>最新消息</h2><ul>");
        for (Banner b : s.d.banners)
            if (b.status != 0)
                sb.append("<li><a href='/news?id=").append(esc(b.id)).append("'>").append(esc(b.title)).append("</a></li>");
        sb.append("</ul><h2>優惠券</h2>");
        if (m == null) return page("優惠", sb + loginButtons());
        String note = "";
        if (q.method.equals("POST")) {
            Coupon c = s.coupon(q.form.getOrDefault("id", ""));
            if (c == null || !s.canRevice(m, c)) note = "<p>無法領取此優惠</p>";
            else {
                s.claim(m, c);
                note = "<p>已領取：" + esc(c.title) + "</p>";
            }
        }
        sb.append(note).append("<ul>");
        for (Coupon c : s.d.coupons) {
            sb.append("<li>").append(esc(c.shopName)).append(" ").append(esc(c.title));
            if (s.canRevice(m, c))
                sb.append("<form method='post'><input type='hidden' name='id' value='").append(esc(c.id))
                        .append("'><button type='submit'>領取</button></form>");
            sb.append("</li>");
        }
        return page("優惠", sb + "</ul>" + button("前往商店評分", "Android.callHandlers('navi2APPStore','')"));
    }

    private static Resp notification(StubServer s, Req q, Member m) {
        if (m == null) return page("通知", loginButtons());
        if (q.method.equals("POST")) m.readNotices.add(q.form.getOrDefault("id", ""));
        List<Notice> list = new ArrayList<>();
        for (Notice n : s.d.notices) if (n.audience.isEmpty() || n.audience.equals(m.account)) list.add(n);
        list.sort((a, b) -> b.createDT.compareTo(a.createDT));
        StringBuilder sb = new StringBuilder("<ul>");
        for (Notice n : list) {
            sb.append("<li>").append(m.readNotices.contains(n.id) ? "" : "● ").append(esc(n.title)).append("<br>")
                    .append(esc(n.message)).append(" <small>").append(esc(n.createDT)).append("</small>");
            if (!n.link.isEmpty()) sb.append(button("查看", "Android.callHandlers('openAPPWindow'," + js(n.link) + ")"));
            if (n.toAppStore) sb.append(button("前往更新", "Android.callHandlers('navi2APPStore','')"));
            if (!m.readNotices.contains(n.id))
                sb.append("<form method='post'><input type='hidden' name='id' value='").append(esc(n.id))
                        .append("'><button type='submit'>標示已讀</button></form>");
            sb.append("</li>");
        }
        return page("通知", sb + "</ul>");
    }

    private static Resp pay(StubServer s, Req q) {
        String no = q.method.equals("POST") ? q.form.getOrDefault("orderNo", "") : q.query.getOrDefault("orderNo", "");
        Order o = s.d.order(no);
        if (o == null) throw new Fail(404, "查無此訂單");
        if (q.method.equals("POST") && o.status == 1 && !o.paid) {
            String tag;
            if ("pay".equals(q.form.get("action"))) {
                s.pay(o);
                tag = "2";
            } else {
                o.status = 3;
                o.cancelReason = "未完成付款";
                tag = "1";
            }
            return page("付款結果", "<p>" + (tag.equals("2") ? "申請完成" : "已取消申請") + "</p><script>window.Android&&Android.brivevexCallback("
                    + js("{\"pageTag\":\"" + tag + "\"}") + ")</script>");
        }
        String state = o.status == 3 ? "已取消" : o.paid ? "已完成付款" : "待付款";
        String form = o.status == 1 && !o.paid
                ? "<form method='post'><input type='hidden' name='orderNo' value='" + esc(no) + "'>"
                + "<button name='action' value='pay' type='submit'>確認付款</button>"
                + "<button name='action' value='cancel' type='submit'>取消</button></form>" : "";
        return page("付款", "<p>訂單 " + esc(no) + "（" + state + "）<br>取貨門市 " + esc(o.pickupStore) + "<br>包裹 "
                + o.packages.size() + " 件，金額 $" + o.amount + "，手續費 $" + o.fee + "，合計 $" + (o.amount + o.fee) + "</p>" + form);
    }

    private static Resp loginFirst(String title) {
        return page(title, "<p>請先登入會員</p>" + loginButtons());
    }

    private static String loginButtons() {
        return button("登入", "Android.callHandlers('navi2Login','')") + button("註冊", "Android.callHandlers('navi2Register','')");
    }

    private static String button(String label, String call) {
        return "<button onclick=\"" + esc("window.Android&&" + call) + "\">" + esc(label) + "</button>";
    }

    /** A JavaScript string literal. */
    private static String js(String s) {
        return StubServer.GSON.toJson(s).replace("'", "\\u0027");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static Resp page(String title, String body) {
        return Resp.html("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }
}
