/*
 * Connects a form view to its workbench page. The page is stored as fastjson text under one
 * page-cache key and rebuilt on demand. A message is handed to a plugin class named in the page,
 * and the plugin's result is queued on the view as an action. The page is not written back here,
 * so a plugin's data changes persist only if a caller then calls putBizWorkBenchPageToPageCache.
 */
package kd.hrmp.hrobs.business.workbench.engine.helper;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.common.workbench.engine.bo.MessageBO;
import kd.hr.hbp.common.workbench.engine.vo.ResultVO;
import kd.hrmp.hrobs.business.workbench.engine.view.BizWorkBenchPage;
import kd.hrmp.hrobs.business.workbench.engine.view.IBizWorkBenchPlugin;

/**
 * 工作台表单帮助类
 */
public class WorkbenchFormHelper {
    /**
     * Shared by the read and the write so both use the same cache slot.
     */
    private static final String PAGE_CACHE_KEY = "bizWorkBenchPage";

    /** 从视图的页面缓存中还原工作台页面，缓存中没有时为null */
    public static BizWorkBenchPage buildBizWorkBenchPage(IFormView view) {
        String pageJson = view.getPageCache().get(PAGE_CACHE_KEY);
        // Callers must check for null before calling invokeCustomEvent, which dereferences the
        // page.
        return HRStringUtils.isEmpty(pageJson) ? null : JSON.parseObject(pageJson, BizWorkBenchPage.class);
    }

    public static void putBizWorkBenchPageToPageCache(IFormView view, BizWorkBenchPage bizWorkBenchPage) {
        view.getPageCache().put(PAGE_CACHE_KEY, JSON.toJSONString(bizWorkBenchPage));
    }

    public static void executeResult(IFormView view, ResultVO resultVO) {
        view.addAction(resultVO);
    }

    /** 由页面注册的插件处理消息，插件未注册时返回失败结果 */
    public static void invokeCustomEvent(IFormView view, MessageBO messageBO, BizWorkBenchPage bizWorkBenchPage) {
        String pluginName = messageBO.getPluginName();
        // Only class names listed in the page may be instantiated. For any other name, a failure
        // result is queued and no class is loaded.
        if (!bizWorkBenchPage.getPlugins().contains(pluginName)) {
            executeResult(view, ResultVO.fail(ResManager.loadKDString("工作台插件%s未注册。", "WorkbenchFormHelper_0",
                "hrmp-hrobs-business", pluginName)));
            return;
        }
        try {
            // Needs an accessible no-argument constructor. A class that does not implement
            // IBizWorkBenchPlugin fails the cast with ClassCastException, which this method does
            // not catch.
            IBizWorkBenchPlugin plugin =
                (IBizWorkBenchPlugin) Class.forName(pluginName).getDeclaredConstructor().newInstance();
            executeResult(view, plugin.customEvent(messageBO, bizWorkBenchPage));
        } catch (ReflectiveOperationException e) {
            // A missing class or constructor surfaces as an unchecked exception rather than a
            // queued result.
            throw new IllegalStateException(e);
        }
    }
}
