/*
 * The static block starts the server before NetConstants can load. The constructor then builds the
 * activity, the extension and its context, and routes status events into seen. call and tap wrap
 * their work in run, which waits for threads the work started and drains the main looper. look
 * compares the shown dialogs and toasts against saved counters, so each one is noted exactly once.
 */
package com.valtaren.tsdk.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import gameserver.GameServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the AIR runtime's part, for the start and the tests: loads the extension on MainActivity,
 * calls its functions by name, lets replies arrive and notes what the game and the player see.
 */
public class AirHost {
	static {
		try {
			// One game-server stand-in a run: NetConstants reads its address once.
			if (System.getProperty("rk.server") == null) {
				// An rk.server set from outside is kept. Either way, the property is set before
				// any code that this class loads can read NetConstants.
				System.setProperty("rk.server", GameServer.start());
			}
		} catch (IOException e) {
			// A failed start fails class loading, so every later use of AirHost in the run throws
			// NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * setup() runs create, start and resume, so the activity is live before any extension call.
	 */
	public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	/** "event code level", "dialog title-or-message" and "toast text", in order. */
	public final List<String> seen = new ArrayList<>();
	private final FREContext context;
	private final Map<String, FREFunction> functions;
	/**
	 * These counts are taken at construction, so look() reports only dialogs and toasts shown
	 * after this host exists.
	 */
	private int dialogs = ShadowDialog.getShownDialogs().size();
	private int toasts = ShadowToast.shownToastCount();

	public AirHost() {
		FREExtension extension = new UAneExtension();
		extension.initialize();
		context = extension.createContext("");
		context.activity = activity;
		// event() parses this exact "event code level" format back, so the two must change
		// together.
		context.statusListener = (code, level) -> seen.add("event " + code + " " + level);
		functions = context.getFunctions();
	}

	/** Calls a function with strings and ints as its arguments. */
	public void call(String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Only Integer and String arguments are allowed; any other type, such as a JSON Double
			// from AirStart, throws ClassCastException here.
			objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
					: FREObject.newObject((String) args[i]);
		}
		// An unknown name gets null from the map, which throws inside run before any looper
		// draining.
		run(() -> functions.get(name).call(context, objects));
	}

	/** The player taps the button with this text on the latest dialog. */
	public void tap(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// NEUTRAL, NEGATIVE and POSITIVE are -3, -2 and -1, so this loop tries all three and
		// clicks every button whose text matches. With no alert dialog shown, dialog is null and
		// this throws.
		for (int which = AlertDialog.BUTTON_NEUTRAL; which <= AlertDialog.BUTTON_POSITIVE; which++) {
			Button button = dialog.getButton(which);
			if (button != null && text.equals(button.getText().toString())) {
				run(button::performClick);
			}
		}
	}

	/** Runs the action, then the main looper until the threads it started have ended. */
	public void run(Runnable action) {
		// Threads alive before the action are excluded, so only threads the action started count
		// as busy.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		action.run();
		// Catches dialogs and toasts that the action showed synchronously, before any queued task
		// runs.
		look();
		// Runs at most 100 rounds of 50 ms, about five seconds. A thread still running after that
		// is left behind, and run returns anyway.
		for (int i = 0; i < 100; i++) {
			idle();
			boolean busy = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				// Daemon threads are ignored, so a reply from a daemon worker can arrive after run
				// returns.
				busy |= !before.contains(thread) && thread.isAlive() && !thread.isDaemon();
			}
			if (!busy) {
				break;
			}
			sleep();
		}
		// A final drain picks up main-thread tasks that a worker posted just before it ended.
		idle();
	}

	/** The level of the latest event with this code, or null. */
	public String event(String code) {
		// Later matches overwrite level, so the latest event with the code wins.
		String level = null;
		for (String line : seen) {
			if (line.startsWith("event " + code + " ")) {
				// The offset skips "event " (6 characters), the code and one space. For "event
				// Init 0", it is 4 + 7 = 11, which leaves "0". An event with an empty level gives
				// "", not null.
				level = line.substring(code.length() + 7);
			}
		}
		return level;
	}

	/** Runs the main looper's tasks one by one, noting what each shows. */
	private void idle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		while (!looper.isIdle()) {
			// Tasks run one at a time so that look() sees each step's toast before the next step
			// can show another.
			looper.runOneTask();
			look();
		}
	}

	private void look() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (; dialogs < shown.size(); dialogs++) {
			Dialog dialog = shown.get(dialogs);
			CharSequence title = shadowOf(dialog).getTitle();
			// Only the progress dialogs here have no title; they keep their message in mMessage.
			seen.add("dialog " + (title != null && title.length() > 0 ? title
					: ReflectionHelpers.getField(dialog, "mMessage")));
		}
		for (; toasts < ShadowToast.shownToastCount(); toasts++) {
			// Only the latest toast's text is readable. If two toasts appear between looks, both
			// are noted with the second one's text.
			seen.add("toast " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
