package com.privezo.bsh.entity.reqbean;

/**
 * Body that collects a product.
 */
public class ReqCollectGood {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
