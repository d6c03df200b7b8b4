/*
 * Extension point whose implementations ServiceLoader discovers. Each one returns rule-engine
 * parameters for a form id, and a null return is allowed.
 */
package kd.hrmp.hrobs.business.workbench.engine.extpoint;

import java.util.Map;

/**
 * 工作台扩展插件，经java.util.ServiceLoader加载
 */
public interface IWorkBenchExtPlugin {
    Map<String, Object> getExtRuleEngineParams(String formId);
}
