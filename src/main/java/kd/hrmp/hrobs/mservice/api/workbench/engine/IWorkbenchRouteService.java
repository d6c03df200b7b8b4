/*
 * Routing contract fetched from ServiceFactory by its simple name. Deprecated calls sit beside
 * map-based ones for the browser check, custom events and closed-form callbacks.
 */
package kd.hrmp.hrobs.mservice.api.workbench.engine;

import java.util.Map;

/**
 * 工作台路由服务
 */
public interface IWorkbenchRouteService {
    @Deprecated
    boolean checkBrowserVersion();

    @Deprecated
    boolean getPagePresetStatus(Map<String, Object> paramMap);

    Object checkBrowserVersion(Map<String, Object> params);

    Map<String, Object> customEvent(Map<String, Object> eventMap);

    Map<String, Object> closedCallBack(Map<String, Object> eventMap);
}
