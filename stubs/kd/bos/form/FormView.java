/*
 * Stand-in for a plain view of the application platform, which the host opens; it keeps its own
 * page cache.
 */
package kd.bos.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormView implements IFormView, IPageCache {
    private final String pageId;
    private final FormShowParameter formShowParameter;
    private final Map<String, String> pageCache = new HashMap<>();
    private List<Object> actions = new ArrayList<>();

    public FormView(String pageId, FormShowParameter formShowParameter) {
        this.pageId = pageId;
        this.formShowParameter = formShowParameter;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    @Override
    public IPageCache getPageCache() {
        return this;
    }

    @Override
    public String get(String key) {
        return pageCache.get(key);
    }

    @Override
    public void put(String key, String value) {
        pageCache.put(key, value);
    }

    @Override
    public List<Object> getActionResult() {
        List<Object> result = actions;
        actions = new ArrayList<>();
        return result;
    }

    @Override
    public void addAction(Object action) {
        actions.add(action);
    }
}
