/*
 * Backs IMyTimeDailyService for the daily time record card by sending design config, preview and
 * live data requests straight to MyTimeDailyService.getInstance() and returning its results
 * unchanged.
 */
package kd.hrmp.hrobs.mservice.workbench.wtc.carddataset;

import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.wtc.carddataset.MyTimeDailyService;
import kd.hrmp.hrobs.mservice.api.workbench.wtc.carddataset.IMyTimeDailyService;

/**
 * @Description 我的每日记录服务
 */
public class MyTimeDailyServiceImpl implements IMyTimeDailyService{
    @Override
    public CardDataSetApiResult getDesignConfig(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        // Calls getInstance on every request and keeps no field, so this class has no state and
        // the three methods may be called in any order.
        return MyTimeDailyService.getInstance().getDesignConfig(cardDataSetId, cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getPreviewData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return MyTimeDailyService.getInstance().getPreviewData(cardDataSetId, cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return MyTimeDailyService.getInstance().getData(cardDataSetId, cardDataSetReq);
    }
}
