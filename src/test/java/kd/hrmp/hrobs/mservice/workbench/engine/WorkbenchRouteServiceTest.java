/*
 * Drives the workbench route service against an in-memory session and store. The store holds page
 * sets 10 (system preset) and 20, and three views are open: a PC view 10_pc, a mobile view 11_m
 * and a plain view 20_p of the mobile preview form. checkBrowserVersion with params is expected to
 * answer a page URL, or false for an old browser. customEvent and closedCallBack read the page
 * state JSON from the view's page cache, run the named plugin and return its result in the actions
 * list. RequestContext and SessionManager are shared statics here, so setUp resets the user agent
 * and language and rewrites the cache and views before each test.
 */
package kd.hrmp.hrobs.mservice.workbench.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.MobileFormView;
import kd.bos.mvc.SessionManager;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.hr.hbp.common.workbench.engine.bo.MessageBO;
import kd.hr.hbp.common.workbench.engine.vo.ResultVO;
import kd.hrmp.hrobs.business.workbench.engine.utils.BrowserVersionValidator;
import kd.hrmp.hrobs.business.workbench.engine.utils.WorkbenchKit;
import kd.hrmp.hrobs.business.workbench.engine.view.BizWorkBenchPage;
import kd.hrmp.hrobs.business.workbench.engine.view.IBizWorkBenchPlugin;
import kd.hrmp.hrobs.mservice.ServiceFactory;
import kd.hrmp.hrobs.mservice.api.workbench.engine.IWorkbenchRouteService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorkbenchRouteServiceTest {
    private static final String CHROME = "Mozilla/5.0 Chrome/120.0.0.0 Safari/537.36";
    private static final String IE11 = "Mozilla/5.0 (Windows NT 10.0; Trident/7.0; rv:11.0) like Gecko";

    /** Keeps the last message type in the page state and answers the message content. */
    public static class EchoPlugin implements IBizWorkBenchPlugin {
        @Override
        public ResultVO customEvent(MessageBO messageBO, BizWorkBenchPage page) {
            // Writes into the page state; the customEvent test then finds "last" saved back into
            // the view's cache JSON.
            page.getData().put("last", messageBO.getContent().get("msgType"));
            return ResultVO.success(messageBO.getContent());
        }
    }

    private final IWorkbenchRouteService service = ServiceFactory.getService("IWorkbenchRouteService");
    /**
     * Kept in a field so the tests can read its page cache after an event has run.
     */
    private final FormView view = new FormView("10_pc", new FormShowParameter("hrobs_workbench", "hrobs"));

    @BeforeEach
    void setUp() {
        QueryServiceHelper.clear();
        // A page id is looked up by its number before the first underscore, so 10_pc gives
        // sysPreset=true, and 20_p or 11_m, with no row of their own, give false.
        QueryServiceHelper.add("hrobs_wbpageset", "id", 10L, "issyspreset", true);
        QueryServiceHelper.add("hrobs_wbpageset", "id", 20L, "issyspreset", false);
        RequestContext.get().setUserAgent(CHROME);
        RequestContext.get().setLang("zh_CN");
        System.setProperty("domain.contextUrl", "http://localhost/ierp");
        // The page state names the plugin classes it may run; only EchoPlugin is listed, and only
        // 10_pc gets this entry.
        view.getPageCache().put("bizWorkBenchPage", "{\"plugins\":[\"" + EchoPlugin.class.getName() + "\"]}");
        SessionManager.getCurrent().openView(view);
        SessionManager.getCurrent().openView(new MobileFormView("11_m", new FormShowParameter("hrobs_m", "hrobs")));
        // Although this is a plain FormView, its preview form id is expected to give terminal=mob.
        SessionManager.getCurrent().openView(new FormView("20_p", new FormShowParameter("hrobs_mobilepreview", "hrobs")));
    }

    private String url(Map<String, Object> params) {
        // String.valueOf lets a URL and a Boolean false be compared the same way as text.
        return String.valueOf(service.checkBrowserVersion(params));
    }

    @Test
    void browserCheckAnswersPageUrl() {
        String url = url(Map.of("pageId", "10_pc"));
        assertTrue(url.startsWith("kingdee/hr/workbench/preview.html?curLang=zh_CN&time="), url);
        assertTrue(url.endsWith("&key=workbenchAp&sysPreset=true&terminal=pc&direction=ltr&domain=http://localhost/ierp"), url);
        assertTrue(url(Map.of("pageId", "11_m")).contains("&sysPreset=false&terminal=mob&"));
        // A workbenchKey param replaces the default key workbenchAp in the URL.
        assertTrue(url(Map.of("pageId", "20_p", "workbenchKey", "wb2")).contains("&key=wb2&sysPreset=false&terminal=mob&"));
        RequestContext.get().setLang("ar_SA");
        // Arabic gives direction=rtl, and preview false switches preview.html to default.html.
        assertTrue(url(Map.of("pageId", "10_pc", "preview", false)).matches("kingdee/hr/workbench/default.html\\?curLang=ar_SA.*&direction=rtl&.*"));
        RequestContext.get().setUserAgent(IE11);
        assertEquals("false", url(Map.of("pageId", "10_pc")));
    }

    @Test
    void oldBrowserCheckAndPresetStatus() {
        assertTrue(service.checkBrowserVersion());
        // Only the number before the underscore counts: 10 is a preset row, and 99 has no row,
        // which gives false.
        assertTrue(service.getPagePresetStatus(Map.of("pageId", "10_x")));
        assertFalse(service.getPagePresetStatus(Map.of("pageId", "99_x")));
        RequestContext.get().setUserAgent(IE11);
        assertFalse(service.checkBrowserVersion());
    }

    @Test
    void browserRules() {
        // Null, blank, MSIE 8, Chrome 48 and Firefox 51 are rejected, while Chrome 49, Firefox 52
        // and Safari with a Version token are accepted.
        for (String ua : new String[] {null, "", " ", "Mozilla/4.0 (compatible; MSIE 8.0)", "Chrome/48.0", "Firefox/51.0"}) {
            assertFalse(BrowserVersionValidator.validate(ua), ua);
        }
        for (String ua : new String[] {"Chrome/49.0", "Firefox/52.0", "Version/17.0 Safari/605.1.15"}) {
            assertTrue(BrowserVersionValidator.validate(ua), ua);
        }
    }

    @Test
    void pageIdRules() {
        // The id is the number before the first underscore; "abc_12" and null both give 0.
        assertEquals(12L, WorkbenchKit.getWbPageId("12"));
        assertEquals(12L, WorkbenchKit.getWbPageId("12_a_b"));
        assertEquals(0L, WorkbenchKit.getWbPageId("abc_12"));
        assertEquals(0L, WorkbenchKit.getWbPageId(null));
    }

    private ResultVO event(String pageId, String pluginName) {
        // The outer "content" value becomes the message, so the plugin sees the inner map as its
        // content and reads msgType "click" from it.
        Map<String, Object> out = service.customEvent(Map.of("pageId", pageId, "pluginName", pluginName,
            "content", Map.of("content", Map.of("msgType", "click"))));
        assertEquals(pageId, out.get("pageId"));
        return (ResultVO) ((List<?>) out.get("actions")).get(0);
    }

    @Test
    void customEventRunsRegisteredPluginAndKeepsPageState() {
        ResultVO result = event("10_pc", EchoPlugin.class.getName());
        assertTrue(result.isSuccess());
        assertEquals(Map.of("msgType", "click"), result.getData());
        assertTrue(view.getPageCache().get("bizWorkBenchPage").contains("\"last\":\"click\""));
        assertFalse(event("10_pc", "no.such.Plugin").isSuccess());
        // 11_m's view has no page state in its cache, so the page can't be loaded and this message
        // is returned.
        assertEquals("工作台页面获取失败，请检查。", event("11_m", EchoPlugin.class.getName()).getMessage());
        // No view is open under 99_gone, so the event fails.
        assertFalse(event("99_gone", EchoPlugin.class.getName()).isSuccess());
    }

    @Test
    void closedCallBackReachesPlugin() {
        // The event sits under closedCallBackEvent; the plugin is expected to get msgType
        // "closedCallBack" together with actionId and returnData, which EchoPlugin hands back
        // unchanged.
        Map<String, Object> out = service.closedCallBack(Map.of("closedCallBackEvent", Map.of("pageId", "10_pc",
            "pluginName", EchoPlugin.class.getName(), "actionId", "pick", "returnData", "42")));
        ResultVO result = (ResultVO) ((List<?>) out.get("actions")).get(0);
        assertEquals(Map.of("msgType", "closedCallBack", "actionId", "pick", "returnData", "42"), result.getData());
    }
}
