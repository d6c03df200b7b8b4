/*
 * Drives the workbench from the host's side: it fills the request context, registers rows for
 * several entities through QueryServiceHelper.add, and opens a form view whose page cache holds a
 * serialized page that registers ClickCounterPlugin. It then fetches services by name from
 * ServiceFactory and prints what they return. All seeding and the view opening happen before any
 * service is fetched.
 */
package kd.hrmp.hrobs;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.mvc.SessionManager;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.bo.MessageBO;
import kd.hr.hbp.common.workbench.engine.vo.ResultVO;
import kd.hrmp.hrobs.business.workbench.engine.view.BizWorkBenchPage;
import kd.hrmp.hrobs.business.workbench.engine.view.IBizWorkBenchPlugin;
import kd.hrmp.hrobs.mservice.ServiceFactory;
import kd.hrmp.hrobs.mservice.api.workbench.engine.IWorkbenchMatchService;
import kd.hrmp.hrobs.mservice.api.workbench.engine.IWorkbenchRouteService;
import kd.hrmp.hrobs.mservice.api.workbench.engine.carddataset.ICardDataSetService;

/**
 * 示例：宿主放入数据、打开工作台视图，再经注册表调用各类服务
 */
public class WorkbenchExample {
    /** 示例工作台插件：计数点击 */
    public static class ClickCounterPlugin implements IBizWorkBenchPlugin {
        /**
         * Counts clicks in the page's shared data map and returns that map as the result.
         * WorkbenchFormHelper creates a fresh instance for each message, so the count lives only
         * in the page data, never in the plugin.
         */
        @Override
        public ResultVO customEvent(MessageBO messageBO, BizWorkBenchPage page) {
            // On the first click the key is absent and 1 is stored; on later clicks the stored
            // Integer is added to 1, so three clicks leave 3.
            page.getData().merge("clicks", 1, (a, b) -> (Integer) a + (Integer) b);
            return ResultVO.success(page.getData());
        }
    }

    public static void main(String[] args) {
        // This agent has no MSIE or Trident token and reports Chrome 120, which is not below 49,
        // so BrowserVersionValidator.validate accepts it.
        RequestContext.get().setUserAgent("Mozilla/5.0 Chrome/120.0 Safari/537.36");
        // A zh_CN language makes WorkbenchKit.getDirectionByLang answer ltr.
        RequestContext.get().setLang("zh_CN");
        RequestContext.get().setCurrUserId(1001L);
        System.setProperty("domain.contextUrl", "http://localhost:8080/ierp");
        QueryServiceHelper.add("hrobs_wbpageset", "id", 10L, "issyspreset", true);
        // Under HRSolutionRulesMatchService.solutionMatch an empty rule always holds. Solution 2's
        // rule holds only when the parameters carry org with the value A.
        QueryServiceHelper.add("hrobs_wbsolution", "id", 1L, "formid", "hr_home", "rule", "");
        QueryServiceHelper.add("hrobs_wbsolution", "id", 2L, "formid", "hr_home", "rule", "{\"org\":\"A\"}");
        QueryServiceHelper.add("hrobs_dsconfig", "id", 7L, "number", "age", "name", "年龄段", "binddatainfo", 70L);
        // This employee has no resigndate, so employed() keeps them, and an entry date of today
        // gives 0 service years, which lands in the "<1" band.
        QueryServiceHelper.add("hrcore_employee", "birthday", new Date(0), "entrydate", new Date());
        // For user 1001, sumQuotas turns total 10 and used 1 into remaining 9.
        QueryServiceHelper.add("wtc_quota", "userid", 1001L, "quotatype", "annual", "total", BigDecimal.TEN, "used", BigDecimal.ONE);
        // The page id 10_main parses to 10 under WorkbenchKit.getWbPageId, the same id given to
        // the hrobs_wbpageset row above.
        FormView view = new FormView("10_main", new FormShowParameter("hrobs_workbench", "hrobs"));
        String plugin = ClickCounterPlugin.class.getName();
        // The key matches the one WorkbenchFormHelper reads. The plugin's class name must appear
        // in this list, or invokeCustomEvent answers with a not-registered failure.
        view.getPageCache().put("bizWorkBenchPage", "{\"plugins\":[\"" + plugin + "\"]}");
        SessionManager.getCurrent().openView(view);

        IWorkbenchMatchService match = ServiceFactory.getService("IWorkbenchMatchService");
        System.out.println("match " + match.matchSolutionIds(Map.of("formId", "hr_home", "ext_RuleEngineParams", Map.of("org", "A"))));
        IWorkbenchRouteService route = ServiceFactory.getService("IWorkbenchRouteService");
        System.out.println("url " + route.checkBrowserVersion(Map.of("pageId", "10_main")));
        // The content map nests a second map carrying msgType, the same shape
        // BizWorkBenchShowFormFactory builds for closed-callback messages.
        System.out.println("event " + JSON.toJSONString(route.customEvent(Map.of("pageId", "10_main", "pluginName", plugin,
            "content", Map.of("content", Map.of("msgType", "click"))))));
        ICardDataSetService cardDataSet = ServiceFactory.getService("ICardDataSetService");
        System.out.println("config " + JSON.toJSONString(cardDataSet.queryCardDataSetConfig(70L, 1L)));
        for (String dataSet : new String[] {"IAgeRangeDataSetMService", "IMyAnnualDataSetService"}) {
            // The explicit type argument is needed because T cannot be inferred inside a chained
            // call. An unregistered name makes getService return null, and this line would then
            // throw NullPointerException.
            System.out.println(dataSet + " " + JSON.toJSONString(ServiceFactory.<ICardDataSetAPIService>getService(dataSet).getData(7L, null)));
        }
    }
}
