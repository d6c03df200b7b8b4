/*
 * Serves the employee statistics card data set by handing each of the three engine calls, with its
 * arguments unchanged, to EmpStatisticsDataSetService.getInstance() and returning that result as
 * is. Unlike its neighbours, it implements ICardDataSetAPIService directly, so it has the same
 * interface as the service it forwards to.
 */
package kd.hrmp.hrobs.mservice.workbench.hrcore.carddataset;

import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hrmp.hrobs.business.workbench.hrcore.carddataset.EmpStatisticsDataSetService;

/**
 * 员工信息统计数据集
 */
public class EmpstatisticsDataSetServiceImpl implements ICardDataSetAPIService {

    /**
     * Every method routes through this single point, so overriding it in a subclass redirects all
     * three.
     */
    protected ICardDataSetAPIService getService() {
        return EmpStatisticsDataSetService.getInstance();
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
