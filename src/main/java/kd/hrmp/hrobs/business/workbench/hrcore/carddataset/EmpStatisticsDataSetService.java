/*
 * Counts current employees per adminorg value, sorted by that value.
 */
package kd.hrmp.hrobs.business.workbench.hrcore.carddataset;

import java.util.List;

import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 员工信息统计数据集：在职人员按部门计数
 */
public class EmpStatisticsDataSetService extends AbstractCardDataSetService {
    private static final EmpStatisticsDataSetService INSTANCE = new EmpStatisticsDataSetService();

    private EmpStatisticsDataSetService() {
        super("adminorg", "部门", "count", "人数");
    }

    public static EmpStatisticsDataSetService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // An employee with a null adminorg makes countRows throw.
        return countRows(employed().stream().map(employee -> employee.getString("adminorg")));
    }
}
