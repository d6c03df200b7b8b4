/*
 * Stand-in for the application platform's form view.
 */
package kd.bos.form;

import java.util.List;

public interface IFormView {
    String getPageId();

    FormShowParameter getFormShowParameter();

    IPageCache getPageCache();

    /** The actions added since the last call; the queue is emptied. */
    List<Object> getActionResult();

    void addAction(Object action);
}
