/*
 * Produces one row for each month of the current year, holding the number of hrcore_transfer rows
 * dated in that month.
 */
package kd.hrmp.hrobs.business.workbench.hrcore.carddataset;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 调动人员数据集：今年各月的调动人数
 */
public class PersonTranserDataSetService extends AbstractCardDataSetService {
    private static final PersonTranserDataSetService INSTANCE = new PersonTranserDataSetService();

    private PersonTranserDataSetService() {
        super("month", "月份", "count", "调动人数");
    }

    public static PersonTranserDataSetService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // Queried once and scanned for each of the twelve months. Transfers dated in other years
        // match no label.
        List<DynamicObject> transfers = query("hrcore_transfer", "id,employee,transferdate");
        return monthsOfThisYear().stream().map(month -> new Object[] {month,
            transfers.stream().filter(transfer -> month.equals(monthOf(transfer.getDate("transferdate")))).count()})
            .collect(Collectors.toList());
    }
}
