/*
 * Stand-in for the HR base platform's card data set request; nothing is read from it.
 */
package kd.hr.hbp.common.workbench.engine.carddataset.model;

public class CardDataSetReq {
}
