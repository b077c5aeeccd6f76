/*
 * Holds one purchasable product, filled by setters and read by the product screen and the order
 * request. Two setter pairs write the same field: setDescription and setContext both set the
 * description that getContext returns, and setId and setProductId both set the id that
 * getProductId returns, so whichever runs last wins. Sort order, price text, app id and the
 * default flag are written here, but this class has no getters for them.
 */
package com.brarefen.modulepay.bean;

public class ProductInfo {
    /**
     * Returned by getContext.
     */
    private String description;
    private float price;
    private float originalPrice;
    private int sort;
    private String priceText;
    /**
     * Sent as the productId query when creating an order.
     */
    private int productId;
    private String productName;
    /**
     * Matched against the selected type to pick a product, and compared with the user's owned VIP
     * type before paying.
     */
    private int vipType;
    private String appId;
    private int isDefault;

    /**
     * 产品id
     */
    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * 获得vip
     */
    public int getVipType() {
        return vipType;
    }

    /**
     * 描述
     */
    public String getContext() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContext(String context) {
        this.description = context;
    }

    /**
     * The pay server's product id, the one that getProductId reads.
     */
    public void setId(int id) {
        this.productId = id;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * 原价
     */
    public float getOriginalPrice() {
        return originalPrice;
    }

    /**
     * 价格
     */
    public float getPrice() {
        return price;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * 名称
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
