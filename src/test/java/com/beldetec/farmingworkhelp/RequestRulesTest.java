/*
 * Checks how HttpRequest turns a bean's fields into a parameter map: which fields are sent, how
 * annotated fields are renamed or JSON-encoded, and how GetWorkListRequestBean's paging counters
 * move. Each assertion builds a new HttpRequest around the bean and reads getRequestParameters, so
 * the map shows the bean's state at that moment.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldetec.farmingworkhelp.annotation.RequestParametersJson;
import com.beldetec.farmingworkhelp.annotation.RequestParametersKey;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkListRequestBean;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import farmhost.HostRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** How request beans become query and form parameters, and how list requests page. */
@RunWith(HostRunner.class)
public class RequestRulesTest {

    @Before
    public void setUp() {
        // SharedPreferencesUtil must be initialised before the region code can be stored and then
        // read back as the regionCode parameter in the first test.
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void workListSendsSetFiltersPagingAndRegionButNotPickerState() {
        SharedPreferencesUtil.setRegionCode("410100");
        GetWorkListRequestBean bean = new GetWorkListRequestBean();
        bean.setVarieties("小麦");
        // varietiesIndex gets a non-zero value, so its absence from the map below means the field
        // is skipped, not just left at a default.
        bean.setVarietiesIndex(2);
        bean.setDisplay(0);
        Map<String, String> params = new HttpRequest<>(bean).getRequestParameters();
        assertEquals("小麦", params.get("varieties"));
        assertEquals("0", params.get("display"));
        assertEquals("410100", params.get("regionCode"));
        // pageNo and pageSize are sent although this test never sets them, so a new list bean
        // starts at page 1 with 10 rows.
        assertEquals("1", params.get("pageNo"));
        assertEquals("10", params.get("pageSize"));
        // picker indices are ignored, unset filters are left out
        assertFalse(params.containsKey("varietiesIndex"));
        assertFalse(params.containsKey("measureFilterItemBeans"));
        assertFalse(params.containsKey("type"));
        assertFalse(params.containsKey("longLat"));
    }

    @Test
    public void pagingMovesOnAndBackToTheFirstPage() {
        GetWorkListRequestBean bean = new GetWorkListRequestBean();
        bean.setPageSize(3);
        bean.addPage();
        bean.addPage();
        // Two addPage calls from page 1 give page 3. pageSize keeps the 3 set above across the
        // page moves.
        assertEquals("3", new HttpRequest<>(bean).getRequestParameters().get("pageNo"));
        assertEquals("3", new HttpRequest<>(bean).getRequestParameters().get("pageSize"));
        bean.toFirstPage();
        assertEquals("1", new HttpRequest<>(bean).getRequestParameters().get("pageNo"));
    }

    static class Tagged {
        @RequestParametersJson
        List<String> ids = Arrays.asList("a", "b");
        @RequestParametersKey("longLat")
        String position = "113.6,34.7";
    }

    @Test
    public void jsonFieldsAreEncodedAndKeyedFieldsRenamed() {
        Map<String, String> params = new HttpRequest<>(new Tagged()).getRequestParameters();
        assertEquals("[\"a\",\"b\"]", params.get("ids"));
        assertEquals("113.6,34.7", params.get("longLat"));
        assertFalse(params.containsKey("position"));
        // A null bean gives an empty map, not an error.
        assertTrue(new HttpRequest<>(null).getRequestParameters().isEmpty());
    }
}
