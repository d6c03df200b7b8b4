/*
 * Implements IMyTimeQuotaService for the time quota card by forwarding design config, preview and
 * live data requests, with their data set id and request, to MyTimeQuotaService.getInstance().
 */
package kd.hrmp.hrobs.mservice.workbench.wtc.carddataset;

import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.wtc.carddataset.MyTimeQuotaService;
import kd.hrmp.hrobs.mservice.api.workbench.wtc.carddataset.IMyTimeQuotaService;

public class MyTimeQuotaServiceImpl implements IMyTimeQuotaService {
    @Override
    public CardDataSetApiResult getDesignConfig(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        // Results, and any exception, come straight from that service, and this class adds no
        // checks, caching or state, so a null id or request is passed on unchanged.
        return MyTimeQuotaService.getInstance().getDesignConfig(cardDataSetId, cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getPreviewData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return MyTimeQuotaService.getInstance().getPreviewData(cardDataSetId, cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return MyTimeQuotaService.getInstance().getData(cardDataSetId, cardDataSetReq);
    }
}
