/*
 * Picks the workbench solutions whose rules hold for a set of parameters. It reads the id and rule
 * of every hrobs_wbsolution row for the form and keeps those whose rule holds.
 */
package kd.hrmp.hrobs.business.workbench.hr.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 工作台解决方案规则匹配服务
 */
public class HRSolutionRulesMatchService {
    /** 表单下规则成立的解决方案id：规则的每个键与参数中同名的值按字符串相等；空规则总成立 */
    public List<Long> solutionMatch(String formId, Map<String, Object> params) {
        // Null parameters act like an empty map, so only solutions with empty rules match.
        Map<String, Object> ruleParams = params == null ? Collections.emptyMap() : params;
        List<Long> solutionIds = new ArrayList<>();
        for (DynamicObject solution : QueryServiceHelper.query("hrobs_wbsolution", "id,rule",
            new QFilter[] {new QFilter("formid", "=", formId)})) {
            String rule = solution.getString("rule");
            // A null or blank rule becomes an empty condition set, which always holds. Malformed
            // rule text makes parseObject throw, which ends the whole call.
            JSONObject conditions = rule == null || rule.trim().isEmpty() ? new JSONObject() : JSON.parseObject(rule);
            // Every key must be present and equal as text. Rule {"org":"A"} matches org "A" but
            // not a missing org, and a numeric 1 matches the string "1".
            boolean matched = conditions.entrySet().stream().allMatch(condition -> ruleParams.get(condition.getKey()) != null
                && String.valueOf(condition.getValue()).equals(String.valueOf(ruleParams.get(condition.getKey()))));
            if (matched) {
                solutionIds.add(solution.getLong("id"));
            }
        }
        return solutionIds;
    }
}
