/*
 * Resolves which workbench solution ids apply to a form by passing a form id and extra rule
 * parameters to the HR solution rule matcher. Mobile callers first have their form id swapped for
 * a configured PC page form, so mobile entries are matched against PC rules. Parameters from the
 * extension plugin take precedence over parameters passed in the request.
 */
package kd.hrmp.hrobs.mservice.workbench.engine;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hrmp.hrobs.business.workbench.engine.extpoint.WorkBenchExtPluginHelper;
import kd.hrmp.hrobs.business.workbench.engine.repository.WbBelongPortalRepository;
import kd.hrmp.hrobs.business.workbench.hr.service.HRSolutionRulesMatchService;
import kd.hrmp.hrobs.mservice.api.workbench.engine.IWorkbenchMatchService;

import org.apache.commons.collections4.MapUtils;

/**
 * 规则引擎match服务实现层
 */
public class WorkbenchMatchServiceImpl implements IWorkbenchMatchService {
    private static final Log LOG = LogFactory.getLog(WorkbenchMatchServiceImpl.class);

    @Override
    public List<Long> matchSolutionIds(Map<String, Object> params) {
        // A null or empty parameter map yields an empty list without touching the repository or
        // the rule engine.
        if (MapUtils.isEmpty(params)) {
            return Collections.emptyList();
        }
        String formId = MapUtils.getString(params, "formId");
        String parentFormId = MapUtils.getString(params, "parentFormId");// H5表单匹配PC端表单时使用
        boolean isMobile = MapUtils.getBooleanValue(params, "isMobile", false);// 是否手机端开关
        if (isMobile) {
            // 如果是手机端开启，处理下formId（手机匹配PC入口逻辑使用），如果当前表单配置了PC端表单就使用PC端表单，否者使用父表单去就匹配（PC端也有可能没有配置，就兜底走小的逻辑使用父表单）
            WbBelongPortalRepository belongPortalRepository = new WbBelongPortalRepository();
            // Lookup order is the PC form configured for formId, then the one for parentFormId. If
            // both are empty, formId stays as given, so a mobile form with no PC mapping is
            // matched under its own id.
            String pcPageForm = belongPortalRepository.queryPCPageForm(formId);
            if (HRStringUtils.isEmpty(pcPageForm)) {
                // 取父表单的PC表单
                pcPageForm = belongPortalRepository.queryPCPageForm(parentFormId);
            }
            if (HRStringUtils.isNotEmpty(pcPageForm)) {
                formId = pcPageForm;
            }
        }
        // 获取当前匹配引擎使用的额外参数集合
        Map<String, Object> extRuleEngineParams = WorkBenchExtPluginHelper.getExtRuleEngineParams(formId);
        LOG.info("[WorkbenchMatchServiceImpl.matchSolutionIds] getExtRuleEngineParams | formId={}, extRuleEngineParamsKeys={}",
            formId, extRuleEngineParams != null ? extRuleEngineParams.keySet() : null);
        // Request-supplied parameters are used only when the extension lookup returns null or
        // empty and the value under ext_RuleEngineParams is a Map. Any other type is ignored, and
        // the null or empty map is passed on to the matcher as is.
        if (MapUtils.isEmpty(extRuleEngineParams)) {
            Object extParams = params.get("ext_RuleEngineParams");
            if (extParams instanceof Map) {
                extRuleEngineParams = (Map<String, Object>) extParams;
            }
        }
        // 匹配解决方案
        return new HRSolutionRulesMatchService().solutionMatch(formId, extRuleEngineParams);
    }
}
