/*
 * Turns a form's closed-callback event map into a MessageBO for the workbench plugin chain.
 */
package kd.hrmp.hrobs.business.workbench.engine.view.control.showform;

import java.util.HashMap;
import java.util.Map;

import kd.hr.hbp.common.workbench.engine.bo.MessageBO;

/**
 * 工作台弹出表单工厂
 */
public class BizWorkBenchShowFormFactory {
    /** 由关闭回调事件转化出MessageBO */
    public static MessageBO getMessageBOByClosedCallBackEvent(Map<String, Object> closedCallBackEvent) {
        MessageBO messageBO = new MessageBO();
        messageBO.setPageId((String) closedCallBackEvent.get("pageId"));
        messageBO.setPluginName((String) closedCallBackEvent.get("pluginName"));
        Map<String, Object> content = new HashMap<>();
        // The fixed msgType lets a plugin tell a closed callback apart from other messages.
        content.put("msgType", "closedCallBack");
        // Keys missing from the event become null entries rather than being left out.
        content.put("actionId", closedCallBackEvent.get("actionId"));
        content.put("returnData", closedCallBackEvent.get("returnData"));
        messageBO.setContent(content);
        return messageBO;
    }
}
