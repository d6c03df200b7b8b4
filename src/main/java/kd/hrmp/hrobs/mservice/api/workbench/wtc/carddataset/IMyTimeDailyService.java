package kd.hrmp.hrobs.mservice.api.workbench.wtc.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;

/**
 * 我的每日记录服务
 */
public interface IMyTimeDailyService extends ICardDataSetAPIService {
}
