/*
 * Runs the app screen by screen and writes what each screen shows to standard output. start points
 * the api setting at a locally started server, picks a start intent, and follows started
 * activities for at most five hops. settle lets posted work run between building and printing.
 * print walks the visible view tree recursively and adds any dialog still showing.
 */
package com.taldetor.jzhf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.ApiModel;
import com.taldetor.jzhf.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, its host here: the Application and the launcher activity
 * from the manifest (or the activity named by -Dactivity=...), with the server stand-in, and prints
 * what each screen shows. Not part of the test run; README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Every URL slot of the ApiModel gets the same base URL, so all requests reach the one
        // server.
        String url = StandInServer.start();
        CommonRepository.getInstance().setCurrentApi(new ApiModel(url, url, url, url, "0", url, url));
        System.out.println("server stand-in: " + url);

        // -Dactivity names a class to start directly. If it is unset or empty, the manifest's
        // launcher intent is used.
        String name = System.getProperty("activity");
        Intent intent = name == null || name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        // No more than five activities are built, so screens that keep forwarding to each other
        // still stop. The loop also ends as soon as no activity was started.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            print(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A started screen is followed only when the current one finished itself, as a splash
            // does, unless -Dfollow=true asks to follow any started activity.
            intent = activity.isFinishing() || Boolean.getBoolean("follow") ? next : null;
        }
    }

    /**
     * The main looper is idled 21 times with twenty 100 ms sleeps in between, about 2 s of wall
     * time. This lets work on other threads post its results before printing.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("  -- dialog");
            print(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            String kind = view.getClass().getSimpleName();
            // An empty EditText prints its hint in parentheses in place of text.
            if (view instanceof EditText && shown.length() == 0 && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (view instanceof CompoundButton) {
                kind += ((CompoundButton) view).isChecked() ? " [x]" : " [ ]";
            }
            // Empty labels are skipped, but empty clickable text views still appear, so buttons
            // without text stay listed.
            if (shown.length() > 0 || view.isClickable()) {
                System.out.println(indent + kind + ": " + shown.toString().replace('\n', ' '));
            }
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            // Pages are printed starting from 1, so item 0 of an adapter with 4 pages reads as
            // page 1 of 4.
            System.out.println(indent + "ViewPager: page " + (((ViewPager) view).getCurrentItem() + 1)
                    + " of " + ((ViewPager) view).getAdapter().getCount());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            // Other clickable views are named by their content description, if they have one.
            System.out.println(indent + view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        // Children keep their parent's indent, so the output stays flat apart from the deeper
        // indent under a dialog.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
