/*
 * Stand-in for the HR base platform's card data set result.
 */
package kd.hr.hbp.common.workbench.engine.carddataset.model;

public class CardDataSetApiResult {
    private final boolean success;
    private final String message;
    private final Object data;

    private CardDataSetApiResult(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public static CardDataSetApiResult success(Object data) {
        return new CardDataSetApiResult(true, null, data);
    }

    public static CardDataSetApiResult fail(String message) {
        return new CardDataSetApiResult(false, message, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
