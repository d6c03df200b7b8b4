/*
 * Backs IPersonEntryAndResignDataSetMService for the entry and resignation data set by forwarding
 * design config, preview and live data requests to
 * PersonEntryAndResignDataSetService.getInstance(). Arguments pass through untouched and results
 * return unchanged, so any validation or failure comes from that service.
 */
package kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.hrcore.carddataset.PersonEntryAndResignDataSetService;
import kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset.IPersonEntryAndResignDataSetMService;

/**
 * 入职离职人员数据集
 */
public class PersonEntryAndResignDataSetMServiceImpl implements IPersonEntryAndResignDataSetMService {

    /**
     * All three methods share this, so overriding it in a subclass changes where every request
     * goes.
     */
    protected ICardDataSetAPIService getService() {
        return PersonEntryAndResignDataSetService.getInstance();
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
