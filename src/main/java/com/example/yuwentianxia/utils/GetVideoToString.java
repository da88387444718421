/*
 * Collects video URLs from HTML in two passes. The first takes src attributes of video, source and
 * embed tags; the second takes bare http or https links ending in a common video extension, with
 * an optional query string. The lookahead requires such a link to end at whitespace, a quote, an
 * angle bracket or the end of the text. Both passes fill one list and skip duplicates, so URLs
 * from tags keep their earlier positions.
 */
package com.example.yuwentianxia.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从 html 文本中取出视频地址
 */
public class GetVideoToString {
    /**
     * video、source、embed 标签的 src
     */
    private static final Pattern TAG_SRC = Pattern.compile(
            "<(?:video|source|embed)\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);
    /**
     * 文本或其它属性中直接出现的视频文件地址
     */
    private static final Pattern VIDEO_URL = Pattern.compile(
            "(https?://[^\\s\"'<>]+?\\.(?:mp4|m3u8|flv|mov|avi|3gp|webm)(?:\\?[^\\s\"'<>]*)?)(?=[\\s\"'<>]|$)",
            Pattern.CASE_INSENSITIVE);

    private GetVideoToString() {
    }

    /**
     * 按出现顺序返回不重复的视频地址；没有时返回空列表
     */
    public static List<String> getVideo(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) {
            return urls;
        }
        Matcher m = TAG_SRC.matcher(html);
        while (m.find()) {
            // &amp; is decoded so an escaped query string matches the same URL when the second
            // pass finds it.
            String url = m.group(1).trim().replace("&amp;", "&");
            if (!url.isEmpty() && !urls.contains(url)) {
                urls.add(url);
            }
        }
        Matcher v = VIDEO_URL.matcher(html);
        while (v.find()) {
            String url = v.group(1).trim().replace("&amp;", "&");
            if (!urls.contains(url)) {
                urls.add(url);
            }
        }
        return urls;
    }
}
