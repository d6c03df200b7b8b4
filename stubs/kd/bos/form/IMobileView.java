/*
 * Stand-in for the application platform's view of a mobile client.
 */
package kd.bos.form;

public interface IMobileView extends IFormView {
}
