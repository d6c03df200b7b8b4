package kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;

/**
 * 调动人员数据集
 */
public interface IPersonTranserDataSetMService extends ICardDataSetAPIService {
}
