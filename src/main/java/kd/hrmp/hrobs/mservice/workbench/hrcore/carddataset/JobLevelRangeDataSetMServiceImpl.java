/*
 * Puts the job level range card data set behind IJobLevelRangeDataSetMService. Each call's data
 * set id and request go straight to JobLevelRangeDataSetService.getInstance(), and its answer
 * comes back without change. With no fields, the class keeps no state between calls and needs no
 * call order.
 */
package kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.hrcore.carddataset.JobLevelRangeDataSetService;
import kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset.IJobLevelRangeDataSetMService;

public class JobLevelRangeDataSetMServiceImpl implements IJobLevelRangeDataSetMService {

    /**
     * Fetched afresh on each call, so the methods use whatever getInstance yields at that moment,
     * and a subclass may override this to change the target.
     */
    protected ICardDataSetAPIService getService() {
        return JobLevelRangeDataSetService.getInstance();
    }

    @Override
    public CardDataSetApiResult getDesignConfig(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return getService().getDesignConfig(cardDataSetId, cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getPreviewData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return getService().getPreviewData(cardDataSetId, cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return getService().getData(cardDataSetId, cardDataSetReq);
    }

}
