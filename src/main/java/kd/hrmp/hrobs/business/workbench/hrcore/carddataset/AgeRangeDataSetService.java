/*
 * Counts current employees by age band.
 */
package kd.hrmp.hrobs.business.workbench.hrcore.carddataset;

import java.util.List;

import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 年龄段数据集：在职人员按年龄段计数
 */
public class AgeRangeDataSetService extends AbstractCardDataSetService {
    private static final AgeRangeDataSetService INSTANCE = new AgeRangeDataSetService();

    private AgeRangeDataSetService() {
        super("agerange", "年龄段", "count", "人数");
    }

    public static AgeRangeDataSetService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // An age of 24 goes to "<25", 40 to "35-45", and 60 to ">=55". A null birthday throws in
        // yearsSince.
        return rangeRows(new int[] {25, 35, 45, 55}, employed().stream().map(employee -> yearsSince(employee.getDate("birthday"))));
    }
}
