/*
 * Stand-in backend (see StandInServer): class endpoints (ClassService).
 * Tables: class_list (classes), class_members (classId, userId, status 3 applied / 4 joined),
 * class_evas, class_notices, class_notice_reads, class_tasks, class_answers, class_comments,
 * class_works (with their questions), class_work_answers, class_files, class_voice_shares.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

public final class ClassApi {
    private ClassApi() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return out;
    }

    static JSONObject paged(List<JSONObject> all, StandInServer.Req r) {
        JSONObject o = ok(StandInServer.page(all, r));
        o.put("total", all.size());
        return o;
    }

    static JSONObject member(StandInServer s, String classId, String userId) {
        for (JSONObject m : s.where("class_members", "classId", classId)) {
            if (userId.equals(m.getString("userId"))) {
                return m;
            }
        }
        return null;
    }

    static List<JSONObject> joined(StandInServer s, String classId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.where("class_members", "classId", classId)) {
            if (m.getIntValue("status") == 4) {
                out.add(m);
            }
        }
        return out;
    }

    static float score(StandInServer s, String classId) {
        List<JSONObject> evas = s.where("class_evas", "classId", classId);
        float sum = 0;
        for (JSONObject e : evas) {
            sum += e.getFloatValue("score");
        }
        return evas.isEmpty() ? 0 : sum / evas.size();
    }

    /** 1 full, 2 open, 3 applied, 4 joined. */
    static int status(StandInServer s, JSONObject c, String userId) {
        JSONObject m = member(s, c.getString("id"), userId);
        if (m != null) {
            return m.getIntValue("status");
        }
        return joined(s, c.getString("id")).size() >= c.getIntValue("allCount") ? 1 : 2;
    }

    static String me(StandInServer.Req r) {
        return r.user.getString("userId");
    }

    static JSONObject answerView(StandInServer s, JSONObject a, String userId) {
        JSONObject v = new JSONObject();
        for (String k : new String[]{"id", "userId", "userName", "userPicture", "userContent", "userFile", "userFileType",
                "userAudioTime", "userVideoPicture", "teacherFlag", "time"}) {
            v.put(k, a.get(k));
        }
        JSONObject task = s.find("class_tasks", "id", a.getString("taskId"));
        v.put("taskName", task == null ? "" : task.getString("name"));
        JSONArray goods = a.getJSONArray("goods");
        v.put("goodCount", goods == null ? 0 : goods.size());
        v.put("goodFlag", goods != null && goods.contains(userId) ? 1 : 0);
        List<JSONObject> comments = newestFirst(s.where("class_comments", "answer", a.getString("id")));
        v.put("commentCount", String.valueOf(comments.size()));
        v.put("comments", comments.subList(0, Math.min(2, comments.size())));
        v.put("shareCount", String.valueOf(a.getIntValue("shareCount")));
        v.put("isPlay", 0);
        return v;
    }

    static List<JSONObject> classAnswers(StandInServer s, String classId, String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.where("class_tasks", "classId", classId)) {
            for (JSONObject a : s.where("class_answers", "taskId", t.getString("id"))) {
                if (userId == null || userId.equals(a.getString("userId"))) {
                    out.add(a);
                }
            }
        }
        return newestFirst(out);
    }

    static JSONObject graded(StandInServer s, JSONObject work, List<String> answers) {
        JSONArray rows = new JSONArray();
        int yes = 0;
        JSONArray questions = work.getJSONArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JSONObject q = (JSONObject) questions.getJSONObject(i).clone();
            q.put("userAnswer", i < answers.size() ? answers.get(i) : "");
            yes += q.getString("rightAnswer").equals(q.getString("userAnswer")) ? 1 : 0;
            rows.add(q);
        }
        JSONObject o = ok(rows);
        o.put("yesCount", yes);
        o.put("noCount", rows.size() - yes);
        o.put("score", rows.isEmpty() ? 0 : yes * 100 / rows.size());
        return o;
    }

    static String fileType(List<String> urls) {
        if (urls.isEmpty()) {
            return null;
        }
        String u = urls.get(0).toLowerCase();
        if (u.matches(".*\\.(mp3|amr|aac|m4a|wav)$")) {
            return "mp3";
        }
        return u.matches(".*\\.(mp4|3gp)$") ? "mp4" : "png";
    }

    static JSONObject saveVoiceShare(StandInServer s, StandInServer.Req r, String path) {
        String classId = r.get("yxClassId", r.get("classId"));
        JSONObject m = classId == null ? null : member(s, classId, me(r));
        if (m == null || m.getIntValue("status") != 4) {
            return fail(0, "您不在该班级");
        }
        if (path == null || path.isEmpty()) {
            return fail(0, "没有可分享的录音");
        }
        JSONObject share = new JSONObject();
        share.put("classId", classId);
        share.put("userId", me(r));
        share.put("userName", r.user.getString("name"));
        share.put("userPicture", r.user.getString("picture"));
        share.put("productId", r.get("productId"));
        share.put("voicePath", path);
        share.put("time", now());
        s.insert("class_voice_shares", share);
        return ok(null);
    }

    static void register(StandInServer s) {
        // ---- browse and join ----
        s.route("pc/class/get/class", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.table("class_list")) {
                JSONObject c = (JSONObject) o;
                JSONObject v = new JSONObject();
                v.put("id", c.get("id"));
                v.put("name", c.get("name"));
                v.put("picture", c.get("picture"));
                v.put("teacher_name", c.get("teacherName"));
                v.put("users", String.valueOf(joined(s, c.getString("id")).size()));
                v.put("evaluate_count", String.valueOf(s.where("class_evas", "classId", c.getString("id")).size()));
                v.put("score", score(s, c.getString("id")));
                v.put("status", status(s, c, me(r)));
                rows.add(v);
            }
            JSONObject o = ok(null);
            o.put("classTotal", rows.size());
            o.put("classRows", StandInServer.page(rows, r));
            return o;
        });
        s.route("pc/class/class/content", r -> {
            JSONObject c = s.find("class_list", "id", r.get("id"));
            if (c == null) {
                return fail(0, "班级不存在");
            }
            JSONObject v = new JSONObject();
            for (String k : new String[]{"name", "teacherName", "picture", "description", "teacherMessage", "teacherPicture"}) {
                v.put(k, c.get(k));
            }
            int joinedCount = joined(s, c.getString("id")).size();
            v.put("allCount", c.getString("allCount"));
            v.put("surplusCount", String.valueOf(Math.max(0, c.getIntValue("allCount") - joinedCount)));
            v.put("addFlag", status(s, c, me(r)));
            v.put("score", Math.round(score(s, c.getString("id"))));
            v.put("eva_count", s.where("class_evas", "classId", c.getString("id")).size());
            return ok(v);
        });
        s.route("pc/class/eva", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : newestFirst(s.where("class_evas", "classId", r.get("id")))) {
                JSONObject v = new JSONObject();
                v.put("user_name", e.get("userName"));
                v.put("user_picture", e.get("userPicture"));
                v.put("score", e.getString("score"));
                v.put("content", e.get("content"));
                rows.add(v);
            }
            return ok(StandInServer.page(rows, r));
        });
        s.route("pc/class/teacher/view", r -> {
            JSONObject c = s.find("class_list", "id", r.get("id"));
            if (c == null) {
                return fail(0, "班级不存在");
            }
            JSONObject v = new JSONObject();
            v.put("teacher_name", c.get("teacherName"));
            v.put("teacher_picture", c.get("teacherPicture"));
            v.put("teacher_message", c.get("teacherMessage"));
            return ok(v);
        });
        s.route("pc/class/student/apply", r -> {
            JSONObject c = s.find("class_list", "id", r.get("classId"));
            if (c == null) {
                return fail(0, "班级不存在");
            }
            if (r.get("code") != null && !r.get("code").equals(c.getString("code"))) {
                return fail(0, "邀请码错误");
            }
            int st = status(s, c, me(r));
            if (st != 2) {
                return fail(0, st == 1 ? "班级已满员" : "您已申请过该班级");
            }
            int mine = 0;
            for (JSONObject m : s.where("class_members", "userId", me(r))) {
                mine += m.getIntValue("status") == 4 ? 1 : 0;
            }
            if (mine >= 3) {
                return fail(0, "1");
            }
            JSONObject m = new JSONObject();
            m.put("classId", c.getString("id"));
            m.put("userId", me(r));
            m.put("status", 3);
            m.put("time", now());
            s.table("class_members").add(m);
            return ok(null);
        });

        // ---- my classes ----
        s.route("pc/student/class/get/class/student", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : s.where("class_members", "userId", me(r))) {
                JSONObject c = s.find("class_list", "id", m.getString("classId"));
                if (m.getIntValue("status") != 4 || c == null) {
                    continue;
                }
                JSONObject v = new JSONObject();
                for (String k : new String[]{"id", "name", "picture", "teacherName", "teacherPicture"}) {
                    v.put(k, c.get(k));
                }
                v.put("score", score(s, c.getString("id")));
                v.put("users", String.valueOf(joined(s, c.getString("id")).size()));
                rows.add(v);
            }
            return ok(rows);
        });
        s.route("pc/student/class/view", r -> {
            JSONObject c = s.find("class_list", "id", r.get("id"));
            JSONObject m = c == null ? null : member(s, c.getString("id"), me(r));
            if (m == null || m.getIntValue("status") != 4) {
                return fail(0, "您不在该班级");
            }
            String id = c.getString("id");
            JSONObject v = new JSONObject();
            for (String k : new String[]{"id", "name", "picture", "teacherName", "teacherPicture"}) {
                v.put(k, c.get(k));
            }
            v.put("users", String.valueOf(joined(s, id).size()));
            v.put("evaluate_count", s.where("class_evas", "classId", id).size());
            v.put("evaluate_score", Math.round(score(s, id)));
            v.put("studyDay", m.getIntValue("studyDay"));
            boolean evaluated = false;
            for (JSONObject e : s.where("class_evas", "classId", id)) {
                evaluated |= me(r).equals(e.getString("userId"));
            }
            v.put("flagEva", evaluated ? 1 : 0);
            v.put("noticeCount", s.where("class_notices", "classId", id).size());
            v.put("workCount", s.where("class_works", "classId", id).size());
            v.put("fileCount", s.where("class_files", "classId", id).size());
            v.put("liveCount", 0);
            return ok(v);
        });
        s.route("pc/student/class/tc/class", r -> {
            JSONObject m = member(s, r.get("classId", ""), me(r));
            if (m == null) {
                return fail(0, "您不在该班级");
            }
            s.table("class_members").remove(m);
            return ok(null);
        });
        s.route("pc/student/class/save/eva", r -> {
            JSONObject m = member(s, r.get("id", ""), me(r));
            if (m == null || m.getIntValue("status") != 4) {
                return fail(0, "您不在该班级");
            }
            for (JSONObject e : s.where("class_evas", "classId", r.get("id"))) {
                if (me(r).equals(e.getString("userId"))) {
                    return fail(0, "您已评价过该班级");
                }
            }
            int score = r.getInt("score", 0);
            if (score < 1 || score > 5 || r.get("content", "").trim().isEmpty()) {
                return fail(0, "请评分并填写评价内容");
            }
            JSONObject e = new JSONObject();
            e.put("classId", r.get("id"));
            e.put("userId", me(r));
            e.put("userName", r.user.getString("name"));
            e.put("userPicture", r.user.getString("picture"));
            e.put("score", score);
            e.put("content", r.get("content"));
            e.put("time", now());
            s.insert("class_evas", e);
            return ok(null);
        });

        // ---- notices ----
        s.route("pc/student/class/notice/class", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : newestFirst(s.where("class_notices", "classId", r.get("classId")))) {
                JSONObject v = new JSONObject();
                for (String k : new String[]{"id", "name", "noticeName", "time"}) {
                    v.put(k, n.get(k));
                }
                boolean read = false;
                for (JSONObject rd : s.where("class_notice_reads", "noticeId", n.getString("id"))) {
                    read |= me(r).equals(rd.getString("userId"));
                }
                v.put("flag", read ? 0 : 1);
                rows.add(v);
            }
            return paged(rows, r);
        });
        s.route("pc/class/notice/view", r -> {
            JSONObject n = s.find("class_notices", "id", r.get("id"));
            if (n == null) {
                return fail(0, "公告不存在");
            }
            JSONObject rd = new JSONObject();
            rd.put("noticeId", n.getString("id"));
            rd.put("userId", me(r));
            if (!s.table("class_notice_reads").contains(rd)) {
                s.table("class_notice_reads").add(rd);
            }
            JSONObject o = ok(null);
            o.put("content", n.getString("content"));
            return o;
        });

        // ---- tasks and answers ----
        s.route("pc/class/task/find/task", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : s.where("class_tasks", "classId", r.get("classId"))) {
                JSONObject v = new JSONObject();
                for (String k : new String[]{"id", "name", "require", "reward"}) {
                    v.put(k, t.get(k));
                }
                int st = 3;
                for (JSONObject a : s.where("class_answers", "taskId", t.getString("id"))) {
                    if (me(r).equals(a.getString("userId"))) {
                        st = a.getIntValue("teacherFlag");
                    }
                }
                v.put("status", st);
                rows.add(v);
            }
            return ok(rows);
        });
        s.route("pc/class/task/answer/save", r -> {
            if (s.find("class_tasks", "id", r.get("taskId")) == null) {
                return fail(0, "任务不存在");
            }
            if (r.get("content", "").trim().isEmpty() && r.fileUrls.isEmpty()) {
                return fail(0, "请先输入答案描述或添加文件");
            }
            JSONObject a = new JSONObject();
            a.put("taskId", r.get("taskId"));
            a.put("userId", me(r));
            a.put("userName", r.user.getString("name"));
            a.put("userPicture", r.user.getString("picture"));
            a.put("userContent", r.get("content", ""));
            a.put("userFile", new JSONArray(new ArrayList<>(r.fileUrls)));
            a.put("userFileType", fileType(r.fileUrls));
            a.put("teacherFlag", 0);
            a.put("goods", new JSONArray());
            a.put("shareCount", 0);
            a.put("time", now());
            s.insert("class_answers", a);
            return ok(null);
        });
        s.route("pc/class/task/find/answer", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : classAnswers(s, r.get("classId"), null)) {
                rows.add(answerView(s, a, me(r)));
            }
            return paged(rows, r);
        });
        s.route("pc/class/task/my/answer", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : classAnswers(s, r.get("classId"), me(r))) {
                rows.add(answerView(s, a, me(r)));
            }
            return paged(rows, r);
        });
        s.route("pc/class/task/comment/list", r -> {
            List<JSONObject> rows = newestFirst(s.where("class_comments", "answer", r.get("answer")));
            return paged(r.get("answer") == null ? new ArrayList<>() : rows, r);
        });
        s.route("pc/class/task/good/user", r -> {
            JSONObject a = s.find("class_answers", "id", r.get("answer"));
            if (a == null) {
                return fail(0, "内容不存在");
            }
            JSONArray goods = a.getJSONArray("goods");
            if (goods == null) {
                goods = new JSONArray();
                a.put("goods", goods);
            }
            if (!goods.remove(me(r))) {
                goods.add(me(r));
            }
            return ok(null);
        });
        s.route("pc/class/task/comment/user", r -> {
            if (s.find("class_answers", "id", r.get("answer")) == null) {
                return fail(0, "内容不存在");
            }
            if (r.get("comment", "").trim().isEmpty()) {
                return fail(0, "请输入评论内容");
            }
            JSONObject c = new JSONObject();
            c.put("answer", r.get("answer"));
            c.put("userId", me(r));
            c.put("userName", r.user.getString("name"));
            c.put("userPicture", r.user.getString("picture"));
            c.put("userContent", r.get("comment"));
            c.put("teacherFlag", 0);
            c.put("time", now());
            s.insert("class_comments", c);
            return ok(null);
        });
        s.route("pc/class/task/share/user", r -> {
            JSONObject a = s.find("class_answers", "id", r.get("answer"));
            if (a == null) {
                return fail(0, "内容不存在");
            }
            a.put("shareCount", a.getIntValue("shareCount") + 1);
            return ok(null);
        });
        s.route("pc/class/task/rank", r -> {
            String classId = r.get("classId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : joined(s, classId)) {
                int count = 0;
                int gold = 0;
                for (JSONObject a : classAnswers(s, classId, m.getString("userId"))) {
                    count++;
                    if (a.getIntValue("teacherFlag") == 2) {
                        JSONObject t = s.find("class_tasks", "id", a.getString("taskId"));
                        gold += t == null ? 0 : t.getIntValue("reward");
                    }
                }
                JSONObject u = s.find("users", "userId", m.getString("userId"));
                JSONObject v = new JSONObject();
                v.put("userId", m.getString("userId"));
                v.put("userName", u != null ? u.getString("name") : m.getString("userName"));
                v.put("userPicture", u != null ? u.getString("picture") : m.getString("userPicture"));
                v.put("countUser", String.valueOf(count));
                v.put("userAware", String.valueOf(gold));
                rows.add(v);
            }
            rows.sort((a, b) -> b.getIntValue("userAware") != a.getIntValue("userAware")
                    ? b.getIntValue("userAware") - a.getIntValue("userAware")
                    : b.getIntValue("countUser") - a.getIntValue("countUser"));
            JSONObject o = paged(rows, r);
            for (int i = 0; i < rows.size(); i++) {
                if (me(r).equals(rows.get(i).getString("userId"))) {
                    o.put("myRank", String.valueOf(i + 1));
                    o.put("myAwareCount", rows.get(i).getString("userAware"));
                    o.put("myTaskCount", rows.get(i).getString("countUser"));
                }
            }
            return o;
        });

        // ---- homework ----
        s.route("pc/student/class/my/classwork", r -> {
            boolean done = "DONE".equals(r.get("status"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : newestFirst(s.where("class_works", "classId", r.get("classId")))) {
                if (myWork(s, w.getString("id"), me(r)) != null == done) {
                    JSONObject v = new JSONObject();
                    v.put("id", w.get("id"));
                    v.put("name", w.get("name"));
                    v.put("time", w.get("time"));
                    rows.add(v);
                }
            }
            JSONObject o = ok(StandInServer.page(rows, r));
            o.put("count", rows.size());
            return o;
        });
        s.route("pc/class/work/view", r -> {
            JSONObject w = s.find("class_works", "id", r.get("id"));
            if (w == null) {
                return fail(0, "作业不存在");
            }
            JSONArray rows = new JSONArray();
            for (Object o : w.getJSONArray("questions")) {
                JSONObject q = (JSONObject) o;
                JSONObject v = new JSONObject();
                v.put("id", q.get("id"));
                v.put("text", q.get("text"));
                v.put("answers", q.get("answers"));
                rows.add(v);
            }
            return ok(rows);
        });
        s.route("pc/class/work/student/save", r -> {
            JSONObject w = s.find("class_works", "id", r.get("workId"));
            if (w == null) {
                return fail(0, "作业不存在");
            }
            List<String> answers = r.lists.getOrDefault("answers", new ArrayList<>());
            if (answers.size() != w.getJSONArray("questions").size()) {
                return fail(0, "您还有未做完的题目");
            }
            if (myWork(s, w.getString("id"), me(r)) != null) {
                return fail(0, "作业已提交");
            }
            JSONObject done = new JSONObject();
            done.put("workId", w.getString("id"));
            done.put("userId", me(r));
            done.put("answers", new JSONArray(new ArrayList<>(answers)));
            s.table("class_work_answers").add(done);
            return graded(s, w, answers);
        });
        s.route("pc/class/work/view/answer", r -> {
            JSONObject w = s.find("class_works", "id", r.get("id"));
            JSONObject done = w == null ? null : myWork(s, w.getString("id"), me(r));
            if (done == null) {
                return fail(0, "作业未提交");
            }
            return graded(s, w, done.getJSONArray("answers").toJavaList(String.class));
        });

        // ---- documents and study sharing ----
        s.route("pc/student/class/file", r -> paged(newestFirst(s.where("class_files", "classId", r.get("classId"))), r));
        s.route("pc/class/user/voice/student/get", r ->
                ok(StandInServer.page(newestFirst(s.where("class_voice_shares", "classId", r.get("classId"))), r)));
        s.route("pc/class/user/voice/share", r ->
                saveVoiceShare(s, r, r.fileUrls.isEmpty() ? r.get("path") : r.fileUrls.get(0)));
    }

    static JSONObject myWork(StandInServer s, String workId, String userId) {
        for (JSONObject d : s.where("class_work_answers", "workId", workId)) {
            if (userId.equals(d.getString("userId"))) {
                return d;
            }
        }
        return null;
    }
}
