/*
 * Hosts the Cocos2dx game activity and exposes static helpers that post dialogs, store links and
 * exit prompts to slMainHandler, reaching the activity through the static me field that onCreate
 * sets. The flags koreanVersion, koreanMarket, isARM and amazonVersion decide which branches these
 * helpers take. Native methods declared here pass the user's consent choices back to the loaded
 * libraries, while ucPD covers the wait until closeProgressDialog is called. onCreate also places
 * a billing panel over the game view: its buttons run billing calls on AsyncTask workers, post
 * results back through slMainHandler into one shared list view, and share the tapped row through
 * selected.
 */
package com.calririx.amazingbreaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.buongiorno.wrapper.billing.BillingHelper;
import com.buongiorno.wrapper.billing.SkuDetail;
import com.buongiorno.wrapper.util.Utils;
import com.sbstrm.appirater.Appirater;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import java.util.ArrayList;

public class ApplicationDemo extends Cocos2dxActivity {
	static {
		System.out.print("preloaded");
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("helloworld");
		System.out.print("Loaded");
	}
	/**
	 * Set to the running activity in onCreate; every static helper that needs a Context or calls
	 * an instance method reads it, so those helpers rely on onCreate having run first.
	 */
	private static ApplicationDemo me;
	// korean variables
	private static boolean koreanVersion = false;
	/**
	 * OpenFullVersionURL compares this with == against string literals, so it must be assigned
	 * from a literal, as here, to match.
	 */
	private static String koreanMarket = "SK";
	private static boolean isARM = false;
	private static boolean isFree = false;
	private String skAID = "SK_APP_ID";
	private String skFreeAID = "SK_FREE_APP_ID";
	private ProgressDialog skDlg;
	private String skMsg;
	private String ktAID = "KT_APP_ID";
	private String ktFreeAID = "KT_FREE_APP_ID";
	private String lgAID = "LG_APP_ID";
	private String lgArmID = "LG_ARM_ID";
	private String lgProductId = "LG_PRODUCT_ID";
	private String lgFreeAID = "LG_FREE_APP_ID";
	private String lgFreeArmID = "LG_FREE_ARM_ID";
	private String lgFreeProductId = "LG_FREE_PRODUCT_ID";
	private ProgressDialog lgDlg;
	/**
	 * Holds the progress dialog opened by the terms and SMS consent flows; closeProgressDialog
	 * dismisses it.
	 */
	private ProgressDialog ucPD;
	private String lgMsg;

	// amazon variables
	public static boolean amazonVersion = false;
	
	// in-app purchases helpers
	private static String INAPP_LP1 = "ab_pack_1";
	public static String lastPayload = "";
	public static boolean mIabReady = false;
	public static boolean mInIabSetup = false;
	static final int RC_REQUEST = 10001;
	private boolean iapInited = false;
	
	// Appirater variables	
	public static boolean appiraterEnabled = false;

	private Cocos2dxGLSurfaceView mGLView;

	// billing panel: the row tapped last, read by the purchase and consume listeners
	SkuDetail selected;

	/**
	 * Created during class initialization, so it is bound to the looper of the thread that first
	 * loads the class; every post in this class goes through it.
	 */
	public static Handler slMainHandler = new Handler();
	
	// player services ON\OFF stuff
	public static boolean isSLReady = false;
	/**
	 * Set on the first SLInit run or onCreate post; neither path reads it, so SLLoadAchievements
	 * runs on every post.
	 */
	private static boolean wasSLInit = false;
	public static String GC_LEADERBOARD_ID = "AB_top";

	public void callback(int depth) {
		System.out.println("In Java, depth = " + depth + ", limit exceeded");
	}

	public native void termsDialogNo();

	public native void startTerms();

	public native void startSmsAgree();

	public native void startSmsDisagree();

	public native void unlockPack1();

	private void runArmService() {
	}

	public void onArmResult() {
	}

	/**
	 * Does nothing unless appiraterEnabled is set; otherwise the Appirater call is posted so that
	 * it runs on the handler's thread with the activity.
	 */
	public static void AppiraterSignificantEvent() {
		if (appiraterEnabled) {
			slMainHandler.post(new Runnable() {
				public void run() {
					Appirater.userDidSignificantEvent(me);
				}
			});
		}
	}

