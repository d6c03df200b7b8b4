/*
 * Counts current employees by completed years since their entry date.
 */
package kd.hrmp.hrobs.business.workbench.hrcore.carddataset;

import java.util.List;

import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 司龄段数据集：在职人员按入职以来的整年数计数
 */
public class ServiceYearRangeDataSetService extends AbstractCardDataSetService {
    private static final ServiceYearRangeDataSetService INSTANCE = new ServiceYearRangeDataSetService();

    private ServiceYearRangeDataSetService() {
        super("serviceyearrange", "司龄段", "count", "人数");
    }

    public static ServiceYearRangeDataSetService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // An employee with 0 years goes to "<1", 3 years to "3-5", and 12 years to ">=10".
        return rangeRows(new int[] {1, 3, 5, 10}, employed().stream().map(employee -> yearsSince(employee.getDate("entrydate"))));
    }
}
