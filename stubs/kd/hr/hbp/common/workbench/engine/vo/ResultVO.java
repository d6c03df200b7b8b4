/*
 * Stand-in for the HR base platform's workbench result.
 */
package kd.hr.hbp.common.workbench.engine.vo;

public class ResultVO {
    private final boolean success;
    private final String message;
    private final Object data;

    private ResultVO(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public static ResultVO success(Object data) {
        return new ResultVO(true, null, data);
    }

    public static ResultVO fail(String message) {
        return new ResultVO(false, message, null);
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
