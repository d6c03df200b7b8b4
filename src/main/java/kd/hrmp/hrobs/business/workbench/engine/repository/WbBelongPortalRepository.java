/*
 * Looks up the PC page form set for a workbench form id in hrobs_wbbelongportal.
 */
package kd.hrmp.hrobs.business.workbench.engine.repository;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 工作台所属门户仓储
 */
public class WbBelongPortalRepository {
    /** 查询表单配置的PC端表单，未配置时为null */
    public String queryPCPageForm(String formId) {
        DynamicObject belongPortal = QueryServiceHelper.queryOne("hrobs_wbbelongportal", "pcpageform",
            new QFilter[] {new QFilter("formid", "=", formId)});
        // A form with no row gives null. If several rows match, queryOne decides which one is
        // used.
        return belongPortal == null ? null : belongPortal.getString("pcpageform");
    }
}
