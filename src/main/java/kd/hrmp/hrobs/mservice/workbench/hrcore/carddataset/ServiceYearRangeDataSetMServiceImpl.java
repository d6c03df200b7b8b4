/*
 * Exposes the service-year range card data set through IServiceYearRangeDataSetMService. Design
 * config, preview data and live data calls all go through getService to
 * ServiceYearRangeDataSetService.getInstance(), carrying the data set id and request unchanged and
 * returning whatever that service builds.
 */
package kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.hrcore.carddataset.ServiceYearRangeDataSetService;
import kd.hrmp.hrobs.mservice.api.workbench.hrcore.carddataset.IServiceYearRangeDataSetMService;

public class ServiceYearRangeDataSetMServiceImpl implements IServiceYearRangeDataSetMService {

    /**
     * This is the only place that names the target, so replacing it here or in a subclass moves
     * all three operations together.
     */
    protected ICardDataSetAPIService getService() {
        return ServiceYearRangeDataSetService.getInstance();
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
