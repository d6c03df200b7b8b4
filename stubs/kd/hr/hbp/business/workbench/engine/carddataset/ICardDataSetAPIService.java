/*
 * Stand-in for the HR base platform's card data set API.
 */
package kd.hr.hbp.business.workbench.engine.carddataset;

import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;

public interface ICardDataSetAPIService {
    CardDataSetApiResult getDesignConfig(Long cardDataSetId, CardDataSetReq cardDataSetReq);

    CardDataSetApiResult getPreviewData(Long cardDataSetId, CardDataSetReq cardDataSetReq);

    CardDataSetApiResult getData(Long cardDataSetId, CardDataSetReq cardDataSetReq);
}
