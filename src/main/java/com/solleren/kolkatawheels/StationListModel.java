/*
 * Station record passed between screens as a Parcelable; toString returns the station name, so it
 * serves as both the display text and the filter text.
 */
package com.solleren.kolkatawheels;

import android.os.Parcel;
import android.os.Parcelable;

public class StationListModel implements Parcelable{

	public int StationId;
	public String StationName;
	public float Distance;
	
	@Override
    public String toString() {
        return StationName;
    }
	public StationListModel(int id, String name, float f) {
		StationId = id;
		StationName = name;
		Distance = f;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Fields are written as int, string, float, and createFromParcel reads them back in that
		// same order; changing one side alone would misread the other.
		out.writeInt(this.StationId);
		out.writeString(this.StationName);
		out.writeFloat(this.Distance);
	}
	
	public static final Parcelable.Creator<StationListModel> CREATOR = new Parcelable.Creator<StationListModel>() {
	    
		@Override
		public StationListModel createFromParcel(Parcel source){
			StationListModel data = new StationListModel(source.readInt(), 
	    							source.readString(), 
	    							source.readFloat());
	    		return data;
	    }

	    @Override
	    public StationListModel[] newArray(int size){
	    	return new StationListModel[size];
	    }

	};
	
}
