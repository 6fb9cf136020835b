/*
 * Lists the address entries of one category, chosen by the type extra, and lets the user filter
 * them by text and open a detail dialog for an entry. onCreate loads matching Tab_Address rows
 * into an array of AddressListModel, binds them to an AddressArrayAdpater and forwards every
 * change of the filter field to that adapter's filter. A tap builds a dialog from the item's
 * title, description and address. The dialog offers to dial one of the item's comma-separated
 * phone numbers, copy the address or close; for the Pin category no dialog appears.
 */
package com.solleren.kolkatawheels;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.regex.Pattern;

public class UsefullDisplayActivity extends Activity {

	AddressListModel[] datarray;
	String phonenumber;
	AddressArrayAdpater arraydtp;
	String DataType;

	/**
	 * Turns each two-character sequence of a backslash and n, as stored in the table, into a real
	 * line break; null becomes empty text.
	 */
	private String unescape(String description) {
		return description != null ? description.replaceAll("\\\\n", "\\\n")
				: "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_usefull_display);

		DataType = getIntent().getStringExtra("type");
		TheDb address = new TheDb(this);
		// The type is escaped as an SQL string literal; String.valueOf turns a missing extra into
		// the text null rather than failing.
		Cursor c = address.getData("Tab_Address",
				"Type=" + DatabaseUtils.sqlEscapeString(String.valueOf(DataType)),
				null, null);
		// The array is sized from the row count before filling, so each row has a slot.
		datarray = new AddressListModel[c.getCount()];

		if (c.moveToFirst()) {
			int i = 0;
			do {
				datarray[i] = new AddressListModel(c.getString(1),
						c.getString(3), c.getString(2), c.getString(4),
						unescape(c.getString(6)));
				i++;
			} while (c.moveToNext());
		}

		c.close();
		address.close();

		ListView lvAddress = findViewById(R.id.lvUseFullAddress);
		arraydtp = new AddressArrayAdpater(this, datarray);
		lvAddress.setAdapter(arraydtp);
		EditText et = findViewById(R.id.txtFilterAdress);

		et.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each edit re-filters the adapter's items by the whole current text.
				arraydtp.getFilter().filter(s);
			}
		});

		lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				AlertDialog.Builder b = new AlertDialog.Builder(
						UsefullDisplayActivity.this);
				final AlertDialog ad = b.create();
				// The item is read from the adapter at the tapped position rather than from
				// datarray.
				final AddressListModel item = arraydtp.getItem(position);
				ad.setTitle(item.Title);

				ad.setMessage(GetMessage(item.Description, item.Address));
				// Pattern.quote makes the comma a literal separator; a Phone of 123,456 yields two
				// numbers.
				final String[] numbers = item.Phone.split(Pattern
						.quote(","));

				ad.setButton(DialogInterface.BUTTON_POSITIVE, "Call",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// A single number opens the dialer directly; ACTION_DIAL only
								// fills in the number, and a failure to start it is reported by a
								// toast.
								if (numbers.length == 1) {
									phonenumber = numbers[0];
									Uri number = Uri.parse("tel:"
											+ phonenumber);
									Intent I = new Intent(
											Intent.ACTION_DIAL, number);
									try {
										startActivity(I);
									} catch (Exception e) {
										Toast.makeText(
												getApplicationContext(),
												"Currently Unable to Dial number on the Device",
												Toast.LENGTH_LONG).show();
									}

								} else {

									// Several numbers get a second dialog listing them; choosing
									// one dials it the same way.
									AlertDialog.Builder b = new AlertDialog.Builder(
											UsefullDisplayActivity.this);
									b.setTitle("Select number to call");
									b.setNeutralButton("Cancel", null);
									b.setSingleChoiceItems(numbers, -1,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													phonenumber = numbers[which];
													Uri number = Uri
															.parse("tel:"
																	+ phonenumber);
													Intent I = new Intent(
															Intent.ACTION_DIAL,
															number);
													try {
														startActivity(I);
													} catch (Exception e) {
														Toast.makeText(
																getApplicationContext(),
																"Currently Unable to Dial number on the Device",
																Toast.LENGTH_LONG)
																.show();
													}
												}
											});
									b.show();
								}
							}
						});

				// Copying is offered only on Honeycomb or later, where the ClipData clipboard API
				// exists, and only for addresses longer than two characters.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					if (item.Address.length() > 2)
						ad.setButton(DialogInterface.BUTTON_NEUTRAL,"Copy Address",new DialogInterface.OnClickListener() {
									@Override
									@TargetApi(Build.VERSION_CODES.HONEYCOMB)
									public void onClick(
											DialogInterface dialog,
											int which) {
										try {
											ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
											ClipData cd = ClipData
													.newPlainText(
															item.Title,
															item.Address);
											clipboard
													.setPrimaryClip(cd);
											Toast.makeText(
													UsefullDisplayActivity.this,
													"Address Copied to Clipboard",
													Toast.LENGTH_LONG)
													.show();
										} catch (Exception e) {
											Toast.makeText(
													UsefullDisplayActivity.this,
													"Copying Doesn't support in Device",
													Toast.LENGTH_LONG)
													.show();
										}
									}
								});

				ad.setButton(DialogInterface.BUTTON_NEGATIVE, "Ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// No Implementation
							}
						});

				// Pin entries open no dialog at all.
				if (!DataType.equals("Pin")) {
					// Phones under four characters disable Call; this waits for the show event
					// because the dialog's buttons exist only once it is shown.
					if (item.Phone.length() < 4)
						ad.setOnShowListener(new DialogInterface.OnShowListener() {
							@Override
							public void onShow(DialogInterface dialog) {
								Button pb = ad
										.getButton(DialogInterface.BUTTON_POSITIVE);
								if (pb != null) {
									pb.setEnabled(false);
								}
							}
						});
					ad.show();
				}
			}
		});
	}

	/**
	 * Joins description and address with a blank line and an Address: prefix when both are
	 * non-empty; with only a description, that is returned alone, and otherwise the address is
	 * returned as it stands, possibly null or empty.
	 */
	public String GetMessage(String description, String Address) {
		String data;
		if (description != null && !description.equals(""))
			if (Address != null && !Address.equals(""))
				data = description + "\n\nAddress: " + Address;
			else
				data = description;

		else
			data = Address;
		return data;
	}
}
