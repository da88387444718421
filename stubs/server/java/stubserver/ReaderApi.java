/*
 * Stand-in backend (see StandInServer): course reader endpoints: poems, classical texts, guoxue, classic novels, traditional culture, study config (TangShiSongCiService, WenYanQuanShiService, GuoXueJingCuiService, JingDianMingZhuService, ChuanTongWenHuaService).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

/**
 * One tree in table "reader_nodes": each node names its "parent" (a model code such as
 * TANGSHISONGCI / WENYAN_THREE / GUOXUE_THREE / MZ / CTWH, or the id of the node above it).
 * A content node's children are its extended readings (or chapters); its last/next are its
 * siblings in table order.
 */
public final class ReaderApi {
    private ReaderApi() {
    }

    static void register(StandInServer s) {
        // ---- lists: the children of the node or model the parameter names ----
        s.route("pc/resource/shici/bibei/course", r -> children(s, r.get("model")));
        s.route("pc/resource/shici/bibei/list", r -> {
            List<JSONObject> rows = s.where("reader_nodes", "parent", r.get("yxCourseId"));
            int order = 0;
            for (int i = 0; i < rows.size(); i++) {
                boolean read = isRead(s, r, rows.get(i).getString("id"));
                rows.get(i).put("read", read ? 1 : 0);
                rows.get(i).put("order", i);
                if (read) {
                    order = i;
                }
            }
            JSONObject o = ok(rows);
            o.put("order", String.valueOf(order));
            return o;
        });
        s.route("pc/resource/wenyanwen/course", r -> children(s, r.get("model")));
        s.route("pc/resource/wenyanwen/read/catalog", r -> children(s, r.get("id")));
        s.route("pc/guoxue/jingcui/course", r -> children(s, r.get("model")));
        s.route("pc/guoxue/jingcui/chapter", r -> {
            JSONObject course = s.find("reader_nodes", "id", r.get("id"));
            if (course == null) {
                return fail(0, "课程不存在");
            }
            JSONObject o = ok(s.where("reader_nodes", "parent", course.getString("id")));
            o.putAll(neighbours(s, course));
            return o;
        });
        s.route("pc/resource/wenxue/mz/course", r -> children(s, "MZ"));
        s.route("pc/resource/wenxue/mz/menu", r -> children(s, r.get("courseId")));
        s.route("pc/resource/wenxue/mz/wenxue/book", r -> children(s, r.get("productId")));
        s.route("pc/resource/wenxue/mz/chapter", r -> children(s, r.get("bookId")));
        s.route("pc/resource/guoxue/wenhua/course", r -> children(s, "CTWH"));
        s.route("pc/resource/guoxue/wenhua/list", r -> children(s, r.get("yxCourseId")));
        s.route("pc/resource/guoxue/wenhua/menu/list", r -> children(s, r.get("menu")));

        // ---- contents: the node itself, with its neighbours and readings ----
        for (String path : new String[]{"pc/resource/shici/bibei/text", "pc/resource/wenyanwen/content",
                "pc/guoxue/jingcui/content", "pc/resource/wenxue/mz/content", "pc/resource/guoxue/wenhua/text"}) {
            s.route(path, r -> content(s, r, r.get("id", r.get("chapterId"))));
        }
        s.route("pc/resource/wenxue/mz/wenxue/book/chapter", r -> content(s, r, r.get("bookId")));
        for (String path : new String[]{"pc/resource/shici/bibei/extend/text", "pc/resource/wenyanwen/read/content",
                "pc/guoxue/jingcui/read/content"}) {
            s.route(path, r -> {
                JSONObject read = s.find("reader_nodes", "id", r.get("id", r.get("extendId")));
                return read == null ? fail(0, "内容不存在") : ok(read);
            });
        }

        // ---- study config: one per user and module (modelId), or per course (v1) without one ----
        s.route("pc/user/study/config/get", r -> {
            JSONObject c = s.find("reader_configs", "key", configKey(r));
            return ok(c == null ? new JSONObject() : c);
        });
        s.route("pc/user/study/config/save", r -> {
            String key = configKey(r);
            JSONObject c = s.find("reader_configs", "key", key);
            if (c == null) {
                c = new JSONObject();
                c.put("key", key);
                s.table("reader_configs").add(c);
            }
            c.putAll(r.params);
            return ok(null);
        });
    }

    private static JSONObject children(StandInServer s, String parent) {
        return ok(parent == null ? new java.util.ArrayList<>() : s.where("reader_nodes", "parent", parent));
    }

    private static boolean isRead(StandInServer s, StandInServer.Req r, String id) {
        for (JSONObject row : s.where("reader_reads", "userId", r.user.getString("userId"))) {
            if (id.equals(row.getString("contentId"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject neighbours(StandInServer s, JSONObject node) {
        List<JSONObject> siblings = s.where("reader_nodes", "parent", node.getString("parent"));
        int at = siblings.indexOf(node);
        JSONObject o = new JSONObject();
        JSONObject last = at > 0 ? siblings.get(at - 1) : null;
        JSONObject next = at < siblings.size() - 1 ? siblings.get(at + 1) : null;
        o.put("last", last == null ? "" : last.getString("id"));
        o.put("lastId", o.get("last"));
        o.put("lastGId", last == null ? "" : last.getString("parent"));
        o.put("next", next == null ? "" : next.getString("id"));
        o.put("nextId", o.get("next"));
        o.put("nextGId", next == null ? "" : next.getString("parent"));
        return o;
    }

    private static JSONObject content(StandInServer s, StandInServer.Req r, String id) {
        JSONObject node = s.find("reader_nodes", "id", id);
        if (node == null) {
            return fail(0, "内容不存在");
        }
        if (!isRead(s, r, id)) {
            JSONObject read = new JSONObject();
            read.put("userId", r.user.getString("userId"));
            read.put("contentId", id);
            s.table("reader_reads").add(read);
        }
        JSONObject rows = new JSONObject(new java.util.HashMap<>(node));
        rows.putAll(neighbours(s, node));
        rows.put("reads", s.where("reader_nodes", "parent", id));
        return ok(rows);
    }

    private static String configKey(StandInServer.Req r) {
        String user = r.user.getString("userId");
        return r.get("modelId") != null ? user + "/model/" + r.get("modelId") : user + "/course/" + r.get("v1");
    }
}
