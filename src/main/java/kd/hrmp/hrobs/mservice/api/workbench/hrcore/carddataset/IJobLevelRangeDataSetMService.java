package kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;

/**
 * 职级数据集
 */
public interface IJobLevelRangeDataSetMService extends ICardDataSetAPIService {
}
