/*
 * Checks the card data set config queries and the data of each data set service against rows in
 * the in-memory store. Before each test six hrobs_dsconfig rows are added: ids 1 and 2 are bound
 * to 100, ids 3 to 6 to 200 plus their id, id 3 is a system preset and ids 4 and 5 are auto
 * created. Services are looked up by name through ServiceFactory, and the data helper also asserts
 * that preview data serializes the same as live data. Birthdays, entry dates and other dates are
 * counted back from today, so the expected buckets hold on any day the test runs.
 */
package kd.hrmp.hrobs.mservice.workbench.engine.carddataset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.hr.hbp.business.workbench.engine.carddataset.ICardDataSetAPIService;
import kd.hr.hbp.common.workbench.engine.carddataset.model.CardDataSetApiResult;
import kd.hrmp.hrobs.mservice.ServiceFactory;
import kd.hrmp.hrobs.mservice.api.workbench.engine.carddataset.ICardDataSetService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CardDataSetServiceTest {
    private static final LocalDate TODAY = LocalDate.now();
    private final ICardDataSetService service = ServiceFactory.getService("ICardDataSetService");

    private static Date date(LocalDate date) {
        // Midnight of that day in the system zone, so a date built from TODAY stays on that
        // calendar day.
        return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static String data(String serviceName) {
        ICardDataSetAPIService dataSet = ServiceFactory.getService(serviceName);
        CardDataSetApiResult result = dataSet.getData(1L, null);
        // For card id 1 with no request, preview and live results must be the same JSON.
        assertEquals(JSON.toJSONString(result), JSON.toJSONString(dataSet.getPreviewData(1L, null)));
        return JSON.toJSONString(result.getData());
    }

    private static void employee(int age, int serviceYears, LocalDate resign, String jobLevel, String org) {
        // The birthday is exactly age years ago, so age 25 lands in "25-35" and not in "<25".
        QueryServiceHelper.add("hrcore_employee", "birthday", date(TODAY.minusYears(age)), "entrydate",
            date(TODAY.minusYears(serviceYears)), "resigndate", resign == null ? null : date(resign), "joblevel", jobLevel, "adminorg", org);
    }

    @BeforeEach
    void setUp() {
        QueryServiceHelper.clear();
        for (long id = 1; id <= 6; id++) {
            // Gives binddatainfo 100 for ids 1 and 2, and 203 to 206 for ids 3 to 6.
            QueryServiceHelper.add("hrobs_dsconfig", "id", id, "number", "ds" + id, "name", "数据集" + id,
                "binddatainfo", id < 3 ? 100L : id + 200, "issyspreset", id == 3, "autocreated", id == 4 || id == 5);
        }
    }

    @Test
    void reportDataSetConfigs() {
        assertEquals("{\"data\":[{\"id\":1,\"name\":\"数据集1\",\"number\":\"ds1\"},{\"id\":2,\"name\":\"数据集2\",\"number\":\"ds2\"}],"
            + "\"success\":true}", JSON.toJSONString(service.queryCardDataSetConfig(100L, 9L)));
        // An unknown binding gives an empty list, not null.
        assertEquals(List.of(), service.queryCardDataSetConfig(999L, 9L).getData());
    }

    @Test
    void reportDataSetReferences() {
        // The card's entry row refers to data set 4; the stub's QFilter matches a dotted
        // entry.field against any row of such a collection.
        DynamicObject entry = new DynamicObject();
        entry.set("dsconfig", 4L);
        DynamicObjectCollection entries = new DynamicObjectCollection();
        entries.add(entry);
        QueryServiceHelper.add("hrobs_wbcard", "id", 1L, "name", "card", "wbdscardinfo", entries);
        // Expected: both rows bound to 100; the preset id 3; id 4, which is auto created and used
        // by a card; and null for id 5 (auto created, unused), id 6 and an unknown binding.
        assertEquals(List.of(1L, 2L), service.checkReference4Report(100L, 9L).getData());
        assertEquals("[3]", JSON.toJSONString(service.checkReference4Report(203L, 9L).getData()));
        assertEquals("[4]", JSON.toJSONString(service.checkReference4Report(204L, 9L).getData()));
        assertNull(service.checkReference4Report(205L, 9L).getData());
        assertNull(service.checkReference4Report(206L, 9L).getData());
        assertNull(service.checkReference4Report(999L, 9L).getData());
    }

    @Test
    void designConfigOfDataSet() {
        ICardDataSetAPIService dataSet = ServiceFactory.getService("IMyTimeQuotaService");
        assertEquals("{\"fields\":{\"quotatype\":\"假期类型\",\"total\":\"总额度\",\"used\":\"已用\",\"remaining\":\"剩余\"},"
            + "\"id\":2,\"name\":\"数据集2\",\"number\":\"ds2\"}", JSON.toJSONString(dataSet.getDesignConfig(2L, null).getData()));
        // An unknown id 404 gives a failed result rather than an empty config.
        assertFalse(dataSet.getDesignConfig(404L, null).isSuccess());
    }

    @Test
    void hrcoreDataSets() {
        // Only employees with no resign date or one after today are counted. This leaves the ones
        // aged 25, 30, 60 and 22, giving age buckets <25:1, 25-35:2 and >=55:1, service years of
        // 1, 10, 4 and 0, and job levels P1 twice, P2 and P3. Org A is counted twice, because the
        // employee resigned today is left out.
        employee(25, 1, null, "P2", "A");
        employee(30, 10, null, "P1", "B");
        employee(60, 4, TODAY.plusYears(1), "P1", "A");
        employee(22, 0, null, "P3", "C");
        employee(40, 2, TODAY, "P1", "A");
        employee(50, 6, TODAY.minusYears(1), "P4", "D");
        QueryServiceHelper.add("hrcore_transfer", "transferdate", date(TODAY.withMonth(2).withDayOfMonth(3)));
        QueryServiceHelper.add("hrcore_transfer", "transferdate", date(TODAY.withMonth(2).withDayOfMonth(9)));
        QueryServiceHelper.add("hrcore_transfer", "transferdate", date(TODAY.minusYears(1)));
        assertEquals("[{\"agerange\":\"<25\",\"count\":1},{\"agerange\":\"25-35\",\"count\":2},{\"agerange\":\"35-45\",\"count\":0},"
            + "{\"agerange\":\"45-55\",\"count\":0},{\"agerange\":\">=55\",\"count\":1}]", data("IAgeRangeDataSetMService"));
        assertEquals("[{\"serviceyearrange\":\"<1\",\"count\":1},{\"serviceyearrange\":\"1-3\",\"count\":1},{\"serviceyearrange\":\"3-5\","
            + "\"count\":1},{\"serviceyearrange\":\"5-10\",\"count\":0},{\"serviceyearrange\":\">=10\",\"count\":1}]",
            data("IServiceYearRangeDataSetMService"));
        assertEquals("[{\"joblevel\":\"P1\",\"count\":2},{\"joblevel\":\"P2\",\"count\":1},{\"joblevel\":\"P3\",\"count\":1}]",
            data("IJobLevelRangeDataSetMService"));
        assertEquals("[{\"adminorg\":\"A\",\"count\":2},{\"adminorg\":\"B\",\"count\":1},{\"adminorg\":\"C\",\"count\":1}]",
            data("EmpstatisticsDataSetService"));
        // The month list starts at January of this year. This month holds one entry (the employee
        // with 0 years of service) and one resignation (today's), and those two are the only
        // events across all months, so next year's and last year's resignations and earlier
        // entries fall outside.
        List<Map<String, Object>> months = JSON.parseObject(data("IPersonEntryAndResignDataSetMService"), List.class);
        assertEquals(TODAY.getYear() + "-01", months.get(0).get("month"));
        assertEquals(Map.of("month", TODAY.toString().substring(0, 7), "entrycount", 1, "resigncount", 1),
            months.get(TODAY.getMonthValue() - 1));
        assertEquals(2, months.stream().mapToInt(month -> (Integer) month.get("entrycount") + (Integer) month.get("resigncount")).sum());
        months = JSON.parseObject(data("IPersonTranserDataSetMService"), List.class);
        // Both February transfers of this year land in index 1, and last year's transfer is left
        // out.
        assertEquals(List.of(TODAY.getYear() + "-02", 2), List.of(months.get(1).get("month"), months.get(1).get("count")));
        assertEquals(2, months.stream().mapToInt(month -> (Integer) month.get("count")).sum());
    }

    @Test
    void wtcDataSetsOfCurrentUser() {
        // For user 7, the annual rows add up to a total of 5 + 5.5 = 10.5 with 1 + 2 = 3 used,
        // leaving 7.5. User 8's row must not be counted.
        for (Object[] quota : new Object[][] {{7L, "sick", 3, 0}, {7L, "annual", 5, 1}, {7L, "annual", 5.5, 2}, {8L, "annual", 9, 9}}) {
            QueryServiceHelper.add("wtc_quota", "userid", quota[0], "quotatype", quota[1], "total", quota[2], "used", quota[3]);
        }
        LocalDate first = TODAY.withDayOfMonth(1);
        QueryServiceHelper.add("wtc_daily", "userid", 7L, "date", date(first.plusDays(1)), "status", "late");
        QueryServiceHelper.add("wtc_daily", "userid", 7L, "date", date(first), "status", "normal");
        QueryServiceHelper.add("wtc_daily", "userid", 7L, "date", date(first.minusDays(1)), "status", "absent");
        QueryServiceHelper.add("wtc_daily", "userid", 7L, "date", date(first.plusDays(2)), "status", "normal");
        QueryServiceHelper.add("wtc_daily", "userid", 8L, "date", date(first), "status", "absent");
        RequestContext.get().setCurrUserId(7L);
        assertEquals("[{\"total\":10.5,\"used\":3,\"remaining\":7.5}]", data("IMyAnnualDataSetService"));
        // Annual is expected ahead of sick, though sick was added first.
        assertEquals("[{\"quotatype\":\"annual\",\"total\":10.5,\"used\":3,\"remaining\":7.5},"
            + "{\"quotatype\":\"sick\",\"total\":3,\"used\":0,\"remaining\":3}]", data("IMyTimeQuotaService"));
        // Only this month's days are listed, ordered by date although they were added out of
        // order; the day before the 1st and user 8's row are left out.
        assertEquals("[{\"date\":\"" + first + "\",\"status\":\"normal\"},{\"date\":\"" + first.plusDays(1) + "\",\"status\":\"late\"},"
            + "{\"date\":\"" + first.plusDays(2) + "\",\"status\":\"normal\"}]", data("IMyTimeDailyService"));
        assertEquals("[{\"status\":\"late\",\"count\":1},{\"status\":\"normal\",\"count\":2}]", data("IMyTimePeriodService"));
        RequestContext.get().setCurrUserId(9L);
        // A user with no rows gets a single row of zeros rather than an empty list.
        assertEquals("[{\"total\":0,\"used\":0,\"remaining\":0}]", data("IMyAnnualDataSetService"));
    }
}
