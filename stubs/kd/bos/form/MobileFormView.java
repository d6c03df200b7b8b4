/*
 * Stand-in for a mobile client's view of the application platform, which the host opens.
 */
package kd.bos.form;

public class MobileFormView extends FormView implements IMobileView {
    public MobileFormView(String pageId, FormShowParameter formShowParameter) {
        super(pageId, formShowParameter);
    }
}
