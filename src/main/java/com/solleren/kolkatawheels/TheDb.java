/*
 * Opens the database shipped as an asset through SQLiteAssetHelper and runs simple single-table
 * queries on it.
 */
package com.solleren.kolkatawheels;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class TheDb extends SQLiteAssetHelper {

	SQLiteDatabase db;
	Context con;

	private static final String DATABASE_NAME = "kolkatawheels_5.db";

	private static final int DATABASE_VERSION = 8;

	public TheDb(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// With forced upgrade on, a higher DATABASE_VERSION makes the helper overwrite the
		// installed copy with the asset instead of running upgrade scripts.
		setForcedUpgrade();
	}


	public Cursor getData(String sqltable, String condition,
			String[] sqlSelect, String orderby) {
		
		// The condition goes in as raw WHERE text with no arguments, and a null column list
		// returns every column; the caller owns and closes the returned cursor.
		db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		
		qb.setTables(sqltable);

		return qb.query(db, sqlSelect, condition, null, null,
				null, orderby);

	}
}
