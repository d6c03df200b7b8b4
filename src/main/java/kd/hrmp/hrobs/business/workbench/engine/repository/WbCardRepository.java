/*
 * Fetches one hrobs_wbcard row with the caller's fields and filters.
 */
package kd.hrmp.hrobs.business.workbench.engine.repository;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 工作台卡片仓储
 */
public class WbCardRepository {
    public DynamicObject queryOne(String fields, QFilter[] filters) {
        return QueryServiceHelper.queryOne("hrobs_wbcard", fields, filters);
    }
}
