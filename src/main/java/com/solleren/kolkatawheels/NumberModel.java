/*
 * One directory entry: its group header, name and a possibly comma-separated number string.
 */
package com.solleren.kolkatawheels;

public class NumberModel {
	
	public String Header;
	public String Name;
	public String Number;
	
	
public NumberModel(String header, String number, String name) {
		
		Header = header;
		Number = number;
		Name = name;
	}

}
