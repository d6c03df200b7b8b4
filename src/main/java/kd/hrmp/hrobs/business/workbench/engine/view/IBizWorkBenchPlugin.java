/*
 * Contract for classes named in a page's plugin list. WorkbenchFormHelper creates one instance per
 * message and queues the ResultVO it returns.
 */
package kd.hrmp.hrobs.business.workbench.engine.view;

import kd.hr.hbp.common.workbench.engine.bo.MessageBO;
import kd.hr.hbp.common.workbench.engine.vo.ResultVO;

/**
 * 工作台插件，注册在工作台页面上，处理前端消息
 */
public interface IBizWorkBenchPlugin {
    ResultVO customEvent(MessageBO messageBO, BizWorkBenchPage bizWorkBenchPage);
}
