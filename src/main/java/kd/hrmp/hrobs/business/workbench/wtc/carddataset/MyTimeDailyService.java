/*
 * Lists the current user's daily attendance status for each day of the current month.
 */
package kd.hrmp.hrobs.business.workbench.wtc.carddataset;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 我的每日记录：当前用户本月的每日考勤状态
 */
public class MyTimeDailyService extends AbstractCardDataSetService {
    private static final MyTimeDailyService INSTANCE = new MyTimeDailyService();

    private MyTimeDailyService() {
        super("date", "日期", "status", "状态");
    }

    public static MyTimeDailyService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // All of the user's daily rows are fetched and then filtered in memory. Rows with a null
        // date fail inThisMonth before the sort, so the ascending sort never compares a null.
        // Dates are printed as yyyy-MM-dd.
        return query("wtc_daily", "date,status", currentUserFilter()).stream()
            .filter(daily -> inThisMonth(daily.getDate("date")))
            .sorted(Comparator.comparing(daily -> daily.getDate("date")))
            .map(daily -> new Object[] {toLocalDate(daily.getDate("date")).toString(), daily.getString("status")})
            .collect(Collectors.toList());
    }
}
