package kd.hrmp.hrobs.business.workbench.wtc.carddataset;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.dataentity.entity.DynamicObject;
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
        Map<String, BigDecimal[]> totalAndUsedByType = new TreeMap<>();
        for (DynamicObject quota : query("wtc_quota", "quotatype,total,used", currentUserFilter())) {
            BigDecimal[] totalAndUsed = totalAndUsedByType.computeIfAbsent(quota.getString("quotatype"),
                type -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
            totalAndUsed[0] = totalAndUsed[0].add(quota.getBigDecimal("total"));
            totalAndUsed[1] = totalAndUsed[1].add(quota.getBigDecimal("used"));
        }
        List<Object[]> rows = new ArrayList<>();
        totalAndUsedByType.forEach((type, totalAndUsed) ->
            rows.add(new Object[] {type, totalAndUsed[0], totalAndUsed[1], totalAndUsed[0].subtract(totalAndUsed[1])}));
        return rows;
    }
}