	/**
	 * Maps a null Build.MODEL to an empty string, so callers always get a non-null String.
	 */
	public static String getDeviceModel() {
		String m = android.os.Build.MODEL;
		if (m == null) {
			m = "";
		}
		return m;
	}

	/**
	 * Same null-to-empty mapping as getDeviceModel, applied to the release string.
	 */
	public static String getVersion() {
		String m = android.os.Build.VERSION.RELEASE;
		if (m == null) {
			m = "";
		}
		return m;
	}

	public static void Trace(String msg) {
		System.out.print(msg);
	}

	public static boolean SLIsSLEnabled() {
		if (amazonVersion) {
			return false;
		}
		return false;
	}

	public static void SLEnable() {
		if (amazonVersion) {
			return;
		}
	}

	public static void SLShowLeaderboard() {
		if (amazonVersion) {
			return;
		}
	}

	public static void SLShowAchievements() {
		if (amazonVersion) {
			return;
		}
	}

	public static void SLSubmitAchievement(String _achId) {
		if (amazonVersion) {
			return;
		}
	}

	/**
	 * Both guards return before anything is posted: when amazonVersion is set and when
	 * getInternetStatus reports no connection.
	 */
	public static void SLSubmitScore(final double _score) {
		if (amazonVersion) {
			return;
		}
		if (!getInternetStatus()) {
			return;
		}
		slMainHandler.post(new Runnable() {
			public void run() {
			}
		});

	}

	/**
	 * Guards the opposite way to the SL methods, returning unless amazonVersion is set.
	 */
	public static void OFShowLeaderboard() {
		if (!amazonVersion) {
			return;
		}
	}

	public static void OFSubmitScore(double _score) {
		if (!amazonVersion) {
			return;
		}
	}

	public static boolean SLhasLoadedAchievements() {
		if (amazonVersion) {
			return false;
		}
		return false;
	}

	public static boolean SLhasRejectedTerms() {
		if (amazonVersion) {
			return false;
		}
		return false;
	}

	/**
	 * Runs on the handler's thread; wasSLInit is set only once, but SLLoadAchievements is called
	 * on every post.
	 */
	public static void SLInit() {
		slMainHandler.post(new Runnable() {
			public void run() {
				if (!wasSLInit) {					
					wasSLInit = true;
				}
				SLLoadAchievements();
			}
		});
	}
	
	public static void SLLoadAchievements() {
		if (amazonVersion) {
			return;
		}
		if (!getInternetStatus()) {
			return;
		}
	}

	public void onScoreSubmit(final int status, final Exception error) {
		System.out.print("Submitted");
	}

	public static void CallGC() {
		System.gc();
	}

	public static void InitIab() {

	}

	public static void PurchasePack(int uid) {

	}
	
	public static void RestorePurchases() {
		if (amazonVersion) {
			return;
		}
	}

	private void SetupIab(String _sku, boolean _restore) {

	}

	private void MakePurchase(String _sku) {
		
	}

	/**
	 * _sku must be non-null because equals is called on it; only INAPP_LP1 triggers unlockPack1,
	 * and any other SKU is ignored.
	 */
	private void HandlePurchase(String _sku) {
		if (_sku.equals(INAPP_LP1)) {
			unlockPack1();
		}
	}

	/**
	 * Returns at once while a dialog is held. progress is assigned only when the posted runnable
	 * runs, so a show queued behind another one finds it set and shows nothing.
	 */
	public static void ShowProgressDialog() {
		if (progress != null) {
			return;
		}
		slMainHandler.post(new Runnable() {
			public void run() {
				if (progress == null) {
					progress = ProgressDialog.show(me, "", "", true);
				}
			}
		});
	}

	/**
	 * Posted rather than run directly, and the handler runs posts in order, so a hide issued after
	 * a show was queued dismisses that dialog instead of running first and leaving it on screen.
	 */
	public static void HideProgressDialog() {
		slMainHandler.post(new Runnable() {
			public void run() {
				if (progress != null) {
					progress.dismiss();
					progress = null;
				}
			}
		});
	}

	/**
	 * Shared by ShowProgressDialog and HideProgressDialog, and non-null while a dialog is up;
	 * apart from the early check in ShowProgressDialog, it is read and written only inside posted
	 * runnables.
	 */
	public static ProgressDialog progress = null;

