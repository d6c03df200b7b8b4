/*
 * Accepts a user agent unless it is blank, carries MSIE or Trident, or names a Chrome version
 * below 49 or a Firefox version below 52.
 */
package kd.hrmp.hrobs.business.workbench.engine.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 浏览器版本校验：不支持IE、Chrome 49以下和Firefox 52以下
 */
public class BrowserVersionValidator {
    private static final Pattern CHROME = Pattern.compile("Chrome/(\\d+)");
    private static final Pattern FIREFOX = Pattern.compile("Firefox/(\\d+)");

    public static boolean validate(String userAgent) {
        if (userAgent == null || userAgent.trim().isEmpty()
            || userAgent.contains("MSIE") || userAgent.contains("Trident")) {
            return false;
        }
        // Agents with neither token pass: "Chrome/48" fails, "Firefox/60" passes, and a
        // Safari-only agent passes.
        return !below(CHROME.matcher(userAgent), 49) && !below(FIREFOX.matcher(userAgent), 52);
    }

    private static boolean below(Matcher version, int minVersion) {
        // Only the first match of each pattern is checked.
        return version.find() && Integer.parseInt(version.group(1)) < minVersion;
    }
}
