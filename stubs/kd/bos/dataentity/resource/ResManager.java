/*
 * Stand-in for the application platform's resource manager: there are no resource files, so the
 * text itself is returned, with its args filled in.
 */
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String resId, String project, Object... args) {
        return args == null || args.length == 0 ? text : String.format(text, args);
    }
}
