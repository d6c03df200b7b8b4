/*
 * Loads one hrobs_dsconfig row by id and copies its id, number and name into a new
 * CardDataSetConfig. It returns null when no row matches, which
 * AbstractCardDataSetService.getDesignConfig turns into a failure result before filling in the
 * columns itself.
 */
package kd.hrmp.hrobs.business.workbench.engine.carddataset.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.hr.hbp.common.workbench.engine.carddataset.model.config.CardDataSetConfig;

/**
 * 卡片数据集服务帮助类
 */
public class CardDataSetServiceHelper {
    /** 数据集运行时配置，数据集配置不存在时为null */
    public static CardDataSetConfig getRuntimeConfig(Long cardDataSetConfigId) {
        DynamicObject dataSet = QueryServiceHelper.queryOne("hrobs_dsconfig", "id,number,name",
            new QFilter[] {new QFilter("id", "=", cardDataSetConfigId)});
        if (dataSet == null) {
            return null;
        }
        CardDataSetConfig config = new CardDataSetConfig();
        config.setId(dataSet.getLong("id"));
        config.setNumber(dataSet.getString("number"));
        config.setName(dataSet.getString("name"));
        return config;
    }
}
