/*
 * Exposes the age range card data set through IAgeRangeDataSetMService by forwarding every call,
 * with its arguments untouched, to the object AgeRangeDataSetService.getInstance() returns. Each
 * method looks up that target through getService on every call, so no state is kept here and the
 * calls may come in any order.
 */
package kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.hrcore.carddataset.AgeRangeDataSetService;
import kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset.IAgeRangeDataSetMService;

public class AgeRangeDataSetMServiceImpl implements IAgeRangeDataSetMService {

    /**
     * Protected so that a subclass can swap the target for all three methods at once.
     */
    protected ICardDataSetAPIService getService() {
        return AgeRangeDataSetService.getInstance();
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
