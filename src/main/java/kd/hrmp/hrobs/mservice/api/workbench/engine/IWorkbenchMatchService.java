/*
 * Contract that returns matching solution ids for a parameter map, fetched from ServiceFactory by
 * its simple name.
 */
package kd.hrmp.hrobs.mservice.api.workbench.engine;

import java.util.List;
import java.util.Map;

/**
 * 规则引擎match服务
 */
public interface IWorkbenchMatchService {
    List<Long> matchSolutionIds(Map<String, Object> params);
}
