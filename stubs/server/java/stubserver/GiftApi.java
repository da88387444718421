/*
 * Stand-in backend (see StandInServer): gift store, order, address and activity endpoints (GiftShoppingApiService,
 * AddressApiService, HuoDongApiService) and UserService.saveFile/saveFiles.
 * Order states: 0 待付款, 1 待发货, 3 待收货, 4 待晒单, 5 已晒单. 100 金币 = the gift's maxDeductionPricePerGift.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

public final class GiftApi {
    private GiftApi() {
    }

    static void register(StandInServer s) {
        // ---- GiftShoppingApiService ----
        s.route("pc/gift/get/gift", r -> {
            List<JSONObject> gifts = s.where("gift_gifts", "id", null);
            switch (r.getInt("orderId", 0)) {
                case 5:
                    gifts.sort(Comparator.comparing((JSONObject g) -> g.getString("created")).reversed());
                    break;
                case 3:
                    gifts.sort(Comparator.comparing((JSONObject g) -> g.getIntValue("ordered")).reversed());
                    break;
                case 2:
                    gifts.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")).reversed());
                    break;
                case 1:
                    gifts.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")));
                    break;
                default:
                    break;
            }
            return ok(StandInServer.page(gifts, r));
        });
        s.route("pc/gift/get/desc", r -> {
            JSONObject gift = s.find("gift_gifts", "id", r.get("giftId"));
            if (gift == null) {
                return fail(0, "礼品不存在");
            }
            JSONObject row = (JSONObject) gift.clone();
            row.put("userGoldCount", r.user.getString("goldCount"));
            JSONObject o = ok(null);
            o.put("row", row);
            return o;
        });
        s.route("pc/gift/comment/get/comment", r -> {
            List<JSONObject> all = s.where("gift_comments", "giftId", r.get("giftId", "-"));
            JSONObject o = ok(null);
            o.put("commentTotal", all.size());
            o.put("commentRows", StandInServer.page(all, r));
            return o;
        });
        s.route("pc/gift/comment/save", r -> {
            JSONObject order = ownOrder(s, r, r.get("orderId"));
            if (order == null || order.getIntValue("state") != 4) {
                return fail(0, "该订单不能晒单");
            }
            if (r.get("content", "").trim().isEmpty()) {
                return fail(0, "请填写晒单内容");
            }
            JSONObject c = new JSONObject();
            c.put("giftId", r.get("giftId"));
            c.put("orderId", order.getString("id"));
            c.put("content", r.get("content"));
            c.put("creator", r.user.getString("name"));
            c.put("creatorPicture", r.user.getString("picture"));
            c.put("pictures", new ArrayList<>(r.fileUrls));
            s.insert("gift_comments", c);
            order.put("state", 5);
            return ok(null);
        });
        s.route("pc/gift/create/order", r -> {
            JSONObject gift = s.find("gift_gifts", "id", r.get("giftId"));
            JSONObject address = s.find("gift_addresses", "id", r.get("addressId"));
            int count = r.getInt("giftCount", 0);
            int golds = r.getInt("consumedGolds", 0);
            if (gift == null) {
                return fail(0, "礼品不存在");
            }
            if (address == null || !r.user.getString("userId").equals(address.getString("userId"))) {
                return fail(0, "请选择收货地址");
            }
            if (count < 1 || count > gift.getIntValue("count")) {
                return fail(0, "库存不足");
            }
            int userGolds = Integer.parseInt(r.user.getString("goldCount"));
            if (golds < 0 || golds > userGolds || golds > count * gift.getIntValue("maxDeductionGoldsPerGift")) {
                return fail(0, "金币不足");
            }
            BigDecimal deduction = golds == 0 ? BigDecimal.ZERO : new BigDecimal(golds).multiply(gift.getBigDecimal("maxDeductionPricePerGift"))
                    .divide(gift.getBigDecimal("maxDeductionGoldsPerGift"), 2, RoundingMode.HALF_UP);
            BigDecimal total = gift.getBigDecimal("price").multiply(new BigDecimal(count)).subtract(deduction).max(BigDecimal.ZERO);
            JSONObject item = new JSONObject();
            item.put("giftId", gift.getString("id"));
            item.put("giftName", gift.getString("name"));
            item.put("num", String.valueOf(count));
            item.put("picture", gift.getString("picture"));
            item.put("price", gift.getString("price"));
            JSONArray items = new JSONArray();
            items.add(item);
            JSONObject order = new JSONObject();
            order.put("userId", r.user.getString("userId"));
            order.put("list", items);
            order.put("addressId", address.getString("id"));
            order.put("consumedGolds", golds);
            order.put("tradeTotal", total);
            order.put("state", 0);
            s.insert("gift_orders", order);
            boolean needPay = total.signum() > 0;
            if (!needPay) {
                paid(s, r.user, order);
            }
            JSONObject o = ok(null);
            o.put("needPay", needPay);
            o.put("orderId", order.getString("id"));
            return o;
        });
        s.route("pc/gift/order/app/ali/pay", r -> {
            JSONObject order = ownOrder(s, r, r.get("id"));
            if (order == null || order.getIntValue("state") != 0) {
                return fail(0, "订单不存在或已支付");
            }
            return ok("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.getString("id")
                    + "&total_amount=" + order.getString("tradeTotal") + "&subject=gift&sign=unsigned");
        });
        s.route("pc/gift/order/app/wx/pay", r -> {
            JSONObject order = ownOrder(s, r, r.get("id"));
            if (order == null || order.getIntValue("state") != 0) {
                return fail(0, "订单不存在或已支付");
            }
            JSONObject o = ok(null);
            o.put("appid", "stand-in");
            o.put("partnerid", "stand-in");
            o.put("prepayid", "prepay-" + order.getString("id"));
            o.put("noncestr", order.getString("id"));
            o.put("timestamp", "0");
            o.put("packagevalue", "Sign=WXPay");
            o.put("sign", "unsigned");
            return o;
        });
        s.route("pc/gift/order/list", r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject order : s.where("gift_orders", "userId", r.user.getString("userId"))) {
                if (r.get("state") == null || r.get("state").equals(order.getString("state"))) {
                    mine.add(order);
                }
            }
            return ok(mine);
        });
        s.route("pc/gift/order/cancel/order", r -> {
            JSONObject order = ownOrder(s, r, r.get("orderId"));
            if (order == null || order.getIntValue("state") > 1) {
                return fail(0, "该订单不能取消");
            }
            if (order.getIntValue("state") == 1) {
                MineApi.gold(s, r.user, order.getIntValue("consumedGolds"), 9);
            }
            s.table("gift_orders").remove(order);
            return ok(null);
        });
        s.route("pc/gift/order/confirm/receipt", r -> {
            JSONObject order = ownOrder(s, r, r.get("orderId"));
            if (order == null || order.getIntValue("state") != 3) {
                return fail(0, "该订单尚未发货");
            }
            order.put("state", 4);
            return ok(null);
        });

        // ---- AddressApiService ----
        s.route("pc/user/address/list", r -> ok(s.where("gift_addresses", "userId", r.user.getString("userId"))));
        s.route("pc/user/address/save", r -> saveAddress(s, r, new JSONObject()));
        s.route("pc/user/address/edit/save", r -> {
            JSONObject a = ownAddress(s, r);
            return a == null ? fail(0, "地址不存在") : saveAddress(s, r, a);
        });
        s.route("pc/user/address/default/address", r -> {
            JSONObject a = ownAddress(s, r);
            if (a == null) {
                return fail(0, "地址不存在");
            }
            makeDefault(s, a);
            return ok(null);
        });
        s.route("pc/user/address/delete", r -> {
            JSONObject a = ownAddress(s, r);
            if (a == null) {
                return fail(0, "地址不存在");
            }
            s.table("gift_addresses").remove(a);
            return ok(null);
        });

        // ---- HuoDongApiService ----
        s.route("pc/activity/list", r -> {
            List<JSONObject> rows = new ArrayList<>();
            LocalDate today = LocalDate.now();
            for (JSONObject a : s.where("gift_activities", "id", null)) {
                JSONObject row = (JSONObject) a.clone();
                row.remove("joined");
                LocalDate start = LocalDate.parse(a.getString("startTime"));
                row.put("startDay", ChronoUnit.DAYS.between(start, today));
                row.put("endDay", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, LocalDate.parse(a.getString("endTime"))))));
                // An idiom activity's takers are its sign-ups.
                JSONArray joined = "IDIOM".equals(a.getString("appPath")) ? IdiomApi.signups(s, a.getString("id")) : a.getJSONArray("joined");
                row.put("users", String.valueOf(joined.size()));
                row.put("flagUser", joined.contains(r.user.getString("userId")) ? 1 : 0);
                rows.add(row);
            }
            return ok(StandInServer.page(rows, r));
        });

        // ---- UserService: uploads ----
        s.route("pc/file/save/file", r -> {
            if (r.fileUrls.isEmpty()) {
                return fail(0, "没有文件");
            }
            JSONObject o = ok(null);
            o.put("path", r.fileUrls.get(0));
            return o;
        });
        s.route("pc/file/save/file/list", r -> {
            if (r.fileUrls.isEmpty()) {
                return fail(0, "没有文件");
            }
            JSONObject o = ok(null);
            o.put("paths", new ArrayList<>(r.fileUrls));
            return o;
        });
    }

    private static JSONObject ownOrder(StandInServer s, StandInServer.Req r, String id) {
        JSONObject order = s.find("gift_orders", "id", id);
        return order != null && r.user.getString("userId").equals(order.getString("userId")) ? order : null;
    }

    private static JSONObject ownAddress(StandInServer s, StandInServer.Req r) {
        JSONObject a = s.find("gift_addresses", "id", r.get("id"));
        return a != null && r.user.getString("userId").equals(a.getString("userId")) ? a : null;
    }

    /** A paid order waits for delivery; its golds leave the balance and the gift counts one more sale. */
    private static void paid(StandInServer s, JSONObject user, JSONObject order) {
        order.put("state", 1);
        MineApi.gold(s, user, -order.getIntValue("consumedGolds"), 6);
        for (Object o : order.getJSONArray("list")) {
            JSONObject item = (JSONObject) o;
            JSONObject gift = s.find("gift_gifts", "id", item.getString("giftId"));
            gift.put("ordered", String.valueOf(gift.getIntValue("ordered") + item.getIntValue("num")));
            gift.put("count", String.valueOf(gift.getIntValue("count") - item.getIntValue("num")));
        }
    }

    private static JSONObject saveAddress(StandInServer s, StandInServer.Req r, JSONObject a) {
        for (String key : new String[]{"name", "phone", "provice", "city", "area", "address"}) {
            if (r.get(key, "").trim().isEmpty()) {
                return fail(0, "请填写完整的收货地址");
            }
            a.put(key, r.get(key).trim());
        }
        if (!a.containsKey("id")) {
            a.put("userId", r.user.getString("userId"));
            a.put("defaultValue", 0);
            s.insert("gift_addresses", a);
        }
        if (r.getInt("defaultValue", 0) == 1) {
            makeDefault(s, a);
        } else {
            a.put("defaultValue", 0);
        }
        return ok(null);
    }

    private static void makeDefault(StandInServer s, JSONObject a) {
        for (JSONObject other : s.where("gift_addresses", "userId", a.getString("userId"))) {
            other.put("defaultValue", other == a ? 1 : 0);
        }
    }
}
