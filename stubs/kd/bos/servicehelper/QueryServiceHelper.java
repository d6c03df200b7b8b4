/*
 * Stand-in for the application platform's query service: rows kept in memory per entity, in the
 * order they were put in. add and clear are the host's part.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

    public static DynamicObject queryOne(String entity, String fields, QFilter[] filters) {
        DynamicObjectCollection rows = query(entity, fields, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters) {
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (DynamicObject row : STORE.getOrDefault(entity, new ArrayList<>())) {
            if (Arrays.stream(filters).allMatch(filter -> filter.test(row))) {
                DynamicObject selected = new DynamicObject();
                for (String field : fields.split(",")) {
                    selected.set(field.trim(), row.get(field.trim()));
                }
                result.add(selected);
            }
        }
        return result;
    }

    /** Host's part: puts a row of name, value pairs into the entity. */
    public static void add(String entity, Object... nameValues) {
        DynamicObject row = new DynamicObject();
        for (int i = 0; i < nameValues.length; i += 2) {
            row.set((String) nameValues[i], nameValues[i + 1]);
        }
        STORE.computeIfAbsent(entity, key -> new ArrayList<>()).add(row);
    }

    /** Host's part: empties the store. */
    public static void clear() {
        STORE.clear();
    }
}
