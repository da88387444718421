/*
 * Stand-in backend (see StandInServer): account, home and placement-test endpoints of the app's
 * LoginService, UserService, TestService and CourseService.findCourse.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

public final class AccountApi {
    private static final Random RANDOM = new Random();
    /** Image captcha per session cookie. */
    public static final Map<String, String> captchas = new HashMap<>();
    /** Last SMS code per phone, and how many were sent to it. */
    public static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, Integer> smsCount = new HashMap<>();

    private AccountApi() {
    }

    static JSONObject userMessage(JSONObject user) {
        JSONObject m = new JSONObject();
        for (String key : new String[]{"userId", "name", "grade", "gradeName", "picture", "bind", "tested", "goldCount", "sign", "region"}) {
            m.put(key, user.get(key));
        }
        return m;
    }

    static void register(StandInServer s) {
        // ---- LoginService ----
        s.openRoute("pc/splash/ad/info", r -> ok(s.table("splash").isEmpty() ? null : s.table("splash").get(0)));
        s.openRoute("pc/dologin", r -> {
            JSONObject user = s.find("users", "userId", r.get("userId"));
            if (user == null) {
                return fail(0, "该账号未注册");
            }
            if (!user.getString("password").equals(r.get("password"))) {
                return fail(403002, "账号或密码错误");
            }
            s.login(r, user.getString("userId"));
            return ok(userMessage(user));
        });
        s.openRoute("pc/captcha", r -> {
            String session = r.session;
            if (session == null) {
                session = UUID.randomUUID().toString().replace("-", "");
                r.params.put("__setSession", session);
            }
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            captchas.put(session, code);
            s.log("captcha " + code);
            return ok("data:image/png;base64," + captchaImage(code));
        });
        s.openRoute("pc/check/send/code/need/captcha", r -> ok(smsCount.getOrDefault(r.get("phone"), 0) >= 1));
        s.openRoute("pc/send/code/with/captcha", r -> {
            String phone = r.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail(0, "手机号格式不正确");
            }
            if (smsCount.getOrDefault(phone, 0) >= 1) {
                String expected = r.session == null ? null : captchas.remove(r.session);
                if (expected == null || !expected.equals(r.get("captcha"))) {
                    return fail(1301, "请输入正确的图形验证码");
                }
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            smsCodes.put(phone, code);
            smsCount.merge(phone, 1, Integer::sum);
            s.log("SMS code for " + phone + ": " + code);
            return ok(null);
        });
        s.openRoute("yunxue/user/register", r -> {
            String phone = r.get("userId");
            if (s.find("users", "userId", phone) != null) {
                return fail(0, "该手机号已注册");
            }
            if (r.get("smsCode") == null || !r.get("smsCode").equals(smsCodes.get(phone))) {
                return fail(0, "验证码错误");
            }
            smsCodes.remove(phone);
            JSONObject user = new JSONObject();
            user.put("userId", phone);
            user.put("password", r.get("password"));
            user.put("name", "");
            user.put("grade", "0");
            user.put("gradeName", "");
            user.put("picture", "");
            user.put("bind", 0);
            user.put("tested", 0);
            user.put("goldCount", "0");
            user.put("sign", 0);
            user.put("signSeries", 0);
            user.put("region", "");
            s.table("users").add(user);
            return ok(null);
        });
        s.openRoute("pc/change/pwd", r -> {
            String phone = r.get("phone");
            JSONObject user = s.find("users", "userId", phone);
            if (user == null) {
                return fail(0, "该账号未注册");
            }
            if (r.get("smsCode") == null || !r.get("smsCode").equals(smsCodes.get(phone))) {
                return fail(0, "验证码错误");
            }
            smsCodes.remove(phone);
            user.put("password", r.get("password"));
            return ok(null);
        });
        s.route("yunxue/file/upload", r -> {
            JSONObject o = new JSONObject();
            o.put("success", !r.fileUrls.isEmpty());
            o.put("filePath", r.fileUrls.isEmpty() ? null : r.fileUrls.get(0));
            return o;
        });
        s.route("pc/user/share/record/save", r -> {
            // A share to one of my classes also goes into that class's study sharing.
            JSONObject toClass = r.get("classId") == null ? null : ClassApi.saveVoiceShare(s, r, r.get("resourcePath"));
            if (toClass != null && !toClass.getBooleanValue("success")) {
                return toClass;
            }
            JSONObject record = new JSONObject(new HashMap<>(r.params));
            record.put("userId", r.user.getString("userId"));
            s.insert("shares", record);
            JSONObject rows = new JSONObject();
            rows.put("message", "分享成功");
            rows.put("shareUrl", "{server}/share/" + record.getString("id"));
            return ok(rows);
        });

        // ---- TestService ----
        s.route("pc/test/find/grade", r -> ok(s.table("grades")));
        s.route("pc/test/find/test", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject q : s.where("testQuestions", "grade", r.get("grade"))) {
                JSONObject shown = new JSONObject();
                shown.put("id", q.get("id"));
                shown.put("text", q.get("text"));
                shown.put("answers", q.get("answers"));
                out.add(shown);
            }
            return ok(out);
        });
        s.route("pc/test/apply", r -> {
            List<String> ids = r.lists.getOrDefault("ids", new ArrayList<>());
            List<String> answers = r.lists.getOrDefault("answers", new ArrayList<>());
            if (ids.isEmpty() || ids.size() != answers.size()) {
                return fail(0, "提交失败");
            }
            JSONArray mine = new JSONArray();
            int right = 0;
            for (int i = 0; i < ids.size(); i++) {
                JSONObject q = s.find("testQuestions", "id", ids.get(i));
                if (q == null) {
                    return fail(0, "题目不存在");
                }
                JSONObject answered = (JSONObject) q.clone();
                answered.put("userAnswer", answers.get(i));
                mine.add(answered);
                if (q.getString("rightAnswer").equals(answers.get(i))) {
                    right++;
                }
            }
            r.user.put("myTest", mine);
            r.user.put("tested", 1);
            JSONObject result = new JSONObject();
            result.put("success", true);
            result.put("allCount", String.valueOf(ids.size()));
            result.put("allScore", "100");
            result.put("rightCount", String.valueOf(right));
            result.put("rightScore", String.valueOf(right * 100 / ids.size()));
            result.put("rows", s.table("courses"));
            return result;
        });
        s.route("pc/test/my/test", r -> ok(r.user.getJSONArray("myTest") == null ? new JSONArray() : r.user.getJSONArray("myTest")));

        // ---- UserService: account ----
        s.route("pc/user/message/my/message", r -> ok(userMessage(r.user)));
        // The access number is the app's licence: a licence server here refuses every number.
        s.route("pc/user/message/bind/number", r -> fail(0, "兑换码无效"));
        s.route("pc/user/message/get/grade", r -> ok(s.table("grades")));
        s.route("pc/user/message/update/message", r -> {
            if (!r.fileUrls.isEmpty()) {
                r.user.put("picture", r.fileUrls.get(0));
            }
            for (String key : new String[]{"name", "region"}) {
                if (r.get(key) != null) {
                    r.user.put(key, r.get(key));
                }
            }
            if (r.get("grade") != null) {
                JSONObject grade = s.find("grades", "id", r.get("grade"));
                if (grade == null) {
                    return fail(0, "年级不存在");
                }
                r.user.put("grade", grade.getString("id"));
                r.user.put("gradeName", grade.getString("name"));
            }
            return ok(null);
        });
        s.route("pc/dologout", r -> {
            s.sessions.remove(r.session);
            return ok(null);
        });

        // ---- home: sign-in, banners, brand courses, history ----
        s.route("pc/user/sign/in/save", r -> {
            if (r.user.getIntValue("sign") == 1) {
                return fail(0, "今天已经签到过了");
            }
            r.user.put("sign", 1);
            r.user.put("signSeries", r.user.getIntValue("signSeries") + 1);
            MineApi.gold(s, r.user, 5, 0);
            HomeApi.sign(s, r.user);
            return signState(s, r.user);
        });
        s.route("pc/user/sign/in/flag", r -> signState(s, r.user));
        s.route("pc/banner/get/banner", r -> {
            JSONObject o = ok(null);
            o.put("bannerRows", s.table("banners"));
            return o;
        });
        s.route("pc/chn/course/parent", r -> ok(s.table("courses")));
        s.route("pc/user/his/study/save", r -> {
            JSONObject course = s.find("courses", "id", r.get("id"));
            if (course == null) {
                return fail(0, "课程不存在");
            }
            JSONArray history = r.user.getJSONArray("history");
            if (history == null) {
                history = new JSONArray();
                r.user.put("history", history);
            }
            history.removeIf(h -> course.getString("id").equals(((JSONObject) h).getString("id")));
            JSONObject seen = (JSONObject) course.clone();
            seen.put("time", MineApi.now());
            history.add(0, seen);
            MineApi.study(s, r.user, course.getString("model"), course.getString("name"), course.getString("name"));
            return ok(null);
        });
        s.route("pc/user/his/study/my", r -> ok(r.user.getJSONArray("history") == null ? new JSONArray() : r.user.getJSONArray("history")));
    }

    static JSONObject signState(StandInServer s, JSONObject user) {
        JSONObject o = ok(null);
        o.put("flag", user.getIntValue("sign") == 1);
        o.put("Series", user.getIntValue("signSeries"));
        o.put("Count", HomeApi.signCount(s, user));
        return o;
    }

    static String captchaImage(String code) throws java.io.IOException {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 16, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
