/*
 * Holds one row of the train list: arrival and departure as minutes since midnight, the route's
 * final station name and a train id, with getters that format the times as 12-hour clock text.
 */
package com.solleren.kolkatawheels;

public class TrainsModel {

	public int ArrivalTime;
	public int DepartureTime;
	public String LastPoint;
	public int TrainId;

	public String getArrivalTime() {
		return ReturnTime(ArrivalTime);
	}

	public String getDepartureTime() {
		return ReturnTime(DepartureTime);
	}

	public TrainsModel(int arrivalTime, int departureTime, String lastPoint, int trainId) {
		ArrivalTime = arrivalTime;
		DepartureTime = departureTime;
		LastPoint = lastPoint;
		TrainId = trainId;
	}

	public TrainsModel() {
	}

	/**
	 * 810 gives 1:30PM, 725 gives 12:05PM and 0 gives 12:00AM; negative values give empty text.
	 */
	private String ReturnTime(int val) {
		String s;
		if (val > -1) {
			int hour = val / 60;
			int min = val % 60;
			String mintue = String.valueOf(min);
			String ap;
			if (hour > 11) {
				ap = "PM";
				if (hour > 12)
					hour = hour - 12;
			} else
				ap = "AM";
			if (hour == 0)
				hour = 12;
			s = min < 10 ? hour + ":0" + mintue + ap : hour + ":" + mintue + ap;
		} else
			s = "";

		return s;
	}
}
