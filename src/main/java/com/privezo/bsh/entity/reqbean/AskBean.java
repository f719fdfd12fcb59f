package com.privezo.bsh.entity.reqbean;

/**
 * Body of a question asked about a product.
 */
public class AskBean {
    private String productId;
    private String content;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
