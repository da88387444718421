/*
 * Stand-in backend (see StandInServer): home, search, messages, push and video-lesson endpoints (UserService, CourseService).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

public final class HomeApi {
    /** Lesson subject type (pc/sku/study/find?type=) -> the search module it belongs to. */
    private static final String[][] LESSON_MODELS = {{"11", "同步教材"}, {"12", "国学动画"}, {"13", "知识精讲"}};
    /** Searched modules: a table, or a model code of the reader tree (its "reader_nodes" rows with a gId); modelId; name. */
    private static final String[][] MODULES = {{"write_tips", "141", "写作技巧"}, {"write_essays", "142", "文章赏析"},
            {"write_prompts", "143", "开始写作"}, {"write_passages", "144", "优美文段"}, {"xyjz_chengyu", "155", "成语学习"},
            {"GUOXUE", "16", "国学精粹"}, {"WENYAN", "17", "文言全释"}, {"TANGSHISONGCI", "18", "唐诗宋词"}};

    private HomeApi() {
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    /** Records today's sign-in of the user. */
    static void sign(StandInServer s, JSONObject user) {
        JSONObject row = new JSONObject();
        row.put("userId", user.getString("userId"));
        row.put("date", today());
        s.insert("home_signs", row);
    }

    static int signCount(StandInServer s, JSONObject user) {
        return s.where("home_signs", "userId", user.getString("userId")).size();
    }

    static void register(StandInServer s) {
        s.route("pc/user/sign/in/week", r -> {
            Calendar day = Calendar.getInstance();
            day.setFirstDayOfWeek(Calendar.MONDAY);
            day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            List<String> signed = new ArrayList<>();
            for (JSONObject row : s.where("home_signs", "userId", r.user.getString("userId"))) {
                signed.add(row.getString("date"));
            }
            JSONArray week = new JSONArray();
            for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                JSONObject d = new JSONObject();
                d.put("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
                d.put("flagSign", signed.contains(d.getString("date")) ? "1" : "0");
                week.add(d);
            }
            return ok(week);
        });

        // ---- video lessons: subjects by type, lessons by subject or name, the lesson's video ----
        s.route("pc/sku/study/find", r -> ok(s.where("home_subjects", "type", r.get("type", "0"))));
        s.route("pc/sku/study/course", r -> ok(StandInServer.page(lessons(s, r.get("id"), r.get("name")), r)));
        s.route("pc/chn/video/data", r -> {
            JSONObject lesson = s.find("home_lessons", "id", r.get("yxCourseId"));
            if (lesson == null) {
                return fail(0, "资源不存在");
            }
            String[] model = model(s, lesson);
            MineApi.study(s, r.user, model[1], model[2], lesson.getString("name"));
            JSONObject video = new JSONObject();
            video.put("video", lesson.getString("video"));
            return ok(video);
        });

        // ---- search ----
        s.route("pc/chn/course/index/search", r -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject lesson : lessons(s, null, r.get("name"))) {
                found.add(hit(lesson, model(s, lesson)));
            }
            for (String[] module : MODULES) {
                found.addAll(search(s, r.get("name"), module));
            }
            return ok(StandInServer.page(found, r));
        });
        s.route("pc/resource/wenyanwen/search/course", r -> ok(StandInServer.page(search(s, r.get("name"), MODULES[6]), r)));
        s.route("pc/resource/shici/bibei/search", r -> ok(StandInServer.page(search(s, r.get("name"), MODULES[7]), r)));
        s.route("pc/guoxue/jingcui/search/course", r -> ok(StandInServer.page(search(s, r.get("name"), MODULES[5]), r)));
        s.route("pc/resource/chengyu/jichu/search", r -> ok(StandInServer.page(search(s, r.get("name"), MODULES[4]), r)));

        // ---- message centre: notices and system messages, read state per user ----
        s.route("pc/push/message/get", r -> ok(StandInServer.page(messages(s, r.user, "notice"), r)));
        s.route("pc/push/message/find/vs", r -> ok(messages(s, r.user, "system")));
        s.route("pc/push/message/update/vs", r -> {
            if (s.find("pushMessages", "id", r.get("id")) == null) {
                return fail(0, "消息不存在");
            }
            JSONArray read = r.user.getJSONArray("readMessages");
            if (read == null) {
                read = new JSONArray();
                r.user.put("readMessages", read);
            }
            if (!read.contains(r.get("id"))) {
                read.add(r.get("id"));
            }
            return ok(null);
        });
    }

    private static List<JSONObject> lessons(StandInServer s, String subjectId, String name) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject lesson : s.where("home_lessons", "subjectId", subjectId == null || subjectId.isEmpty() ? null : subjectId)) {
            if (name == null || lesson.getString("name").contains(name)) {
                out.add(lesson);
            }
        }
        return out;
    }

    private static String[] model(StandInServer s, JSONObject lesson) {
        JSONObject subject = s.find("home_subjects", "id", lesson.getString("subjectId"));
        String[] model = LESSON_MODELS[subject == null ? 0 : subject.getIntValue("type")];
        return new String[]{null, model[0], model[1]};
    }

    private static List<JSONObject> search(StandInServer s, String name, String[] module) {
        List<JSONObject> out = new ArrayList<>();
        boolean reader = module[0].equals(module[0].toUpperCase());
        for (JSONObject row : s.where(reader ? "reader_nodes" : module[0], null, null)) {
            if ((name == null || row.getString("name").contains(name)) && (!reader || root(s, row.getString("gId")).startsWith(module[0]))) {
                out.add(hit(row, module));
            }
        }
        return out;
    }

    /** The model code at the top of a reader node's parent chain ("" for none). */
    private static String root(StandInServer s, String id) {
        JSONObject node;
        while (id != null && (node = s.find("reader_nodes", "id", id)) != null) {
            id = node.getString("parent");
        }
        return id == null ? "" : id;
    }

    private static JSONObject hit(JSONObject row, String[] module) {
        JSONObject hit = new JSONObject();
        hit.put("id", row.getString("id"));
        hit.put("productId", row.getString("id"));
        hit.put("name", row.getString("name"));
        hit.put("picture", row.getString("picture"));
        hit.put("modelId", module[1]);
        hit.put("modelName", module[2]);
        return hit;
    }

    private static List<JSONObject> messages(StandInServer s, JSONObject user, String kind) {
        JSONArray read = user.getJSONArray("readMessages");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.where("pushMessages", "kind", kind)) {
            JSONObject shown = (JSONObject) m.clone();
            shown.put("read", read != null && read.contains(m.getString("id")) ? 1 : 0);
            out.add(shown);
        }
        return out;
    }
}
