/*
 * Routes calls between the workbench front page and the server-side form view held in the session.
 * Browser checks either answer false or build a page URL carrying language, timestamp, workbench
 * key, preset flag, terminal, text direction and domain. Custom events and closed callbacks are
 * both turned into a MessageBO and funnelled through doCustomEvent. It rebuilds the
 * BizWorkBenchPage from the session view, runs the event against it, stores the page back in the
 * view's page cache and returns the view's pending actions. Every view lookup uses pageId to fetch
 * the plugin-less view from the current session.
 */
package kd.hrmp.hrobs.mservice.workbench.engine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.form.IMobileView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.SessionManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.url.UrlService;
import kd.hr.hbp.common.workbench.engine.bo.MessageBO;
import kd.hr.hbp.common.workbench.engine.vo.ResultVO;
import kd.hrmp.hrobs.business.workbench.engine.helper.WorkbenchFormHelper;
import kd.hrmp.hrobs.business.workbench.engine.utils.BrowserVersionValidator;
import kd.hrmp.hrobs.business.workbench.engine.utils.WorkbenchKit;
import kd.hrmp.hrobs.business.workbench.engine.view.BizWorkBenchPage;
import kd.hrmp.hrobs.business.workbench.engine.view.control.showform.BizWorkBenchShowFormFactory;
import kd.hrmp.hrobs.mservice.api.workbench.engine.IWorkbenchRouteService;

import org.apache.commons.collections.MapUtils;

/**
 * 工作台路由服务层
 */
public class WorkbenchRouteService implements IWorkbenchRouteService {
    private static final Log LOG = LogFactory.getLog(WorkbenchRouteService.class);

    /**
     * There are two page addresses; getPreviewUrl picks PREVIEW_URL unless the caller explicitly
     * passes preview=false.
     */
    private static final String URL = "kingdee/hr/workbench/default.html";
    private static final String PREVIEW_URL = "kingdee/hr/workbench/preview.html";

    // 预览（新窗口）表单id
    private static final String MOBILE_PREVIEW_FORM_ID = "hrobs_mobilepreview";
    // 终端号 -- PC
    private static final String TERMINAL_PC = "pc";
    // 终端号 -- MOB
    private static final String TERMINAL_MOB = "mob";

    /**
     * Message type whose full MESSAGE log line is suppressed in customEvent.
     */
    private static final String UPLOAD_FILE = "uploadFile";

    @Deprecated
    @Override
    public boolean checkBrowserVersion() {
        String userAgent = RequestContext.get().getUserAgent();
        return BrowserVersionValidator.validate(userAgent);
    }

    /**
     * 获取是否系统预置
     */
    @Deprecated
    @Override
    public boolean getPagePresetStatus(Map<String, Object> paramMap) {
        // Reads issyspreset from the hrobs_wbpageset row whose id WorkbenchKit.getWbPageId derives
        // from the pageId string. When no row is found, the result is false.
        Long pageId = WorkbenchKit.getWbPageId(MapUtils.getString(paramMap, "pageId"));
        QFilter qFilter = new QFilter("id", "=", pageId);
        DynamicObject page = QueryServiceHelper.queryOne("hrobs_wbpageset", "id,name,issyspreset", new QFilter[] {qFilter});
        if (null != page) {
            return page.getBoolean("issyspreset");
        }
        return false;
    }

    /**
     * Returns a mixed type: Boolean false when the user agent fails validation, otherwise the URL
     * string built by getPreviewUrl.
     */
    @Override
    public Object checkBrowserVersion(Map<String, Object> params) {
        String userAgent = RequestContext.get().getUserAgent();
        boolean validate = BrowserVersionValidator.validate(userAgent);
        if (validate) {
            // 通过后返回预览url
            return getPreviewUrl(params);
        }
        return false;
    }

    private String getPreviewUrl(Map<String, Object> params) {
        // 未传preview时默认使用预览地址
        Boolean preview = MapUtils.getBoolean(params, "preview", true);
        String customUrl = preview ? PREVIEW_URL : URL;
        LOG.info("WorkbenchRouteService.getPreviewUrl customUrl={}, preview={}", customUrl, preview);
        // The key defaults to workbenchAp when workbenchKey is absent.
        String workbenchAp = MapUtils.getString(params, "workbenchKey", "workbenchAp");
        String pageId = MapUtils.getString(params, "pageId");
        // Example shape:
        // preview.html?curLang=<lang>&time=<millis>&key=workbenchAp&sysPreset=false&terminal=pc&direction=...&domain=...
        // The time value differs on every call. getPagePresetStatus and getTerminal each do their
        // own lookup, one against the database and one against the session view.
        String resultUrl = customUrl + "?curLang=" + RequestContext.get().getLang() + "&time=" + System.currentTimeMillis()
                + "&key=" + workbenchAp + "&sysPreset=" + getPagePresetStatus(pageId) + "&terminal=" + getTerminal(pageId) + "&direction=" + WorkbenchKit.getDirectionByLang() + "&domain=" + UrlService.getDomainContextUrl();
        LOG.info("WorkbenchRouteService.getPreviewUrl resultUrl={}", resultUrl);
        return resultUrl;
    }

    /**
     * Treats a page as mobile in two cases: the view itself implements IMobileView, or the view
     * was opened as the mobile preview form. A pageId with no view in the session (null) falls
     * through to pc.
     */
    String getTerminal(String pageId) {
        // 移动端视图 ==> mob
        IFormView view = getIFormView(pageId);
        if (view instanceof IMobileView) {
            return TERMINAL_MOB;
        }
        // 手机端预览表单 ==> mob
        if (view != null && view.getFormShowParameter() != null
            && MOBILE_PREVIEW_FORM_ID.equals(view.getFormShowParameter().getFormId())) {
            return TERMINAL_MOB;
        }
        // 其余 ==>> PC
        return TERMINAL_PC;

    }

