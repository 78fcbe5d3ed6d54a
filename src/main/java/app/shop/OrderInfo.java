/*
 * Data for one order: time, id, status text and code, total, items, details, and whether its item
 * list shows.
 */
package app.shop;

import com.lornenex.mobilestore.StoreItem;

import java.util.List;

public class OrderInfo {
	public String time;
	public String orderId;
	public String status;
	public int statusCode;
	public double totalPrice;
	public List<StoreItem> items;
	public boolean expanded = true;
	public List<OrderField> details;
}
