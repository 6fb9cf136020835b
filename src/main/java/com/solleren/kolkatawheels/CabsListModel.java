package com.solleren.kolkatawheels;

/**
 * One cab service: its name and the number that is dialled.
 */
public class CabsListModel {
private String Heading;
private String Details;

public CabsListModel(String Heading,String Details)
{
	this.Heading=Heading;
	this.Details=Details;
}

public String getHeading() {
	return Heading;
}

public String getDetails() {
	return Details;
}
}
