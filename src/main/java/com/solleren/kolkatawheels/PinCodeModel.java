/*
 * Pairs a pin code string with its location name.
 */
package com.solleren.kolkatawheels;

public class PinCodeModel {
	
	public String Location;
	public String PinNumber;
	public PinCodeModel(String pin, String loc) {
		this.PinNumber = pin;
		this.Location = loc;
	}
	
}
