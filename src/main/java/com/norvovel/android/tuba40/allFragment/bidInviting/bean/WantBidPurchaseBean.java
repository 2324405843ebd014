package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

/**
 * One quoted product of a purchase bid: brand, component (NPK ratio or variety), specification and
 * price with its unit, e.g. "12.5元/袋". id is set only for rows that already exist on the server.
 */
public class WantBidPurchaseBean {

    private String id;
    private String brand;
    private String component;
    private String specifications;
    /**
     * Kept as a string with its unit, so it is never parsed or compared as a number here.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * True when the other row is the same product: same brand, component and specification. The
     * price is left out, so one product can't be quoted twice at different prices.
     */
    public boolean isEquality(WantBidPurchaseBean other) {
        // A null other is never equal. A null field matches only a null field.
        return other != null
                && same(brand, other.brand)
                && same(component, other.component)
                && same(specifications, other.specifications);
    }

    /**
     * Null-safe equality, e.g. same(null, null) is true and same(null, "x") is false.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
