/*
 * Groups the fixed value sets a log call takes; Log sends each Event, Type and Store as its
 * constant name, e.g. CLICK.
 */
package cn.bravofen.log4ssy.utils;

public class Enums {

	/**
	 * 是否调试
	 */
	public static enum Debug {
		TRUE, FALSE
	}

	/**
	 * 来源
	 */
	public static enum Source {
		SSYH, OPERA, UNICOM
	}

	/**
	 * 动作
	 */
	public static enum Event {
		VIEW, CLICK, PURCHASE, FAV, REGISTER, LOGIN, SEARCH, TEST
	}

	/**
	 * 种类
	 */
	public static enum Type {
		TAG, ADV, PRODUCT
	}

	/**
	 * 商店
	 */
	public static enum Store {
		TAOBAO
	}
}
