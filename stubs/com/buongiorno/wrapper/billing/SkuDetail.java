/*
 * Stand-in for the publisher's billing wrapper: one product as the store describes it. A list row
 * shows its title.
 */
package com.buongiorno.wrapper.billing;

public class SkuDetail {
	public final String productId;
	public final String title;
	public final String type;

	public SkuDetail(String productId, String title, String type) {
		this.productId = productId;
		this.title = title;
		this.type = type;
	}

	@Override
	public String toString() {
		return title;
	}
}
