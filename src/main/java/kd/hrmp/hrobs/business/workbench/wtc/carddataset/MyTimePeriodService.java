/*
 * Counts the current user's days per attendance status in the current month.
 */
package kd.hrmp.hrobs.business.workbench.wtc.carddataset;

import java.util.List;

import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 我的期间记录：当前用户本月各考勤状态的天数
 */
public class MyTimePeriodService extends AbstractCardDataSetService {
    private static final MyTimePeriodService INSTANCE = new MyTimePeriodService();

    private MyTimePeriodService() {
        super("status", "状态", "count", "天数");
    }

    public static MyTimePeriodService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // Statuses are sorted by countRows, and a null status makes it throw.
        return countRows(query("wtc_daily", "date,status", currentUserFilter()).stream()
            .filter(daily -> inThisMonth(daily.getDate("date"))).map(daily -> daily.getString("status")));
    }
}
