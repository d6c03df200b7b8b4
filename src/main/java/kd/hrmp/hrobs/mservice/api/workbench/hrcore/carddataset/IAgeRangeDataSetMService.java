package kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;

/**
 * 年龄段数据集
 */
public interface IAgeRangeDataSetMService extends ICardDataSetAPIService {
}
