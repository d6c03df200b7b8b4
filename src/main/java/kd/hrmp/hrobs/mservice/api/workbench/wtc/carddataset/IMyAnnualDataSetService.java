package kd.hrmp.hrobs.mservice.api.workbench.wtc.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;

/**
 * 我的年假服务
 */
public interface IMyAnnualDataSetService extends ICardDataSetAPIService {
}
