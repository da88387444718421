/*
 * Stand-in backend (see StandInServer): mine endpoints: gold and its history, recharge orders
 * (never paid here), learning report, feedback, app version.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

public final class MineApi {
    private MineApi() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Changes the user's gold and records it in the gold history (type as DetailActivity names it). */
    public static void gold(StandInServer s, JSONObject user, int delta, int type) {
        if (delta == 0) {
            return;
        }
        int balance = Integer.parseInt(user.getString("goldCount")) + delta;
        user.put("goldCount", String.valueOf(balance));
        JSONObject record = new JSONObject();
        record.put("userId", user.getString("userId"));
        record.put("goldCount", String.valueOf(delta));
        record.put("type", type);
        record.put("yue", String.valueOf(balance));
        record.put("recordTime", now());
        s.table("mine_goldRecords").add(0, record);
    }

    /** A study record for the learning report, as opening a course makes one. */
    public static void study(StandInServer s, JSONObject user, String modelId, String modelName, String productName) {
        JSONObject record = new JSONObject();
        record.put("userId", user.getString("userId"));
        record.put("modelId", modelId);
        record.put("modelName", modelName);
        record.put("productName", productName);
        record.put("contentName", productName);
        record.put("startDate", now());
        s.table("mine_studyRecords").add(0, record);
    }

    private static List<JSONObject> records(StandInServer s, StandInServer.Req r, String modelId) {
        String from = r.get("startDate", "0000").substring(0, Math.min(10, r.get("startDate", "0000").length()));
        String to = r.get("endDate", "9999").substring(0, Math.min(10, r.get("endDate", "9999").length()));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : s.where("mine_studyRecords", "userId", r.user.getString("userId"))) {
            String day = record.getString("startDate").substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0 && (modelId == null || modelId.equals(record.getString("modelId")))) {
                out.add(record);
            }
        }
        return out;
    }

    private static JSONObject order(StandInServer s, StandInServer.Req r, String payType) {
        int count;
        try {
            count = Integer.parseInt(r.get("count", ""));
        } catch (NumberFormatException e) {
            return null;
        }
        JSONObject order = new JSONObject();
        order.put("userId", r.user.getString("userId"));
        order.put("count", count);
        order.put("payType", payType);
        order.put("status", "unpaid");
        return s.insert("mine_rechargeOrders", order);
    }

    static void register(StandInServer s) {
        s.route("pc/user/gold/record/list", r -> ok(StandInServer.page(s.where("mine_goldRecords", "userId", r.user.getString("userId")), r)));
        // 1 元 = 100 金币
        s.route("pc/gold/trade/reckon", r -> {
            JSONObject o = ok(null);
            o.put("money", String.format("%.2f", r.getInt("count", 0) / 100.0));
            return o;
        });
        s.route("pc/gold/trade/app/ali/pay", r -> {
            JSONObject order = order(s, r, r.get("payType"));
            if (order == null) {
                return fail(0, "请输入要充值的金币数");
            }
            // Alipay's app payment expects a signed order string, but this stub's string carries
            // no sign field at all, so the Alipay SDK cannot pay it.
            return ok("out_trade_no=" + order.getString("id") + "&total_amount=" + String.format("%.2f", order.getIntValue("count") / 100.0) + "&subject=金币充值");
        });
        s.route("pc/gold/trade/app/wx/pay", r -> {
            JSONObject order = order(s, r, r.get("payType"));
            if (order == null) {
                return fail(0, "请输入要充值的金币数");
            }
            JSONObject o = ok(null);
            // WeChat Pay's app payment needs the registered app id and a sign computed over these
            // fields, but this stub gives a placeholder appid and an empty sign, so the WeChat SDK
            // cannot complete a payment with them.
            o.put("appid", "YOUR_WECHAT_APP_ID");
            o.put("partnerid", "stand-in");
            o.put("prepayid", order.getString("id"));
            o.put("noncestr", order.getString("id"));
            o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.put("packagevalue", "Sign=WXPay");
            o.put("sign", "");
            return o;
        });
        s.route("pc/user/suggestion/report/data", r -> {
            if (r.get("suggestion", "").trim().isEmpty()) {
                return fail(0, "请输入您的意见");
            }
            JSONObject opinion = new JSONObject();
            opinion.put("userId", r.user.getString("userId"));
            opinion.put("suggestion", r.get("suggestion"));
            s.insert("mine_opinions", opinion);
            return ok(null);
        });
        s.openRoute("pc/app/get/version", r -> {
            JSONObject version = s.find("mine_versions", "id", r.get("id"));
            if (version == null) {
                return fail(0, "没有版本信息");
            }
            JSONObject o = ok(null);
            o.putAll(version);
            return o;
        });
        s.route("pc/sku/study/report/stat", r -> {
            JSONArray plan = new JSONArray();
            List<JSONObject> done = records(s, r, null);
            for (JSONObject item : s.where("mine_studyPlan", "gradeId", r.user.getString("grade"))) {
                JSONObject row = (JSONObject) item.clone();
                int count = 0;
                for (JSONObject record : done) {
                    if (record.getString("modelId").equals(item.getString("modelId"))) {
                        count++;
                    }
                }
                row.put("userCount", String.valueOf(count));
                plan.add(row);
            }
            JSONObject rows = new JSONObject();
            rows.put("planList", plan);
            return ok(rows);
        });
        s.route("pc/sku/study/timeline/page", r -> {
            int size = r.getInt("rows", 10);
            List<JSONObject> all = records(s, r, null);
            int from = r.getInt("page", 0) * size;
            return ok(from >= all.size() ? new JSONArray() : all.subList(from, Math.min(all.size(), from + size)));
        });
        s.route("pc/sku/study/report/page", r -> {
            Map<String, JSONArray> byDay = new LinkedHashMap<>();
            for (JSONObject record : records(s, r, r.get("modelId"))) {
                // The detail list shows times from epoch milliseconds.
                JSONObject item = (JSONObject) record.clone();
                item.put("startDate", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(record.getString("startDate")).getTime()));
                byDay.computeIfAbsent(record.getString("startDate").substring(0, 10), k -> new JSONArray()).add(item);
            }
            List<JSONObject> days = new ArrayList<>();
            for (Map.Entry<String, JSONArray> e : byDay.entrySet()) {
                JSONObject day = new JSONObject();
                day.put(e.getKey(), e.getValue());
                days.add(day);
            }
            return ok(StandInServer.page(days, r));
        });
    }
}
