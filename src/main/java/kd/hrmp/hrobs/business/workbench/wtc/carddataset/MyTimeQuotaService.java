/*
 * Gives the current user's total, used and remaining amount for each quota type.
 */
package kd.hrmp.hrobs.business.workbench.wtc.carddataset;

import java.math.BigDecimal;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import kd.hrmp.hrobs.business.workbench.engine.carddataset.AbstractCardDataSetService;

/**
 * 我的假期额度：当前用户各假期类型的总额、已用与剩余
 */
public class MyTimeQuotaService extends AbstractCardDataSetService {
    private static final MyTimeQuotaService INSTANCE = new MyTimeQuotaService();

    private MyTimeQuotaService() {
        super("quotatype", "假期类型", "total", "总额度", "used", "已用", "remaining", "剩余");
    }

    public static MyTimeQuotaService getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<Object[]> queryRows() {
        // Rows are grouped by quota type in sorted order, and each group is summed. Two annual
        // rows of 10/1 and 5/2 give annual 15, 3, 12.
        return query("wtc_quota", "quotatype,total,used", currentUserFilter()).stream()
            .collect(Collectors.groupingBy(quota -> quota.getString("quotatype"), TreeMap::new, Collectors.toList()))
            .entrySet().stream().map(quotas -> {
                BigDecimal[] sums = sumQuotas(quotas.getValue());
                return new Object[] {quotas.getKey(), sums[0], sums[1], sums[2]};
            }).collect(Collectors.toList());
    }
}
