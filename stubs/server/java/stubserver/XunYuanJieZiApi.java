/*
 * Stand-in backend (see StandInServer): 寻源解字 endpoints: pinyin, character origins, characters, idioms (XunYuanJieZiService).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

public final class XunYuanJieZiApi {
    private static final int BANK_PAGE = 10;

    private XunYuanJieZiApi() {
    }

    /** A per-user object kept on the user row (read pinyin, read idioms, character marks). */
    private static JSONObject mine(JSONObject user, String key) {
        JSONObject o = user.getJSONObject(key);
        if (o == null) {
            o = new JSONObject();
            user.put(key, o);
        }
        return o;
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject();
        for (String key : keys) {
            o.put(key, row.get(key));
        }
        return o;
    }

    /** A character with the ids of its neighbours in its group. */
    private static JSONObject hanzi(StandInServer s, JSONObject zi) {
        if (zi == null) {
            return null;
        }
        List<JSONObject> group = s.where("xyjz_hanzi", "group", zi.getString("group"));
        int at = group.indexOf(zi);
        JSONObject o = (JSONObject) zi.clone();
        o.put("last", at > 0 ? group.get(at - 1).getString("id") : "");
        o.put("next", at < group.size() - 1 ? group.get(at + 1).getString("id") : "");
        return o;
    }

    private static List<JSONObject> bank(StandInServer s, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject marks = mine(user, "hanziMarks");
        for (Object o : s.table("xyjz_hanzi")) {
            JSONObject zi = (JSONObject) o;
            if ("2".equals(marks.getString(zi.getString("id")))) {
                out.add(pick(zi, "id", "zi"));
            }
        }
        return out;
    }

    static void register(StandInServer s) {
        s.route("pc/chn/course/children", r -> ok(s.where("xyjz_courses", "parent", r.get("parent"))));

        // ---- pinyin ----
        s.route("pc/resource/pinyin/list", r -> {
            JSONObject read = mine(r.user, "pinyinRead");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : s.where("xyjz_pinyin", "type", r.get("type"))) {
                JSONObject o = pick(p, "id", "text");
                o.put("read", read.containsKey(p.getString("id")) ? 1 : 0);
                out.add(o);
            }
            return ok(out);
        });
        s.route("pc/resource/pinyin/content", r -> {
            JSONObject p = s.find("xyjz_pinyin", "id", r.get("id"));
            if (p == null) {
                return fail(0, "拼音不存在");
            }
            mine(r.user, "pinyinRead").put(p.getString("id"), 1);
            return ok(p);
        });

        // ---- 字源 ----
        s.route("pc/resource/hanzi/ziyuan/ziyuan/course", r -> ok(s.where("xyjz_ziyuan_courses", "model", r.get("model"))));
        s.route("pc/resource/hanzi/ziyuan/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject z : s.where("xyjz_ziyuan", "course", r.get("yxCourseId"))) {
                out.add(pick(z, "id", "zi", "mPicture"));
            }
            return ok(out);
        });
        s.route("pc/resource/hanzi/ziyuan/zi", r -> {
            JSONObject z = s.find("xyjz_ziyuan", "id", r.get("id"));
            return z == null ? fail(0, "字源不存在") : ok(z);
        });

        // ---- 汉字历史 ----
        s.route("pc/resource/hanzi/lishi/course", r -> ok(s.where("xyjz_lishi_courses", "modelId", r.get("modelId"))));
        s.route("pc/resource/hanzi/lishi/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : s.where("xyjz_lishi", "course", r.get("yxCourseId"))) {
                out.add(pick(h, "id", "name"));
            }
            return ok(out);
        });
        s.route("pc/resource/hanzi/lishi/text", r -> {
            JSONObject h = s.find("xyjz_lishi", "id", r.get("id"));
            return h == null ? fail(0, "内容不存在") : ok(pick(h, "text", "voice"));
        });

        // ---- 汉字天梯 and the new-word bank ----
        s.route("pc/resource/hanzi/tianlian/course", r -> {
            JSONObject marks = mine(r.user, "hanziMarks");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : s.where("xyjz_hanzi_groups", "model", r.get("model"))) {
                int know = 0;
                int unKnow = 0;
                for (JSONObject zi : s.where("xyjz_hanzi", "group", g.getString("id"))) {
                    String mark = marks.getString(zi.getString("id"));
                    know += "1".equals(mark) ? 1 : 0;
                    unKnow += "2".equals(mark) ? 1 : 0;
                }
                JSONObject o = pick(g, "id", "name");
                o.put("know", String.valueOf(know));
                o.put("unKnow", String.valueOf(unKnow));
                out.add(o);
            }
            JSONObject answer = ok(out);
            answer.put("shengciCount", bank(s, r.user).size());
            return answer;
        });
        s.route("pc/resource/hanzi/tianlian/list", r -> {
            List<JSONObject> group = s.where("xyjz_hanzi", "group", r.get("courseId"));
            return group.isEmpty() ? fail(0, "本组暂无汉字") : ok(hanzi(s, group.get(0)));
        });
        s.route("pc/resource/hanzi/tianlian/zi", r -> {
            JSONObject zi = s.find("xyjz_hanzi", "id", r.get("id"));
            return zi == null ? fail(0, "汉字不存在") : ok(hanzi(s, zi));
        });
        s.route("pc/resource/hanzi/tianlian/text", r -> ok(hanzi(s, s.find("xyjz_hanzi", "zi", r.get("text")))));
        s.route("pc/resource/hanzi/tianlian/shengzi/add", r -> {
            if (s.find("xyjz_hanzi", "id", r.get("id")) == null || !("1".equals(r.get("know")) || "2".equals(r.get("know")))) {
                return fail(0, "操作失败");
            }
            mine(r.user, "hanziMarks").put(r.get("id"), r.get("know"));
            return ok(null);
        });
        s.route("pc/resource/hanzi/tianlian/clear", r -> {
            r.user.remove("hanziMarks");
            return ok(null);
        });
        s.route("pc/resource/hanzi/tianlian/shengci/group", r -> {
            int n = bank(s, r.user).size();
            List<JSONObject> out = new ArrayList<>();
            for (int page = 1; (page - 1) * BANK_PAGE < n; page++) {
                JSONObject o = new JSONObject();
                o.put("name", "第" + page + "组");
                o.put("page", String.valueOf(page));
                out.add(o);
            }
            return ok(out);
        });
        s.route("pc/resource/hanzi/tianlian/group/get", r -> {
            List<JSONObject> all = bank(s, r.user);
            int from = Math.max(0, r.getInt("page", 1) - 1) * BANK_PAGE;
            return ok(from >= all.size() ? new JSONArray() : all.subList(from, Math.min(all.size(), from + BANK_PAGE)));
        });

        // ---- 成语学习 ----
        s.route("pc/resource/chengyu/jichu/list", r -> {
            JSONObject read = mine(r.user, "chengyuRead");
            int order = 0;
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.table("xyjz_chengyu")) {
                JSONObject c = pick((JSONObject) o, "id", "name", "order");
                boolean done = read.containsKey(c.getString("id"));
                c.put("read", done ? "1" : "0");
                order = done ? Math.max(order, c.getIntValue("order")) : order;
                out.add(c);
            }
            JSONObject answer = ok(StandInServer.page(out, r));
            answer.put("order", String.valueOf(order));
            return answer;
        });
        s.route("pc/resource/chengyu/jichu/content", r -> {
            JSONObject c = s.find("xyjz_chengyu", "id", r.get("id"));
            if (c == null) {
                return fail(0, "成语不存在");
            }
            mine(r.user, "chengyuRead").put(c.getString("id"), 1);
            JSONObject next = s.find("xyjz_chengyu", "order", c.getIntValue("order") + 1);
            JSONObject o = (JSONObject) c.clone();
            o.put("next", next == null ? "" : next.getString("id"));
            return ok(o);
        });
    }
}
