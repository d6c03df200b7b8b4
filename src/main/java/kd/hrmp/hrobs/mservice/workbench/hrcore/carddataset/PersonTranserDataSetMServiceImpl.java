/*
 * Implements IPersonTranserDataSetMService as a thin pass-through: each of the three methods calls
 * the same-named method on PersonTranserDataSetService.getInstance() with the same id and request
 * and returns its result. Nothing is cached or stored here, so the calls need no order.
 */
package kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.hrcore.carddataset.PersonTranserDataSetService;
import kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset.IPersonTranserDataSetMService;

public class PersonTranserDataSetMServiceImpl implements IPersonTranserDataSetMService {

    /**
     * Looked up anew on each call rather than kept in a field, and protected so that a subclass
     * can substitute another ICardDataSetAPIService.
     */
    protected ICardDataSetAPIService getService() {
        return PersonTranserDataSetService.getInstance();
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
