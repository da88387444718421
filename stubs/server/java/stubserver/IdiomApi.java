/*
 * Stand-in backend (see StandInServer): idiom clock-in endpoints (CYDKApiService).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

public final class IdiomApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A one-page PDF: the topic sheet a question's file stands for. */
    private static final String PDF = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 144]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    private IdiomApi() {
    }

    private static String uid(StandInServer.Req r) {
        return r.user.getString("userId");
    }

    private static boolean signedUp(StandInServer s, String activityId, String userId) {
        for (JSONObject row : s.where("idiom_signups", "activityId", activityId)) {
            if (userId.equals(row.getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    /** The users signed up for the activity (the activity list counts them). */
    static JSONArray signups(StandInServer s, String activityId) {
        JSONArray out = new JSONArray();
        for (JSONObject row : s.where("idiom_signups", "activityId", activityId)) {
            out.add(row.getString("userId"));
        }
        return out;
    }

    private static String day(JSONObject answer) {
        return answer.getString("addTime").substring(0, 10);
    }

    private static List<JSONObject> goods(StandInServer s, JSONObject answer) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : answer.getJSONArray("goods")) {
            JSONObject u = s.find("users", "userId", id);
            JSONObject g = new JSONObject();
            g.put("userName", u == null ? "" : u.getString("name"));
            out.add(g);
        }
        return out.isEmpty() ? null : out;
    }

    private static List<JSONObject> comments(StandInServer s, String answerId) {
        List<JSONObject> out = s.where("idiom_comments", "answerId", answerId);
        return out.isEmpty() ? null : out;
    }

    /** Per user of the activity: clock-in days and the last clock-in time, today's first time; ordered for the list. */
    private static JSONObject rank(StandInServer s, StandInServer.Req r, boolean todayOnly) {
        String today = LocalDate.now().toString();
        Map<String, TreeSet<String>> days = new LinkedHashMap<>();
        Map<String, String> last = new LinkedHashMap<>();
        Map<String, String> firstToday = new LinkedHashMap<>();
        for (JSONObject a : s.where("idiom_answers", "activityId", r.get("activityId"))) {
            String u = a.getString("userId");
            days.computeIfAbsent(u, k -> new TreeSet<>()).add(day(a));
            last.merge(u, a.getString("addTime"), (x, y) -> x.compareTo(y) > 0 ? x : y);
            if (today.equals(day(a))) {
                firstToday.merge(u, a.getString("addTime"), (x, y) -> x.compareTo(y) < 0 ? x : y);
            }
        }
        List<String> all = new ArrayList<>(days.keySet());
        all.sort(Comparator.comparing((String u) -> -days.get(u).size()).thenComparing(last::get));
        List<String> todays = new ArrayList<>(firstToday.keySet());
        todays.sort(Comparator.comparing(firstToday::get));
        List<JSONObject> rows = new ArrayList<>();
        for (String u : todayOnly ? todays : all) {
            JSONObject user = s.find("users", "userId", u);
            JSONObject row = new JSONObject();
            row.put("userName", user == null ? "" : user.getString("name"));
            row.put("userPicture", user == null ? "" : user.getString("picture"));
            row.put("dayCount", String.valueOf(days.get(u).size()));
            row.put("endTime", todayOnly ? firstToday.get(u) : last.get(u));
            rows.add(row);
        }
        String me = uid(r);
        JSONObject o = ok(StandInServer.page(rows, r));
        o.put("todayFlag", firstToday.containsKey(me) ? 1 : 0);
        o.put("today", todays.indexOf(me) + 1);
        o.put("allFlag", days.containsKey(me) ? 1 : 0);
        o.put("all", firstToday.containsKey(me) ? all.indexOf(me) + 1 : 0);
        return o;
    }

    private static void signUp(StandInServer s, JSONObject activity, StandInServer.Req r) {
        JSONObject row = new JSONObject();
        row.put("activityId", activity.getString("id"));
        row.put("userId", uid(r));
        s.insert("idiom_signups", row);
    }

    static void register(StandInServer s) {
        s.route("pc/idiom/message", r -> {
            JSONObject a = s.find("idiom_activities", "id", r.get("activityId"));
            if (a == null) {
                return fail(0, "活动不存在");
            }
            JSONObject rows = new JSONObject();
            rows.put("id", a.get("id"));
            rows.put("message", a.get("message"));
            rows.put("signUp", signedUp(s, a.getString("id"), uid(r)) ? 1 : 0);
            return ok(rows);
        });
        s.route("pc/activity/idiom/user/signup", r -> {
            JSONObject a = s.find("idiom_activities", "id", r.get("id"));
            if (a == null) {
                return fail(0, "活动不存在");
            }
            if (!a.getBooleanValue("open")) {
                JSONObject o = fail(0, "活动报名时间已过，请关注下一期活动");
                o.put("error_code", "activity_time_error");
                o.remove("errorCode");
                return o;
            }
            if (signedUp(s, a.getString("id"), uid(r))) {
                return fail(0, "您已报名");
            }
            if (a.getDoubleValue("price") > 0) {
                for (JSONObject order : s.where("idiom_orders", "activityId", a.getString("id"))) {
                    if (uid(r).equals(order.getString("userId")) && order.getBooleanValue("paid")) {
                        signUp(s, a, r);
                        return ok(null);
                    }
                }
                JSONObject o = fail(0, "本活动需支付报名费" + a.getString("price") + "元");
                o.put("error_code", "activity_pay_error");
                o.remove("errorCode");
                return o;
            }
            signUp(s, a, r);
            return ok(null);
        });
        s.route("pc/idiom/order/user", r -> {
            JSONObject rows = new JSONObject();
            // The user's paid order: an unpaid one may be bought and paid again.
            for (JSONObject order : s.where("idiom_orders", "activityId", r.get("activityId"))) {
                if (uid(r).equals(order.getString("userId")) && order.getBooleanValue("paid")) {
                    rows.put("goodsOrderId", order.getString("id"));
                }
            }
            return ok(rows);
        });
        s.route("pc/idiom/order/buy", r -> {
            JSONObject a = s.find("idiom_activities", "id", r.get("id"));
            if (a == null || a.getDoubleValue("price") <= 0) {
                return fail(0, "本活动无需支付");
            }
            JSONObject order = new JSONObject();
            order.put("activityId", a.getString("id"));
            order.put("userId", uid(r));
            order.put("price", a.getString("price"));
            order.put("paid", false);
            return ok(s.insert("idiom_orders", order));
        });
        s.route("pc/idiom/order/ali/pay", r -> {
            JSONObject order = s.find("idiom_orders", "id", r.get("id"));
            if (order == null || !uid(r).equals(order.getString("userId")) || order.getBooleanValue("paid")) {
                return fail(0, "订单不存在或已支付");
            }
            // Alipay's app payment needs an order string that the merchant server has signed, with
            // more required fields than these; this stub returns sign=unsigned, so the Alipay SDK
            // cannot complete a real payment from it, and nothing in this file ever sets an
            // order's paid flag to true.
            return ok("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.getString("id")
                    + "&total_amount=" + order.getString("price") + "&subject=idiom&sign=unsigned");
        });
        s.route("pc/idiom/get/grade", r -> {
            String today = LocalDate.now().toString();
            Map<String, JSONObject> stages = new LinkedHashMap<>();
            for (JSONObject g : s.where("idiom_grades", null, null)) {
                JSONObject stage = stages.computeIfAbsent(g.getString("stage"), k -> {
                    JSONObject o = new JSONObject();
                    o.put("name", k);
                    o.put("grades", new JSONArray());
                    return o;
                });
                int done = 0;
                for (JSONObject a : s.where("idiom_answers", "activityId", r.get("activityId"))) {
                    if (uid(r).equals(a.getString("userId")) && g.getString("id").equals(a.getString("grade")) && today.equals(day(a))) {
                        done = 1;
                    }
                }
                JSONObject grade = new JSONObject();
                grade.put("id", g.get("id"));
                grade.put("name", g.get("name"));
                grade.put("flagAdd", done);
                stage.getJSONArray("grades").add(grade);
            }
            return ok(new ArrayList<>(stages.values()));
        });
        s.route("pc/idiom/question/list", r -> {
            JSONObject o = ok(null);
            for (JSONObject q : s.where("idiom_questions", "activityId", r.get("activityId"))) {
                if (q.getString("grade").equals(r.get("grade"))) {
                    if (q.getString("file") == null) {
                        q.put("file", s.keepFile(PDF.getBytes(StandardCharsets.ISO_8859_1), "topic.pdf"));
                    }
                    o.put("file", q.getString("file"));
                    o.put("filename", q.getString("filename"));
                }
            }
            return o;
        });
        s.route("pc/idiom/user/answer/save", r -> {
            String activityId = r.get("activityId");
            JSONObject grade = s.find("idiom_grades", "id", r.get("grade"));
            if (!signedUp(s, activityId, uid(r))) {
                return fail(0, "请先报名参加活动");
            }
            if (grade == null) {
                return fail(0, "请选择年级");
            }
            String today = LocalDate.now().toString();
            for (JSONObject a : s.where("idiom_answers", "activityId", activityId)) {
                if (uid(r).equals(a.getString("userId")) && grade.getString("id").equals(a.getString("grade")) && today.equals(day(a))) {
                    return fail(0, "您今日已打卡" + grade.getString("name"));
                }
            }
            String question = "";
            for (JSONObject q : s.where("idiom_questions", "activityId", activityId)) {
                if (grade.getString("id").equals(q.getString("grade"))) {
                    question = q.getString("name");
                }
            }
            JSONObject a = new JSONObject();
            a.put("activityId", activityId);
            a.put("userId", uid(r));
            a.put("grade", grade.getString("id"));
            a.put("questionName", question);
            a.put("userAnswer", r.get("userAnswer", ""));
            a.put("userAddress", r.get("userAddress", ""));
            a.put("files", new JSONArray(new ArrayList<>(r.fileUrls)));
            String first = r.fileUrls.isEmpty() ? "" : r.fileUrls.get(0);
            a.put("fileType", first.contains(".") ? first.substring(first.lastIndexOf('.') + 1).toLowerCase() : "");
            a.put("addTime", LocalDateTime.now().format(TIME));
            a.put("goods", new JSONArray());
            return ok(s.insert("idiom_answers", a));
        });
        s.route("pc/idiom/user/answer/user/date", r -> {
            List<JSONObject> rows = new ArrayList<>();
            String date = r.get("date") == null ? null : LocalDate.parse(r.get("date"), DateTimeFormatter.ofPattern("y-M-d")).toString();
            int flag = 0;
            for (JSONObject a : s.where("idiom_answers", "activityId", r.get("activityId"))) {
                boolean mine = uid(r).equals(a.getString("userId"));
                if (date != null && mine && date.equals(day(a))) {
                    flag = 1;
                }
                if (("1".equals(r.get("flag")) && !mine) || (r.get("grade") != null && !r.get("grade").equals(a.getString("grade")))
                        || (date != null && !date.equals(day(a)))) {
                    continue;
                }
                JSONObject user = s.find("users", "userId", a.getString("userId"));
                JSONObject row = (JSONObject) a.clone();
                row.put("userName", user == null ? "" : user.getString("name"));
                row.put("userPicture", user == null ? "" : user.getString("picture"));
                row.put("goodFlag", a.getJSONArray("goods").contains(uid(r)) ? 1 : 0);
                row.put("goods", goods(s, a));
                row.put("comments", comments(s, a.getString("id")));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject a) -> a.getString("addTime")).reversed());
            JSONObject out = new JSONObject();
            out.put("answers", StandInServer.page(rows, r));
            out.put("flag", flag);
            return ok(out);
        });
        s.route("pc/idiom/user/answer/view", r -> {
            JSONObject a = s.find("idiom_answers", "id", r.get("id"));
            if (a == null) {
                return fail(0, "打卡不存在");
            }
            JSONObject user = s.find("users", "userId", a.getString("userId"));
            JSONObject row = new JSONObject();
            row.put("userName", user == null ? "" : user.getString("name"));
            row.put("userPicture", user == null ? "" : user.getString("picture"));
            row.put("time", a.get("addTime"));
            row.put("address", a.get("userAddress"));
            row.put("answer", a.get("userAnswer"));
            row.put("files", a.get("files"));
            JSONArray types = new JSONArray();
            types.add(a.getString("fileType"));
            row.put("fileTypes", types);
            row.put("goodFlag", a.getJSONArray("goods").contains(uid(r)) ? 1 : 0);
            row.put("goods", goods(s, a));
            row.put("comments", comments(s, a.getString("id")));
            return ok(row);
        });
        s.route("pc/idiom/user/good/save", r -> {
            JSONObject a = s.find("idiom_answers", "id", r.get("answerId"));
            if (a == null) {
                return fail(0, "打卡不存在");
            }
            JSONArray goods = a.getJSONArray("goods");
            if (!goods.remove(uid(r))) {
                goods.add(uid(r));
            }
            return ok(null);
        });
        s.route("pc/idiom/user/comment/list", r -> ok(StandInServer.page(s.where("idiom_comments", "answerId", r.get("id")), r)));
        s.route("pc/idiom/user/comment/save", r -> {
            if (s.find("idiom_answers", "id", r.get("answerId")) == null) {
                return fail(0, "打卡不存在");
            }
            if (r.get("content", "").trim().isEmpty()) {
                return fail(0, "评论内容不能为空");
            }
            JSONObject c = new JSONObject();
            c.put("answerId", r.get("answerId"));
            c.put("content", r.get("content"));
            c.put("userName", r.user.getString("name"));
            c.put("picture", r.user.getString("picture"));
            c.put("time", LocalDateTime.now().format(TIME));
            c.put("flagTeacher", 0);
            return ok(s.insert("idiom_comments", c));
        });
        s.route("pc/idiom/rank/today", r -> rank(s, r, true));
        s.route("pc/idiom/rank/all", r -> rank(s, r, false));
        s.route("pc/idiom/user", r -> {
            JSONObject user = s.find("users", "userId", r.get("userId", uid(r)));
            if (user == null) {
                return fail(0, "用户不存在");
            }
            TreeSet<String> days = new TreeSet<>();
            for (JSONObject a : s.where("idiom_answers", "activityId", r.get("activityId"))) {
                if (user.getString("userId").equals(a.getString("userId"))) {
                    days.add(day(a));
                }
            }
            JSONObject rows = new JSONObject();
            rows.put("name", user.get("name"));
            rows.put("picture", user.get("picture"));
            rows.put("date", LocalDate.now().toString());
            rows.put("days", String.valueOf(days.size()));
            return ok(rows);
        });
        // A completed share earns 5 gold once a day.
        s.route("pc/idiom/share", r -> {
            String today = LocalDate.now().toString();
            JSONObject o = ok(null);
            boolean first = !today.equals(r.user.getString("idiomShareDay"));
            if (first) {
                r.user.put("idiomShareDay", today);
                MineApi.gold(s, r.user, 5, 100);
            }
            o.put("goldFlag", first ? 1 : 0);
            o.put("goldCount", first ? 5 : 0);
            return o;
        });
    }
}
