/*
 * Maps service names to implementation classes and creates the class registered for a requested
 * name.
 */
package kd.hrmp.hrobs.mservice;

import java.util.HashMap;
import java.util.Map;

/**
 * 微服务注册表：宿主按服务名取得服务实现
 */
public class ServiceFactory {
    private static final String PACKAGE = "kd.hrmp.hrobs.mservice.workbench.";
    /**
     * Names map to class-name suffixes that are appended to PACKAGE.
     */
    private static final Map<String, String> SERVICES = new HashMap<>();

    static {
        SERVICES.put("IWorkbenchMatchService", "engine.WorkbenchMatchServiceImpl");
        SERVICES.put("IWorkbenchRouteService", "engine.WorkbenchRouteService");
        SERVICES.put("ICardDataSetService", "engine.carddataset.CardDataSetServiceImpl");
        SERVICES.put("IAgeRangeDataSetMService", "hrcore.carddataset.AgeRangeDataSetMServiceImpl");
        SERVICES.put("IServiceYearRangeDataSetMService", "hrcore.carddataset.ServiceYearRangeDataSetMServiceImpl");
        SERVICES.put("IJobLevelRangeDataSetMService", "hrcore.carddataset.JobLevelRangeDataSetMServiceImpl");
        SERVICES.put("EmpstatisticsDataSetService", "hrcore.carddataset.EmpstatisticsDataSetServiceImpl");
        SERVICES.put("IPersonEntryAndResignDataSetMService", "hrcore.carddataset.PersonEntryAndResignDataSetMServiceImpl");
        SERVICES.put("IPersonTranserDataSetMService", "hrcore.carddataset.PersonTranserDataSetMServiceImpl");
        SERVICES.put("IMyAnnualDataSetService", "wtc.carddataset.MyAnnualDataSetServiceImpl");
        SERVICES.put("IMyTimeQuotaService", "wtc.carddataset.MyTimeQuotaServiceImpl");
        SERVICES.put("IMyTimeDailyService", "wtc.carddataset.MyTimeDailyServiceImpl");
        SERVICES.put("IMyTimePeriodService", "wtc.carddataset.MyTimePeriodServiceImpl");
    }

    /** 按服务名新建注册的服务实现，未注册时为null */
    @SuppressWarnings("unchecked")
    public static <T> T getService(String name) {
        String implementation = SERVICES.get(name);
        try {
            // Creates a new instance on every call, so callers share no state. An unregistered
            // name gives null. The cast is unchecked, so asking for the wrong type fails later, at
            // the caller, with ClassCastException.
            return implementation == null ? null : (T) Class.forName(PACKAGE + implementation).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A class that cannot be found or constructed surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
