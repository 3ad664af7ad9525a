/*
 * Asks for lesson order details through OrionClient: lesson 1 yields a new order with its subject
 * and status 0, and lesson 99 fails with 404010.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;

import com.sdk.orion.bean.EQOrderBean;
import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EQ lessons: an order is made unpaid; an unknown lesson fails. */
@RunWith(RobolectricTestRunner.class)
public class EqJobTest extends CloudTestBase {

    @Test
    public void orderIsCreatedUnpaid() {
        Call<EQOrderBean> order = new Call<EQOrderBean>() {};
        OrionClient.getInstance().getOrderDetailMessage(1, "", order);
        await(order);
        assertEquals("情绪管理", order.value.data.getSubject());
        // Status 0 is what a freshly made, unpaid order carries.
        assertEquals(0, order.value.data.getStatus());

        Call<EQOrderBean> none = new Call<EQOrderBean>() {};
        OrionClient.getInstance().getOrderDetailMessage(99, "", none);
        await(none);
        assertEquals(Integer.valueOf(404010), none.code);
    }
}
