/*
 * Pairs an id with a name in public fields set at construction.
 */
package com.telrobex.mode.bean;

public class Province {
	public String id;
	public String name;
	
	public Province(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}
}
