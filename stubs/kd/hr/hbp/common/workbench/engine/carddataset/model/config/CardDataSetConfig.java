/*
 * Stand-in for the HR base platform's card data set configuration.
 */
package kd.hr.hbp.common.workbench.engine.carddataset.model.config;

import java.util.Map;

public class CardDataSetConfig {
    private Long id;
    private String number;
    private String name;
    /** Field key to label, in order. */
    private Map<String, String> fields;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getFields() {
        return fields;
    }

    public void setFields(Map<String, String> fields) {
        this.fields = fields;
    }
}
