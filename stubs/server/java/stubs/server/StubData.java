// Stand-in for the app's backend, which cannot be had here: the state the stand-in server keeps in
// memory (members, packages and their status histories, stores, coupons, notices, Brivevex orders),
// loaded from the seed file stubs/server/seed.json on the class path. StubServer serves it.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubData {
    public static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** The 5 PackageStatus groups in the order the lists report them, with their Chinese names. */
    public static final String[] GROUPS = {"DELIVERY", "ARRIVED", "PICK_UP", "RETURNING", "RETURNED"};
    public static final String[] GROUP_NAMES = {"配送中", "已到店", "已取件", "退貨中", "已退貨"};
    /** CommunityAccountType constants; the wire form is the Int code, here the index (0 = Undefined). */
    public static final String[] COMMUNITY_ACCOUNT_TYPES = {"Undefined", "Google", "Facebook", "Line", "Apple", "OpenPoint"};
    /** NotificationType constants; the wire form is the Int code, here the index + 1 (1 = COMMON). */
    public static final String[] NOTIFICATION_TYPES = {"COMMON", "OFFICIAL", "SHIP_STATUS", "ACTIVITY"};

    public static class Member {
        public String id, name, account, mobile = "", email = "", birthday = "", createDT, lastOperatingTime;
        public boolean mobileIsValid, emailIsValid, enable = true, acceptNotification = true;
        public int gender;
        public String password, referralCode, referredBy, fcmToken = "";
        /** CommunityAccountType name → {thirdPartyId, thirdPartyName}. */
        public Map<String, String[]> bindings = new LinkedHashMap<>();
        public Set<String> push = new LinkedHashSet<>(List.of(NOTIFICATION_TYPES));
        public List<Store> stores = new ArrayList<>();
        public Set<Integer> tracked = new LinkedHashSet<>();
        public List<MyCoupon> coupons = new ArrayList<>();
        public Set<String> readNotices = new LinkedHashSet<>();
        /** Web-page address books: "Sender", "Receiver", "BankAccount" → entries. */
        public Map<String, List<String>> book = new LinkedHashMap<>();
        String pwHash;

        /** Profile complete when name, mobile, e-mail and birthday are all filled in. */
        public boolean completeCapital() {
            return !name.isEmpty() && !mobile.isEmpty() && !email.isEmpty() && !birthday.isEmpty();
        }
    }

    public static class Store {
        public String storeId = "", storeName = "", storeAddress = "";
        public int sort;
    }

    public static class Event {
        public String group, name, at;
    }

    public static class Pkg {
        public int id;
        public String paymentNo, owner, direction = "pickup", channel = "", eshopId = "", eshopName = "", orderNo = "";
        public String parentId = "", serviceTypeName = "", recStore = "", recStoreAddr = "", recDate = "", ecType = "";
        public String specialType = "", specialOrderNo = "", specialUrl = "";
        public int serviceType, recStoreId, orderAmount;
        public boolean isBrivevex;
        public List<Event> events = new ArrayList<>();

        public Event last() {
            return events.get(events.size() - 1);
        }

        public int group() {
            return List.of(GROUPS).indexOf(last().group);
        }
    }

    public static class Order {
        public String orderNo, owner, invoiceType = "1", businessNumber = "", invoiceTitle = "";
        public String paymentCode = "", pickupStore = "", invoiceNo = "", cancelReason = "", createDT;
        /** 1 applied, 2 complete, 3 canceled (BrivevexPackage.OrderGroup). */
        public int status = 1, amount, fee;
        public boolean paid;
        public List<Integer> packages = new ArrayList<>();
    }

    public static class Coupon {
        public String id, code, title, shopName, type = "2", startDT, endDT;
    }

    public static class MyCoupon {
        public String codeId, couponId, code, codeEnableTime, codeExpiredTime;
    }

    public static class Notice {
        public String id, type = "OFFICIAL", title = "", message = "", link = "", createDT, audience = "";
        public boolean toAppStore;
    }

    public static class Banner {
        public String id, title = "", link = "", fileUrl = "", startDT, endDT, contentText = "";
        public int type, status = 1;
    }

    /** A customer-service ("contact") or package-contact ("package") message as received. */
    public static class Message {
        public String kind, memberId, createDT;
        public JsonObject body;
    }

    public List<Member> members = new ArrayList<>();
    public List<Pkg> packages = new ArrayList<>();
    public List<Store> storeCatalogue = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public Map<String, String> remoteConfig = new LinkedHashMap<>();
    public List<Message> messages = new ArrayList<>();
    public int brivevexFee = 30;

    /** Reads the seed file and resolves its dates ("@-3 14:20" = 3 days ago at 14:20). */
    public static StubData load() {
        try (Reader r = new InputStreamReader(StubData.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            StubData d = new Gson().fromJson(r, StubData.class);
            for (Member m : d.members) {
                m.pwHash = hash(m.password);
                m.password = null;
                m.createDT = date(m.createDT);
                m.lastOperatingTime = m.createDT;
            }
            for (Pkg p : d.packages) {
                p.recDate = date(p.recDate);
                for (Event e : p.events) e.at = date(e.at);
            }
            for (Order o : d.orders) o.createDT = date(o.createDT);
            for (Coupon c : d.coupons) {
                c.startDT = date(c.startDT);
                c.endDT = date(c.endDT);
            }
            for (Member m : d.members) for (MyCoupon c : m.coupons) {
                c.codeEnableTime = date(c.codeEnableTime);
                c.codeExpiredTime = date(c.codeExpiredTime);
            }
            for (Notice n : d.notices) n.createDT = date(n.createDT);
            for (Banner b : d.banners) {
                b.startDT = date(b.startDT);
                b.endDT = date(b.endDT);
            }
            return d;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    static String date(String s) {
        if (s == null || s.isEmpty() || !s.startsWith("@")) return s == null ? "" : s;
        String[] p = s.substring(1).split(" ");
        String t = p.length > 1 ? p[1] : "00:00";
        LocalDate day = LocalDate.now().plusDays(Integer.parseInt(p[0]));
        return day + "T" + (t.length() == 5 ? t + ":00" : t);
    }

    static String hash(String password) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return LocalDateTime.now().format(ISO);
    }

    // ---- look-ups and rules ----

    public Member memberByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (Member m : members)
            if (account.equalsIgnoreCase(m.account) || account.equals(m.mobile) || account.equalsIgnoreCase(m.email)) return m;
        return null;
    }

    public Member memberById(String id) {
        for (Member m : members) if (m.id.equals(id)) return m;
        return null;
    }

    public boolean checkPassword(Member m, String plain) {
        return m.pwHash.equals(hash(plain));
    }

    public void setPassword(Member m, String plain) {
        m.pwHash = hash(plain);
    }

    public Pkg pkg(int id) {
        for (Pkg p : packages) if (p.id == id) return p;
        return null;
    }

    public Pkg pkgByPaymentNo(String no) {
        for (Pkg p : packages) if (p.paymentNo.equalsIgnoreCase(no.trim())) return p;
        return null;
    }

    public Order order(String orderNo) {
        for (Order o : orders) if (o.orderNo.equals(orderNo)) return o;
        return null;
    }

    /** The open (applied) or complete order a package is in, if any. */
    public Order orderOf(Pkg p) {
        for (Order o : orders) if (o.status != 3 && o.packages.contains(p.id)) return o;
        return null;
    }

    /** A package can go into a Brivevex order when it is the member's own, marked eligible, at the
     *  store (ARRIVED) and not already in an open or complete order. */
    public boolean brivevexEligible(Member m, Pkg p) {
        return p.owner.equals(m.account) && p.direction.equals("pickup") && p.isBrivevex
                && p.last().group.equals("ARRIVED") && orderOf(p) == null;
    }

    /** "1" eligible, "2" in an applied order, "0" otherwise (TrackPackage.brivevexStatus). */
    public String brivevexStatus(Member m, Pkg p) {
        if (m == null) return "0";
        if (brivevexEligible(m, p)) return "1";
        Order o = orderOf(p);
        return o != null && o.status == 1 && p.owner.equals(m.account) ? "2" : "0";
    }

    /** Appends a status event; an applied order whose packages are all picked up becomes complete. */
    public void addEvent(Pkg p, String group, String name) {
        Event e = new Event();
        e.group = group;
        e.name = name;
        e.at = now();
        p.events.add(e);
        for (Order o : orders) {
            if (o.status != 1 || !o.packages.contains(p.id)) continue;
            boolean all = true;
            for (int id : o.packages) all &= pkg(id).last().group.equals("PICK_UP");
            if (all) o.status = 2;
        }
    }

    public static String ppsDate(String iso) {
        return iso.substring(0, 10).replace("-", "");
    }

    public static String ppsTime(String iso) {
        return iso.substring(11, 19).replace(":", "");
    }

    public static String ppsDatetime(String iso) {
        return iso.substring(0, 16).replace("-", "/").replace("T", " ");
    }
}
