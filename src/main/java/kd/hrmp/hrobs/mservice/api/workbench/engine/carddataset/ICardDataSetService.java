/*
 * Card-dataset contract that takes a binddatainfo value and a report sheet id, for loading a
 * config or checking references.
 */
package kd.hrmp.hrobs.mservice.api.workbench.engine.carddataset;

import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;

/**
 * 卡片数据集服务
 */
public interface ICardDataSetService {
    CardDataSetApiResult queryCardDataSetConfig(long binddatainfo, long rptSheetId);

    CardDataSetApiResult checkReference4Report(long binddatainfo, long rptSheetId);
}
