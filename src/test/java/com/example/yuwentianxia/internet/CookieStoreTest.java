/*
 * Checks that the PersistentCookieStore from ApiModule sends back cookies the server set, forgets
 * one the server expires, keeps only live cookies in a new store built on the same
 * SharedPreferences, and drops a cookie whose own expiry passes. A local HttpServer records each
 * request's Cookie header and sets or expires cookies on /login and /logout. call() builds a new
 * OkHttpClient from the module for each request, so anything carried between requests comes from
 * the store.
 */
package com.example.yuwentianxia.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.example.yuwentianxia.module.ApiModule;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CookieStoreTest {
    /**
     * String.valueOf turns a missing header into "null", which is what the first call expects.
     */
    private final List<String> sentCookies = new ArrayList<>();
    private HttpServer server;
    private Application app;
    private ApiModule module;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; url() reads the real port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            sentCookies.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
            if (path.equals("/login")) {
                // SESSION has no expiry and OLD lasts an hour, so both are sent on the next
                // request.
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=abc; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "OLD=x; Path=/; Max-Age=3600");
            } else if (path.equals("/logout")) {
                // Max-Age=0 tells the client to delete OLD.
                exchange.getResponseHeaders().add("Set-Cookie", "OLD=x; Path=/; Max-Age=0");
            }
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        module = new ApiModule(app);
        // These are the same preferences every store in the test is built on, so a store built
        // later can read what an earlier one saved.
        prefs = module.provideSharedPreferences(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String call(PersistentCookieStore store, String path) throws Exception {
        OkHttpClient client = module.provideOkHttpClient(app, module.provideCookieManager(store, app),
                module.provideCustomIntercepter(app));
        client.newCall(new Request.Builder().url(url(path)).build()).execute().close();
        // The last recorded header is the one this request sent.
        return sentCookies.get(sentCookies.size() - 1);
    }

    private HttpUrl url(String path) {
        return HttpUrl.get("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    @Test
    public void keepsSessionCookieAcrossStoresAndDropsExpiredOnes() throws Exception {
        PersistentCookieStore store = module.providePersistentCookieStore(prefs, app);
        assertEquals("null", call(store, "/login"));
        assertEquals("SESSION=abc; OLD=x", call(store, "/echo"));
        call(store, "/logout");
        assertEquals("SESSION=abc", call(store, "/echo"));

        // A store built on the same preferences holds just one cookie, SESSION, and sends it.
        PersistentCookieStore reopened = module.providePersistentCookieStore(prefs, app);
        assertEquals(1, reopened.getCookies().size());
        assertEquals("SESSION=abc", call(reopened, "/echo"));

        // Expires 500 ms from now and is added straight to the store, not set by the server.
        Cookie shortLived = new Cookie.Builder().name("SHORT").value("s").hostOnlyDomain("127.0.0.1")
                .expiresAt(System.currentTimeMillis() + 500).build();
        reopened.add(url("/"), shortLived);
        // Before expiry the store returns both cookies for the URL.
        assertEquals(2, reopened.get(url("/echo")).size());
        Thread.sleep(600);
        // After 600 ms the short cookie is past its expiry, so the store no longer sends it.
        assertEquals("SESSION=abc", call(reopened, "/echo"));
        // A store built from the preferences again also holds only SESSION.
        assertTrue(module.providePersistentCookieStore(prefs, app).get(url("/echo")).size() == 1);
    }
}
