/*
 * Immutable order description the game builds for a pay call: order ID, an int price, and product
 * ID, name and description.
 */
package com.sollaza.sdk;

// 游戏填写的支付参数
public class PayParams {
	private final String orderID;
	/**
	 * Plain int with no currency attached; MeizuSDKTest expects price 6 to be sent as amount "6"
	 * and as total_price=6 in the signed string.
	 */
	private final int price;
	private final String productId;
	private final String productName;
	private final String productDesc;

	public PayParams(String orderID, int price, String productId, String productName, String productDesc) {
		this.orderID = orderID;
		this.price = price;
		this.productId = productId;
		this.productName = productName;
		this.productDesc = productDesc;
	}

	public String getOrderID() {
		return orderID;
	}

	public int getPrice() {
		return price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}
}
