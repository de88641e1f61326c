/*
 * Pairs a string id with a coin count. coinCount is a boxed Integer, so it stays null after the
 * no-argument constructor until a value is set.
 */
package com.dramebex.gifty.model;

public class CoinModel {
    private Integer coinCount;
    private String id;

    public CoinModel() {
    }

    public Integer getCoinCount() {
        return coinCount;
    }

    public String getId() {
        return id;
    }

    public void setCoinCount(Integer coinCount) {
        this.coinCount = coinCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Takes id before coinCount, the reverse of the field declaration order.
     */
    public CoinModel(String id,Integer coinCount) {
        this.coinCount = coinCount;
        this.id = id;
    }
}
