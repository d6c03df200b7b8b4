/*
 * Mutable page state that fastjson reads and writes through these getters and setters. It holds
 * the plugin class names allowed to handle messages and a free-form data map that plugins change
 * in place. Getters return the live collections. Both start empty, but the setters may replace
 * them, including with null.
 */
package kd.hrmp.hrobs.business.workbench.engine.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作台页面：注册的插件类名与插件可修改的页面状态
 */
public class BizWorkBenchPage {
    private List<String> plugins = new ArrayList<>();
    private Map<String, Object> data = new HashMap<>();

    public List<String> getPlugins() {
        return plugins;
    }

    public void setPlugins(List<String> plugins) {
        this.plugins = plugins;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
