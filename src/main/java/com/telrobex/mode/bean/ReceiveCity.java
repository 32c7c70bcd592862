/*
 * Pairs a city id with its name in public fields set at construction.
 */
package com.telrobex.mode.bean;

public class ReceiveCity {
	public String id;
	public String name;
	public ReceiveCity(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}
}
