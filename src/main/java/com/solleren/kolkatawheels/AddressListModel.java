/*
 * Plain holder for one address entry with public fields. toString joins Title and Area with a
 * space, so "A" and "B" give "A B".
 */
package com.solleren.kolkatawheels;

public class AddressListModel {
public String Title;
public String Area;
public String Address;
public String Phone;
public String Description;

public AddressListModel(String Title,String Area,String Address,String Phone,String Description)
{
	this.Title=Title;
	this.Area=Area;
	this.Address=Address;
	this.Phone=Phone;
	this.Description=Description;
}

@Override
public String toString() {
	return Title + " " + Area;
}
}
