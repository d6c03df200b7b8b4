/*
 * Backs IMyTimePeriodService for the period time record card: each method calls the same-named
 * method on MyTimePeriodService.getInstance(), passing the data set id and request through and
 * returning the result untouched.
 */
package kd.hrmp.hrobs.mservice.workbench.wtc.carddataset;

import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.wtc.carddataset.MyTimePeriodService;
import kd.hrmp.hrobs.mservice.api.workbench.wtc.carddataset.IMyTimePeriodService;

/**
 * @Description 我的期间记录服务
 */
public class MyTimePeriodServiceImpl implements IMyTimePeriodService {
    @Override
    public CardDataSetApiResult getDesignConfig(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        // There is no getService hook here, so changing the target means editing all three methods
        // together.
        return MyTimePeriodService.getInstance().getDesignConfig(cardDataSetId,cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getPreviewData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return MyTimePeriodService.getInstance().getPreviewData(cardDataSetId,cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return MyTimePeriodService.getInstance().getData(cardDataSetId, cardDataSetReq);
    }
}
