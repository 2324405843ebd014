/*
 * Carries a batch of orders plus an mid string and derives both totals from each order's weight
 * field; neither getter reads the amount field.
 */
package com.norvovel.android.tuba40.pay;

import com.norvovel.android.tuba40.utils.math.AppBigDecimal;

import java.io.Serializable;
import java.util.List;

public class HongGanBatchPayRequestBean implements Serializable {
    public List<OrderPayBean> orders;
    public String mid;

    public double getTotalAmount() {
        double totalAmount = 0.0;
        if (orders != null)
            for (OrderPayBean order : orders) {
                totalAmount = AppBigDecimal.add(totalAmount,order.weight);
            }
        // The weight sum is multiplied by 5.0 through multiplyFloor with 2 as its last argument,
        // so weights 1.2 and 0.8 sum to 2.0 and give 10.0.
        return AppBigDecimal.multiplyFloor(totalAmount,5.0,2);
    }
    public double getTotalWeight() {
        double totalWeight = 0.0;
        if (orders != null)
            for (OrderPayBean order : orders) {
                totalWeight = AppBigDecimal.add(totalWeight, order.weight);
            }
        // The weight total goes through AppBigDecimal.round with 2 as its second argument.
        return AppBigDecimal.round(totalWeight,2);
    }
    public static class OrderPayBean implements Serializable{
        public String id;
        public double amount;
        public double weight;
    }
}