    /**
     * 获取是否系统预置
     */
    boolean getPagePresetStatus(String pageIdStr) {
        // Runs the same query as the deprecated Map overload but takes the raw id string. A
        // missing page row reads as not preset, which puts sysPreset=false into the URL.
        Long pageId = WorkbenchKit.getWbPageId(pageIdStr);
        QFilter qFilter = new QFilter("id", "=", pageId);
        DynamicObject page = QueryServiceHelper.queryOne("hrobs_wbpageset", "id,name,issyspreset", new QFilter[] {qFilter});
        if (null != page) {
            return page.getBoolean("issyspreset");
        }
        return false;
    }

    @Override
    public Map<String, Object> customEvent(Map<String, Object> eventMap) {
        String pageId = MapUtils.getString(eventMap, "pageId");
        LOG.info("WorkbenchRouteService.customEvent 开始: pageId={}", pageId);
        IFormView viewNoPlugin = getIFormView(pageId);

        // The content entry is round-tripped through fastjson so that any map or JSON object binds
        // onto MessageBO. The routing fields (pageId, appId, plugin name, workbench key, cached
        // view pages) are then set from the event map and the session view, replacing whatever
        // content carried for them.
        MessageBO messageBO = JSONObject.parseObject(JSON.toJSONString(eventMap.get("content")), MessageBO.class);
        messageBO.setPageId(pageId);
        messageBO.setAppId(viewNoPlugin == null ? null : viewNoPlugin.getFormShowParameter().getAppId());
        messageBO.setPluginName(MapUtils.getString(eventMap, "pluginName"));
        messageBO.setWorkbenchKey(MapUtils.getString(eventMap, "workbenchKey"));
        messageBO.setViewPageCacheMap((Map)eventMap.get("viewPageCacheMap"));
        Map<String, Object> content = messageBO.getContent();
        if (content != null) {
            Object msgType = content.get("msgType");
            // When content exists, every msgType other than uploadFile is logged in full,
            // including a null msgType.
            if (!UPLOAD_FILE.equals(msgType)) {
                // 上传文件消息不打印日志
                LOG.info("MESSAGE: {}", messageBO);
            }
        }
        return doCustomEvent(messageBO, viewNoPlugin);
    }


    @Override
    public Map<String, Object> closedCallBack(Map<String, Object> eventMap) {
        // Here pageId is read from inside closedCallBackEvent, not from the top-level map as in
        // customEvent. The factory builds the MessageBO, and only the workbench key is added from
        // the outer map.
        Map<String, Object> closedCallBackEventMap = (Map<String, Object>)eventMap.get("closedCallBackEvent");
        // 由关闭回调事件转化出MessageBO
        MessageBO messageBO = BizWorkBenchShowFormFactory.getMessageBOByClosedCallBackEvent(closedCallBackEventMap);
        messageBO.setWorkbenchKey(MapUtils.getString(eventMap, "workbenchKey"));
        LOG.info("MESSAGE: {}", messageBO);
        String pageId = MapUtils.getString(closedCallBackEventMap, "pageId");
        IFormView viewNoPlugin = getIFormView(pageId);
        return doCustomEvent(messageBO, viewNoPlugin);
    }


    private IFormView getIFormView(String pageId) {
        // 从当前会话中获取IFormView对象
        return SessionManager.getCurrent().getViewNoPlugin(pageId);
    }

    /**
     * Both branches return the same map built from the view, so the caller receives the view's
     * action result whether or not the page could be built. The page is written back to the page
     * cache only after invokeCustomEvent has run on it, so the cached page holds the state left by
     * the event.
     */
    private Map<String, Object> doCustomEvent(MessageBO messageBO, IFormView viewNoPlugin) {
        LOG.info("WorkbenchRouteService.doCustomEvent 开始: pageId={}", messageBO.getPageId());
        if (viewNoPlugin == null) {
            // 会话中已无该页面的视图
            Map<String, Object> result = new HashMap(3);
            result.put("pageId", messageBO.getPageId());
            result.put("actions", Collections.singletonList(ResultVO.fail(
                ResManager.loadKDString("工作台页面获取失败，请检查。", "WorkbenchFormPlugin_0", "hrmp-hrobs-mservice", new Object[0]))));
            return result;
        }
        BizWorkBenchPage bizWorkBenchPage = WorkbenchFormHelper.buildBizWorkBenchPage(viewNoPlugin);
        if (bizWorkBenchPage == null) {
            WorkbenchFormHelper.executeResult(viewNoPlugin, ResultVO.fail(
                ResManager.loadKDString("工作台页面获取失败，请检查。", "WorkbenchFormPlugin_0", "hrmp-hrobs-mservice", new Object[0])));
        } else {
            // 执行自定义事件
            WorkbenchFormHelper.invokeCustomEvent(viewNoPlugin, messageBO, bizWorkBenchPage);

            // 保存到view的页面缓存里
            WorkbenchFormHelper.putBizWorkBenchPageToPageCache(viewNoPlugin, bizWorkBenchPage);
        }

        Map<String, Object> result = new HashMap(3);
        result.put("pageId", viewNoPlugin.getPageId());
        result.put("actions", viewNoPlugin.getActionResult());
        LOG.info("WorkbenchRouteService.doCustomEvent 结束: pageId={}", messageBO.getPageId());
        return result;
    }



}
