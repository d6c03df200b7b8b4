/*
 * Answers two card-dataset questions for a report binding. Both start from the dataset config rows
 * found by the binddatainfo id rendered as a string. queryCardDataSetConfig expands every row into
 * its runtime configuration. checkReference4Report decides which dataset ids count as referenced
 * and returns them as the result data, or null when none are. rptSheetId is only logged in both
 * methods.
 */
package kd.hrmp.hrobs.mservice.workbench.engine.carddataset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.config.CardDataSetConfig;
import kd.hrmp.hrobs.business.workbench.engine.carddataset.helper.CardDataSetServiceHelper;
import kd.hrmp.hrobs.business.workbench.engine.carddataset.repository.CardDataSetConfigRepository;
import kd.hrmp.hrobs.business.workbench.engine.repository.WbCardRepository;
import kd.hrmp.hrobs.mservice.api.workbench.engine.carddataset.ICardDataSetService;

/**
 * 卡片数据集服务实现层
 */
public class CardDataSetServiceImpl implements ICardDataSetService {
    private static final Log LOG = LogFactory.getLog(CardDataSetServiceImpl.class);

    @Override
    public CardDataSetApiResult queryCardDataSetConfig(long binddatainfo, long rptSheetId) {
        LOG.info("queryCardDataSetConfig binddatainfo={},rptSheetId={}", binddatainfo, rptSheetId);
        DynamicObjectCollection dataSetInfoList =
            CardDataSetConfigRepository.getInstance().queryBaseOneByBindDataInfo(String.valueOf(binddatainfo));
        List<CardDataSetConfig> dataSetConfigList = new ArrayList<>(dataSetInfoList.size());
        if (dataSetInfoList != null && dataSetInfoList.size() > 0) {
            for (DynamicObject dataSetInfo : dataSetInfoList) {
                // Each row contributes one runtime config, in query order, added as the helper
                // returns it, so the list size equals the number of rows.
                Long cardDataSetConfigId = dataSetInfo.getLong("id");
                // 获取数据集运行时配置
                CardDataSetConfig dataSetConfig = CardDataSetServiceHelper.getRuntimeConfig(cardDataSetConfigId);
                LOG.info("queryCardDataSetConfig dataSetConfig={}", dataSetConfig);
                dataSetConfigList.add(dataSetConfig);
            }
        }
        // With no rows, the result wraps an empty list rather than null.
        return CardDataSetApiResult.success(dataSetConfigList);
    }

    /**
     * 检查报表绑定的数据集是否被引用
     *
     * @param binddatainfo 绑定数据信息id
     * @param rptSheetId 报表页id
     * @return 被引用的数据集id集合，未被引用时data为null
     */
    @Override
    public CardDataSetApiResult checkReference4Report(long binddatainfo, long rptSheetId) {
        LOG.info("checkReference4Report binddatainfo={},rptSheetId={}", binddatainfo, rptSheetId);
        DynamicObjectCollection dataSetInfoList =
            CardDataSetConfigRepository.getInstance().queryBaseOneByBindDataInfo(String.valueOf(binddatainfo));
        // A null or empty collection is treated as having no datasets and is reported as success
        // with null data.
        if (dataSetInfoList == null || dataSetInfoList.isEmpty()) {
            return CardDataSetApiResult.success(null);
        }

        // 只有一个数据集
        if (dataSetInfoList.size() == 1) {
            DynamicObject dataSetInfo = dataSetInfoList.get(0);
            boolean issyspreset = dataSetInfo.getBoolean("issyspreset");
            boolean autocreated = dataSetInfo.getBoolean("autocreated");
            LOG.info("checkReference4Report dataSetInfo's issyspreset={},autocreated={}", issyspreset, autocreated);
            // 系统预置的数据集视为被引用
            if (issyspreset) {
                return CardDataSetApiResult.success(Collections.singleton(dataSetInfo.getLong("id")));
            }
            if (autocreated) {
                // 自动创建的数据集，检查是否有卡片在使用
                QFilter dsconfigFilter = new QFilter("wbdscardinfo.dsconfig", "=", dataSetInfo.getLong("id"));
                WbCardRepository cardRepository = new WbCardRepository();
                // Any one matching card is enough, since only its existence is checked; the
                // queried id and name fields are not read.
                DynamicObject card = cardRepository.queryOne("id,name", new QFilter[] {dsconfigFilter});
                if (card != null) {
                    return CardDataSetApiResult.success(Collections.singleton(dataSetInfo.getLong("id")));
                }
                return CardDataSetApiResult.success(null);
            }
            return CardDataSetApiResult.success(null);
        }
        // 存在多个数据集时全部返回
        List<Long> dataSetConfigIdList =
            dataSetInfoList.stream().map(dataSetInfo -> dataSetInfo.getLong("id")).collect(Collectors.toList());
        LOG.info("checkReference4Report exsits muti-dataSet, dataSetConfigIdList={}", dataSetConfigIdList);
        return CardDataSetApiResult.success(dataSetConfigIdList);
    }

}
