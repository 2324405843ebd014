/*
 * Carries a batch of orders plus an mid string, and totals the orders' amount and area fields by
 * folding each value into a running sum with AppBigDecimal.add.
 */
package com.norvovel.android.tuba40.pay;

import com.norvovel.android.tuba40.utils.math.AppBigDecimal;

import java.io.Serializable;
import java.util.List;

public class BatchPayRequestBean implements Serializable {
    public List<OrderPayBean> orders;
    public String mid;

    public double getTotalAmount() {
        double totalAmount = 0.0;
        // A null order list skips the loop, so the total stays 0.0, the same result as an empty
        // list.
        if (orders != null)
            for (OrderPayBean order : orders) {
                totalAmount = AppBigDecimal.add(totalAmount,order.amount);
            }
        return totalAmount;
    }
    public double getTotalArea() {
        double totalArea = 0.0;
        if (orders != null)
            for (OrderPayBean order : orders) {
                totalArea = AppBigDecimal.add(totalArea,order.area);
            }
        return totalArea;
    }
    public static class OrderPayBean implements Serializable{
        public String id;
        public double amount;
        public double area;
    }
}
