/*
 * Formats prices as text with exactly two decimals. For example, 3.5 becomes "3.50" and 0.5
 * becomes "0.50", because the pattern keeps at least one integer digit.
 */
package com.altenia.student.util;

import java.text.DecimalFormat;

/**
 * 价格工具类
 */
public final class PriceFormatter {
	public static String formatPrice(double price) {
		return price != 0.0d ? new DecimalFormat("##0.00").format(price) : "0.00";
	}
	
	public static String formatPriceString(String atPrice) {
		String strprice = "0.00";
		if (atPrice != null && !"".equals(atPrice)) {
			double price = 0;
			try {
				// Unparsable text leaves price at 0, which gives "0.00".
				price = Double.parseDouble(atPrice);
			} catch (NumberFormatException e) {
			}
			if (price != 0) {
				strprice = new DecimalFormat("##0.00").format(Double.parseDouble(atPrice));
			}
		}
		return strprice;
	}
}
