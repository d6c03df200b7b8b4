/*
 * A single shared instance that looks up hrobs_dsconfig rows by their binddatainfo value.
 */
package kd.hrmp.hrobs.business.workbench.engine.carddataset.repository;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 卡片数据集配置仓储
 */
public class CardDataSetConfigRepository {
    private static final CardDataSetConfigRepository INSTANCE = new CardDataSetConfigRepository();

    public static CardDataSetConfigRepository getInstance() {
        return INSTANCE;
    }

    /** 绑定数据信息下的数据集配置 */
    public DynamicObjectCollection queryBaseOneByBindDataInfo(String binddatainfo) {
        // Returns every matching row, zero or more, each with id, issyspreset and autocreated.
        return QueryServiceHelper.query("hrobs_dsconfig", "id,issyspreset,autocreated",
            new QFilter[] {new QFilter("binddatainfo", "=", binddatainfo)});
    }
}
