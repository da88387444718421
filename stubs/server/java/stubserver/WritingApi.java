/*
 * Stand-in backend (see StandInServer): writing and Q&A endpoints (XieZuoService, DaYiApiService,
 * CourseService.findXieZuoTiSheng).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

public final class WritingApi {
    private WritingApi() {
    }

    static void register(StandInServer s) {
        for (String name : new String[]{"shangxi1.pdf", "shangxi2.pdf"}) {
            s.files.put(name, pdf(name));
        }
        // Each seeded tip's page: its name over its picture.
        for (Object o : s.table("write_tips")) {
            JSONObject tip = (JSONObject) o;
            String page = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + tip.getString("name")
                    + "</h3><img src=\"" + tip.getString("picture").replace("{server}/files/", "") + "\"></body></html>";
            s.files.put(tip.getString("path").replace("{server}/files/", ""), page.getBytes(StandardCharsets.UTF_8));
        }
        // ---- 写作提升 ----
        s.route("pc/chn/course/write", r -> ok(s.where("write_menu", "parent", r.get("parent"))));
        s.route("pc/resource/zuowen/jiqiao/course", r -> ok(s.where("write_hours", "modelId", r.get("modelId"))));
        s.route("pc/resource/zuowen/youmeiwenduan/course", r -> ok(s.where("write_hours", "modelId", r.get("modelId"))));
        s.route("pc/resource/zuowen/jiqiao/list", r -> ok(s.where("write_tips", "productId", r.get("productId"))));
        s.route("pc/resource/zuowen/jiqiao/content", r -> ok(s.find("write_tips", "id", r.get("id"))));
        s.route("pc/resource/zuowen/youxiu/list", r -> ok(s.where("write_essays", "grade", r.get("grade"))));
        s.route("pc/resource/zuowen/youxiu/content", r -> ok(s.find("write_essays", "id", r.get("id"))));
        s.route("pc/resource/zuowen/youmeiwenduan/list", r -> ok(s.where("write_passages", "productId", r.get("productId"))));
        s.route("pc/resource/zuowen/youmeiwenduan/content", r -> ok(s.find("write_passages", "id", r.get("id"))));
        s.route("pc/resource/zuowen/xunlian/list", r -> ok(s.where("write_prompts", "grade", r.get("grade"))));
        s.route("pc/resource/zuowen/xunlian/content", r -> ok(s.find("write_prompts", "id", r.get("id"))));
        s.route("pc/resource/zuowen/xunlian/save", r -> {
            // saveFile sends its PartMap through the app's fastjson converter: each value arrives JSON-quoted.
            boolean parts = !r.fileUrls.isEmpty();
            String zuowen = parts ? unquote(r.get("zuowen")) : r.get("zuowen", "");
            if (zuowen.trim().isEmpty() && r.fileUrls.isEmpty()) {
                return fail(0, "作文内容不能为空");
            }
            JSONObject w = new JSONObject();
            w.put("userId", r.user.getString("userId"));
            w.put("timu", parts ? unquote(r.get("timu")) : r.get("timu"));
            w.put("content", zuowen);
            w.put("pictures", new ArrayList<>(r.fileUrls));
            w.put("status", "0");
            w.put("time", ClassApi.now());
            w.put("userName", r.user.getString("name"));
            w.put("userPicture", r.user.getString("picture"));
            s.insert("write_mine", w);
            return ok(null);
        });
        s.route("pc/resource/zuowen/xunlian/mine", r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject w : s.where("write_mine", "userId", r.user.getString("userId"))) {
                if (w.getString("status").equals(r.get("status", "0"))) {
                    mine.add(w);
                }
            }
            Collections.reverse(mine);
            return ok(StandInServer.page(mine, r));
        });
        s.route("pc/resource/zuowen/xunlian/piyue/content", r -> {
            JSONObject w = s.find("write_mine", "id", r.get("id"));
            return w == null || !w.getString("userId").equals(r.user.getString("userId")) ? fail(0, "作文不存在") : ok(w);
        });

        // ---- 答疑 ----
        s.route("pc/sync/answer/question/student/question/list", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (Object o : s.table("dayi_questions")) {
                all.add(question(s, (JSONObject) o, r));
            }
            all.sort((a, b) -> Long.compare(b.getLongValue("created"), a.getLongValue("created")));
            return ok(StandInServer.page(all, r));
        });
        s.route("pc/sync/answer/question/student/my/question", r -> {
            boolean replied = "已回复".equals(r.get("type"));
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject q : s.where("dayi_questions", "creator", r.user.getString("userId"))) {
                if (replied == replied(s, q)) {
                    mine.add(0, question(s, q, r));
                }
            }
            return ok(StandInServer.page(mine, r));
        });
        s.route("pc/sync/answer/question/eval/find/by/question", r -> {
            JSONObject q = s.find("dayi_questions", "id", r.get("questionId"));
            if (q == null) {
                return fail(0, "问题不存在");
            }
            JSONObject v = question(s, q, r);
            JSONArray evals = new JSONArray();
            for (JSONObject e : s.where("dayi_evals", "questionId", q.getString("id"))) {
                evals.add(withLike(e, r));
            }
            v.put("evals", evals);
            v.put("evelCount", String.valueOf(evals.size()));
            v.put("isOwn", q.getString("creator").equals(r.user.getString("userId")) ? 1 : 0);
            return ok(v);
        });
        s.route("pc/sync/answer/question/create/question", r -> {
            JSONObject q = post(r);
            q.put("name", r.get("name", ""));
            q.put("status", 1);
            q.put("address", r.user.getString("region"));
            if (q.getString("filetype") == null && q.getString("name").trim().isEmpty()) {
                return fail(0, "请输入问题描述");
            }
            s.insert("dayi_questions", q);
            return ok(null);
        });
        s.route("pc/sync/answer/question/eval/create/eval", r -> {
            if (s.find("dayi_questions", "id", r.get("questionId")) == null) {
                return fail(0, "问题不存在");
            }
            JSONObject e = post(r);
            if (e.getString("filetype") == null && r.get("content", "").trim().isEmpty()) {
                return fail(0, "请说点什么吧");
            }
            e.put("questionId", r.get("questionId"));
            e.put("content", r.get("content", ""));
            s.insert("dayi_evals", e);
            return ok(null);
        });
        s.route("pc/sync/answer/question/good", r -> {
            JSONObject row = s.find("dayi_questions", "id", r.get("id"));
            if (row == null) {
                row = s.find("dayi_evals", "id", r.get("id"));
            }
            if (row == null) {
                return fail(0, "内容不存在");
            }
            JSONArray by = row.getJSONArray("goodBy");
            if (by == null) {
                by = new JSONArray();
                row.put("goodBy", by);
            }
            String me = r.user.getString("userId");
            if (!by.remove(me)) {
                by.add(me);
            }
            return ok(null);
        });
    }

    /** A question as the lists show it: like flag and counts for the asking user. */
    private static JSONObject question(StandInServer s, JSONObject q, StandInServer.Req r) {
        JSONObject v = withLike(q, r);
        v.put("evalCount", String.valueOf(s.where("dayi_evals", "questionId", q.getString("id")).size()));
        return v;
    }

    /** Answered: someone other than the asker has answered it. */
    private static boolean replied(StandInServer s, JSONObject q) {
        for (JSONObject e : s.where("dayi_evals", "questionId", q.getString("id"))) {
            if (!e.getString("creator").equals(q.getString("creator"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject withLike(JSONObject row, StandInServer.Req r) {
        JSONObject v = new JSONObject(new java.util.LinkedHashMap<>(row));
        JSONArray by = row.getJSONArray("goodBy");
        v.remove("goodBy");
        v.put("goodCount", String.valueOf(by == null ? 0 : by.size()));
        v.put("goodFlag", by != null && by.contains(r.user.getString("userId")) ? "1" : "0");
        return v;
    }

    /** The author and the attachment of a new question or answer: voice, video (+ cover) or pictures. */
    private static JSONObject post(StandInServer.Req r) {
        JSONObject p = new JSONObject();
        p.put("creator", r.user.getString("userId"));
        p.put("creatorName", r.user.getString("name"));
        p.put("creatorPicture", r.user.getString("picture"));
        p.put("created", String.valueOf(System.currentTimeMillis()));
        if (r.get("voiceTime") != null && !r.fileUrls.isEmpty()) {
            p.put("filetype", "voice");
            p.put("voicePath", r.fileUrls.get(0));
            p.put("voiceTime", r.getInt("voiceTime", 0));
        } else if (r.fileUrls.stream().anyMatch(u -> u.endsWith(".mp4"))) {
            p.put("filetype", "video");
            for (String u : r.fileUrls) {
                p.put(u.endsWith(".mp4") ? "videoPath" : "videoCoverPath", u);
            }
        } else if (!r.fileUrls.isEmpty()) {
            p.put("filetype", "picture");
            JSONArray pics = new JSONArray();
            for (String u : r.fileUrls) {
                pics.add(new JSONObject().fluentPut("picturePath", u));
            }
            p.put("pictures", pics);
        }
        return p;
    }

    private static String unquote(String v) {
        return v != null && v.startsWith("\"") ? com.alibaba.fastjson.JSON.parseObject(v, String.class) : (v == null ? "" : v);
    }

    /** A one-page PDF whose page says the file's name. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(at).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
