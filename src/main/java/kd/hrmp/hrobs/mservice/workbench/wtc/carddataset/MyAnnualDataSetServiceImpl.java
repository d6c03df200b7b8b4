/*
 * Serves the annual leave card data set for IMyAnnualDataSetService by calling
 * MyAnnualDataSetService.getInstance() directly in each method, with no getService hook. A
 * subclass can therefore redirect calls only by overriding each method. The id and request pass
 * through unchanged and the result returns as is.
 */
package kd.hrmp.hrobs.mservice.workbench.wtc.carddataset;

import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.wtc.carddataset.MyAnnualDataSetService;
import kd.hrmp.hrobs.mservice.api.workbench.wtc.carddataset.IMyAnnualDataSetService;

/**
 * @Description 我的年假服务
 */
public class MyAnnualDataSetServiceImpl implements IMyAnnualDataSetService {
    @Override
    public CardDataSetApiResult getDesignConfig(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        // Each method asks getInstance anew, so nothing is held between calls.
        return MyAnnualDataSetService.getInstance().getDesignConfig(cardDataSetId,cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getPreviewData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return MyAnnualDataSetService.getInstance().getPreviewData(cardDataSetId,cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        return MyAnnualDataSetService.getInstance().getData(cardDataSetId, cardDataSetReq);
    }
}
