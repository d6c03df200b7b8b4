/*
 * Base for card datasets. Each subclass passes column keys and labels to the constructor and
 * implements queryRows, returning value arrays in that column order. getData zips each array with
 * the keys into ordered maps, getPreviewData returns the same, and getDesignConfig attaches the
 * columns to the runtime config loaded by id. Static helpers query employees, quotas and the
 * current user, then bucket by range, count by value or sum amounts. Rows are recomputed on every
 * call.
 */
package kd.hrmp.hrobs.business.workbench.engine.carddataset;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetReq;
import kd.hr.hbp.common.workbench.engine.carddataset.model.config.CardDataSetConfig;
import kd.hrmp.hrobs.business.workbench.engine.carddataset.helper.CardDataSetServiceHelper;

/**
 * 卡片数据集服务基类：数据集给出字段与按字段顺序的各行值
 */
public abstract class AbstractCardDataSetService implements ICardDataSetAPIService {
    /**
     * Insertion order is the column order, and it must match the index order of the arrays
     * returned by queryRows.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    /** 字段标识与名称交替 */
    protected AbstractCardDataSetService(String... keyLabels) {
        // Arguments alternate between key and label, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. A duplicate key replaces the label but
        // keeps its first position, leaving fewer columns than values.
        for (int i = 0; i < keyLabels.length; i += 2) {
            fields.put(keyLabels[i], keyLabels[i + 1]);
        }
    }

    /** 调用时计算的各行，值按字段顺序 */
    protected abstract List<Object[]> queryRows();

    @Override
    public CardDataSetApiResult getDesignConfig(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        CardDataSetConfig config = CardDataSetServiceHelper.getRuntimeConfig(cardDataSetId);
        if (config == null) {
            return CardDataSetApiResult.fail(ResManager.loadKDString("数据集配置%s不存在。",
                "AbstractCardDataSetService_0", "hrmp-hrobs-business", cardDataSetId));
        }
        // A fresh copy is passed, so this instance's own map, shared by every call, is never
        // handed out.
        config.setFields(new LinkedHashMap<>(fields));
        return CardDataSetApiResult.success(config);
    }

    @Override
    public CardDataSetApiResult getPreviewData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        // Preview data is computed exactly as live data.
        return getData(cardDataSetId, cardDataSetReq);
    }

    @Override
    public CardDataSetApiResult getData(Long cardDataSetId, CardDataSetReq cardDataSetReq) {
        // The dataset id and request are ignored. For columns agerange and count, the array
        // {"<25", 3L} becomes {agerange: "<25", count: 3}. An array shorter than the columns
        // throws ArrayIndexOutOfBoundsException, and extra values are dropped.
        List<Map<String, Object>> data = new ArrayList<>();
        for (Object[] values : queryRows()) {
            Map<String, Object> row = new LinkedHashMap<>();
            int i = 0;
            for (String key : fields.keySet()) {
                row.put(key, values[i++]);
            }
            data.add(row);
        }
        return CardDataSetApiResult.success(data);
    }

    protected static List<DynamicObject> query(String entity, String fields, QFilter... filters) {
        return QueryServiceHelper.query(entity, fields, filters);
    }

    protected static QFilter currentUserFilter() {
        // Restricts a query to rows whose userid equals the current request's user id.
        return new QFilter("userid", "=", RequestContext.get().getCurrUserId());
    }

    protected static List<DynamicObject> employees() {
        return query("hrcore_employee", "id,name,birthday,entrydate,resigndate,joblevel,adminorg");
    }

    /** 在职：无离职日期，或离职日期在今天之后 */
    protected static List<DynamicObject> employed() {
        // Because isAfter is strict, an employee whose resign date is today already counts as
        // gone.
        return employees().stream().filter(employee -> employee.getDate("resigndate") == null
            || toLocalDate(employee.getDate("resigndate")).isAfter(LocalDate.now())).collect(Collectors.toList());
    }

    protected static LocalDate toLocalDate(Date date) {
        // Converts in the JVM's default time zone. A null date throws NullPointerException, so
        // callers must pass non-null dates here and to yearsSince.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** 到今天为止的整年数 */
    protected static int yearsSince(Date date) {
        // Counts only completed years: a date one day short of ten years ago gives 9.
        return Period.between(toLocalDate(date), LocalDate.now()).getYears();
    }

    protected static String monthOf(Date date) {
        // A null date gives null, so neither inThisMonth nor the monthly counts ever match a
        // missing date.
        return date == null ? null : YearMonth.from(toLocalDate(date)).toString();
    }

    protected static boolean inThisMonth(Date date) {
        return YearMonth.now().toString().equals(monthOf(date));
    }

    /** 今年的12个月，形如yyyy-MM */
    protected static List<String> monthsOfThisYear() {
        // Produces twelve labels for the current year, January first, in YearMonth's yyyy-MM form.
        return IntStream.rangeClosed(1, 12).mapToObj(month -> YearMonth.of(LocalDate.now().getYear(), month).toString())
            .collect(Collectors.toList());
    }

    /** 按区间计数，区间含下界，计数为0的区间也列出 */
    protected static List<Object[]> rangeRows(int[] bounds, Stream<Integer> values) {
        // Bounds must be ascending and non-empty. A value falls in the bucket whose index equals
        // how many bounds it reaches. With bounds {25, 35, 45, 55}: 10 goes to "<25", 25 and 30 to
        // "25-35", 55 and above to ">=55". Every bucket is listed, even with count 0.
        long[] counts = new long[bounds.length + 1];
        values.forEach(value -> {
            int range = 0;
            while (range < bounds.length && value >= bounds[range]) {
                range++;
            }
            counts[range]++;
        });
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i <= bounds.length; i++) {
            String label = i == 0 ? "<" + bounds[0] : i == bounds.length ? ">=" + bounds[i - 1] : bounds[i - 1] + "-" + bounds[i];
            rows.add(new Object[] {label, counts[i]});
        }
        return rows;
    }

    /** 额度的总额、已用与剩余 */
    protected static BigDecimal[] sumQuotas(List<DynamicObject> quotas) {
        // An empty list gives 0, 0, 0. A null total or used amount makes add throw
        // NullPointerException.
        BigDecimal total = quotas.stream().map(quota -> quota.getBigDecimal("total")).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal used = quotas.stream().map(quota -> quota.getBigDecimal("used")).reduce(BigDecimal.ZERO, BigDecimal::add);
        return new BigDecimal[] {total, used, total.subtract(used)};
    }

    /** 按值计数，按值排序 */
    protected static List<Object[]> countRows(Stream<String> values) {
        // The TreeMap sorts rows by value. A null value makes groupingBy throw
        // NullPointerException.
        return values.collect(Collectors.groupingBy(value -> value, TreeMap::new, Collectors.counting())).entrySet()
            .stream().map(entry -> new Object[] {entry.getKey(), entry.getValue()}).collect(Collectors.toList());
    }
}
