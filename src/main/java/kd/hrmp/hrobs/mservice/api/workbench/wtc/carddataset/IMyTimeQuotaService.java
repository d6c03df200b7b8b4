package kd.hrmp.hrobs.mservice.api.workbench.wtc.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;

/**
 * 我的假期额度服务
 */
public interface IMyTimeQuotaService extends ICardDataSetAPIService {
}
