package kd.hrmp.hrobs.mservice.api.workbench.wtc.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;

/**
 * 我的期间记录服务
 */
public interface IMyTimePeriodService extends ICardDataSetAPIService {
}
