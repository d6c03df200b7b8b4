/*
 * Merges the rule-engine parameters that every discovered extension plugin supplies for a form.
 */
package kd.hrmp.hrobs.business.workbench.engine.extpoint;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * 工作台扩展插件帮助类
 */
public class WorkBenchExtPluginHelper {
    /** 已安装的扩展插件为表单提供的规则引擎参数，按加载顺序合并 */
    public static Map<String, Object> getExtRuleEngineParams(String formId) {
        Map<String, Object> params = new HashMap<>();
        for (IWorkBenchExtPlugin plugin : ServiceLoader.load(IWorkBenchExtPlugin.class)) {
            Map<String, Object> pluginParams = plugin.getExtRuleEngineParams(formId);
            if (pluginParams != null) {
                // Plugins run in ServiceLoader's order, and a later plugin overwrites an earlier
                // one's keys. Null maps are skipped, and having no plugins gives an empty map.
                params.putAll(pluginParams);
            }
        }
        return params;
    }
}
