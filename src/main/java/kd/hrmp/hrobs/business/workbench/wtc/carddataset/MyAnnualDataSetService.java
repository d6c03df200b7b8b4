/*
 * Sums the current user's annual quotas into one row of total, used and remaining.
 */
package kd.hrmp.hrobs.business.workbench.wtc.carddataset;

import java.util.Collections;
import java.util.List;

import kd.bos.orm.query.QFilter;
import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 我的年假：当前用户年假额度的总额、已用与剩余
 */
public class MyAnnualDataSetService extends AbstractCardDataSetService {
    private static final MyAnnualDataSetService INSTANCE = new MyAnnualDataSetService();

    private MyAnnualDataSetService() {
        super("total", "总额度", "used", "已用", "remaining", "剩余");
    }

    public static MyAnnualDataSetService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // Always exactly one row: no quotas give 0, 0, 0, and quotas 10/1 and 5/2 give 15, 3, 12.
        return Collections.singletonList(
            sumQuotas(query("wtc_quota", "total,used", currentUserFilter(), new QFilter("quotatype", "=", "annual"))));
    }
}
