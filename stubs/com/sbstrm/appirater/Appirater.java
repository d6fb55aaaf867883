/*
 * Stand-in for the Appirater rating-prompt library, which no registry serves: a small working
 * replacement written from its two callers in ApplicationDemo and the resources R lists for it. It
 * counts launches and significant events in SharedPreferences and asks for a rating once the numbers
 * in its string resources are reached.
 */
package com.sbstrm.appirater;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calririx.amazingbreaker.R;

public class Appirater {
	private static final String PREFS = "appirater";
	private static final String FIRST_LAUNCH = "first_launch";
	private static final String LAUNCHES = "launches";
	private static final String EVENTS = "events";
	private static final String REMINDED = "reminded";
	private static final String DONE = "done";
	private static final long DAY = 24L * 60 * 60 * 1000;

	public static void appLaunched(Context context, boolean canPromptForRating) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit().putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1);
		if (!prefs.contains(FIRST_LAUNCH)) {
			editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
		}
		editor.commit();
		if (canPromptForRating) {
			showIfDue(context, prefs);
		}
	}

	public static void userDidSignificantEvent(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		prefs.edit().putInt(EVENTS, prefs.getInt(EVENTS, 0) + 1).commit();
		showIfDue(context, prefs);
	}

	private static int number(Context context, int id) {
		return Integer.parseInt(context.getString(id));
	}

	private static void showIfDue(Context context, SharedPreferences prefs) {
		long now = System.currentTimeMillis();
		boolean due = !prefs.getBoolean(DONE, false)
				&& (prefs.getInt(LAUNCHES, 0) >= number(context, R.string.launches_until_prompt)
						|| prefs.getInt(EVENTS, 0) >= number(context, R.string.sig_events_until_prompt))
				&& now >= prefs.getLong(FIRST_LAUNCH, now) + number(context, R.string.days_until_prompt) * DAY
				&& now >= prefs.getLong(REMINDED, 0) + number(context, R.string.days_before_reminding) * DAY;
		if (due || Boolean.parseBoolean(context.getString(R.string.test_mode))) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		final String title = context.getString(R.string.app_title);
		final Dialog dialog = new Dialog(context);
		dialog.setTitle(context.getString(R.string.rate_title, title));
		dialog.setContentView(R.layout.appirater);
		((TextView) dialog.findViewById(R.id.message)).setText(context.getString(R.string.rate_message, title));
		Button rate = (Button) dialog.findViewById(R.id.rate);
		rate.setText(context.getString(R.string.rate, title));
		rate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.market_url))));
				prefs.edit().putBoolean(DONE, true).commit();
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.rateLater).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs.edit().putLong(REMINDED, System.currentTimeMillis()).commit();
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs.edit().putBoolean(DONE, true).commit();
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
