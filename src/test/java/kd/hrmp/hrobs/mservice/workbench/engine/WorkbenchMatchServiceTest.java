/*
 * Checks which workbench solution ids the match service returns for a form, using solution rows in
 * the in-memory store, a portal row that links a mobile form to its PC form, and an extension
 * plugin that gives rule params for one form. Each test goes through the match helper, which
 * always sends isMobile as true, so lookups take the mobile path. The store is cleared and
 * refilled before every test, so the ids stay fixed.
 */
package kd.hrmp.hrobs.mservice.workbench.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.servicehelper.QueryServiceHelper;
import kd.hrmp.hrobs.business.workbench.engine.extpoint.IWorkBenchExtPlugin;
import kd.hrmp.hrobs.mservice.ServiceFactory;
import kd.hrmp.hrobs.mservice.api.workbench.engine.IWorkbenchMatchService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorkbenchMatchServiceTest {
    /** Installed through META-INF/services; gives org=A, level=3 for ext_form only. */
    public static class OrgExtPlugin implements IWorkBenchExtPlugin {
        @Override
        public Map<String, Object> getExtRuleEngineParams(String formId) {
            // Any other form gets null, and the request's own rule params are used instead.
            return "ext_form".equals(formId) ? Map.of("org", "A", "level", 3) : null;
        }
    }

    private final IWorkbenchMatchService service = ServiceFactory.getService("IWorkbenchMatchService");

    @BeforeEach
    void setUp() {
        QueryServiceHelper.clear();
        for (String form : new String[] {"pc_form", "ext_form"}) {
            // Ids come from the form id's length: "pc_form" has 7 characters, giving 71 and 72,
            // and "ext_form" has 8, giving 81 and 82. The row ending in 1 has a blank rule and is
            // expected to match any params; the row ending in 2 matches only org A at level 3.
            QueryServiceHelper.add("hrobs_wbsolution", "id", form.length() * 10L + 1, "formid", form, "rule", " ");
            QueryServiceHelper.add("hrobs_wbsolution", "id", form.length() * 10L + 2, "formid", form, "rule", "{\"org\":\"A\",\"level\":3}");
        }
        QueryServiceHelper.add("hrobs_wbbelongportal", "formid", "mob_form", "pcpageform", "pc_form");
    }

    private List<Long> match(String formId, String parentFormId, Map<String, Object> ruleParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("formId", formId);
        params.put("parentFormId", parentFormId);
        params.put("isMobile", true);
        params.put("ext_RuleEngineParams", ruleParams);
        return service.matchSolutionIds(params);
    }

    @Test
    void matchesMobileFormAgainstItsPcFormRules() {
        // Level given as the string "3" still matches the numeric rule, while org B or a missing
        // level leaves only the blank-rule row. An empty request matches nothing.
        assertEquals(List.of(71L, 72L), match("mob_form", null, Map.of("org", "A", "level", "3")));
        assertEquals(List.of(71L), match("mob_form", null, Map.of("org", "B", "level", 3)));
        assertEquals(List.of(71L), match("mob_form", null, Map.of("org", "A")));
        assertEquals(List.of(), service.matchSolutionIds(Map.of()));
    }

    @Test
    void mobileLookupFallsBackToParentFormThenOwnId() {
        // h5_form has no portal row, so the parent mob_form is looked up and leads to pc_form's
        // rows. With parent "none", ext_form's own id is used.
        assertEquals(List.of(71L), match("h5_form", "mob_form", null));
        assertEquals(List.of(81L, 82L), match("ext_form", "none", null));
    }

    @Test
    void extensionPluginParamsWinOverRequest() {
        // The request asks for org B, but the plugin's org A and level 3 are used, so the rule row
        // 82 matches too.
        assertEquals(List.of(81L, 82L), match("ext_form", null, Map.of("org", "B")));
    }
}
