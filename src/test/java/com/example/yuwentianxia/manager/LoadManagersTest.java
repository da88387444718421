/*
 * Drives Mp3LoadManager, DownLoadManager and ImgLoadManager through their static download methods
 * against a local HttpServer. The server serves BODY for paths under /files/ and answers 404
 * elsewhere, and it counts every request in hits, so a test can tell a download from a cache hit.
 * Each download reports through a callback that stores a result in an AtomicReference. idleUntil
 * pumps the main looper until that result arrives, which also lets the callbacks check that they
 * run on the main thread.
 */
package com.example.yuwentianxia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The three downloaders fetch into the local cache, reuse the cached copy, report a failed
 * download, and call back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadManagersTest {
    /**
     * Fixed bytes, so a test can compare the cached file's content with what was served.
     */
    private static final byte[] BODY = "ID3-fake-mp3-bytes".getBytes();

    private HttpServer server;
    /**
     * Counts every request over the whole test, so it shows whether a second load went to the
     * network.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                // The declared length equals BODY's length, so the client reads exactly these
                // bytes.
                exchange.sendResponseHeaders(200, BODY.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(BODY);
                }
            } else {
                // A length of -1 means no body. The exchange is closed here because no output
                // stream is opened in this branch.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Idles the main looper until the callback has come, bounded. */
    private static void idleUntil(AtomicReference<?> result) throws InterruptedException {
        // At most 500 rounds of idle plus a 10 ms sleep, about five seconds. The download runs off
        // the main thread and posts its callback to the main looper, and only idle() runs that
        // callback.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (result.get() == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("no callback came", result.get());
    }

    /**
     * Waits for the callback, then returns the same info object, which the manager fills with the
     * local path. A failure is stored as a String, so later identity checks fail.
     */
    private Mp3LoadManager.DownloadInfo loadMp3(String remote, AtomicReference<Object> result) throws Exception {
        Mp3LoadManager.DownloadInfo info = new Mp3LoadManager.DownloadInfo();
        info.setRemotePath(remote);
        Mp3LoadManager.uploadMp3(info, new Mp3LoadManager.CallBack() {
            @Override
            public void onSuccess(Mp3LoadManager.DownloadInfo downloadInfo) {
                // The assertion makes the test fail if the manager calls back on any other thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result.set(downloadInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                result.set("fail " + code);
            }
        });
        idleUntil(result);
        return info;
    }

    @Test
    public void mp3IsDownloadedOnceThenReusedFromCache() throws Exception {
        String remote = base + "/files/lesson1.mp3?v=1";
        AtomicReference<Object> first = new AtomicReference<>();
        Mp3LoadManager.DownloadInfo info = loadMp3(remote, first);
        // The callback receives the same object that was passed in.
        assertSame(info, first.get());
        File local = new File(info.getLocalPath());
        assertTrue(local.getName().endsWith(".mp3"));
        // The file is saved as an .mp3 under the yuwentianxia folder in external storage.
        assertTrue(local.getPath().startsWith(new File(Environment.getExternalStorageDirectory(), "yuwentianxia").getPath()));
        assertEquals(new String(BODY), new String(Files.readAllBytes(local.toPath())));
        // Exactly one request shows that the first load went to the server.
        assertEquals(1, hits.get());

        AtomicReference<Object> second = new AtomicReference<>();
        // Same remote string, query included. The copy found in the cache gives the same local
        // path without a new request.
        Mp3LoadManager.DownloadInfo again = loadMp3(remote, second);
        assertEquals(info.getLocalPath(), again.getLocalPath());
        assertEquals("the cached copy is reused", 1, hits.get());
    }

    @Test
    public void failedDownloadIsReportedAndNotCached() throws Exception {
        DownLoadManager.DownloadInfo info = new DownLoadManager.DownloadInfo();
        // This path is outside /files/, so the server answers 404.
        info.setRemotePath(base + "/missing/record.amr");
        AtomicReference<Object> result = new AtomicReference<>();
        DownLoadManager.uploadMp3(info, new DownLoadManager.CallBack() {
            @Override
            public void onSuccess(DownLoadManager.DownloadInfo downloadInfo) {
                result.set(downloadInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result.set(code + " " + msg);
            }
        });
        idleUntil(result);
        // The message starts with the HTTP status code, so the failure code is 404 here.
        assertTrue(String.valueOf(result.get()), String.valueOf(result.get()).startsWith("404 "));
        // A failed download must leave no local path on the info object.
        assertNull(info.getLocalPath());

        AtomicReference<Object> noPath = new AtomicReference<>();
        // The info has no remote path; only onFail stores a String, so a String result shows the
        // failure was reported.
        DownLoadManager.uploadMp3(new DownLoadManager.DownloadInfo(), new DownLoadManager.CallBack() {
            @Override
            public void onSuccess(DownLoadManager.DownloadInfo downloadInfo) {
                noPath.set(downloadInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                noPath.set(msg);
            }
        });
        idleUntil(noPath);
        assertTrue(noPath.get() instanceof String);
    }

    @Test
    public void imageKeepsItsFileNameAndIsFoundInTheCache() throws Exception {
        String remote = base + "/files/zi/ren.png";
        // ImgLoadManager keeps the name given by setFileName, so the file lands at
        // yuwentianxia/ren.png in external storage.
        File expected = new File(Environment.getExternalStorageDirectory(), "yuwentianxia/ren.png");
        // Both checks are null or false before the download, so the later lookups prove the
        // download created the file.
        assertFalse(ImgLoadManager.fileIsExists(expected.getPath()));
        assertNull(ImgLoadManager.getLocalCache(remote));

        ImgLoadManager.DownloadInfo info = new ImgLoadManager.DownloadInfo();
        info.setRemotePath(remote);
        info.setFileName("ren.png");
        AtomicReference<Object> result = new AtomicReference<>();
        ImgLoadManager.uploadImg(info, new ImgLoadManager.CallBack() {
            @Override
            public void onSuccess(ImgLoadManager.DownloadInfo downloadInfo) {
                result.set(downloadInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                result.set("fail " + code);
            }
        });
        idleUntil(result);
        assertSame(info, result.get());
        assertEquals(expected.getAbsolutePath(), info.getLocalPath());
        assertTrue(ImgLoadManager.fileIsExists(expected.getPath()));
        // After the download the cache lookup maps the remote URL to that file.
        assertEquals(expected.getAbsolutePath(), ImgLoadManager.getLocalCache(remote));
    }
}
