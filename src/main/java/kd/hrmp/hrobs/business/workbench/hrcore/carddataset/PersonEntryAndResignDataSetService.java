/*
 * Produces one row for each month of the current year, holding the number of employees who entered
 * and who resigned in that month.
 */
package kd.hrmp.hrobs.business.workbench.hrcore.carddataset;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 入职离职人员数据集：今年各月的入职与离职人数
 */
public class PersonEntryAndResignDataSetService extends AbstractCardDataSetService {
    private static final PersonEntryAndResignDataSetService INSTANCE = new PersonEntryAndResignDataSetService();

    private PersonEntryAndResignDataSetService() {
        super("month", "月份", "entrycount", "入职人数", "resigncount", "离职人数");
    }

    public static PersonEntryAndResignDataSetService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // All employees are queried once, including those who have resigned, and reused for all
        // twelve months. Resign counts depend on including them.
        List<DynamicObject> employees = employees();
        // Every month gets a row, even when both counts are 0. Two entries dated in March give
        // that month entrycount 2.
        return monthsOfThisYear().stream().map(month -> new Object[] {month,
            employees.stream().filter(employee -> month.equals(monthOf(employee.getDate("entrydate")))).count(),
            employees.stream().filter(employee -> month.equals(monthOf(employee.getDate("resigndate")))).count()})
            .collect(Collectors.toList());
    }
}
