/*
 * Counts current employees per joblevel value, sorted by that value.
 */
package kd.hrmp.hrobs.business.workbench.hrcore.carddataset;

import java.util.List;

import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 职级数据集：在职人员按职级计数
 */
public class JobLevelRangeDataSetService extends AbstractCardDataSetService {
    private static final JobLevelRangeDataSetService INSTANCE = new JobLevelRangeDataSetService();

    private JobLevelRangeDataSetService() {
        super("joblevel", "职级", "count", "人数");
    }

    public static JobLevelRangeDataSetService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // An employee with a null joblevel makes countRows throw.
        return countRows(employed().stream().map(employee -> employee.getString("joblevel")));
    }
}
