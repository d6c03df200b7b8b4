/*
 * Stand-in for the application platform's query filter: property "=" value, compared as strings.
 * A dotted property entry.field matches when any row of that entry does.
 */
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.value = value == null ? null : String.valueOf(value);
    }

    /** Used by the stand-in store. */
    public boolean test(DynamicObject row) {
        int dot = property.indexOf('.');
        if (dot < 0) {
            return Objects.equals(row.getString(property), value);
        }
        Object entry = row.get(property.substring(0, dot));
        String field = property.substring(dot + 1);
        return entry instanceof Collection && ((Collection<?>) entry).stream()
            .anyMatch(item -> Objects.equals(((DynamicObject) item).getString(field), value));
    }
}
