package kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;

/**
 * 入职离职人员数据集
 */
public interface IPersonEntryAndResignDataSetMService extends ICardDataSetAPIService {
}
