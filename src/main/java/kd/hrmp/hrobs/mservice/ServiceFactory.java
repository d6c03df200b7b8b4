package kd.hrmp.hrobs.mservice;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import kd.hrmp.hrobs.mservice.workbench.engine.WorkbenchMatchServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.engine.WorkbenchRouteService;
import kd.hrmp.hrobs.mservice.workbench.engine.carddataset.CardDataSetServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset.AgeRangeDataSetMServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset.EmpstatisticsDataSetServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset.JobLevelRangeDataSetMServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset.PersonEntryAndResignDataSetMServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset.PersonTranserDataSetMServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset.ServiceYearRangeDataSetMServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.wtc.carddataset.MyAnnualDataSetServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.wtc.carddataset.MyTimeDailyServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.wtc.carddataset.MyTimePeriodServiceImpl;
import kd.hrmp.hrobs.mservice.workbench.wtc.carddataset.MyTimeQuotaServiceImpl;

/**
 * 微服务注册表：宿主按服务名取得服务实现
 */
public class ServiceFactory {
    private static final Map<String, Supplier<Object>> SERVICES = new HashMap<>();

    static {
        SERVICES.put("IWorkbenchMatchService", WorkbenchMatchServiceImpl::new);
        SERVICES.put("IWorkbenchRouteService", WorkbenchRouteService::new);
        SERVICES.put("ICardDataSetService", CardDataSetServiceImpl::new);
        SERVICES.put("IAgeRangeDataSetMService", AgeRangeDataSetMServiceImpl::new);
        SERVICES.put("IServiceYearRangeDataSetMService", ServiceYearRangeDataSetMServiceImpl::new);
        SERVICES.put("IJobLevelRangeDataSetMService", JobLevelRangeDataSetMServiceImpl::new);
        SERVICES.put("EmpstatisticsDataSetService", EmpstatisticsDataSetServiceImpl::new);
        SERVICES.put("IPersonEntryAndResignDataSetMService", PersonEntryAndResignDataSetMServiceImpl::new);
        SERVICES.put("IPersonTranserDataSetMService", PersonTranserDataSetMServiceImpl::new);
        SERVICES.put("IMyAnnualDataSetService", MyAnnualDataSetServiceImpl::new);
        SERVICES.put("IMyTimeQuotaService", MyTimeQuotaServiceImpl::new);
        SERVICES.put("IMyTimeDailyService", MyTimeDailyServiceImpl::new);
        SERVICES.put("IMyTimePeriodService", MyTimePeriodServiceImpl::new);
    }

    /**
     * A new instance of the service registered under that name; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(String name) {
        Supplier<Object> supplier = SERVICES.get(name);
        return supplier == null ? null : (T) supplier.get();
    }
}
