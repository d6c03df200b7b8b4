/*
 * Small helpers for workbench page ids and text direction.
 */
package kd.hrmp.hrobs.business.workbench.engine.utils;

import kd.bos.context.RequestContext;

/**
 * 工作台工具类
 */
public class WorkbenchKit {
    /** 工作台页面id形如"工作台页面设置id_其余部分"；取不到数字时为0 */
    public static Long getWbPageId(String pageId) {
        if (pageId == null) {
            return 0L;
        }
        // For "10_main" this parses "10" into 10, and "42" with no underscore gives 42. A null id
        // or a non-numeric prefix such as "abc_1" gives 0.
        int end = pageId.indexOf('_');
        try {
            return Long.parseLong(end < 0 ? pageId : pageId.substring(0, end));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** 按当前语言取文字方向：阿拉伯、希伯来、波斯、乌尔都语为rtl，其余ltr */
    public static String getDirectionByLang() {
        String lang = RequestContext.get().getLang();
        // The prefix test is case-sensitive: "ar_SA" gives rtl, while "zh_CN" and "AR" give ltr.
        return lang != null && lang.matches("(ar|he|fa|ur).*") ? "rtl" : "ltr";
    }
}