	/**
	 * Uses a centered TextView at 22sp as the dialog body instead of setMessage; the OK button has
	 * a null listener, so it only closes the dialog.
	 */
	public static void ShowDialog(final String message) {
		slMainHandler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(me);
				TextView tv = new TextView(me);
				tv.setText(message);
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				tv.setTextSize(22);
				builder.setView(tv);
				builder.setNeutralButton("OK", null);
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
	}

	/**
	 * Starts the intent on the caller's thread without posting and needs me to be set;
	 * startActivity throws if no activity can handle the intent, and nothing here catches that.
	 */
	public static void OpenURL(String _url) {
		Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
		me.startActivity(in);
	}

	/**
	 * With the defaults (isARM false, koreanMarket "SK"), the else-if branch picks the n=666 link.
	 * With isARM and "LG", the n=665 default stays. With isARM and a market other than SK, KT or
	 * LG, the URL becomes an empty string.
	 */
	public static void OpenFullVersionURL() {
		String url = "http://store.example/g.php?n=665";
		if (isARM) {
			if (koreanMarket == "SK") {
				url = "http://store.example/g.php?n=663";
			} else if (koreanMarket != "LG") {
				url = koreanMarket == "KT" ? "http://store.example/g.php?n=664" : "";
			}
		} else if (koreanMarket != "LG") {
			url = "http://store.example/g.php?n=666";
		}
		// url is reassigned above, so a final copy is needed for the anonymous Runnable to capture
		// it.
		final String cUrl = url;
		slMainHandler.post(new Runnable() {
			public void run() {
				Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(cUrl));
				me.startActivity(in);
			}
		});
	}

	/**
	 * Passes this process's pid to Utils.kill; the exit prompt and onCreateDialog both end the app
	 * through here.
	 */
	public void killMe() {
		Utils.kill(android.os.Process.myPid());
	}

	/**
	 * setCancelable(false) means only Yes or No can close the prompt; Yes ends the process via
	 * killMe, and No closes the dialog and does nothing else. koreanVersion picks the title,
	 * message and button text.
	 */
	public static void ExitRequest() {
		slMainHandler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(me);
				alert.setCancelable(false);
				if (koreanVersion) {
					alert.setTitle("");
					alert.setMessage("‘종료하시겠습니까?");
				} else {
					alert.setTitle("Exit");
					alert.setMessage("Are you sure want to exit?");
				}
				if (koreanVersion) {
					alert.setPositiveButton("네", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							me.killMe();
						}
					});
				} else {
					alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							me.killMe();
						}
					});
				}
				if (koreanVersion) {
					alert.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});
				} else {
					alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
				}
				alert.show();
			}
		});
	}

	// dialog handling start

	public static void showTermsDialog() {
		// Does nothing without a connection; otherwise it posts a non-cancelable consent dialog.
		// Agreeing, either directly or in the privacy dialog opened by the neutral button, shows a
		// non-cancelable progress dialog in ucPD before calling startTerms; either No only closes
		// its own dialog. The progress dialog stays up until closeProgressDialog is called.
		if (!getInternetStatus()) {
			return;
		}
		slMainHandler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder b = new AlertDialog.Builder(me);
				b.setCancelable(false);
				b.setTitle("게임 인증 안내");
				b.setMessage(
						"정상적인 구매 여부 및 안정적인 결제를 위해 기기정보 등을 ABC서버에 전송합니다.\n" + "인증을 거치지 않을 경우 게임이 정상적으로 작동하지 않을 수도 있습니다.\n" + "인증에 동의하십니까?");
				b.setPositiveButton("네", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						me.ucPD = ProgressDialog.show(me, "게임 인증 안내", "인증이 진행 중입니다.");
						me.ucPD.setCancelable(false);

						me.startTerms();
					}
				});
				b.setNeutralButton("개인정보취급방침", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						AlertDialog.Builder bb = new AlertDialog.Builder(me);
						bb.setCancelable(false);
						bb.setTitle("개인정보취급방침");
						bb.setMessage("1.개인정보 취급자 : ABC(주) 070-0000-0000\n"
								+ "2.수집하는 개인정보의 항목 : 기기종류,전화번호,아이템 구매 내역\n" + "3.개인정보 수집목적:이용자 식별, 고객민원 처리, 업데이트 공지 및 마케팅(수신동의 시)\n"
								+ "4.개인정보의 보유기간 : 5년");
						bb.setPositiveButton("네", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								me.ucPD = ProgressDialog.show(me, "게임 인증 안내", "인증이 진행 중입니다.");
								me.ucPD.setCancelable(false);

								me.startTerms();
							}
						});
						bb.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						bb.show();
					}
				});
				b.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				b.show();
			}
		});

	}

	/**
	 * Uses the same guard and posting as showTermsDialog. Yes calls startSmsAgree; No opens a
	 * confirmation in which Yes calls startSmsDisagree. Every path that reaches native code first
	 * stores a non-cancelable saving dialog in ucPD.
	 */
	public static void showSmsDialog() {
		if (!getInternetStatus()) {
			return;
		}
		slMainHandler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder b = new AlertDialog.Builder(me);
				b.setCancelable(false);
				b.setTitle("ABC SMS 수신동의");
				b.setMessage("\"Amazing Breaker\"다운로드에 감사 드립니다.\n"
						+ "\"Amazing Breaker\"의 신작 및 업데이트 소식과 이벤트 정보를 SMS로 받아보시겠습니까?\n" + "수신동의 철회번호 : 080-000-0000");
				b.setPositiveButton("네", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						me.ucPD = ProgressDialog.show(me, "", "저장 중……");
						me.ucPD.setCancelable(false);

						me.startSmsAgree();
					}
				});
				b.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						AlertDialog.Builder b = new AlertDialog.Builder(me);
						b.setCancelable(false);
						b.setTitle("");
						b.setMessage("동일 게임의 업데이트 소식 및 신작 정보에 대한 SMS수신을 거부하시겠습니까?\n거부 시 동일 게임으로 수신 여부를 선택할 수 없습니다.");
						b.setPositiveButton("네", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								me.ucPD = ProgressDialog.show(me, "", "저장 중……");
								me.ucPD.setCancelable(false);

								me.startSmsDisagree();
							}
						});
						// Backing out of the refusal counts as agreement, so startSmsAgree is
						// called here too.
						b.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								me.ucPD = ProgressDialog.show(me, "", "저장 중……");
								me.ucPD.setCancelable(false);

								me.startSmsAgree();
							}
						});
						b.show();
					}
				});
				b.show();
			}
		});
	}

	public static String getPhoneNumber() {
		return "";
	}

	public static String getUdid() {
		return "";
	}

	public static boolean getInternetStatus() {
		return false;
	}

	/**
	 * Dismisses the dialog last stored in ucPD by the consent flows, and does nothing when none
	 * has been shown; it runs directly on the caller's thread, not through slMainHandler.
	 */
	public static void closeProgressDialog() {
		if (me.ucPD != null) {
			me.ucPD.dismiss();
		}
	}

	// dialog handling end

	// billing panel start

	public void retriveSkuDetails(String packageName, ListView listView) {
		// getSkuDetails runs on the calling thread, which is an AsyncTask worker when reached from
		// SkuRetrieveListener; only the list-view update is posted to slMainHandler.
		slMainHandler.post(new ListUpdateTask(this, listView, BillingHelper.getSkuDetails(packageName)));
	}

	public void retrievePurchases(String packageName, ListView listView) {
		// Purchases are fetched on the calling thread, then ListUpdateTask2 is posted to show
		// them.
		slMainHandler.post(new ListUpdateTask2(this, listView, BillingHelper.getPurchases(packageName)));
	}

	public void consumePurchase(String packageName, String title, String productId, ListView listView) {
		// Consumes first and then re-reads purchases, so the posted list reflects the state after
		// the consume call returns.
		BillingHelper.consume(packageName, productId);
		Log.d("Billing", "consumed " + title);
		slMainHandler.post(new ListUpdateTask3(this, listView, BillingHelper.getPurchases(packageName)));
	}

	public void manageSubs() {
		// Goes through OpenURL, so the intent starts on the caller's thread, which here is the
		// click handler's.
		OpenURL("http://store.example/subscriptions?package=" + getPackageName());
	}

	public void updateListView(ListView listView, ArrayList list) {
		// Replaces the adapter on each call; ArrayAdapter shows each element's toString in a
		// simple_list_item_1 row.
		listView.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, list));
	}

	/**
	 * Buttons are appended in call order, which sets their left-to-right order in the horizontal
	 * row.
	 */
	private void addButton(LinearLayout row, String label, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(label);
		button.setOnClickListener(listener);
		row.addView(button);
	}

	// billing panel end

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Assigned first so that static helpers and posted runnables from here on can use the
		// activity.
		me = this;
		super.setPackageName(this.getApplication().getPackageName());
		setContentView(R.layout.helloworld_demo);
		// findViewById can find these views only after setContentView has inflated the layout.
		mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.helloworld_gl_surfaceview);
		mGLView.setTextField((Cocos2dxEditText) findViewById(R.id.textField));
		// The billing panel lies over the game view.
		LinearLayout panel = new LinearLayout(this);
		panel.setOrientation(LinearLayout.VERTICAL);
		LinearLayout buttons = new LinearLayout(this);
		// One ListView is shared by the SKU, purchases and consume buttons, so each fill replaces
		// what was shown before.
		ListView listView = new ListView(this);
		addButton(buttons, "Auth", new AuthClickListener(this));
		addButton(buttons, "SKUs", new SkuRetrieveListener(this, listView));
		addButton(buttons, "Buy", new PurchaseClickListener(this));
		addButton(buttons, "Consume", new ConsumeClickListener(this, listView));
		addButton(buttons, "Purchases", new PurchasesRetrieveListener(this, listView));
		addButton(buttons, "Subs", new ManageSubsListener(this));
		// Row taps set selected, which the Buy and Consume buttons need before they do anything.
		listView.setOnItemClickListener(new SkuSelectListener(this));
		panel.addView(buttons);
		panel.addView(listView);
		// addContentView stacks the panel over the layout set above, so it fills the whole window.
		addContentView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		// The receiver gets screen-off, user-present and phone-state broadcasts.
		registerReceiver(new ScreenReceiver(), filter);
		if (!amazonVersion) {
			// Same steps as SLInit's runnable, skipped when amazonVersion is set.
			slMainHandler.post(new Runnable() {
				public void run() {
					if (!wasSLInit) {					
						wasSLInit = true;
					}
					SLLoadAchievements();
				}
			});
		}

		// runArmService runs only when both koreanVersion and isARM are set.
		if (koreanVersion) {
			if (isARM) {
				runArmService();
			}
		}
		if (appiraterEnabled) {
			Appirater.appLaunched(me, false);
		}
	}

	/**
	 * Every dialog id gives the same non-cancelable alert showing lgMsg, and its only button ends
	 * the process.
	 */
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this).setTitle("알림").setMessage(lgMsg).setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						me.killMe();
					}
				}).create();
	}

	public static void toBack() {
		// Sends the task to the back without finishing the activity.
		me.moveTaskToBack(true);
	}

	public void onTerminate() {
		System.out.print("The end");
	}

	protected void onPause() {
		// The GL view is paused after the superclass handles onPause, and resumed the same way in
		// onResume.
		super.onPause();
		// Pause the GLSurfaceView
		mGLView.onPause();
	}

	protected void onResume() {
		super.onResume();
		// Resume the GLSurfaceView
		mGLView.onResume();
	}

	/**
	 * Maps the clicked view's id to a requested screen orientation; any id not listed falls
	 * through to the landscape default.
	 */
	private static class OrientationClickListener implements View.OnClickListener {
		private Activity activity;

		public OrientationClickListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case com.buongiorno.newton.R.attr.colorSwitchThumbNormal:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
				break;
			case com.buongiorno.newton.R.attr.commitIcon:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				break;
			case 2131296351:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				break;
			case com.buongiorno.newton.R.attr.contentInsetEnd:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			case com.buongiorno.newton.R.attr.contentInsetEndWithActions:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
				break;
			case com.buongiorno.newton.R.attr.contentInsetLeft:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				break;
			case com.buongiorno.newton.R.attr.contentInsetRight:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				break;
			default:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			}
		}
	}

	@Override
	protected void onStop() {
		Log.d("Stop", "stop");

		// super.onStop runs before the amazonVersion branch, which then finishes the activity and
		// calls Utils.exit(0).
		super.onStop();
		if (amazonVersion) {
			finish();
			Utils.exit(0);
		}
	}
}
