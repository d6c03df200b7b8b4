/*
 * Stand-in for the HR base platform's workbench message: a bean that fastjson binds.
 */
package kd.hr.hbp.common.workbench.engine.bo;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class MessageBO {
    private String pageId;
    private String appId;
    private String pluginName;
    private String workbenchKey;
    private Map<String, Object> viewPageCacheMap;
    private Map<String, Object> content;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getWorkbenchKey() {
        return workbenchKey;
    }

    public void setWorkbenchKey(String workbenchKey) {
        this.workbenchKey = workbenchKey;
    }

    public Map<String, Object> getViewPageCacheMap() {
        return viewPageCacheMap;
    }

    public void setViewPageCacheMap(Map<String, Object> viewPageCacheMap) {
        this.viewPageCacheMap = viewPageCacheMap;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
