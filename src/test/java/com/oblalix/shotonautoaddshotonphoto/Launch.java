package com.oblalix.shotonautoaddshotonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import common.AppData;

/**
 * The app's start in its host: resolves the manifest's MAIN/LAUNCHER intent and sets that activity
 * going under Robolectric. Run alone (see README), it opens the home screen and prints its
 * controls.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<T> activityClass = (Class<T>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, launcher).setup().get();
    }

    /**
     * Opens the activity that the last tap started, as the system would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void goOffline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    /**
     * Lets the more-apps fetch, which runs off the main thread, hand its list over.
     */
    public static void awaitMoreApps() throws InterruptedException {
        for (int i = 0; i < 100 && AppData.adList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The first view under root whose text is the given one, as a user finds a control.
     */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(Activity activity, String text) {
        View control = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no control " + text, control);
        control.performClick();
    }

    /**
     * A photo file, as the camera or gallery hands one over.
     */
    public static Uri photo() throws IOException {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(40, 40, 120, 80);
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void open() throws Exception {
        Activity home = start();
        System.out.println("Started " + home.getClass().getName() + " (" + home.getTitle() + "), its controls:");
        print(home.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        // As the system does when the network comes up: the more-apps list is fetched from the
        // server that README's start command runs.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitMoreApps();
        System.out.println("More Apps offers " + AppData.adList.size() + " apps");
    }

    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
